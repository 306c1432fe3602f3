/*
 * Holds the Play services Feature for client telemetry, version 1, plus an array containing just
 * that feature.
 */
package remote.ipc;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures
{

    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature allFeatures[] = {
        clientTelemetryFeature
    };

}
