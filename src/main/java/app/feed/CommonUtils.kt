/*
 * Top-level helpers for building strings, combining hash values, checking values before use,
 * reading system flags, and emitting composer calls. Each helper works only on its arguments and
 * the objects it calls directly, and none keeps state of its own. Several of them mutate the
 * builder they are given and also return its text. A few throw on purpose when a flag or value is
 * missing.
 */
package app.feed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import p0.a
import p0.b
import p0.e
import p0.f
import p0.f0
import p0.g
import p0.h
import p0.Z

/**
 * Appends all four parts in order, passes the whole text to p0.d_2.c0, and then throws if that
 * call returns.
 */
fun failWithMessage(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    p0.d_2.c0(builder.toString())
    throw NullPointerException()
}

/**
 * Returns true, without any reflective check, exactly when o8.a_2.a() is false.
 */
fun fipsNotRequired(ordinal: Int): Boolean {
    return !o8.a_2.a()
}

/**
 * When o8.a_2.a() is false, this returns true straight away. Otherwise it looks up Conscrypt by
 * reflection, and a missing class or method is logged and treated as false.
 */
fun fipsCompatible(ordinal: Int): Boolean {
    if (o8.a_2.a()) {
        val isFips: Boolean? = try {
            Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                .invoke(null) as Boolean?
        } catch (e: Exception) {
            o8.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.")
            false
        }
        if (!isFips!!) {
            return false
        }
    }
    return true
}

/**
 * Each of these hash helpers adds the value's own hashCode to the running hash and then
 * multiplies, and overflow wraps silently. For example, hashBoolean(7, 31, true) gives (1231 + 7)
 * * 31 = 38378.
 */
fun hashFloat(value: Float, hash: Int, multiplier: Int): Int {
    return (value.hashCode() + hash) * multiplier
}

fun hashLong(hash: Int, multiplier: Int, value: Long): Int {
    return (value.hashCode() + hash) * multiplier
}

fun hashList(hash: Int, multiplier: Int, list: List<*>): Int {
    return (list.hashCode() + hash) * multiplier
}

fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int {
    return (value.hashCode() + hash) * multiplier
}

/**
 * A null value throws before either object check runs.
 */
fun unboxChecked(value: Int?, first: o.g_2?, firstName: String, second: g5.l_2?, secondName: String): Int {
    val intValue: Int = value!!
    kotlin.jvm.internal.m_2.f(first, firstName)
    kotlin.jvm.internal.m_2.f(second, secondName)
    return intValue
}

fun setMeasurePolicyAndLocals(
    composer: p0.q_2,
    measurePolicy: v.w_2,
    localsComposer: p0.q_2,
    locals: p0.e1_2
): a2.i_2 {
    // The measure policy is applied before the composition locals, and each uses its own composer.
    p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
    p0.d_2.Z(locals, localsComposer, a2.k_2.e)
    return a2.k_2.g
}

fun nodeConstructor(companion: a2.k_2, composer: p0.q_2): a2.j_2 {
    // The factory is read before composer.Z() is called.
    val factory = a2.k_2.b
    composer.Z()
    return factory
}

fun editPreferences(context: Context?, contextName: String, name: String, mode: Int): SharedPreferences.Editor {
    kotlin.jvm.internal.m_2.f(context, contextName)
    // The editor writes nothing until the caller calls apply or commit on it.
    return context!!.getSharedPreferences(name, mode).edit()
}

/**
 * Returns the exception without throwing it, so the caller must throw it.
 */
fun classCastFor(value: Any): ClassCastException {
    return ClassCastException()
}

fun spacerThenValue(modifier: Modifier.Companion, size: Float, composer: p0.q_2, state: MutableState<*>): Any? {
    v.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, size), composer)
    return state.value
}

/**
 * For example, concatIntBetween(3, "page ", " of") returns "page 3 of".
 */
fun concatIntBetween(value: Int, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun concatInt(prefix: String, value: Int): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * The builder is changed in place, and the returned text includes anything that was already in it.
 * For example, a builder holding "w=" with 1.5f and 'x' returns "w=1.5x".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStringChar(builder: StringBuilder, value: String, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * Returns the builder instead of its text so callers can keep appending.
 */
fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

/**
 * After the check, the value is not copied into the new, empty builder.
 */
fun checkedBuilder(value: String?, expression: String): StringBuilder {
    kotlin.jvm.internal.m_2.e(value, expression)
    return StringBuilder()
}

fun throwNpeIfZero(flag: Int) {
    // Any nonzero flag returns without doing anything.
    if (flag == 0) {
        val e = NullPointerException()
        kotlin.jvm.internal.m_2.j(e, kotlin.jvm.internal.m_2::class.java.name)
        throw e
    }
}

fun navigateWithId(id: Int, host: ScreenHost, prefix: String) {
    // The route is the prefix followed directly by the id, with no separator. For example, "post/"
    // and 42 give "post/42".
    host.navigate(StringBuilder(prefix).append(id).toString())
}

fun updateCompositeKeyHash(keyHash: Int, composer: p0.q_2, hash: Int, setter: a2.i_2) {
    // The key hash is passed to the composer before the setter call.
    composer.f0(keyHash)
    composer.b(hash, setter)
}

fun throwNpeMessageIfZero(name: String, flag: Int) {
    if (flag == 0) {
        val e = NullPointerException(kotlin.jvm.internal.m_2.h(name))
        kotlin.jvm.internal.m_2.j(e, kotlin.jvm.internal.m_2::class.java.name)
        throw e
    }
}

/**
 * Works like failWithMessage but only appends, leaving the caller to read or report the builder.
 */
fun appendIntAndStrings(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}
