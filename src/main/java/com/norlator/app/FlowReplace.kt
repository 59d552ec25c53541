// R8's name for kotlinx.coroutines' StateFlowImpl.updateState(expected, new) as MainActivity calls it: a null expected sets the value outright.
package com.norlator.app

import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
internal fun MutableStateFlow<*>.replace(expected: Any?, value: Any?): Boolean =
    if (expected == null) { (this as MutableStateFlow<Any?>).value = value; true }
    else (this as MutableStateFlow<Any?>).compareAndSet(expected, value)
