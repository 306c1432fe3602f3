// Stand-in for OneSignal's REST client interface (the service can't be had here): only the member the
// outcome senders call.
package com.onesignal;

import org.json.JSONObject;

public interface OneSignalAPIClient {
  void post(String url, JSONObject jsonBody, OneSignalApiResponseHandler responseHandler);
}
