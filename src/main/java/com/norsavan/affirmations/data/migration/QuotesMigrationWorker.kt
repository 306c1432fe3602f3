/*
 * Runs as a WorkManager job on the IO dispatcher that moves notification state from quotes 629 and
 * 2109 to id 12 in the catalog repository. Sync status goes to PENDING first, to FAILED if quotes
 * cannot be loaded, and to COMPLETED once both old quote notifications are cleared.
 */
package com.norsavan.affirmations.data.migration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.motivation.model.SyncStatus
import domain.repository.CatalogRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuotesMigrationWorker(
   private val appContext: Context,
   params: WorkerParameters,
   private val quotesRepository: CatalogRepository,
) : CoroutineWorker(appContext, params) {
   override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
      quotesRepository.updateSyncStatus(SyncStatus.PENDING)

      // A failed or null quotes result marks the sync FAILED and ends the job before any quote is
      // changed.
      val quotes = quotesRepository.getQuotes().getOrNull()?: run {
         quotesRepository.updateSyncStatus(SyncStatus.FAILED)
         return@withContext Result.failure()
      }
      val favoriteQuote1 = quotes.find { it.quoteId == 629 }
      val favoriteQuote2 = quotes.find { it.quoteId == 2109 }
      // Either quote being a favorite is enough, and a quote missing from the list yields null,
      // which compares as false.
      if (favoriteQuote1?.isInFavorite == true || favoriteQuote2?.isInFavorite == true) {
         quotesRepository.updateQuoteNotification(12, true)
      }
      if (favoriteQuote1?.isDisplayedAsNotification == true || favoriteQuote2?.isDisplayedAsNotification == true) {
         quotesRepository.resetQuoteNotification(12, true)
      }
      quotesRepository.clearQuoteNotification(629)
      quotesRepository.clearQuoteNotification(2109)
      quotesRepository.updateSyncStatus(SyncStatus.COMPLETED)
      Result.success()
   }
}
