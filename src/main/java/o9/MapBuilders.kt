@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// R8 names of kotlin.collections.builders (the builder behind buildMap) that the decompiled code uses; its b() (build)
// sits in androidx/lifecycle/MergedLambdaNames.kt, where the caller's imports let it be found.
package o9

typealias e_2 = kotlin.collections.builders.MapBuilder<String, String>
