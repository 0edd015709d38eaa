/*
 * Supplies one shared key source whose salt is the bytes of the image database access key from
 * EncryptionHandler. While that key is empty, getSalt returns null, so getSecretKey yields null
 * and keeps retrying. The base class caches the key, so clearData must run after the access key
 * changes for the new salt to take effect.
 */
package com.hh.rnhealthhub.newActivity.encryptionHandler;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.utils.StringUtils;

public class ImageDbEncryptionAlgo extends EncryptionAlgorithm {

    private static ImageDbEncryptionAlgo instance = new ImageDbEncryptionAlgo();

    private ImageDbEncryptionAlgo(){

    }

    @Override
    protected byte[] getSalt() {
        String imageDbKey = EncryptionHandler.getImageDbAccessKey();
        if(!StringUtils.isEmpty(imageDbKey))
            return imageDbKey.getBytes();
        else
            return null;
    }

    public static EncryptionAlgorithm getInstance(){
        return instance;
    }
}
