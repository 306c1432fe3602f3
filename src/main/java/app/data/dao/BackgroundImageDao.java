/*
 * Coroutine-style contract for BackgroundImageVersionsEntity rows: each call takes a Continuation
 * and returns either its result or a suspension marker.
 */
package app.data.dao;

import java.util.List;

import app.entity.BackgroundImageVersionsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundImageDao {

    Object getAll(Continuation<? super List<BackgroundImageVersionsEntity>> continuation);

    Object insert(BackgroundImageVersionsEntity backgroundImageVersionsEntity, Continuation<? super Unit> continuation);
}
