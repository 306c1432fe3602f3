/*
 * HiltAppWidgetProvider casts its broadcast-receiver component to this type to inject a
 * QuotesWidget.
 */
package widget.base;

import com.norsavan.affirmations.widgets.QuotesWidget;

public interface QuotesWidgetInjector {
   void injectQuotesWidget(QuotesWidget widget);
}
