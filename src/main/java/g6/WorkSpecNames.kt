// R8 name of work-runtime 2.10.0's WorkSpec that the decompiled code uses, joined to the real library.
package g6

import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec

typealias q_2 = WorkSpec

/** WorkSpec.constraints. */
var WorkSpec.j: Constraints
    get() = constraints
    set(value) {
        constraints = value
    }
