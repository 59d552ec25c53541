// The made-up name `channel.ScopeOwner` for kotlinx.coroutines.flow.FlowCollector, joined to the real library.
package channel

typealias ScopeOwner<T> = kotlinx.coroutines.flow.FlowCollector<T>
