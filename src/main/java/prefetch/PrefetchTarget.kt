// The made-up name `prefetch.PrefetchTarget`: what ThumbnailPrefetch's mode 1 writes its items to, kotlinx.coroutines' FlowCollector, joined to the real library.
package prefetch

typealias PrefetchTarget = kotlinx.coroutines.flow.FlowCollector<Any?>
