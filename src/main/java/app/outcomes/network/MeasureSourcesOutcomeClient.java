package app.outcomes.network;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;

import collections.Intrinsics;

import org.json.JSONObject;

public final class MeasureSourcesOutcomeClient extends BaseOutcomeClient {
    public MeasureSourcesOutcomeClient(OneSignalAPIClient client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }

    @Override
    public void sendOutcome(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(responseHandler, "responseHandler");
        this.getClient().post("outcomes/measure_sources", jsonObject, responseHandler);
    }
}
