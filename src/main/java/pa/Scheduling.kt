// R8 names of kotlinx.coroutines.scheduling that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "ObjectPropertyName", "unused")

package pa

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** DefaultIoScheduler (internal); `h` is its INSTANCE, which is Dispatchers.IO. */
object d_2 {
    @JvmStatic val h: CoroutineDispatcher get() = Dispatchers.IO
}

/** DefaultScheduler (internal; Dispatchers.Default), seen through its public supertype. */
typealias e_2 = CoroutineDispatcher
