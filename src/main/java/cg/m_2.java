package cg;

/**
 * kotlin.NoWhenBranchMatchedException under its short name.
 */
public class m_2 extends kotlin.NoWhenBranchMatchedException {
    public m_2() {
    }
}
