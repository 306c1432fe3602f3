/*
 * Kotlin Random that delegates to the calling thread's ThreadLocalRandom, so each thread draws
 * from its own generator.
 */
package random.threadlocal;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

/**
 * Random number generator backed by {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

  @Override
  public int nextInt(int from, int until) {
    // The range is half-open: from is included and until excluded, and from >= until throws
    // IllegalArgumentException.
    return ThreadLocalRandom.current().nextInt(from, until);
  }

  @Override
  public Random getImpl() {
    final var random = ThreadLocalRandom.current();
    return random;
  }
}
