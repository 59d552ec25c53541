/*
 * Gathers widget support code behind one class whose variant field is read only by newEngine,
 * where it picks the Java security engine type. The companion holds stateless helpers. It maps a
 * value through a sign-preserving piecewise-linear curve and resolves an Android Typeface in two
 * ways. It also filters HTTP header names and builds one identical constraint object for the two
 * WidgetWorker requests, queued under the unique names widget-now and widget.
 */
package app.widget.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import com.norlator.app.widget.WidgetWorker
import app.widget2.o0_2
import app.widget2.a
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import ra.c0_2
import x5.g0_2
import g6.j
import j5.b
import x5.I
import x5.n
import androidx.compose.ui.text.font.FontWeight

class WidgetHelpers(@JvmField val variant: Int) : o5.b_2 {

    override fun e(configuration: o5.a_2): o5.c_2 {
        // The five configuration fields are passed through unchanged and in the same order.
        return p5.g_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    /** Creates the JCA engine selected by [variant] for [algorithm], using [provider] when given. */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun newEngine(algorithm: String, provider: Provider?): Any {
        // Variants 18 to 23 choose Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac and
        // MessageDigest in that order, and every other variant falls to Signature. A null provider
        // uses the platform's provider lookup.
        return when (variant) {
            18 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            19 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            20 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            21 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            22 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            23 -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    /** Whether any widget instance is placed; `false` if the lookup fails. */
    suspend fun hasWidgetInstances(context: Context): Boolean {
        // Any Exception, including a failed cast of the lookup result to Collection, is reported
        // as no instances rather than being thrown.
        return try {
            (o0_2(context).a(RepliesCallbackFactory::class.java) as Collection<*>).isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    companion object {

        /**
         * Piecewise-linear lookup of |[f]| in [xs] mapped to [ys], keeping the
         * sign of [f]; past the last point it scales linearly from the origin.
         */
        @JvmStatic
        fun interpolate(f: Float, xs: FloatArray, ys: FloatArray): Float {
            // xs must be sorted ascending and non-empty, and ys must be at least as long. The
            // search runs on the magnitude and the sign is applied at the end, so f and -f give
            // mirrored results.
            val abs = abs(f)
            val signum = sign(f)
            val binarySearch = java.util.Arrays.binarySearch(xs, abs)
            if (binarySearch >= 0) {
                return signum * ys[binarySearch]
            }
            // A miss returns -(insertion point) - 1, so i is the index of the last point below
            // abs. For xs = [0, 1, 2] and f = -1.5 the search gives -3 and i = 1. An i of -1 means
            // abs lies below xs[0], and that segment then starts at the origin.
            val i = -(binarySearch + 1) - 1
            if (i >= xs.size - 1) {
                val f2 = xs[xs.size - 1]
                val f3 = ys[xs.size - 1]
                // This multiplies the signed f rather than abs, so no signum factor is needed.
                // With last point (2, 30), an f of 4 gives 15 * 4 = 60, and a last x of 0 gives 0.
                return if (f2 == 0f) 0f else (f3 / f2) * f
            }

            val f2: Float
            val f3: Float
            if (i == -1) {
                f2 = 0f
                f3 = 0f
            } else {
                f2 = xs[i]
                f3 = ys[i]
            }
            val f4 = xs[i + 1]
            val f5 = ys[i + 1]
            // Equal neighbouring x values give t = 0 instead of dividing by zero. Continuing the
            // example with ys = [0, 10, 30], t = 0.5 and the result is (10 + 0.5 * 20) * -1 = -20.
            val t = if (f2 == f4) 0f else (abs - f2) / (f4 - f2)
            return (f3 + (max(0f, min(1f, t)) * (f5 - f3))) * signum
        }

        /**
         * Resolves the [android.graphics.Typeface] for the given optional
         * [familyName] and [fontWeight] ([fontStyle] `0` -> normal,
         * `1` -> italic).
         */
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            fontWeight: FontWeight,
            fontStyle: Int
        ): Typeface? {
            // Style 0 with weight FontWeight.Normal and no family name returns Typeface.DEFAULT without
            // creating a typeface.
            if (fontStyle == 0 && fontWeight == FontWeight.Normal &&
                (familyName.isNullOrEmpty())
            ) {
                return Typeface.DEFAULT
            }
            // The family is loaded at normal style first, and weight and italic are applied in a
            // second step. Only fontStyle 1 counts as italic, and any other value is upright.
            val base = if (familyName == null) Typeface.DEFAULT
                       else Typeface.create(familyName, Typeface.NORMAL)
            return Typeface.create(
                base,
                fontWeight.weight,
                fontStyle == 1
            )
        }

        /**
         * Variant of [createTypeface] that maps [fontStyle]/[fontWeight] to an
         * Android text-style int.
         */
        @JvmStatic
        fun createTypefaceFromStyle(
            familyName: String?,
            fontWeight: FontWeight,
            fontStyle: Int
        ): Typeface? {
            if (fontStyle == 0 && fontWeight == FontWeight.Normal &&
                (familyName.isNullOrEmpty())
            ) {
                return Typeface.DEFAULT
            }
            val style = y5.r_2.s(fontStyle, fontWeight)
            // Unlike createTypeface, an empty family name here also falls back to the default
            // typeface, now in the computed style.
            return if (familyName.isNullOrEmpty()) Typeface.defaultFromStyle(style)
                   else Typeface.create(familyName, style)
        }

        /**
         * Returns `false` if [name] is a hop-by-hop header, `true` otherwise.
         */
        @JvmStatic
        fun isHopByHopHeader(name: String?): Boolean {
            // Matching ignores case, so keep-alive yields false. A null name is compared as an
            // empty string, matches none of the names and yields true.
            return !("Connection".equals(name ?: "", ignoreCase = true)
                || "Keep-Alive".equals(name ?: "", ignoreCase = true)
                || "Proxy-Authenticate".equals(name ?: "", ignoreCase = true)
                || "Proxy-Authorization".equals(name ?: "", ignoreCase = true)
                || "TE".equals(name ?: "", ignoreCase = true)
                || "Trailers".equals(name ?: "", ignoreCase = true)
                || "Transfer-Encoding".equals(name ?: "", ignoreCase = true)
                || "Upgrade".equals(name ?: "", ignoreCase = true))
        }

        /** Enqueues a one-time widget refresh. */
        @JvmStatic
        fun scheduleOneTimeWidgetUpdate(context: Context) {
            val builder: j5.s_2 = x5.v_2(WidgetWorker::class.java)
            h6.d_2.b
            val triggers = LinkedHashSet<Any>()
            val networkRequest = h6.d_2(null)
            val triggerSet = n9.m_2.Q0(triggers)
            // Both scheduling routines build these constraints with the same arguments from an
            // empty trigger set, so a change here must be made in both to keep them alike.
            val constraints = x5.e_2(networkRequest, 2, false, false, false, false, -1L, -1L, triggerSet)
            (builder.b as g6.q_2).j = constraints
            val work = builder.b() as x5.w_2
            val workManager: g0_2 = y5.p_2.J(context)
            // Unique work name widget-now with policy 1 keeps this one-time request separate from
            // the periodic one named widget.
            workManager.n("widget-now", 1, work)
        }

        /** Schedules the widget refresh every 30 minutes. */
        @JvmStatic
        fun schedulePeriodicWidgetUpdate(context: Context) {
            val workerClass = WidgetWorker::class.java
            val unit = TimeUnit.MINUTES
            val builder: j5.s_2 = x5.b0_2(workerClass, 30L, unit)
            h6.d_2.b
            val triggers = LinkedHashSet<Any>()
            val networkRequest = h6.d_2(null)
            val triggerSet = n9.m_2.Q0(triggers)
            val constraints = x5.e_2(networkRequest, 2, false, false, false, false, -1L, -1L, triggerSet)
            (builder.b as g6.q_2).j = constraints
            val work = builder.b() as x5.c0_2
            val workManager = y5.p_2.J(context)
            workManager.I("widget", 2, work)
        }

        /** Returns [value] as a [CharSequence], using its string form when it is not one. */
        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            // A null value throws NullPointerException here. A CharSequence is returned as the
            // same object, so its own type is kept.
            Objects.requireNonNull(value)
            if (value is CharSequence) {
                return value
            }
            return value.toString()
        }
    }
}
