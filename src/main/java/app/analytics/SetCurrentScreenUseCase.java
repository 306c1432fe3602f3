/*
 * Wraps a screen name and class name in an immutable Params value and passes them to
 * EventLoggerRepository.setCurrentScreen when execute runs. Params gives value equality, hashing
 * and a readable string, so two screen views with the same names compare equal.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


import analytics.EventLoggerRepository;

import usecase.UseCase;
import usecase.result.ResultUseCase;

/**
 * Forwards a screen view to the event logger. It takes Params and yields no value.
 */
public final class SetCurrentScreenUseCase extends ResultUseCase<SetCurrentScreenUseCase.Params, Unit> {
    /**
     * Injected logger; execute delegates every call to it.
     */
    private final EventLoggerRepository repository;

    public SetCurrentScreenUseCase(EventLoggerRepository eventLoggerRepository) {
        Intrinsics.checkNotNullParameter(eventLoggerRepository, "eventLoggerRepository");
        this.repository = eventLoggerRepository;
    }

    /**
     * Returns the repository's result directly without using the continuation, and passes the
     * screen name before the class name.
     */
    public Object execute(Params screenViewParams, Continuation continuation) {
        return this.repository.setCurrentScreen(screenViewParams.getScreenName(), screenViewParams.getClassName());
    }

    public static final class Params implements UseCase.Params {
        private final String className;
        private final String screenName;

        /**
         * The first argument is the screen name and the second the class name; a null for either
         * throws at construction.
         */
        public Params(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "screenName");
            Intrinsics.checkNotNullParameter(str2, "className");
            this.screenName = str;
            this.className = str2;
        }

        public final String getClassName() {
            return this.className;
        }

        public final String getScreenName() {
            return this.screenName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params screenViewParams = (Params) obj;
            if (!Intrinsics.areEqual(this.screenName, screenViewParams.screenName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.className, screenViewParams.className)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier, e.g. field hashes 3 and 5 give
            // 3*31+5 = 98, so swapping the two names usually changes the hash.
            return (this.screenName.hashCode() * 31) + this.className.hashCode();
        }

        @Override
        public String toString() {
            return "Params(screenName=" + this.screenName + ", className=" + this.className + ')';
        }
    }
}
