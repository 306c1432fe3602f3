package app.outcomes.network;

import com.onesignal.l3_2;

import collections.Intrinsics;

/**
 * Holds one client that is required and never replaced, shared by the subclasses.
 */
public abstract class BaseOutcomeClient implements OutcomeRequestSender {
    private final l3_2 client;

    public BaseOutcomeClient(l3_2 client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    public final l3_2 getClient() {
        return this.client;
    }
}
