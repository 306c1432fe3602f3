/*
 * Fills the options fragment's text-appearance summary from each TextAppearance Resource: the
 * color swatch, the size, the alignment label and the font name. onChanged casts the value to
 * Resource and hands it to handleResource. That method writes straight into the fragment's binding
 * through bindingOf, or shows a toast for Error and for a Success without data. The fragment
 * passes itself as both references.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import kotlin.jvm.internal.Intrinsics;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import app.ui.extensions.FragmentKt;


import app.motivation.model.TextAppearance;

import kotlin.Unit;

public final class TextAppearanceObserver<T> implements Observer {
    final Fragment $this_handleResource;
    final EditBackgroundOptionsFragment this$0;

    public TextAppearanceObserver(Fragment fragment, EditBackgroundOptionsFragment optionsFragment) {
        this.$this_handleResource = fragment;
        this.this$0 = optionsFragment;
    }

    @Override
    public void onChanged(Object obj) {
        handleResource((Resource) obj);
    }

    /**
     * Only Success with data updates the views. Success without data and Error toast the message,
     * using "" when it is null. Loading does nothing.
     */
    public final void handleResource(Resource<? extends T> resource) {
        String string;
        Status status = resource.getStatus();
        Unit resourceHandled = null;
        if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
            Object data = resource.getData();
            if (data != null) {
                TextAppearance textAppearance = (TextAppearance) data;
                // The hex color value becomes the background of imageViewTextColor, so the swatch
                // shows the text color.
                EditBackgroundOptionsFragment.bindingOf(this.this$0).imageViewTextColor.setBackgroundColor(textAppearance.getHexColor());

                // String.valueOf gives the size's default text form, with no unit or formatting
                // added.
                EditBackgroundOptionsFragment.bindingOf(this.this$0).textViewTextSize.setText(String.valueOf(textAppearance.getTextSize()));
                // Case 1 equals Gravity.CENTER_HORIZONTAL. START maps to the left string and END
                // to the right one. Any other value, such as Gravity.CENTER (17), falls back to
                // center.
                switch (textAppearance.getHorizontalAlignment()) {
                    case 1:
                        string = this.this$0.getString(R.string.center);
                        break;
                    case Gravity.START:
                        string = this.this$0.getString(R.string.left);
                        break;
                    case Gravity.END:
                        string = this.this$0.getString(R.string.right);
                        break;
                    default:
                        string = this.this$0.getString(R.string.center);
                        break;
                }
                String vertical;
                // Case 16 equals Gravity.CENTER_VERTICAL. TOP and BOTTOM map to their own strings,
                // and anything else falls back to center.
                switch (textAppearance.getVerticalAlignment()) {
                    case 16:
                        vertical = this.this$0.getString(R.string.center);
                        break;
                    case Gravity.TOP:
                        vertical = this.this$0.getString(R.string.top);
                        break;
                    case Gravity.BOTTOM:
                        vertical = this.this$0.getString(R.string.bottom);
                        break;
                    default:
                        vertical = this.this$0.getString(R.string.center);
                        break;
                }

                // Joins both labels with one space; for START and BOTTOM, for example, the result
                // is the left string, a space, then the bottom string.
                EditBackgroundOptionsFragment.bindingOf(this.this$0).textViewTextAlignment.setText(string + " " + vertical);

                EditBackgroundOptionsFragment.bindingOf(this.this$0).textViewFontName.setText(textAppearance.getFont().getName());
                // Marks the resource as handled so that the toast below is skipped.
                resourceHandled = Unit.INSTANCE;
            }
            if (resourceHandled != null) {
                return;
            }

            String message = resource.getMessage();
            resource.getException();
            Fragment fragment = this.$this_handleResource;
            // A null message shows an empty toast instead of failing.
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
