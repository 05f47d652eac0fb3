/*
 * Computes the HMAC-SHA1 of a string under a key and returns it as lower-case hex: 40 characters
 * for the 20-byte digest.
 */
package syvitor.util.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSHA1Encryption {
    private static final String MAC_NAME = "HmacSHA1";

    /**
     * Lower-case hex of the HMAC-SHA1 of the UTF-8 text under the key.
     */
    public static String HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), MAC_NAME));
        byte[] digest = mac.doFinal(encryptText.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xFF turns the signed byte into 0..255, so a byte of -1 prints as ff and not as
            // a sign-extended value. %02x pads 10 to 0a.
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
