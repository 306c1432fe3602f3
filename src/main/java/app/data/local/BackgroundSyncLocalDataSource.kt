/*
 * Keeps one local row per background that records the version and file name of both its large and
 * small image. saveProgress rewrites the large-image fields of an existing row, and
 * addDataForSmallImage rewrites the small-image fields while copying the large ones over. getById
 * maps a row to a model. Each write reads every row from the DAO first and then inserts a whole
 * entity.
 */
package app.data.local

import app.data.api.ProgressUpdater
import app.data.dao.BackgroundImageDao
import app.data.model.BackgroundVersionModel
import app.entity.BackgroundImageVersionsEntity
import timber.log.Timber

class BackgroundSyncLocalDataSource(
    private val backgroundImagesVersionsDao: BackgroundImageDao
) : ProgressUpdater {
    override suspend fun saveProgress(bgId: Int, version: Int, path: String) {
        try {
            // The row is matched on backgroundId, not on the row id. When no row matches, first
            // throws, and the catch means nothing is written.
            val bg = backgroundImagesVersionsDao.getAll().first { it.backgroundId == bgId }
            backgroundImagesVersionsDao.insert(
                BackgroundImageVersionsEntity(
                    bg.id,
                    bgId,
                    version,
                    bg.smallBackgroundVersion,
                    path,
                    bg.smallFileName
                )
            )
        } catch (e: NoSuchElementException) {
            Timber.d(e)
            // local data not found
        }
    }

    suspend fun addDataForSmallImage(
        id: Int,
        bgId: Int,
        smallBgVersion: Int,
        smallFileName: String
    ) {
        // The row is matched on its own id. When no row exists, the large version and large file
        // name are inserted as null.
        val item = backgroundImagesVersionsDao.getAll().find { it.id == id }
        backgroundImagesVersionsDao.insert(
            BackgroundImageVersionsEntity(
                id, bgId, item?.largeBackgroundVersion, smallBgVersion, item?.largeFileName,
                smallFileName
            )
        )
    }

    suspend fun getById(id: Int): BackgroundVersionModel? {
        val item = backgroundImagesVersionsDao.getAll().find { it.id == id }
        return item?.let {
            // A missing large version becomes 0. The method returns null when no row has this id.
            BackgroundVersionModel(
                it.id,
                it.backgroundId,
                it.largeBackgroundVersion ?: 0,
                it.smallBackgroundVersion,
                it.largeFileName,
                it.smallFileName
            )
        }
    }
}
