package kotlin.internal.obf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

/**
 * A failed result made under any of the short names must read as failed everywhere, Kotlin's own
 * Result included: the remote callbacks resume coroutines with it and the view models map it to
 * error events.
 */
public class ResultNamesTest {

    @Test
    public void failuresFromEveryNameReadAsFailuresWithTheirException() {
        IOException error = new IOException("offline");
        for (Object failure : new Object[]{o_2.a(error), cg.o_2.a(error), ResultKt.failure(error)}) {
            assertTrue(Result.isFailure(failure));
            assertFalse(cg.n_2.g(failure));
            assertSame(error, cg.n_2.d(failure));
            assertTrue(failure instanceof kotlin.Result.Failure);
        }
        try {
            ResultKt.throwOnFailure(ResultKt.failure(error));
            fail("a failure must throw its exception");
        } catch (AssertionError notThrown) {
            throw notThrown;
        } catch (Throwable thrown) {
            assertSame(error, thrown);
        }
    }

    @Test
    public void successValuesPassThroughAndBoxesFitEveryName() {
        Object value = n_2.b("quote");
        assertEquals("quote", value);
        assertTrue(cg.n_2.g(value));
        assertNull(cg.n_2.d(value));
        Result<String> box = Result.box(value);
        assertEquals("quote", ((n_2<?>) box).i());
        assertEquals("quote", ((cg.n_2<?>) box).unbox());
    }
}
