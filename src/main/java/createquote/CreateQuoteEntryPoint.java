/*
 * Injection entry point for the quote creation fragment, reached by casting a component.
 */
package createquote;

import com.norsavan.affirmations.ui.quote.create.CreateQuoteFragment;

public interface CreateQuoteEntryPoint {
  void inject(CreateQuoteFragment fragment);
}
