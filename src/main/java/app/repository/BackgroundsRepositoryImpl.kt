/*
 * Implements ScheduleRepository by turning stored BackgroundEntry rows from an EntryRepository
 * into BackgroundSource and QuoteBackground values, using RemoteSyncApi to check file-backed
 * entries and BillingClient to decide lock state. Ids up to 200 are treated as built-in entries
 * that resolve by name or to special sources, while higher ids resolve by file path. Selection is
 * written by calling clearAll before updateStatus. Most failures are logged with Timber and then
 * returned as a failed Result or as BlankBackground.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.core.contracts.BillingClient
import app.data.api.EntryRepository
import app.data.api.RemoteSyncApi
import app.motivation.model.BackgroundSource
import app.motivation.model.QuoteBackground
import app.motivation.model.SyncStatus
import com.norsavan.affirmations.R
import domain.repository.ScheduleRepository
import app.data.model.BackgroundEntry
import timber.log.Timber
import util.StreamCopier
import app.mapping.BackgroundItemFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class BackgroundsRepositoryImpl(private val dataSource: EntryRepository,
                                private val downloadDataSource: RemoteSyncApi,
                                private val billingDataSource: BillingClient,
                                private val context: Context
): ScheduleRepository {
    override fun getSyncStatus(): SyncStatus = dataSource.syncStatus

    override fun setSyncStatus(value: SyncStatus) {
        dataSource.syncStatus = value
    }

    /**
     * Builds the full-size source. For ids up to 200, the id is compared with sortOrder, then
     * defaultId, then randomId, and the first match wins if two share a value. For higher ids, a
     * verified but unregistered file gets its full-size path: "a/thumbnails/p_400x300.png" becomes
     * "a/p.png". Any other file keeps the thumbnail path.
     */
    private suspend fun getBackgroundLargeDrawable(id: Int, path: String) : BackgroundSource {
        return try {
            when {
                id <= 200 -> when (id) {
                    dataSource.sortOrder -> BackgroundSource.SolidBackground
                    dataSource.defaultId -> BackgroundSource.NoBackground
                    dataSource.randomId -> BackgroundSource.TransparentBackground
                    else -> BackgroundSource.BackgroundByName(path)
                }
                else -> {
                    // File name of the full-size image derived from the thumbnail path
                    val fileId = path.split("/").last().replace("_400x300","")
                    val isVerified = downloadDataSource.verifyToken(fileId)
                    // The && means isEmailRegistered is only called when verifyToken returned
                    // true.
                    val isRegistered = isVerified && downloadDataSource.isEmailRegistered(fileId)
                    if (isVerified && isRegistered.not()) {
                        return BackgroundSource.BackgroundByPath(path.replace("_400x300","")
                            .replace("thumbnails/",""))
                    }
                    BackgroundSource.BackgroundByPath(path)
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException raised during lookup gives BlankBackground instead of
            // propagating.
            Timber.d(e)
            BackgroundSource.BlankBackground
        }
    }

    /**
     * Builds the list-sized source. Unlike getBackgroundLargeDrawable, the special ids here are
     * the literals 6, 7 and 8, not values read from dataSource. Other built-in ids get a "_small"
     * suffix, so a path of "sunset" becomes "sunset_small".
     */
    private fun toBackgroundItem(id: Int, path: String) : BackgroundSource {
        return try {
            when {
                id <= 200 -> when (id) {
                    6 -> BackgroundSource.NoBackground
                    7 -> BackgroundSource.TransparentBackground
                    8 -> BackgroundSource.SolidBackground
                    else -> BackgroundSource.BackgroundByName("${path}_small")
                }
                else -> {
                   BackgroundSource.BackgroundByPath(path)
                }
            }
        } catch (e: IllegalStateException) {
            Timber.d(e)
            BackgroundSource.BlankBackground
        }
    }

    private suspend fun checkFileExists(entry: BackgroundEntry) : Boolean {
        // Built-in ids count as present without a remote call. For ids above 200, the last path
        // segment is stripped of "_400x300", so "dir/p_400x300.png" is checked as "p.png".
        return if (entry.id <= 200) true else {
            val fileId = entry.path.split(File.separator).last()
                .replace("_400x300","")
                .replace("thumbnails/","")
            downloadDataSource.verifyToken(fileId)
        }
    }

    private suspend fun isLocked(item: BackgroundEntry): Boolean {
        // An item is unlocked when its id is in unlockedItems or a subscription is active; otherwise
        // it is locked.
        return (item.id in dataSource.unlockedItems || billingDataSource.hasActivePurchase()).not()
    }

    override suspend fun getQuoteBackgrounds() : Result<List<QuoteBackground>> {
        // checkFileExists and isLocked are suspend calls that run one item at a time in list
        // order. No exception is caught here, so a failure propagates to the caller.
        val data = dataSource.getSavedItems().map { item ->
            BackgroundItemFactory.create(item,
                toBackgroundItem(item.id, item.path),
                checkFileExists(item),
                isLocked(item)
            )
        }
        return Result.success(data)
    }

    override suspend fun updateBackground(id: Int, status: Boolean): Result<Unit> {
        // clearAll runs first so that the status set for id afterwards is not cleared by it.
        dataSource.clearAll()
        dataSource.updateStatus(id, status)
        return Result.success(Unit)
    }

    override suspend fun upload(uri: String): Result<Unit> {
        return try {
            val mUri = Uri.parse(uri)
            val inputStream = context.contentResolver.openInputStream(mUri)
                ?: throw Exception("Can't get input steam for $mUri")
            // The current entry count becomes the new entry's id and file suffix, so with 12
            // entries the file is "user_background12".
            val id = dataSource.countAll()
            val fileName = "user_background$id"
            // The file path is the apiKey string with the file name appended directly, with no
            // separator added.
            val file = File(downloadDataSource.apiKey + fileName)
            // After copying, the new entry is titled and made the only entry with status set, in
            // the same clear-then-set order as updateBackground.
            StreamCopier.copy(inputStream, FileOutputStream(file))
            dataSource.updateTitle(id, fileName, file.path)
            dataSource.clearAll()
            dataSource.updateStatus(id, true)
            Result.success(Unit)
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is caught before IOException because it is a subclass. The
            // last catch also covers the exception thrown when openInputStream returns null.
            Timber.d(e)
            Result.failure(Exception("Error occurred! Please upload another image"))
        } catch (e: SecurityException) {
            Timber.d(e)
            Result.failure(Exception("Error occurred! ${e.message}"))
        } catch (e: IOException) {
            Timber.d(e)
            Result.failure(Exception("Error occurred! ${e.message}"))
        } catch (e: Exception) {
            Timber.d(e)
            Result.failure(Exception("Error occurred! Please upload another image"))
        }
    }

    override suspend fun getBackgrounds(): Result<List<BackgroundSource>> {
        return try {
            val items = dataSource.getLatest()
            // With no latest item, or the random id, four built-in drawables come first,
            // followed by every file-backed item that verifies.
            if (items == null || items.id == dataSource.randomId) {
                val backgrounds = mutableListOf<BackgroundSource>()
                backgrounds.add(BackgroundSource.BackgroundByResource(R.drawable.bg_2))
                backgrounds.add(BackgroundSource.BackgroundByResource(R.drawable.bg_5))
                backgrounds.add(BackgroundSource.BackgroundByResource(R.drawable.bg_6))
                backgrounds.add(BackgroundSource.BackgroundByResource(R.drawable.bg_7))
                // The id > 200 filter keeps built-in entries out of this list, so after the four
                // resources only verified file-backed entries follow.
                val validBackgrounds = dataSource
                    .getSavedItems()
                    .filter { it.id > 200 && checkFileExists(it) }
                    .map { getBackgroundLargeDrawable(it.id, it.path) }
                backgrounds.addAll(validBackgrounds)
                Result.success(backgrounds)
            } else {
                // The default id yields a fixed set of four resources. Any other latest entry
                // yields a single-element list of its own large source.
                if (items.id == dataSource.defaultId) {
                    Result.success(
                        listOf(
                            BackgroundSource.BackgroundByResource(R.drawable.bg_8),
                            BackgroundSource.BackgroundByResource(R.drawable.bg_2),
                            BackgroundSource.BackgroundByResource(R.drawable.bg_3),
                            BackgroundSource.BackgroundByResource(R.drawable.bg_4)
                        )
                    )
                } else {
                    Result.success(listOf(getBackgroundLargeDrawable(items.id,
                        items.path)))
                }
            }
        } catch (e: IllegalStateException) {
            Timber.d(e)
            Result.failure(e)
        }
    }

    override suspend fun getSelectedQuoteBackground(): Result<QuoteBackground> {
        // Returns a failed Result when no saved item is selected.
        val item = dataSource.getSavedItems().firstOrNull { it.isSelected }
            ?: return Result.failure(IllegalStateException("No selected background"))
        // Uses the small variant, matching the items returned by getQuoteBackgrounds.
        val background = toBackgroundItem(item.id, item.path)
        return Result.success(
            BackgroundItemFactory.create(
                item,
                background,
                checkFileExists(item),
                isLocked(item)
            )
        )
    }

    override suspend fun deleteBackgrounds(ids: List<Int>): Result<Unit> {
        // The delete set is unlockedItems plus any requested ids not already in it, so no
        // duplicates are added. For example, unlocked [1, 2] and ids [2, 5] delete [1, 2, 5].
        val oldIds = dataSource.unlockedItems
        val newIds = ids.filter { it !in oldIds }
        val allIds = oldIds + newIds
        dataSource.deleteByIds(allIds)
        return Result.success(Unit)
    }
}
