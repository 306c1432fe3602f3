package analytics;

import app.data.api.TextLookup;
import app.remote.RemoteDataSource;

import kotlin.coroutines.Continuation;

import collections.m_2;

public final class StringLookup implements TextLookup {
    private final RemoteDataSource database;

    public StringLookup(RemoteDataSource backendlessDatabase) {
        m_2.f(backendlessDatabase, "backendlessDatabase");
        this.database = backendlessDatabase;
    }

    @Override // app.data.api.TextLookup
    public Object getTitle(int i, Continuation<? super String> continuation) {
        // Returns the result of buildCategoryIconUrl for the id directly; the continuation is not
        // passed on.
        return this.database.buildCategoryIconUrl(i);
    }
}
