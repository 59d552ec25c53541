/*
 * Maps one argument to a result picked by the kind fixed at construction. Some kinds pass the
 * argument to an outside call and yield Unit; others return a string, key or integer derived from
 * it. Kind 23 rewrites each src or srcset attribute inside a regex match by calling a fresh
 * kind-22 instance on every hit.
 */
package app.feed

import app.news.ListEntry
import app.news.Option
import app.news.Story
import h2.a
import i1.c

/**
 * Small one-argument lambdas selected by `kind`: semantics setters, text transforms,
 * key selectors and offset calculations.
 */
internal class MultiLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> h2.t_2.d(arg as h2.k_2)
            1 -> Unit
            // Only the first character is uppercased, so "world news" gives "World news"; an empty
            // string comes back unchanged.
            2 -> return (arg as String).replaceFirstChar { it.uppercase() }
            3 -> h2.t_2.d(arg as h2.k_2)
            4 -> h2.t_2.d(arg as h2.k_2)
            5 -> h2.t_2.d(arg as h2.k_2)
            6 -> h2.t_2.d(arg as h2.k_2)
            7 -> h2.t_2.d(arg as h2.k_2)
            8 -> h2.t_2.d(arg as h2.k_2)
            9 -> h2.t_2.d(arg as h2.k_2)
            10 -> (arg as i1.p0_2).c(0.58f)
            11 -> h2.r_2.b.a(arg as h2.k_2, "Read")
            12 -> h2.t_2.f(arg as h2.k_2)
            13 -> return (arg as Option).value.toString()
            14 -> h2.t_2.f(arg as h2.k_2)
            15 -> { val h = arg as ListEntry; return a2.f0_2.h(h.id, h.position) }
            16 -> { val h = arg as ListEntry; return h.id }
            17 -> return arg as Int
            18 -> Unit
            19 -> { val g = arg as Pair<*, *>; return (g.first as Story).id }
            21 -> h2.t_2.d(arg as h2.k_2)
            20 -> h2.t_2.d(arg as h2.k_2)
            // renames a src/srcset attribute match to its data-rx- form
            22 -> { val m = arg as MatchResult; return " data-rx-${m.groupValues[1].lowercase()}=" }
            23 -> {
                val m = arg as MatchResult
                // Example: the match ` src ="a.png"` becomes ` data-rx-src="a.png"`, since the
                // pattern also eats the spaces before "=". Matching is case-sensitive.
                return Regex("\\s(src|srcset)\\s*=").replace(m.value) { MultiLambda(22)(it) as CharSequence }
            }
            24 -> h2.t_2.d(arg as h2.k_2)
            25 -> h2.t_2.d(arg as h2.k_2)
            // Integer division truncates toward zero: 25 gives -2 and -25 gives 2. Kinds not
            // listed fall to the else branch, which computes the same value.
            26 -> return -(arg as Int) / 10
            27 -> return (arg as Int) / 3
            28 -> return (arg as Int) / 4
            else -> return -(arg as Int) / 10
        }
        // Kinds that do not return early, such as 1 and 18, end here with Unit.
        return Unit
    }

}
