package kotlin.internal.obf;

/**
 * isInitialized lets callers check the state without running the initializer through getValue.
 */
public interface LazyValue<T> {
  boolean isInitialized();

  T getValue();
}
