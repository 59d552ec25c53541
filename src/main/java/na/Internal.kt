// R8 names of kotlinx.coroutines.internal that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "unused")

package na

/** ContextScope (internal; the scope of rememberCoroutineScope and CoroutineScope(context)), seen through CoroutineScope. */
typealias c_2 = kotlinx.coroutines.CoroutineScope

/** ThreadState of ThreadContext.kt (internal); the decompiled code only casts to it. */
typealias u_2 = Any
