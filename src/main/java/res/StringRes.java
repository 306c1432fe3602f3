/*
 * Re-exposes fourteen string resource ids under the same names they have in R.string, as plain int
 * constants with no other state.
 */
package res;

import com.norsavan.affirmations.R;

/**
 * The string resources the billing code names, handed on to R.string.
 */
public final class StringRes {
    /**
     * Each field copies the R.string id of the same name, so renaming or removing that string
     * breaks compilation here rather than failing at run time.
     */
    public static final int oneYear = R.string.oneYear;
    /**
     * The other thirteen entries share the v1_subscription_ prefix; they are bare ints, so nothing
     * in this class ties any of them to a particular outcome.
     */
    public static final int v1_subscription_billing_general_error = R.string.v1_subscription_billing_general_error;
    public static final int v1_subscription_billing_unavailable = R.string.v1_subscription_billing_unavailable;
    public static final int v1_subscription_developer_error = R.string.v1_subscription_developer_error;
    public static final int v1_subscription_feature_not_supported = R.string.v1_subscription_feature_not_supported;
    public static final int v1_subscription_item_already_owned = R.string.v1_subscription_item_already_owned;
    public static final int v1_subscription_item_not_owned = R.string.v1_subscription_item_not_owned;
    public static final int v1_subscription_item_unavailable = R.string.v1_subscription_item_unavailable;
    public static final int v1_subscription_not_found = R.string.v1_subscription_not_found;
    public static final int v1_subscription_not_purchased = R.string.v1_subscription_not_purchased;
    public static final int v1_subscription_service_disconnected = R.string.v1_subscription_service_disconnected;
    public static final int v1_subscription_service_timeout = R.string.v1_subscription_service_timeout;
    public static final int v1_subscription_service_unavailable = R.string.v1_subscription_service_unavailable;
    public static final int v1_subscription_user_canceled = R.string.v1_subscription_user_canceled;

    /**
     * The only constructor is private, so code outside this class can read the constants but never
     * create an instance.
     */
    private StringRes() {
    }
}
