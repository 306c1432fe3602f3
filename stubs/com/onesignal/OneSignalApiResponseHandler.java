// Stand-in for OneSignal's REST response handler (the service can't be had here); its callers hand it on
// and call none of its members.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
