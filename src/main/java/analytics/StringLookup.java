/*
 * Answers a title request for an integer id with whatever the remote source's buildCategoryIconUrl
 * returns for that id, returned directly without suspending.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import app.data.api.TextLookup;
import app.remote.RemoteDataSource;

import kotlin.coroutines.Continuation;


public final class StringLookup implements TextLookup {
    private final RemoteDataSource database;

    public StringLookup(RemoteDataSource backendlessDatabase) {
        Intrinsics.checkNotNullParameter(backendlessDatabase, "backendlessDatabase");
        this.database = backendlessDatabase;
    }

    @Override // app.data.api.TextLookup
    public Object getTitle(int i, Continuation<? super String> continuation) {
        return this.database.buildCategoryIconUrl(i);
    }
}
