/*
 * Acts as one function object whose fixed selector picks among unrelated mappings. Selectors 0 to
 * 3 pick a pair of timed motion specs, a shorter one when both ends of the scope pass
 * NavMotion.isTopLevel. Selectors 4 to 8, 11, 13 and 15 make string keys or read ids, and 7
 * decodes HTML entities. Selectors 9, 10, 12, 14, 16 and 17 to 19 pass fixed labels or receivers
 * to helpers and return Unit, as does 20. Any other selector returns its input unchanged.
 */
package app.feed

import app.news.Contact
import app.news.Note
import app.news.Voice

class MappingFunction(val selector: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts the input to the type it needs, so a mismatched selector and argument
     * throw ClassCastException.
     */
    override fun invoke(it: Any?): Any? = when (selector) {
        0 -> {
            val scope = it as o.k_2<*>
            // If both scope ends are top-level, a 160 duration is used; otherwise 340 with
            // NavMotion.easing and SlideOffset(27).
            if (NavMotion.isTopLevel(scope.a() as g5.l_2) && NavMotion.isTopLevel(scope.c() as g5.l_2)) {
                o.b0_2.b(p.c_2.r(160, 0, null, 6), 2)
            } else {
                o.b0_2.e(p.c_2.r(340, 0, NavMotion.easing, 2), SlideOffset(27))
            }
        }
        1 -> {
            val scope = it as o.k_2<*>
            if (NavMotion.isTopLevel(scope.a() as g5.l_2) && NavMotion.isTopLevel(scope.c() as g5.l_2)) {
                o.b0_2.c(p.c_2.r(120, 0, null, 6), 2)
            } else {
                // Outside top-level, two specs are combined with .a: a 320 slide using
                // SlideOffset(26) and a 260 spec.
                o.b0_2.f(p.c_2.r(320, 0, NavMotion.easing, 2), SlideOffset(26))
                    .a(o.b0_2.c(p.c_2.r(260, 0, p.x_2.c, 2), 2))
            }
        }
        2 -> {
            val scope = it as o.k_2<*>
            if (NavMotion.isTopLevel(scope.a() as g5.l_2) && NavMotion.isTopLevel(scope.c() as g5.l_2)) {
                o.b0_2.b(p.c_2.r(160, 0, null, 6), 2)
            } else {
                o.b0_2.e(p.c_2.r(320, 0, NavMotion.easing, 2), SlideOffset(29))
            }
        }
        3 -> {
            val scope = it as o.k_2<*>
            if (NavMotion.isTopLevel(scope.a() as g5.l_2) && NavMotion.isTopLevel(scope.c() as g5.l_2)) {
                o.b0_2.c(p.c_2.r(120, 0, null, 6), 2)
            } else {
                o.b0_2.f(p.c_2.r(280, 0, p.x_2.c, 2), SlideOffset(28))
                    .a(o.b0_2.c(p.c_2.r(200, 0, null, 6), 2))
            }
        }
        // For example, a story with id 42 gives the key "f-42".
        4 -> "f-${(it as ReportTarget).story.id}"
        // A string template prints null as "null", so a null input gives "r-null".
        5 -> "r-$it"
        6 -> "p-$it"
        7 -> {
            // Decodes a named or numeric HTML entity
            val m = it as MatchResult
            when (val entity = m.groupValues[1]) {
                "gt" -> ">"
                "lt" -> "<"
                "amp" -> "&"
                "apos" -> "'"
                "nbsp" -> "\u00a0"
                "quot" -> "\""
                else -> {
                    // For example, "#65" drops "#" and reads 65, while "#x41" drops "#x" and reads
                    // 41 in base 16, which is also 65.
                    val number = if (!entity.startsWith("#x") && !entity.startsWith("#X")) {
                        entity.substring(1).toIntOrNull()
                    } else {
                        entity.substring(2).toIntOrNull(16)
                    }
                    if (number != null) {
                        // Only code points from 1 to 0x10FFFF are decoded, and above 0xFFFF
                        // toChars yields a surrogate pair. Zero or larger values become an empty
                        // string.
                        if (number in 1 until 1114112) String(Character.toChars(number)) else ""
                    } else {
                        // A name outside the table, such as "copy", parses to null after "c" is
                        // dropped, so the entity text is left as it was.
                        m.value
                    }
                }
            }
        }
        // Only the value of the IndexedValue is used, and its index is ignored.
        8 -> "m-${((it as IndexedValue<*>).value as Contact).id}"
        9 -> {
            h2.t_2.e(it as h2.k_2, "Search Roax News")
            Unit
        }
        10 -> {
            h2.t_2.d(it as h2.k_2)
            Unit
        }
        11 -> (it as Voice).id
        12 -> {
            h2.t_2.d(it as h2.k_2)
            Unit
        }
        13 -> (it as Note).id
        14 -> {
            h2.t_2.e(it as h2.k_2, "Post text")
            Unit
        }
        15 -> (it as Note).id
        16 -> {
            h2.t_2.f(it as h2.k_2)
            Unit
        }
        17 -> {
            h2.t_2.d(it as h2.k_2)
            Unit
        }
        18 -> {
            q4.c_2.b(it as q4.a_2, "Refresh headlines")
            Unit
        }
        19 -> {
            q4.c_2.b(it as q4.a_2, "Refresh saved stories")
            Unit
        }
        20 -> Unit
        else -> it
    }
}
