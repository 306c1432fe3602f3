package c8;

/** javax.inject's Provider under the name its callers use. */
public interface b_2<T> extends javax.inject.Provider<T> {
}
