/*
 * App widget provider base that injects its dependencies through the Hilt broadcast-receiver
 * component on the first onReceive, before AppWidgetProvider dispatches the broadcast.
 */
package widget.base;

import dagger.hilt.internal.UnsafeCasts;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.norsavan.affirmations.widgets.QuotesWidget;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class HiltAppWidgetProvider extends AppWidgetProvider {
   private volatile boolean injected = false;
   private final Object lock = new Object();

   protected void inject(Context context) {
      if (!this.injected) {
         synchronized (this.lock) {
            // The flag is set only after injectQuotesWidget returns, so a call that throws leaves
            // it false and the next broadcast tries again; the volatile read lets later calls skip
            // the lock.
            if (!this.injected) {
               ((QuotesWidgetInjector)BroadcastReceiverComponentManager.generatedComponent(context)).injectQuotesWidget((QuotesWidget) UnsafeCasts.unsafeCast(this));
               this.injected = true;
            }
         }
      }
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      this.inject(context);
      super.onReceive(context, intent);
   }
}
