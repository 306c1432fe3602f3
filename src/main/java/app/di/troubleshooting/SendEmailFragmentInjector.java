/*
 * Interface the fragment component is cast to when it injects SendEmailFragment.
 */
package app.di.troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.items.SendEmailFragment;

public interface SendEmailFragmentInjector { // app.di.troubleshooting.SendEmailFragmentInjector
    void injectSendEmailFragment(SendEmailFragment sendEmailFragment);
}
