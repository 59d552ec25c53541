// ConstantProgress: the fixed progress of a spinner (ConstantProvider's value for [kind], 0.04 for kind 29), as the () -> Float the indicator takes.
package app.common

import app.tasks.ConstantProvider

fun ConstantProgress(kind: Int): () -> Float = { ConstantProvider(kind).invoke() as Float }
