package app.extras

/**
 * Key of a [CreationExtras] entry: the lifecycle library's key type, so its keys (such as the view model key)
 * can be used here.
 */
typealias ExtrasKey<T> = androidx.lifecycle.viewmodel.CreationExtras.Key<T>

/**
 * Extra values handed to a factory when it creates an object, kept in a map of key to value.
 */
abstract class CreationExtras {
    private val map: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    fun asMap(): MutableMap<ExtrasKey<*>, Any?> = map

    abstract operator fun <T : Any> get(key: ExtrasKey<T>): T?

    /** Extras with no entries. */
    object Empty : CreationExtras() {
        override fun <T : Any> get(key: ExtrasKey<T>): T? = null
    }
}
