package com.norsavan.affirmations.data.source.local.db.preferences;

import androidx.room.RoomDatabase;

import app.data.dao.BackgroundImageDao;
import app.data.dao.BackgroundStateDao;
import app.data.dao.CategoryStateDao;
import app.data.dao.ItemDao;
import app.data.dao.ReminderDao2;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderStore;
import app.data.dao.UserCategoryDao;

/**
 * What the user keeps on the device ("user-preferences-db"): history and favourites, own quotes,
 * own categories, category and background state, background image versions, reminders. Version
 * 6; DatabaseModule holds the migrations from 2. Each accessor returns the DAO DatabaseModule
 * hands out under it.
 */
public abstract class UserPreferencesDatabase extends RoomDatabase {

    public abstract BackgroundImageDao favoriteQuoteDao();

    public abstract BackgroundStateDao categoryStateDao();

    public abstract CategoryStateDao backgroundStateDao();

    public abstract ItemDao yourQuoteDao();

    public abstract ReminderDao userCategoryDao();

    public abstract ReminderStore backgroundImageVersionsDao();

    public abstract UserCategoryDao reminderDao();

    public abstract ReminderDao2 temporaryReminderDao();
}
