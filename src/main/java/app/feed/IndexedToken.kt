package app.feed

/** A token together with its index. */
class IndexedToken(val index: Int, val token: Any)
