package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Whether a Hilt fragment keeps its context wrapper after detach: Hilt's
 * FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
