/*
 * Contract for Reminder backups. getBackup delivers a Reminder through the continuation and
 * declares NetworkException, and restoreBackup takes a Reminder and completes with Unit.
 */
package app.data.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import exceptions.NetworkException;
import app.motivation.model.Reminder;

public interface BackupRepository {
    Object restoreBackup(Reminder reminder, Continuation<? super Unit> continuation);
    Object getBackup(Continuation<? super Reminder> continuation) throws NetworkException;
}
