package app.feed

/** Content type for the item at an index of [items]: the item is read, so the index is checked, and no type is given. */
internal fun contentTypeAt(items: List<*>): (Int) -> Any? = { index ->
    items[index]
    null
}

/** Passes one value to each of [listeners] in order. */
internal fun <T> allOf(listeners: List<(T) -> Unit>): (T) -> Unit = { value ->
    val size = listeners.size
    for (i in 0 until size) {
        // A listener that throws stops the ones after it from running.
        listeners[i](value)
    }
}
