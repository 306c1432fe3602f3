@file:JvmName("ResultMappersKt")

package app.ui.extensions

import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import kotlin.internal.obf.Result as ObfResult

/** This result as a one-time event, by [ResourceMappersKt.toEvent]. */
fun <T> Result<T>.toEvent(): UiEvent<T> = ResourceMappersKt.toEvent(raw())

/** This result as a resource, by [ResourceMappersKt.toResource]. */
fun <T> Result<T>.toResource(): Resource<T> = ResourceMappersKt.toResource(raw())

/** The value compiled code passes for this result: the success value or its failure. */
private fun Result<*>.raw(): Any? = fold({ it }, { ObfResult.Failure(it) })
