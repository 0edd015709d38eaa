/*
 * Lazily derives and caches an AES key. Subclasses supply the salt, and getSecretKey runs PBKDF2
 * with HMAC-SHA1 over the text from getPassOrPin with 1000 iterations and a 256-bit output, then
 * keeps the result in sks. clearData drops the cached key so the next getSecretKey derives it
 * again.
 */
package com.hh.rnhealthhub.newActivity.encryptionHandler;

import com.hh.rnhealthhub.common.Debug;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class EncryptionAlgorithm {

    protected SecretKey sks;

    private SecretKey deriveSecretKey(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Without a salt no key is made. getSecretKey then returns null and, since sks stays null,
        // tries again on the next call.
        if(salt==null)
            return null;
        SecretKeyFactory factory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");
        KeySpec spec = new PBEKeySpec(password, salt, 1000, 256);
        // The derived bytes are the AES key: only Android's providers take the PBKDF2 key object as one.
        return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
    }

    protected abstract byte[] getSalt();

    protected static char[] getPassOrPin(){
        return "PLACEHOLDER_PIN".toCharArray();
    }

    public SecretKey getSecretKey(){
        // A derivation error is only logged, leaving sks null, so the caller gets null and the
        // next call retries.
        if(sks == null) {
            try {
                sks = deriveSecretKey(getPassOrPin(), getSalt());
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                Debug.printException(e);
            }
        }
        return sks;
    }

    public final void clearData(){
        sks = null;
    }
}
