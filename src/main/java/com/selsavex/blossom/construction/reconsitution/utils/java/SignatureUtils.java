package com.selsavex.blossom.construction.reconsitution.utils.java;

import com.selsavex.blossom.construction.reconsitution.utils.java.config.SignatureEnum;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of text.
 */
public final class SignatureUtils {

    private SignatureUtils() {
    }

    /**
     * The digest of the UTF-8 bytes of content as lower-case hex, e.g. 32 characters for MD5.
     */
    public static String encoding(String content, SignatureEnum signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance(signature.name());
            byte[] bytes = digest.digest(content.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int value = b & 0xff;
                if (value < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(value));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are always present on Android
            throw new IllegalStateException(e);
        }
    }
}
