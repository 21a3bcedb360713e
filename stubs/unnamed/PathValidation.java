// Stand-in for firebase-database's path checks (firebase-database is not served by any reachable
// registry). Keys may not be empty, hold control characters or any of . # $ [ ], nor exceed 768
// bytes; a path is such keys joined by '/'. Part of the in-memory database in this folder.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class PathValidation {

    private static final int MAX_KEY_BYTES = 768;

    private PathValidation() {
    }

    /**
     * A path below the root, given to child(). A leading or trailing '/' or a doubled one is
     * allowed and ignored.
     */
    public static void validateChild(String pathString) {
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                validateKey(key, pathString);
            }
        }
    }

    /**
     * A path from the root. Its first key may also be the reserved ".info" location.
     */
    public static void validateRootChild(String pathString) {
        String rest = pathString;
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        if (rest.equals(".info") || rest.startsWith(".info/")) {
            rest = rest.substring(".info".length());
        }
        validateChild(rest);
    }

    private static void validateKey(String key, String pathString) {
        if (key.getBytes(StandardCharsets.UTF_8).length > MAX_KEY_BYTES) {
            throw new PathException("Invalid path: key longer than " + MAX_KEY_BYTES + " bytes in '" + pathString + "'");
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                throw new PathException("Invalid path: '" + pathString
                        + "'. Keys must not contain control characters or '.', '#', '$', '[', ']'");
            }
        }
    }
}
