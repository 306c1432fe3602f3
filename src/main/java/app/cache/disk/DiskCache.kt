/*
 * Keeps cache entries on disk in an LruCache and exposes them through the CacheStore snapshot and
 * editor interfaces. Every caller key goes through hashKey first. Each entry holds two files:
 * metadata at index 0 and data at index 1.
 */
package app.cache.disk

import qh.f_2
import qh.j_2
import qh.o0_2
import ug.g0_2

class DiskCache(
    val maxSize: Long,
    val directory: o0_2,
    override val fileSystem: j_2,
    dispatcher: g0_2,
) : CacheStore {

    /**
     * valueCount = 2 supplies the two file slots that DiskSnapshot and DiskEditor read by index,
     * so changing it means changing those indices too.
     */
    private val cache = LruCache(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = dispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
    )

    /**
     * Both get and edit use this, so an entry is found only under the exact key string it was
     * written with.
     */
    private fun hashKey(key: String) = f_2.q.c(key).I().t()

    override fun get(key: String): CacheStoreSnapshot? = cache[hashKey(key)]?.let(::DiskSnapshot)

    override fun edit(key: String): CacheStoreEditor? = cache.edit(hashKey(key))?.let(::DiskEditor)

    private class DiskSnapshot(
        private val snapshot: LruCache.Snapshot,
    ) : CacheStoreSnapshot {

        override val data: o0_2
            get() = snapshot.file(1)

        override fun metadata(): o0_2 = snapshot.file(0)

        override fun edit(): DiskEditor? = snapshot.edit()?.let(::DiskEditor)

        override fun close() {
            snapshot.close()
        }
    }

    private class DiskEditor(
        private val editor: LruCache.Editor,
    ) : CacheStoreEditor {

        override fun snapshot(): DiskSnapshot? = editor.snapshot()?.let(::DiskSnapshot)

        override val data: o0_2
            get() = editor.file(1)

        override fun metadata(): o0_2 = editor.file(0)

        override fun abort() {
            editor.abort()
        }
    }

    companion object
}
