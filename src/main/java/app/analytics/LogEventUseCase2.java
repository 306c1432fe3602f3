package app.analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import collections.Intrinsics;

import kotlin.internal.obf.Result;

import analytics.EventLoggerRepository;

import usecase.UseCase;
import usecase.result.ResultUseCase;

/**
 * Forwards a named event with a string value to the event logger and yields no value.
 */
public final class LogEventUseCase2 extends ResultUseCase<EventParams, Unit> {
    private final EventLoggerRepository repository;

    public LogEventUseCase2(EventLoggerRepository eventLoggerRepository) {
        Intrinsics.checkNotNullParameter(eventLoggerRepository, "eventLoggerRepository");
        this.repository = eventLoggerRepository;
    }

    /**
     * The repository's return value is handed back unchanged. The continuation is not passed on.
     */
    public Object execute(EventParams eventParams, Continuation<? super Result<Unit>> continuation) {
        return this.repository.logEvent(eventParams.getName(), eventParams.getValue());
    }

    /**
     * Value holder whose equality and hash cover name and value.
     */
    public static final class EventParams implements UseCase.Params {
        private final String name;
        private final String value;

        /**
         * Name and value must be non-null, and the constructor throws otherwise.
         */
        public EventParams(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(str2, "value");
            this.name = str;
            this.value = str2;
        }

        public final String getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EventParams)) {
                return false;
            }
            EventParams eventParams = (EventParams) obj;
            if (!Intrinsics.areEqual(this.name, eventParams.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, eventParams.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the multiplier 31, consistent with equals.
            return (this.name.hashCode() * 31) + this.value.hashCode();
        }

        @Override
        public String toString() {
            return "Params(name=" + this.name + ", value=" + this.value + ')';
        }
    }
}
