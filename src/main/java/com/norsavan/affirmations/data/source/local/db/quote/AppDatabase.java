package com.norsavan.affirmations.data.source.local.db.quote;

import a1.w_2;

import app.quotes.dao.BackgroundDao;
import app.quotes.dao.CategoryDao;
import app.quotes.dao.QuoteDao;

/**
 * The content the app ships ("content-db", opened from the asset content.db): quotes, categories
 * and built-in backgrounds. Version 7; DatabaseModule holds the migrations from 2.
 */
public abstract class AppDatabase extends w_2 {

    public abstract BackgroundDao getQuoteBackgroundDao();

    public abstract CategoryDao getCategoryDao();

    public abstract QuoteDao getQuoteDao();
}
