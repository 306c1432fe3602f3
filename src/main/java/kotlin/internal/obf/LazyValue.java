/*
 * A kotlin.Lazy whose isInitialized tells whether getValue has already produced its value.
 */
package kotlin.internal.obf;

public interface LazyValue<T> extends kotlin.Lazy<T> {
  boolean isInitialized();

  T getValue();
}
