/*
 * Reacts to each quote-background Resource from EditBackgroundOptionsViewModel, either by
 * switching the options fragment's preview or by showing a toast when no data arrived. onChanged
 * casts the value to Resource and hands it to handleResource, which reads the status and calls the
 * fragment's static show methods. Two fragment references are held, one for toasts and one for the
 * preview views; the fragment passes itself as both.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import app.ui.extensions.FragmentKt;


import app.motivation.model.BackgroundSource;
import app.motivation.model.QuoteBackground;

import kotlin.Unit;

public final class QuoteBackgroundObserver<T> implements Observer {
    final Fragment $this_handleResource;
    final EditBackgroundOptionsFragment this$0;

    public QuoteBackgroundObserver(Fragment fragment, EditBackgroundOptionsFragment optionsFragment) {
        this.$this_handleResource = fragment;
        this.this$0 = optionsFragment;
    }

    @Override
    public void onChanged(Object obj) {
        handleResource((Resource) obj);
    }

    /**
     * Only Success with data changes the preview. NoBackground shows the default card,
     * TransparentBackground shows the random card, and any other source shows the image. Success
     * without data and Error both toast the message, using "" when it is null. Loading does
     * nothing here.
     */
    public final void handleResource(Resource<? extends T> resource) {
        Status status = resource.getStatus();
        // Stays null unless a Success carried data, so a Success with null data falls through to
        // the toast below.
        Unit resourceHandled = null;
        if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
            Object data = resource.getData();
            if (data != null) {
                QuoteBackground quoteBackground = (QuoteBackground) data;
                BackgroundSource source = quoteBackground.getQuoteDrawable();
                if (source instanceof BackgroundSource.NoBackground) {
                    // showLoading reveals containerItemDefault and showError reveals
                    // containerItemRandom; each of them also hides the image.
                    EditBackgroundOptionsFragment.showLoading(this.this$0);
                } else if (source instanceof BackgroundSource.TransparentBackground) {
                    EditBackgroundOptionsFragment.showError(this.this$0);
                } else {
                    // Any other source is loaded into imageViewBackground, which becomes the only
                    // visible preview.
                    EditBackgroundOptionsFragment.showBackground(this.this$0, quoteBackground.getQuoteDrawable());
                }
                resourceHandled = Unit.INSTANCE;
            }
            if (resourceHandled != null) {
                return;
            }
            String message = resource.getMessage();
            resource.getException();
            Fragment fragment = this.$this_handleResource;
            // The message may be null, and the empty-string fallback keeps showToastMessage from
            // receiving null.
            FragmentKt.showToastMessage(fragment, message != null ? message : "");
        } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message2 = resource.getMessage();
            resource.getException();
            Fragment fragment2 = this.$this_handleResource;
            FragmentKt.showToastMessage(fragment2, message2 != null ? message2 : "");
        } else {
            Intrinsics.areEqual(status, Status.Loading.INSTANCE);
        }
    }
}
