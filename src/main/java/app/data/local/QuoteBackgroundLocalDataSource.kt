/*
 * Serves background entries from two local DAOs and BackgroundPrefs. The listing puts three fixed
 * entries (default, random and upload, with ids from the companion constants) ahead of the stored
 * rows and marks the selection recorded in the state DAO. Unlocked ids and sync status live in
 * preferences, and the two count methods compute the next free id above fixed thresholds.
 */
package app.data.local

import app.data.api.EntryRepository
import app.data.dao.BackgroundStateDao
import app.entity.BackgroundEntity
import app.entity.BackgroundStateEntity
import app.motivation.model.SyncStatus
import app.prefs.BackgroundPrefs
import app.quotes.dao.BackgroundDao
import app.ui.mapping.toPageModel
import app.ui.mapping.toPageModels
import app.data.model.BackgroundEntry

class QuoteBackgroundLocalDataSource(
    private val quoteBackgroundsDao: BackgroundDao,
    private val quoteBackgroundsStateDao: BackgroundStateDao,
    private val backgroundsPrefs: BackgroundPrefs,
) : EntryRepository {

    companion object {
        const val DEFAULT_BACKGROUND_ENTRY_ID = 6
        const val RANDOM_BACKGROUND_ENTRY_ID = 7
        const val UPLOAD_BACKGROUND_ENTRY_ID = 8
    }

    /**
     * Each read of these getters builds a new BackgroundEntity rather than holding one.
     */
    private val defaultBackgroundEntry
        get() = BackgroundEntity(
            id = DEFAULT_BACKGROUND_ENTRY_ID,
            name = "default",
            path = "default"
        )

    private val randomBackgroundEntry
        get() = BackgroundEntity(
            id = RANDOM_BACKGROUND_ENTRY_ID,
            name = "random",
            path = "random"
        )

    private val uploadBackgroundEntry
        get() = BackgroundEntity(
            id = UPLOAD_BACKGROUND_ENTRY_ID,
            name = "upload",
            path = "upload"
        )

    /**
     * With no stored selection, the default entry counts as selected. Each add at index 0 pushes
     * the earlier ones right, so the list starts with upload, default and random, then the stored
     * rows.
     */
    override suspend fun getSavedItems(): List<BackgroundEntry> {
        val selectedIdentifier =
            quoteBackgroundsStateDao.getSelected() ?: BackgroundStateEntity(
                DEFAULT_BACKGROUND_ENTRY_ID,
                true
            )

        val savedBackgrounds = quoteBackgroundsDao.getAllBackgrounds().toMutableList()

        savedBackgrounds.add(0, randomBackgroundEntry)
        savedBackgrounds.add(0, defaultBackgroundEntry)
        savedBackgrounds.add(0, uploadBackgroundEntry)

        return savedBackgrounds.toPageModels(selectedIdentifier)
    }

    /**
     * Ids 1 to 3 and the default id are always unlocked. The preference ids are concatenated
     * without removing duplicates.
     */
    override fun getUnlockedItems(): List<Int> {
        return listOf(
            DEFAULT_BACKGROUND_ENTRY_ID,
            1,
            2,
            3,
        ) + backgroundsPrefs.unlockedBackgrounds
    }

    /**
     * The default id is answered from the built-in entry without a DAO lookup. Any other id whose
     * row is absent yields null.
     */
    override suspend fun getLatest(): BackgroundEntry? {
        val selectedIdentifier = quoteBackgroundsStateDao.getSelected()

        if (selectedIdentifier == null || selectedIdentifier.id == DEFAULT_BACKGROUND_ENTRY_ID) {
            return defaultBackgroundEntry.toPageModel(true)
        }

        val selectedBackground = quoteBackgroundsDao.getBackgroundById(selectedIdentifier.id)

        return selectedBackground?.toPageModel(true)
    }

    override suspend fun updateStatus(itemId: Int, isActive: Boolean) {
        // Inserts a state row when none exists for the id; otherwise it updates the existing row's
        // selected flag.
        val selectedStatusItem = quoteBackgroundsStateDao.getById(itemId)
        if (selectedStatusItem == null) {
            quoteBackgroundsStateDao.insert(BackgroundStateEntity(itemId, isActive))
        } else {
            selectedStatusItem.selected = isActive
            quoteBackgroundsStateDao.update(selectedStatusItem)
        }
        quoteBackgroundsStateDao.insert(BackgroundStateEntity(itemId, isActive))

    }

    override suspend fun updateTitle(itemId: Int, title: String, path: String) {
        val background = BackgroundEntity(itemId, title, path)
        quoteBackgroundsDao.insertBackground(background)
        // A newly stored background starts unselected.
        quoteBackgroundsStateDao.insert(BackgroundStateEntity(itemId, false))
    }

    override suspend fun clearAll() {
        quoteBackgroundsStateDao.deleteAll()
    }

    override suspend fun deleteByIds(ids: List<Int>) {
        // Appends each id that is not already unlocked, e.g. unlocked [4] and ids [4, 5] store [4,
        // 5]. Repeats inside ids are not filtered out.
        val unlockedBackgrounds = backgroundsPrefs.unlockedBackgrounds
        val result = ids.filterNot { id ->
            unlockedBackgrounds.contains(id)
        }
        backgroundsPrefs.unlockedBackgrounds = (unlockedBackgrounds + result)
    }

    override fun getSyncStatus(): SyncStatus {
        return backgroundsPrefs.migrationStatus
    }

    override fun setSyncStatus(status: SyncStatus) {
        backgroundsPrefs.migrationStatus = status
    }

    override suspend fun getNameById(id: Int): String? {
        return quoteBackgroundsDao.getBackgroundById(id)?.path
    }

    override suspend fun countAll(): Int {
        // Ids from 201 upward are treated here as purchased. No max, or a max below 201, returns
        // 201, while a max of 230 returns 231.
        val startOfPurchasedBackgrounds = 201
        val maxId = quoteBackgroundsDao.getMaxIdInRange()
        return if (maxId != null && maxId >= startOfPurchasedBackgrounds)
            maxId + 1
        else startOfPurchasedBackgrounds
    }

    override fun getDefaultId(): Int = DEFAULT_BACKGROUND_ENTRY_ID

    override suspend fun countPending(): Int {
        // Returns one past the larger of 1000 and the max id, e.g. 1500 gives 1501, while 1000 or
        // less gives 1001.
        val minPurchasedId = 1000
        val nextId = quoteBackgroundsDao.getMaxId()
        return if (nextId > minPurchasedId) {
            nextId + 1
        } else {
            minPurchasedId + 1
        }
    }

    override fun getRandomId(): Int = RANDOM_BACKGROUND_ENTRY_ID

    override fun getSortOrder(): Int = UPLOAD_BACKGROUND_ENTRY_ID
}
