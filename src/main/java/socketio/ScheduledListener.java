package socketio;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Listener whose timer is cancelled when it is called. Tasks can be scheduled on the timer with a delay.
 */
public abstract class ScheduledListener implements Listener {
    private Timer timer = new Timer();
    private long delayMs;

    public abstract void onCall(Object... args);
    public abstract void onReset();

    public final void cancelTimer() {
        timer.cancel();
    }
    public final void scheduleTask(TimerTask task) {
        timer.schedule(task, delayMs);
    }

    @Override
    public final void call(Object... args) {
        // Cancelled before onCall, so earlier scheduled tasks do not run after a call; a cancelled
        // Timer rejects later scheduleTask calls with IllegalStateException.
        cancelTimer();
        onCall(args);
    }
}
