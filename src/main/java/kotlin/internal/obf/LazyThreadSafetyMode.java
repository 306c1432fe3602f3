/*
 * Selects which LazyValue class LazyFactory.create builds, one class per constant.
 */
package kotlin.internal.obf;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;
}
