/*
 * Decrypts a value with the URL encryption algorithm, logging any failure and then handing back
 * the input unchanged.
 */
package com.hh.rnhealthhub.encoding;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.UrlEncryptionAlgo;

public class Decoder
{
    public static String getStringValue(String value)
    {
    	try
        {
    	    return EncryptionHandler.decrypt(value, UrlEncryptionAlgo.getInstance());
        }
        catch (Exception e)
        {
    	    Debug.printException(e);
        }

    	// Reached only when decryption throws.
    	return value;
    }
}
