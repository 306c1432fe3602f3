package quote;

import com.norsavan.affirmations.ui.quote.list.YourQuotesFragment;

/**
 * The base class casts its component to this type to inject the fragment.
 */
public interface YourQuotesFragmentInjector {
    void injectFragment(YourQuotesFragment yourQuotesFragment);
}
