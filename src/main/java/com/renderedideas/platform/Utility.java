package com.renderedideas.platform;

import java.util.Random;

public final class Utility {
    private static final Random random = new Random();

    /**
     * A version 3 (name based) UUID of the seed, so the same seed always gives the same id.
     */
    public static String generateUuid(String seed) {
        return java.util.UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    /** 0 to n - 1. */
    public static int randomInt(int n) {
        // n must be positive, or Random.nextInt throws.
        return random.nextInt(n);
    }

    /** a to b, both included. */
    public static int randomBetween(int a, int b) {
        // b must be at least a; 3 to 5 draws nextInt(3) and adds 3.
        return a + random.nextInt(b - a + 1);
    }
}
