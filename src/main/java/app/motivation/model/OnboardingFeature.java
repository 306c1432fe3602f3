/*
 * Lists the onboarding cards, each as a fixed bundle: a string id plus Android resource IDs for an
 * illustration, a title, a subtitle, an optional description, a main button and an optional second
 * button, and a highlight flag. All values are constants set per entry and read through getters;
 * nothing can change them later. Code that shows a card reads these getters. Where an entry has no
 * description or second button, it holds -1 in that slot instead of a resource ID.
 */
package app.motivation.model;

import com.norsavan.affirmations.R;

public enum OnboardingFeature {
    /**
     * Slot order is id, image, title, subtitle, description, button, secondary button,
     * highlighted. Here the description and secondary slots hold -1.
     */
    SETUP_NOTIFICATIONS("setup_notifications", R.drawable.illustration_setup_notifications, R.string.setup_notification_title, R.string.setup_notification_subtitle, -1, R.string.setup_notification_button, -1, false),
    YOUR_QUOTES("your_quotes", R.drawable.illustration_your_quotes, R.string.your_quotes_title, R.string.your_quotes_subtitle, R.string.your_quotes_description, R.string.your_quotes_button, -1, false),
    CUSTOMIZE_BG("customize_bg", R.drawable.illustration_customize_bg, R.string.customize_bg_title, R.string.customize_bg_subtitle, R.string.customize_bg_description, R.string.customize_bg_button, -1, false),
    WIDGET("widget", R.drawable.illustration_widget, R.string.widget_title, R.string.widget_subtitle, -1, R.string.widget_button, -1, false),
    /**
     * The only entry whose secondary-button slot holds a real string resource rather than -1.
     */
    TROUBLESHOOTING("troubleshooting", R.drawable.illustration_troubleshooting, R.string.troubleshooting_title, R.string.troubleshooting_subtitle, -1, R.string.troubleshooting_button_primary, R.string.troubleshooting_button_secondary, false),
    PREMIUM("premium", R.drawable.illustration_premium, R.string.premium_title, R.string.premium_subtitle, R.string.premium_description, R.string.premium_button, -1, false),
    /**
     * The only entry created with highlighted set to true, and the last of the seven constants.
     */
    RATE_APP("rate_app", R.drawable.illustration_rate_app, R.string.rate_app_title, R.string.rate_app_subtitle, -1, R.string.rate_app_button, -1, true);

    private final int buttonRes;
    private final int descriptionRes;
    private final boolean highlighted;
    /**
     * A lowercase text key for each entry, separate from the enum constant name returned by
     * name().
     */
    private final String id;
    private final int imageRes;
    private final int secondaryButtonRes;
    private final int subtitleRes;
    private final int titleRes;

    OnboardingFeature(String id, int imageRes, int titleRes, int subtitleRes, int descriptionRes, int buttonRes, int secondaryButtonRes, boolean highlighted) {
        this.id = id;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.descriptionRes = descriptionRes;
        this.buttonRes = buttonRes;
        this.secondaryButtonRes = secondaryButtonRes;
        this.highlighted = highlighted;
    }

    /**
     * Returns -1 for SETUP_NOTIFICATIONS, WIDGET, TROUBLESHOOTING and RATE_APP, so callers must
     * check the value before using it as a resource ID.
     */
    final public int getDescriptionRes() {
        return this.descriptionRes;
    }

    final public String getId() {
        return this.id;
    }

    final public int getImageRes() {
        return this.imageRes;
    }

    final public int getButtonRes() {
        return this.buttonRes;
    }

    final public int getSecondaryButtonRes() {
        return this.secondaryButtonRes;
    }

    final public boolean isHighlighted() {
        return this.highlighted;
    }

    final public int getSubtitleRes() {
        return this.subtitleRes;
    }

    final public int getTitleRes() {
        return this.titleRes;
    }
}
