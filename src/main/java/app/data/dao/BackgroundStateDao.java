/*
 * Coroutine-style contract for BackgroundState rows: look one up by id, find the selected one,
 * insert, update, or delete them all; each call completes through its Continuation.
 */
package app.data.dao;

import app.entity.BackgroundStateEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundStateDao {

    Object getById(int id, Continuation<? super BackgroundStateEntity> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getSelected(Continuation<? super BackgroundStateEntity> continuation);

    Object update(BackgroundStateEntity backgroundStateEntity, Continuation<? super Unit> continuation);

    Object insert(BackgroundStateEntity backgroundStateEntity, Continuation<? super Unit> continuation);
}
