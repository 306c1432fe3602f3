package app.outcomes.network;

import com.onesignal.l3_2;
import com.onesignal.n3_2;

import collections.Intrinsics;

import org.json.JSONObject;

public final class MeasureOutcomeClient extends BaseOutcomeClient {
    public MeasureOutcomeClient(l3_2 client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }

    @Override
    public void sendOutcome(JSONObject jsonObject, n3_2 responseHandler) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(responseHandler, "responseHandler");
        this.getClient().a("outcomes/measure", jsonObject, responseHandler);
    }
}
