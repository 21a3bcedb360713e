// Stand-in for firebase-database's push-key maker (firebase-database is not served by any
// reachable registry). Part of the in-memory database in this folder.
package unnamed;

import java.security.SecureRandom;

/**
 * Makes the keys push() gives to new children: 20 characters of an alphabet in ASCII order, the
 * first 10 from the seed (so keys sort in the order they were made) and 10 random ones (so keys
 * made elsewhere at the same moment differ).
 */
public final class KeyGenerator {

    private static final String ALPHABET =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final int SEED_CHARS = 10;
    private static final int RANDOM_CHARS = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyGenerator() {
    }

    /**
     * @param seed a non-negative number that grows with every key, e.g. Repository.getKeySeed()
     */
    public static String generate(long seed) {
        char[] key = new char[SEED_CHARS + RANDOM_CHARS];
        long rest = seed;
        // 6 bits per character, most significant first, so string order is number order.
        for (int i = SEED_CHARS - 1; i >= 0; i--) {
            key[i] = ALPHABET.charAt((int) (rest & 0x3f));
            rest >>>= 6;
        }
        for (int i = SEED_CHARS; i < key.length; i++) {
            key[i] = ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length()));
        }
        return new String(key);
    }
}
