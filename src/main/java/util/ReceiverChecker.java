package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverChecker {
  /**
   * A null query result and an empty one both count as no receiver.
   */
  public static boolean hasReceiver(Context context, Intent intent) {
    // Query for all broadcast receivers that can handle the given Intent
    List<ResolveInfo> receivers = context.getPackageManager()
        .queryBroadcastReceivers(intent, 0);

    // Return true if there is at least one receiver available
    return receivers != null && receivers.size() > 0;
  }
}
