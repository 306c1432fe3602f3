/*
 * Keeps a single backup reminder in a ReminderStore. restoreBackup clears the store before saving,
 * and getBackup returns the first stored reminder or throws NetworkException when the store is
 * empty.
 */
package app.data.local

import app.data.api.BackupRepository
import app.data.dao.ReminderStore
import app.motivation.model.Reminder
import exceptions.NetworkException

class TemporaryReminderLocalDataSource(private val temporaryRemindersDao: ReminderStore) : BackupRepository {

    override suspend fun getBackup(): Reminder {
        val backups = temporaryRemindersDao.getAllReminders()
        if (backups.isEmpty()) throw NetworkException("There is no temporary reminder stored")
        return backups.first()
    }

    override suspend fun restoreBackup(reminder: Reminder) {
        temporaryRemindersDao.deleteAllReminders()
        temporaryRemindersDao.saveReminder(reminder)
    }

}
