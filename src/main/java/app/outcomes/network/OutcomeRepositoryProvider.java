/*
 * Chooses which outcome strategy to use from the session's measure-sources setting. It builds
 * either a measure-sources strategy or a measure strategy, each given the logger, the shared
 * SessionState and a client for its matching endpoint. When a strategy is already held and its
 * type matches the current setting, getStrategy returns that instance instead of building a new
 * one.
 */
package app.outcomes.network;

import kotlin.jvm.internal.Intrinsics;
import com.onesignal.l3_2;
import com.onesignal.q3_2;
import com.onesignal.s2_2;
import com.onesignal.w1_2;

import strategies.OutcomeStrategy;


public final class OutcomeRepositoryProvider {
    private OutcomeStrategy strategy;
    private final w1_2 logger;
    private final l3_2 apiClient;
    /**
     * Built once in the constructor from the logger, session store and session source; every
     * strategy built here shares it.
     */
    private final SessionState sessionState;

    public OutcomeRepositoryProvider(w1_2 logger, l3_2 apiClient, q3_2 sessionStore, s2_2 sessionSource) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.logger = logger;
        this.apiClient = apiClient;
        // The store and source must both be non-null before SessionState is built from them.
        Intrinsics.checkNotNull(sessionStore);
        Intrinsics.checkNotNull(sessionSource);
        this.sessionState = new SessionState(logger, sessionStore, sessionSource);
    }

    private OutcomeStrategyBase createStrategy() {
        // Example: with measure-sources enabled, this yields a MeasureSourcesOutcomeStrategy whose
        // client posts to outcomes/measure_sources; otherwise it yields a MeasureOutcomeStrategy
        // whose client posts to outcomes/measure.
        return this.sessionState.isMeasureSourcesEnabled()
                ? new MeasureSourcesOutcomeStrategy(this.logger, this.sessionState, new MeasureSourcesOutcomeClient(this.apiClient))
                : new MeasureOutcomeStrategy(this.logger, this.sessionState, new MeasureOutcomeClient(this.apiClient));
    }

    // Reuses the current strategy while it still matches the measure-sources setting.
    private OutcomeStrategy getCachedStrategy() {
        OutcomeStrategy outcomeStrategy;
        // A held measure strategy is reused only while measure-sources is off.
        if (!this.sessionState.isMeasureSourcesEnabled() && (this.strategy instanceof MeasureOutcomeStrategy)) {
            outcomeStrategy = this.strategy;
            Intrinsics.checkNotNull(outcomeStrategy);
            return outcomeStrategy;
        }
        // A held measure-sources strategy is reused only while measure-sources is on.
        if (this.sessionState.isMeasureSourcesEnabled() && (this.strategy instanceof MeasureSourcesOutcomeStrategy)) {
            outcomeStrategy = this.strategy;
            Intrinsics.checkNotNull(outcomeStrategy);
            return outcomeStrategy;
        }
        // Reached when the held strategy's type no longer matches the setting, for example
        // measure-sources turned on while a MeasureOutcomeStrategy is held, so a matching one is
        // built.
        return this.createStrategy();
    }

    public final OutcomeStrategy getStrategy() {
        // With no strategy held, the type check is skipped and a new strategy is built straight
        // from the current setting.
        return this.strategy != null ? this.getCachedStrategy() : this.createStrategy();
    }
}
