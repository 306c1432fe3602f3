package createquote;

public final class CreateQuoteViewModelName {
  /** Returns the original ViewModel class name. */
  public static String viewModelClassName() {
    // Must match the ViewModel's fully qualified name exactly, since it is used as its key.
    return "com.norsavan.affirmations.ui.quote.create.CreateQuoteViewModel";
  }
}
