/*
 * Static wrappers over Android Base64 with the DEFAULT flag, which line-wraps encoded output.
 */
package com.hh.rnhealthhub.encoding;

import android.util.Base64;

public class HealthHub_Base64
{
    private HealthHub_Base64()
    {

    }

    public static String encodeToString(byte[] input)
    {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    public static byte[] getStringValue(String input)
    {
        // Decoding uses the platform default charset.
        return Base64.decode(input.getBytes(), Base64.DEFAULT);
    }
}
