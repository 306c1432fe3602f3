package quote;

/**
 * The fragment component implements this, because the own-quote dialogs' base casts its component
 * to it to inject their fields.
 */
public interface QuoteDialogsInjector {
    void injectQuoteDialog(BaseQuoteDialogFragment<?> dialog);
}
