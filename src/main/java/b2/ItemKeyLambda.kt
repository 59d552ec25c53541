// The app's R8-merged lambda of lazy `items(list, key = ...)`: the key of the item at an index (ListScreenContent kinds 22, 23, 25, 27).
package b2

/** Every kind has the same body: the key function applied to list[index]. */
class c1_2(val key: Function1<Any?, Any?>, val kind: Int, val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])!!
}
