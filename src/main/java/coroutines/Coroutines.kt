// The made-up package `coroutines` names kotlin.coroutines.Continuation, joined to the real stdlib.
package coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
