package com.hh.rnhealthhub.encoding;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based AES for short texts. The 256-bit key is the SHA-256 of the password's UTF-8
 * bytes; the cipher is AES/CBC with PKCS#5 padding and a zero IV, so the same password and text
 * always give the same Base64 result (PIN checks and hash keys compare these values).
 */
public class AESCrypt {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] IV = new byte[16];

    private AESCrypt() {
    }

    private static Cipher getCipher(int mode, String password) throws GeneralSecurityException {
        if (password == null) {
            throw new GeneralSecurityException("No password");
        }
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /**
     * Encrypts the UTF-8 bytes of message; the result is Base64 text on one line with no line end,
     * so it compares equal to the same value read back through Parse (which trims).
     */
    public static String encrypt(String password, String message) throws GeneralSecurityException {
        byte[] cipherText = getCipher(Cipher.ENCRYPT_MODE, password).doFinal(message.getBytes(StandardCharsets.UTF_8));
        return android.util.Base64.encodeToString(cipherText, android.util.Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt: Base64 text in, the original message out.
     */
    public static String decrypt(String password, String base64EncodedCipherText) throws GeneralSecurityException {
        byte[] plainText;
        try {
            plainText = getCipher(Cipher.DECRYPT_MODE, password).doFinal(HealthHub_Base64.getStringValue(base64EncodedCipherText));
        } catch (IllegalArgumentException e) {
            // Text that is not Base64 cannot have come from encrypt.
            throw new GeneralSecurityException(e);
        }
        return new String(plainText, StandardCharsets.UTF_8);
    }
}
