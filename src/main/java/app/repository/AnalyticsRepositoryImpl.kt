/*
 * Forwards analytics calls to the remote EventTracker, first turning parameter maps into Android
 * Bundles. Each public method calls remoteDataSource once and returns Result.success, so an
 * exception thrown by the tracker reaches the caller instead of becoming a failed Result.
 */
package app.repository

import android.os.Bundle
import app.data.api.EventTracker
import analytics.EventLoggerRepository
import timber.log.Timber

class AnalyticsRepositoryImpl(
    private val localDataSource: EventTracker,
    private val remoteDataSource: EventTracker
) : EventLoggerRepository {

    /**
     * Copies Boolean, Int and String values under their keys. An Array value becomes a Parcelable
     * array of Bundles, with each element converted recursively as a map. Any other type, null
     * included, is only logged and left out, so the Bundle can hold fewer entries than the map.
     */
    private fun toBundle(bundle: Map<String, Any?>): Bundle {
        val media = Bundle(bundle.size)
        bundle.forEach { (key, value) ->
            when (value) {
                is Boolean -> media.putBoolean(key, value)
                is Int -> media.putInt(key, value)
                is String -> media.putString(key, value)
                is Array<*> -> media.putParcelableArray(
                    key,
                    value.map { toBundle(it as Map<String, Any?>) }.toTypedArray()
                )

                else -> {
                    Timber.w("Illegal value type ${value?.javaClass?.canonicalName ?: "null"} for key \"$key\"")
                }
            }
        }
        return media
    }

    override fun setUserProperty(name: String, value: String): Result<Unit> {
        remoteDataSource.logEvent(name, value)
        return Result.success(Unit)
    }

    override fun logEvent(event: String, params: Map<String, Any?>?): Result<Unit> {
        // A null params map sends null instead of an empty Bundle.
        remoteDataSource.logEventWithParams(event, params?.run { toBundle(this) })
        return Result.success(Unit)
    }

    override fun setCurrentScreen(screenName: String, className: String): Result<Unit> {
        remoteDataSource.setUserProperty(screenName, className)
        return Result.success(Unit)
    }
}
