package app.settings

/**
 * One row of the More screen: a section header (TextOption), a row that opens a screen
 * (SettingsItem), a switch (SettingsToggleableItem) or the footer space (SettingsSpacer).
 */
interface MoreContentItem
