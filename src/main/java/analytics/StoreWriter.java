/*
 * Forwards the two ItemDeleter calls to the remote data source: the string goes to
 * submitNpsFeedback and the int goes to submitNpsScore.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import app.data.api.ItemDeleter;
import app.remote.RemoteDataSource;

import fg.b_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


public final class StoreWriter implements ItemDeleter {
    private final RemoteDataSource database;

    public StoreWriter(RemoteDataSource backendlessDatabase) {
        Intrinsics.checkNotNullParameter(backendlessDatabase, "backendlessDatabase");
        this.database = backendlessDatabase;
    }

    @Override // app.data.api.ItemDeleter
    public Object deleteByName(String str, Continuation<? super Unit> continuation) {
        Object result = this.database.submitNpsFeedback(str, continuation);
        // Returns the call's result unchanged when it equals b_2.d(). Any other result is replaced
        // by Unit, so callers never see the remote return value.
        return result == b_2.d() ? result : Unit.INSTANCE;
    }

    @Override // app.data.api.ItemDeleter
    public Object deleteById(int i, Continuation<? super Unit> continuation) {
        Object result = this.database.submitNpsScore(i, continuation);
        return result == b_2.d() ? result : Unit.INSTANCE;
    }
}
