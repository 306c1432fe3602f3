package res;

import com.norsavan.affirmations.R;

/**
 * The plural resources the billing code names, handed on to R.plurals.
 */
public final class PluralRes {
    public static final int days = R.plurals.days;
    public static final int months = R.plurals.months;

    private PluralRes() {
    }
}
