package tooltip;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Sets a view's tooltip, shown on a long press, through AppCompat's TooltipCompat.
 */
public final class TooltipHelper {
    private TooltipHelper() {
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        TooltipCompat.setTooltipText(view, tooltipText);
    }
}
