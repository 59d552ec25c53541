// R8 names of kotlinx.coroutines.channels that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "unused")

package ka

/** BufferOverflow. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow

/** ClosedSendChannelException. */
typealias o_2 = kotlinx.coroutines.channels.ClosedSendChannelException

/** ProducerScope (used without type arguments). */
typealias s_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
