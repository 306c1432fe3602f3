package app.di.history;

import com.norsavan.affirmations.ui.history.HistoryFragment;

/**
 * Implemented by the component; HiltHistoryFragment casts getComponent() to this type.
 */
public interface HistoryFragmentInjector { // app.di.history.HistoryFragmentInjector
    void injectHistoryFragment(HistoryFragment historyFragment);
}
