// R8 name of kotlin.sequences.Sequence that IteratorRef (a copy of the stdlib's flatten `Sequence::iterator` reference) uses.
package app.mapping

typealias k_2 = Sequence<*>
