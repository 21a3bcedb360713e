/*
 * Wraps a JSON payload in three steps. It Base64 encodes the JSON text, XORs each character with a
 * key string derived from a numeric key, and Base64 encodes the result again. Any failure is
 * reported to ErrorTracker and a fallback value is returned.
 */
package unnamed;

import android.util.Base64;

import org.json.JSONObject;

public final class PayloadCrypto {
    public static String computeHash(String key) {
        long result = 0;

        try {
            for (int i = 0; i < key.length(); i++) {
                // Each character must be a decimal digit; any other character throws and falls to
                // the catch. Example for key "12": step 0 ORs 2 times 77773 into 0, giving 155546.
                // Step 1 shifts left by 3 mod 3, which is 0, so the result is "155546".
                int value = Integer.valueOf(String.valueOf(key.charAt(i))) + 1;
                switch (i % 4) {
                    case 0:
                        result |= (value * 77773);
                        break;
                    case 1:
                        result <<= (value % 3);
                        break;
                    case 2:
                        result ^= (value * 139831);
                        break;
                    case 3:
                        result >>= (value % 3);
                        break;
                }
            }
            return String.valueOf(result);
        } catch (Exception e) {
            ErrorTracker.instance.reportError(e);
            // After reporting the error, the key itself is returned as the hash.
            return key;
        }
    }

    public static JSONObject encryptPayload(String uniqueKey, JSONObject payloadJson) {
        try {
            byte[] bytes = String.valueOf(payloadJson).getBytes("UTF-8");
            String payload = Base64.encodeToString(bytes, Base64.DEFAULT);

            String hashKey = computeHash(uniqueKey);
            char[] hashChars = hashKey.toCharArray();
            StringBuilder payloadChars = new StringBuilder();

            for (int i = 0; i < payload.length(); i++) {
                // The derived key repeats cyclically, with character i using key position i mod
                // its length. Line breaks that Base64 DEFAULT puts into the text are XORed like
                // any other character.
                payloadChars.append((char) (payload.charAt(i) ^ hashChars[i % hashChars.length]));
            }

            String encryptPayload = Base64.encodeToString(String.valueOf(payloadChars).getBytes("UTF-8"), Base64.DEFAULT);
            JSONObject result = new JSONObject();
            result.put("payload", encryptPayload);
            return result;
        } catch (Exception e) {
            ErrorTracker.instance.reportError(e);
            // After reporting the error, returns the input object itself rather than a new object
            // with a payload field.
            return payloadJson;
        }
    }
}
