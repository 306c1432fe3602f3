package app.di.history;

public final class HistoryViewModelName { // app.di.history.HistoryViewModelName
    /**
     * Plain string, not a class reference, so renaming the view model leaves it unchanged.
     */
    public static String getClassName() {
        return "com.norsavan.affirmations.ui.history.HistoryViewModel";
    }
}
