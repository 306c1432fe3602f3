package r6;

/**
 * Play Core's lazy provider under its short name: a = get.
 */
public interface h0_2 {
    Object a();
}
