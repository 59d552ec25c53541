// Made-up readable names in package animation that name androidx.compose.animation, joined to the real library.
package animation

typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
