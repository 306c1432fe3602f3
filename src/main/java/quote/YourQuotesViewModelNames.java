package quote;

public final class YourQuotesViewModelNames {
    /**
     * Must match the view model's fully qualified class name; the key is built from it.
     */
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.quote.list.YourQuotesViewModel";
    }
}
