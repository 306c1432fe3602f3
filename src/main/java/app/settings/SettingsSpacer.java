/*
 * Content slot that carries no data, shared through the one INSTANCE.
 */
package app.settings;

public final class SettingsSpacer implements MoreContentItem {
    public static final SettingsSpacer INSTANCE = new SettingsSpacer();

    private SettingsSpacer() {
    }
}
