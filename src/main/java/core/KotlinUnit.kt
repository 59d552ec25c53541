// The made-up name `core.UnitValue` for kotlin.Unit (its INSTANCE), joined to the real stdlib.
package core

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
