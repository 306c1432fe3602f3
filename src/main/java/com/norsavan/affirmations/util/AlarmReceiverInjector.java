package com.norsavan.affirmations.util;

/**
 * The app's component implements this, so the receiver that AlarmScheduler's alarms target gets its
 * use cases before it handles a broadcast.
 */
public interface AlarmReceiverInjector {
   void injectAlarmReceiver(AlarmReceiver receiver);
}
