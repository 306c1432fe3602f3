/*
 * Lists two subscription title configurations: FREE_TRIAL_THEN_MONTH and FREE_TRIAL.
 */
package com.norsavan.affirmations.models;

public enum SubscriptionTitleConfig {
    FREE_TRIAL_THEN_MONTH,
    FREE_TRIAL
}
