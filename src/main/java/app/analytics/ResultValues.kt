@file:JvmName("ResultValues")

package app.analytics

/**
 * Hands [result], a kotlin.Result that a Java method holds as an object, back from a suspend call
 * the way compiled Kotlin code does, for use cases written in Java.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("handBack")
suspend fun handBack(result: Any?): Result<Any?> = result as Result<Any?>
