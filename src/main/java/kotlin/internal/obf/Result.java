package kotlin.internal.obf;

import java.io.Serializable;

/**
 * kotlin.Result as compiled code sees it. A result travels unboxed as its raw value: the success value
 * itself, or a failure object made by ResultKt.failure / o_2.a (a kotlin.Result.Failure, so Kotlin code
 * reads it as a failure too). Where a result has to travel as an object (a Function1 argument), it is
 * boxed in an instance of this class; box makes one that every short name of this class (n_2, cg.n_2)
 * accepts, and i, unbox and getValue give the raw value back.
 */
public class Result<T> implements Serializable {
    public static final Companion companion = new Companion();

    private final Object value;

    protected Result(Object value) {
        this.value = value;
    }

    /** The box of a raw result value. */
    public static <T> Result<T> box(Object value) {
        return new cg.n_2<>(value);
    }

    /** The raw value of a successful result: the value itself, as Result.success does. */
    public static Object success(Object value) {
        return value;
    }

    public static boolean isFailure(Object value) {
        return value instanceof kotlin.Result.Failure || value instanceof Failure;
    }

    public static boolean isSuccess(Object value) {
        return !isFailure(value);
    }

    /** The exception of a failed result, or null for a successful one. */
    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) value).exception;
        }
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    /** isFailure under its short name. */
    public static boolean f(Object value) {
        return isFailure(value);
    }

    /** isSuccess under its short name. */
    public static boolean g(Object value) {
        return isSuccess(value);
    }

    public final Object i() {
        return value;
    }

    public final Object unbox() {
        return value;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Result && kotlin.jvm.internal.Intrinsics.areEqual(value, ((Result<?>) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return isFailure(value) ? "Failure(" + exceptionOrNull(value) + ')' : "Success(" + value + ')';
    }

    public static final class Companion {
        Companion() {
        }
    }

    /** A failure made by this package before it handed failures on to kotlin.Result.Failure. */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ')';
        }
    }
}
