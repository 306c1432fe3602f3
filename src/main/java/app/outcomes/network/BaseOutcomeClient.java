/*
 * Holds the API client that outcome senders post through. The constructor rejects null, and
 * subclasses reach the client through getClient.
 */
package app.outcomes.network;

import kotlin.jvm.internal.Intrinsics;
import com.onesignal.OneSignalAPIClient;


public abstract class BaseOutcomeClient implements OutcomeRequestSender {
    private final OneSignalAPIClient client;

    public BaseOutcomeClient(OneSignalAPIClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    public final OneSignalAPIClient getClient() {
        return this.client;
    }
}
