/*
 * Holds the names of three subscription analytics events as string constants, plus one shared
 * INSTANCE, the only instance the private constructor permits.
 */
package com.norsavan.affirmations.models;

public final class AnalyticEvents {
    public static final String SUBSCRIPTION_CLICKED_ON_FREE_TRIAL = "v1_subscription_clicked_on_free_trial";
    public static final String SUBSCRIPTION_FREE_TRIAL_STARTED = "v1_subscription_free_trial_started";
    public static final String SUBSCRIPTION_SCREEN_SHOWED = "v1_subscription_screen_showed";

    public static final AnalyticEvents INSTANCE = new AnalyticEvents();

    private AnalyticEvents() {
    }
}
