package gf;

import android.content.Context;


/**
 * Whether a Hilt fragment keeps its context wrapper after detach: Hilt's
 * FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
