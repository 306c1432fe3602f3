package c8;

/**
 * A value that may arrive later: a handler is called with its provider once the value is there
 * (at once when it already is).
 */
public interface a_2<T> {
    void a(Handler<T> handler);

    interface Handler<T> {
        void handle(b_2<T> provider);
    }
}
