package analytics

/**
 * Where the app's analytics go: user properties, events with their parameters and the screen shown.
 * Its members keep their plain names on the JVM, as the use cases written in Java call them.
 */
interface EventLoggerRepository {

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setUserProperty")
    fun setUserProperty(name: String, value: String): Result<Unit>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("logEvent")
    fun logEvent(event: String, params: Map<String, Any?>?): Result<Unit>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setCurrentScreen")
    fun setCurrentScreen(screenName: String, className: String): Result<Unit>
}
