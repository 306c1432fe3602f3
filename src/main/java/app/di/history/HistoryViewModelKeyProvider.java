package app.di.history;

import classkeys.ClassNameResolver;

import keyproviders.ViewModelKeyProvider;

public final class HistoryViewModelKeyProvider implements ViewModelKeyProvider { // app.di.history.HistoryViewModelKeyProvider
    /**
     * The key comes from the name string, so the two must change together.
     */
    public static String getViewModelKey() {
        return ClassNameResolver.resolve(HistoryViewModelName.getClassName());
    }
}
