/*
 * Hands out the calling thread's ThreadLocalRandom, which should stay on that thread rather than
 * be shared.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        Random current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
