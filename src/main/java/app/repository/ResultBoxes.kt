@file:JvmName("ResultBoxes")

package app.repository

/**
 * The kotlin.Result box that a Kotlin caller of a suspend function returning Result reads from a
 * Java implementation (n_2.b gives the raw value, which the caller cannot unbox). A raw failure
 * stays a failure inside the box.
 */
fun boxed(raw: Any?): Any = Result.success(raw)
