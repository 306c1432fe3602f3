package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


import java.util.Map;

import analytics.EventLoggerRepository;

import usecase.UseCase;
import usecase.result.ResultUseCase;

/**
 * Forwards a named event with its parameters, if any, to the event logger and yields no value.
 */
public final class LogEventUseCase extends ResultUseCase<LogEventUseCase.Params, Unit> {
    private final EventLoggerRepository repository;

    public LogEventUseCase(EventLoggerRepository eventLoggerRepository) {
        Intrinsics.checkNotNullParameter(eventLoggerRepository, "eventLoggerRepository");
        this.repository = eventLoggerRepository;
    }

    /**
     * The repository's return value is handed back unchanged. The continuation is not passed on.
     */
    public Object execute(Params eventParams, Continuation continuation) {
        return this.repository.logEvent(eventParams.getName(), eventParams.getParams());
    }

    /**
     * Value holder whose equality and hash cover name and parameters.
     */
    public static final class Params implements UseCase.Params {
        private final String name;
        private final Map<String, ?> params;

        /**
         * The name must be non-null, and the constructor throws otherwise; params may be null.
         */
        public Params(String str, Map<String, ?> map) {
            Intrinsics.checkNotNullParameter(str, "name");
            this.name = str;
            this.params = map;
        }

        public Params(String str) {
            this(str, null);
        }

        /**
         * The form Java callers use for Kotlin's default argument: mask bit 2 leaves params out.
         */
        public Params(String str, Map<String, ?> map, int mask, Object marker) {
            this(str, (mask & 2) != 0 ? null : map);
        }

        public final String getName() {
            return this.name;
        }

        public final Map<String, ?> getParams() {
            return this.params;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params eventParams = (Params) obj;
            if (!Intrinsics.areEqual(this.name, eventParams.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.params, eventParams.params)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the multiplier 31, consistent with equals.
            return (this.name.hashCode() * 31) + (this.params == null ? 0 : this.params.hashCode());
        }

        @Override
        public String toString() {
            return "Params(name=" + this.name + ", params=" + this.params + ')';
        }
    }
}
