// The made-up package `functions` names kotlin.jvm.functions types, joined to the real stdlib.
package functions

typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>
