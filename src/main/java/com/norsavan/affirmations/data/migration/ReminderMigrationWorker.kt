/*
 * Runs as a WorkManager job that rebuilds one stored reminder from schedule settings held in the
 * session repository, with progress tracked as LayoutType status values. It sets RUNNING and
 * checks the reminder list for the id from getNotificationCount(). It then loads that reminder and
 * saves a copy that is switched on and carries the selected weekdays, start and end times, repeat
 * delay and every current category id. Each failure path sets FAILED and returns failure, and all
 * but the category one also show an error toast.
 */
package com.norsavan.affirmations.data.migration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.motivation.model.LayoutType
import app.motivation.model.Reminder
import app.motivation.model.Weekday
import app.ui.extensions.showToastResource
import com.norsavan.affirmations.R
import domain.repository.ContentRepository
import domain.repository.ProfileRepository
import domain.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class ReminderMigrationWorker(
   private val appContext: Context,
   params: WorkerParameters,
   private val remindersRepository: ProfileRepository,
   private val notificationsRepository: SessionRepository,
   private val categoryRepository: ContentRepository
) : CoroutineWorker(appContext, params) {
   override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
      notificationsRepository.updateStatus(LayoutType.RUNNING)

      val resultReminders = remindersRepository.getReminders()
      var reminderExists = false
      // If the list fails to load, reminderExists stays false and the job goes on to load the
      // single reminder.
      if (resultReminders.isSuccess) {
         val reminders = resultReminders.getOrNull() ?: run {
            showErrorToast()
            notificationsRepository.updateStatus(LayoutType.FAILED)
            return@withContext Result.failure()
         }
         // This is true only when no listed reminder has the id from getNotificationCount(). For
         // example, with ids 1 and 2 and a count of 3, the job ends as COMPLETED here without
         // saving.
         reminderExists = reminders.find { it.id == remindersRepository.getNotificationCount() } == null
      }
      if (reminderExists) {
         notificationsRepository.updateStatus(LayoutType.COMPLETED)
         return@withContext Result.success()
      }
      val resultReminder = remindersRepository.getReminder(remindersRepository.getNotificationCount())
      var oldReminder: Reminder
      if (resultReminder.isSuccess) {
         oldReminder = resultReminder.getOrNull() ?: run {
            notificationsRepository.updateStatus(LayoutType.FAILED)
            showErrorToast()
            return@withContext Result.failure()
         }
      } else {
         // A failed result holds its exception, which is logged before the status is set to
         // FAILED.
         Logger.d(requireNotNull(resultReminder.exceptionOrNull()))
         notificationsRepository.updateStatus(LayoutType.FAILED)
         showErrorToast()
         return@withContext Result.failure()
      }
      // The sorted set puts the selected weekdays in Weekday's natural order and drops duplicates.
      val oldColorPalette = sortedSetOf<Weekday>()
      oldColorPalette.addAll(notificationsRepository.getSelectedDays())

      val result = categoryRepository.getCategories()
      val categoryIds = if (result.isSuccess) {
         // A successful but null category list becomes empty, so the reminder gets an empty id
         // array rather than failing.
         result.getOrNull()?.map { it.id } ?: emptyList()
      } else {
         Logger.d(requireNotNull(result.exceptionOrNull()))
         notificationsRepository.updateStatus(LayoutType.FAILED)
         return@withContext Result.failure()
      }
      // The rebuilt reminder keeps the id, name and the three include flags, sets the third
      // argument to true and replaces the days, times, delay and categories.
      oldReminder = Reminder(
         oldReminder.id,
         oldReminder.name,
         true,
         oldColorPalette,
         notificationsRepository.getStartTime(),
         notificationsRepository.getEndTime(),
         notificationsRepository.getRepeatDelay(),
         oldReminder.isIncludeImage,
         oldReminder.isIncludeYourQuotes,
         oldReminder.isIncludeFavoriteQuotes,
         categoryIds.toIntArray()
      )
      val resultSaving = remindersRepository.saveReminder(oldReminder)
      if (resultSaving.isSuccess) {
         notificationsRepository.updateStatus(LayoutType.COMPLETED)
         return@withContext Result.success()
      }else {
         notificationsRepository.updateStatus(LayoutType.FAILED)
         showErrorToast()
         return@withContext Result.failure()
      }
   }

   private fun showErrorToast() {
      showToastResource(
         context = appContext,
         messageRes = R.string.error_on_executing_reminders_migration
      )
   }

}
