/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing them around as
 * Base64 text. encrypt puts a fresh random 16-byte IV in front of the ciphertext before encoding,
 * and decrypt splits that layout apart again. Both rebuild the key through deriveKey on every
 * call.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

  public static String decrypt(String cipherText) throws InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
      IllegalBlockSizeException, NoSuchPaddingException {
    // The DEFAULT flag here matches the one encrypt uses when it produces this text.
    byte[] decode = Base64.decode(cipherText, Base64.DEFAULT);

    // the first 16 bytes are the IV, the rest is the ciphertext
    byte[] iv = new byte[16];
    // Fewer than 16 decoded bytes make this copy throw an index exception.
    System.arraycopy(decode, 0, iv, 0, iv.length);

    // Example: 48 decoded bytes leave 32 bytes of ciphertext, which is two AES blocks.
    byte[] ciphertextBytes = new byte[decode.length - iv.length];
    System.arraycopy(decode, iv.length, ciphertextBytes, 0, ciphertextBytes.length);
    IvParameterSpec ivParams = new IvParameterSpec(iv);

    SecretKey secretKey = deriveKey();

    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
    byte[] plaintextBytes = cipher.doFinal(ciphertextBytes);

    return new String(plaintextBytes, StandardCharsets.UTF_8);
  }

  public static String encrypt(String plaintext) throws InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
      IllegalBlockSizeException, NoSuchPaddingException {
    // A new IV on each call makes equal plaintexts encrypt to different outputs.
    byte[] iv = generateIv();
    IvParameterSpec ivParams = new IvParameterSpec(iv);

    SecretKey secretKey = deriveKey();

    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);
    byte[] ciphertextBytes = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

    // The IV comes first and the ciphertext after it, and decrypt relies on exactly this order.
    byte[] ivtextBytes = new byte[iv.length + ciphertextBytes.length];
    System.arraycopy(iv, 0, ivtextBytes, 0, iv.length);
    System.arraycopy(ciphertextBytes, 0, ivtextBytes, iv.length, ciphertextBytes.length);

    return Base64.encodeToString(ivtextBytes, Base64.DEFAULT);
  }

  public static byte[] generateIv() {
    byte[] iv = new byte[16];
    SecureRandom random = new SecureRandom();
    random.nextBytes(iv);
    return iv;
  }

  public static SecretKey deriveKey() throws NoSuchAlgorithmException {
    // SHA-256 always yields 32 bytes, so the key is an AES-256 key and is identical on every call.
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    String keyStr = "KEY_PLACEHOLDER";
    byte[] hash = digest.digest(keyStr.getBytes(StandardCharsets.UTF_8));

    return new SecretKeySpec(hash, "AES");
  }
}
