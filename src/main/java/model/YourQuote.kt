/*
 * Gives the saved-quote and notification-time model types shorter local names.
 */
package model

typealias YourQuote = app.motivation.model.SavedQuote
typealias ReminderNotificationTime = app.motivation.model.NotificationTime
