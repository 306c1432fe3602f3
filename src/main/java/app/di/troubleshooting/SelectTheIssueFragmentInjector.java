/*
 * Interface the fragment component is cast to when it injects SelectTheIssueFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.SelectTheIssueFragment;

public interface SelectTheIssueFragmentInjector { // app.di.troubleshooting.SelectTheIssueFragmentInjector
    void injectSelectTheIssueFragment(SelectTheIssueFragment selectTheIssueFragment);
}
