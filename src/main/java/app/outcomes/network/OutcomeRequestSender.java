/*
 * Contract for sending one outcome JSON object, with a handler that receives the API response.
 */
package app.outcomes.network;

import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public interface OutcomeRequestSender {
    void sendOutcome(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler);
}
