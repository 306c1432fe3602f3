package app.extras

/**
 * [CreationExtras] whose entries can be added after creation. It starts with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        asMap().putAll(initialExtras.asMap())
    }

    /**
     * The unchecked cast holds because set stores each value under a key of the same type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T2 : Any> get(key: ExtrasKey<T2>): T2? = asMap()[key] as T2?

    fun <T> set(key: ExtrasKey<T>, value: T?) {
        asMap()[key] = value
    }
}
