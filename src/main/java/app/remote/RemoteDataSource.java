/*
 * Talks to a Backendless backend. It builds file URLs from the SDK's server URL, application id or
 * domain and API key, and it has suspending calls that fetch fonts or backgrounds or save
 * one-field records. Each call takes the caller's Continuation last, as Kotlin suspend functions
 * do. It wraps that Continuation in an m_2, starts the SDK request with a callback that resumes
 * the m_2, and returns what z() gives.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.TuplesKt;
import app.motivation.model.Font;

import com.backendless.Backendless;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.persistence.DataQueryBuilder;
import com.norsavan.affirmations.data.source.model.BackgroundSyncData;
import com.norsavan.affirmations.data.source.model.FontData;

import fg.b_2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import ug.m_2;

public final class RemoteDataSource {

    public String buildSmallBackgroundUrl(String filename) {
        // For "sky.jpg" this gives url/app/key/files/backgrounds/small/sky.jpg; the name is not
        // encoded, and null becomes the text "null".
        return Backendless.getUrl() + "/" + Backendless.getApplicationIdOrDomain() + "/" + Backendless.getApiKey() + "/files/backgrounds/small/" + filename;
    }

    public String buildLargeBackgroundUrl(String filename) {
        return Backendless.getUrl() + "/" + Backendless.getApplicationIdOrDomain() + "/" + Backendless.getApiKey() + "/files/backgrounds/large/" + filename;
    }

    public String buildCategoryIconUrl(int imageRawResId) {
        // The int only forms the file name, so 7 gives
        // .../files/categories/icons/light/Illustration_7.png.
        return Backendless.getUrl() + "/" + Backendless.getApplicationIdOrDomain() + "/" + Backendless.getApiKey() + "/files/categories/icons/light/Illustration_" + imageRawResId + ".png";
    }

    public String buildFontUrl(Font font) {
        // Only spaces become underscores before the weight value is added: name "Deep Sea" with
        // weight value 700 maps to .../files/fonts/Deep_Sea_700.ttf.
        return Backendless.getUrl() + "/" + Backendless.getApplicationIdOrDomain() + "/" + Backendless.getApiKey() + "/files/fonts/" + font.getName().replace(" ", "_") + "_" + font.getWeight().getValue() + ".ttf";
    }

    public Object fetchFonts(Continuation<? super List<FontData>> factory) {
        // Suspends the caller until the Backendless callback resumes the continuation.
        m_2 cancellableContinuation = new m_2(b_2.c(factory), 1);
        cancellableContinuation.C();
        // A page size of 100 means one call returns at most 100 rows.
        Backendless.Data.of(FontData.class).find(DataQueryBuilder.create().setPageSize(100), new FontsCallback(cancellableContinuation));

        // When z() returns the same object as b_2.d(), the debug probe is notified and that object
        // goes back to the caller; any other result is returned as it is.
        Object result = cancellableContinuation.z();
        if (result == b_2.d()) {
            DebugProbesKt.probeCoroutineSuspended(factory);
        }

        return result;
    }

    public Object reportTroubleshooting(String email, Continuation<? super Unit> factory) {
        Map map = MapsKt.mapOf(TuplesKt.to("email", email));
        m_2 cancellableContinuation = new m_2(b_2.c(factory), 1);
        cancellableContinuation.C();
        // Saves the one-entry map {email} in the Troubleshooting table; the raw cast lets the
        // Map<Object, Object> callback match the callback type that save expects.
        Backendless.Data.of("Troubleshooting").save(map, (AsyncCallback<Map>) (AsyncCallback) new TroubleshootingCallback(cancellableContinuation));

        Object result = cancellableContinuation.z();
        if (result == b_2.d()) {
            DebugProbesKt.probeCoroutineSuspended(factory);
        }

        // Any result other than b_2.d() becomes Unit.INSTANCE.
        return result == b_2.d() ? result : Unit.INSTANCE;
    }

    public Object sendFeedback(String email, Continuation<? super Unit> factory) {
        Map map = MapsKt.mapOf(TuplesKt.to("email", email));
        m_2 cancellableContinuation = new m_2(b_2.c(factory), 1);
        cancellableContinuation.C();
        // Same request as reportTroubleshooting, but the email-only row goes to the Feedback
        // table.
        Backendless.Data.of("Feedback").save(map, (AsyncCallback<Map>) (AsyncCallback) new FeedbackCallback(cancellableContinuation));
        Object result = cancellableContinuation.z();
        if (result == b_2.d()) {
            DebugProbesKt.probeCoroutineSuspended(factory);
        }

        return result == b_2.d() ? result : Unit.INSTANCE;
    }

    public Object submitNpsScore(int score, Continuation<? super Unit> factory) {
        // The int score is boxed into the single map entry named score.
        Map map = MapsKt.mapOf(TuplesKt.to("score", score));
        m_2 cancellableContinuation = new m_2(b_2.c(factory), 1);
        cancellableContinuation.C();
        Backendless.Data.of("NPS").save(map, (AsyncCallback<Map>) (AsyncCallback) new NpsCallback(cancellableContinuation));

        Object result = cancellableContinuation.z();
        if (result == b_2.d()) {
            DebugProbesKt.probeCoroutineSuspended(factory);
        }

        return result == b_2.d() ? result : Unit.INSTANCE;
    }

    public Object submitNpsFeedback(String message, Continuation<? super Unit> factory) {
        Map map = MapsKt.mapOf(TuplesKt.to("message", message));
        m_2 cancellableContinuation = new m_2(b_2.c(factory), 1);
        cancellableContinuation.C();
        Backendless.Data.of("NPS_Feedback").save(map, (AsyncCallback<Map>) (AsyncCallback) new NpsFeedbackCallback(cancellableContinuation));

        Object result = cancellableContinuation.z();
        if (result == b_2.d()) {
            DebugProbesKt.probeCoroutineSuspended(factory);
        }

        return result == b_2.d() ? result : Unit.INSTANCE;
    }

    public Object fetchBackgrounds(Continuation<? super List<BackgroundSyncData>> factory) {
        m_2 cancellableContinuation = new m_2(b_2.c(factory), 1);
        cancellableContinuation.C();
        // Works like fetchFonts for BackgroundSyncData, also limited to 100 rows per call.
        Backendless.Data.of(BackgroundSyncData.class).find(DataQueryBuilder.create().setPageSize(100), new BackgroundsCallback(cancellableContinuation));
        Object result = cancellableContinuation.z();
        if (result == b_2.d()) {
            DebugProbesKt.probeCoroutineSuspended(factory);
        }
        return result;
    }
}
