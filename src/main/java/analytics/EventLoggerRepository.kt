package analytics

/**
 * Where the app's analytics go: user properties, events with their parameters and the screen shown.
 */
interface EventLoggerRepository {

    fun setUserProperty(name: String, value: String): Result<Unit>

    fun logEvent(event: String, params: Map<String, Any?>?): Result<Unit>

    fun setCurrentScreen(screenName: String, className: String): Result<Unit>
}
