/*
 * Holds four public fields and can be built empty, from a Parcel, or through b() with b set to
 * true. The Parcel constructor reads, in a fixed order, a count, that many longs into d, that many
 * RemoteViews into a (rejecting any null), a flag that sets b when it reads 1, and an Int for c.
 */
package h7

import android.os.Parcel
import android.os.Parcelable
import android.widget.RemoteViews
import i7.r_2

class k_2 {

    @JvmField
    var d: Any? = null

    @JvmField
    var a: Array<out Parcelable?>? = null

    @JvmField
    var b: Boolean = false

    @JvmField
    var c: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun a(): k_2 {

        // The cast of d to i_2? throws if d holds a non-null value of another type.
        r_2.a("execute parameter required", (d as i_2?) != null)

        val features = a as Array<f7.c_2>?
        val enabled = b
        val count = c
        val derived = k_2()
        derived.d = this
        derived.a = features
        // b on the derived instance is true only when a is non-null and this instance's b is true.
        derived.b = features != null && enabled
        derived.c = count
        return derived
    }

    constructor()

    constructor(parcel: Parcel) {
        val num = parcel.readInt()
        val ids = LongArray(num)
        d = ids
        parcel.readLongArray(ids)
        val creator = RemoteViews.CREATOR
        val array = arrayOfNulls<RemoteViews>(num)
        parcel.readTypedArray(array, creator)
        for (i in 0 until num) {
            if (array[i] == null) {
                throw IllegalArgumentException("null element found in $array.")
            }
        }
        a = array
        b = parcel.readInt() == 1
        c = parcel.readInt()
    }

    companion object {
        @JvmStatic
        fun b(): k_2 = k_2().apply { b = true; c = 0 }
    }
}
