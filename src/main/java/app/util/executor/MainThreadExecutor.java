/*
 * A single-instance Executor that posts every task to the main looper's queue. Tasks run later on
 * the main thread, even when execute is called from that thread.
 */
package app.util.executor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
   INSTANCE;

   @SuppressLint("ThreadPoolCreation")
   private static final Handler mainHandler = new Handler(Looper.getMainLooper());

   private MainThreadExecutor() {
   }

   public void execute(Runnable runnable) {
      mainHandler.post(runnable);
   }
}
