/*
 * Sends an outcome by posting its JSON to the outcomes/measure_sources endpoint through the
 * inherited API client, and hands the caller's response handler to that post.
 */
package app.outcomes.network;

import kotlin.jvm.internal.Intrinsics;
import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;


import org.json.JSONObject;

public final class MeasureSourcesOutcomeClient extends BaseOutcomeClient {
    public MeasureSourcesOutcomeClient(OneSignalAPIClient client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }

    @Override
    public void sendOutcome(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler) {
        // A null JSON object or handler throws at these checks, before the client is used.
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(responseHandler, "responseHandler");
        this.getClient().post("outcomes/measure_sources", jsonObject, responseHandler);
    }
}
