/*
 * Declares suspend-style access to background entities, where each method takes a Continuation and
 * returns Object. The calls read all rows, one row by id, the largest id overall or within a
 * range, or insert a row.
 */
package app.quotes.dao;

import app.quotes.entity.BackgroundEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundDao {

    Object getAllBackgrounds(Continuation<? super List<BackgroundEntity>> continuation);

    Object getBackgroundById(int id, Continuation<? super BackgroundEntity> continuation);

    Object getMaxIdInRange(Continuation<? super Integer> continuation);

    Object getMaxId(Continuation<? super Integer> continuation);

    Object insertBackground(BackgroundEntity backgroundEntity, Continuation<? super Unit> continuation);
}
