package app.outcomes.network;

import com.onesignal.n3_2;

import org.json.JSONObject;

/**
 * Each implementation chooses the endpoint; the JSON body and handler are passed to it unchanged.
 */
public interface OutcomeRequestSender {
    void sendOutcome(JSONObject jsonObject, n3_2 responseHandler);
}
