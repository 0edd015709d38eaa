/*
 * Derives a Diffie–Hellman style shared secret from a fixed modulus and base, keeping every piece
 * in string shared preferences. getClientPublicKey picks a random exponent and computes
 * base^exponent, optionally storing both. updateServerPublicKey stores the peer value and clears
 * the cached secret, so getSecretKey recomputes it once from that value and the stored exponent.
 */
package com.hh.rnhealthhub.encoding;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.utils.StringUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyHandler
{
	private static KeyHandler instance = new KeyHandler();

	public final static String KEY_RANDOM_NO = "magic_no";
	public final static String KEY_CLIENT_PUBLIC = "client_public_key";

	/**
	 * Index 0 is the modulus and index 1 the base used by getClientPublicKey.
	 */
	private ArrayList<BigInteger> dhParams;

	private KeyHandler()
	{
		dhParams = new ArrayList<>();

		dhParams.add(0,new BigInteger("74524639549223"));
		dhParams.add(1,new BigInteger("2"));
	}

	private int loadRandomNo()
	{
		// The default random is generated on every call, even when a stored exponent exists; a
		// non-numeric stored value makes parseInt throw.
		return Integer.parseInt(Common.getStringSharedPreference(Common.CONSTANT_NO_KEY,generateSecureRandom() + ""));
	}

	private String loadSecretKey()
	{
		return Common.getStringSharedPreference(Common.SECRECT_KEY, null);
	}

	private void saveSecretKey(String key)
	{
		Common.updateStringSharedPreference(Common.SECRECT_KEY, key);
	}

	public static KeyHandler getInstance()
	{
		return instance;
	}

    public String doDecrypt(String secretKey, String input)
    {
		if (StringUtils.isEmpty(input))
        {
		    return input;
        }

		try {
			return AESCrypt.decrypt(secretKey, input);
		}
		catch (Exception e)
		{
			Debug.printException(e);
		}

		// Empty input and decryption failures both return the input as given.
		return input;
    }

    public String doEncrypt(String secretKey, String input)
    {
		if (StringUtils.isEmpty(input))
        {
		    return input;
        }

		try {
			return AESCrypt.encrypt(secretKey, input);
		}
		catch (Exception e)
		{
			Debug.printException(e);
		}

		// Unlike doDecrypt, a failed encryption yields null rather than the input.
		return null;
    }

  	public String generateKey(BigInteger prime, BigInteger base,int exponent)
  	{
  		BigInteger primeNo = new BigInteger(prime+"");
  		BigInteger baseNo  = new BigInteger(base+"");

  		// Example: base 2, exponent 10, modulus 1000 gives 1024 mod 1000 = 24.
  		BigInteger result = baseNo.modPow(BigInteger.valueOf(exponent), primeNo);

  		String strResult = result.toString();

  		result = new BigInteger(strResult);

  		// modPow already returns a value below a positive modulus, so this final mod leaves it
  		// unchanged.
  		return result.mod(primeNo).toString();
  	}

  	public int generateSecureRandom()
	{
		SecureRandom secureRandom = new SecureRandom();
		// make x random no between 2 and Integer.MAX_VALUE - 1
		return (secureRandom.nextInt(Integer.MAX_VALUE - 2)+2);
	}

	/**
	 * function to generate client public key, magic no
	 * @return map with the client public key and the magic no
	 */
	public Map getClientPublicKey(boolean sendLocal)
	{
		// Raw map: the magic number goes in as an Integer while the key is a String.
		Map clientPublicKey =  new HashMap<String,String>();

		int magicNo         = generateSecureRandom();

		String clientPublic = generateKey(dhParams.get(0),dhParams.get(1),magicNo);

            if (!sendLocal)
            {
                updateClientPublicKey(clientPublic);
                updateRandomNo(magicNo);
                // With sendLocal false the returned key is the one just saved, read back from
                // preferences; with true nothing is stored.
                clientPublic        = getClientPublicKeyFromPref();
            }

		clientPublicKey.put(KEY_CLIENT_PUBLIC, clientPublic);
		clientPublicKey.put(KEY_RANDOM_NO, magicNo);

		return clientPublicKey;
	}

	public String getClientPublicKeyFromPref()
	{
	    return Common.getStringSharedPreference(Common.CLIENT_PUBLIC_KEY, null);
	}

	public String getGuestToken()
	{
		return Common.getStringSharedPreference(Common.GUEST_TOKEN,null);
	}

	public String getSecretKey()
	{
		String secretKey = loadSecretKey();
		if (StringUtils.isEmpty(secretKey))
		{
			// Uses the exponent stored by getClientPublicKey, or a fresh random one if none was
			// stored.
			int iMagicNo = loadRandomNo();
			BigInteger serverPublicKey = getServerPublicKey();
			secretKey = generateKey(new BigInteger(dhParams.get(0) + ""), serverPublicKey, iMagicNo);
			// Cached until updateServerPublicKey clears it.
			saveSecretKey(secretKey);
		}

		return secretKey;
	}

	public BigInteger getServerPublicKey()
	{
		// With no stored key the default parses to -1.
		String key = Common.getStringSharedPreference(Common.SERVER_PUBLIC_KEY,"-1");

		return new BigInteger(key);
	}

	public boolean isTTLAlive()
	{
		return true;
	}

	public void setTTL(long ttl)
	{
		Common.updateStringSharedPreference(Common.TTL_PREF_KEY, ttl + "");
	}

	public void updateClientPublicKey(String key)
	{
		Common.updateStringSharedPreference(Common.CLIENT_PUBLIC_KEY, key);
	}

	public void updateGuestToken(String key)
	{
		Common.updateStringSharedPreference(Common.GUEST_TOKEN,key);

	}

	public void updateRandomNo(int constantNo)
	{
		Common.updateStringSharedPreference(Common.CONSTANT_NO_KEY, constantNo + "");
	}

	public void updateServerPublicKey(String key)
	{
		// Clearing first forces getSecretKey to recompute with the new server key.
		saveSecretKey(null);
		Common.updateStringSharedPreference(Common.SERVER_PUBLIC_KEY, key);

	}
}
