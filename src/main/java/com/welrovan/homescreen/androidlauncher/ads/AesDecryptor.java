package com.welrovan.homescreen.androidlauncher.ads;

/**
 * Stands where the decoder of the hidden ad keys was. No key is decoded here: it yields none, so
 * AdManager requests no ad with a stored key.
 */
class AesDecryptor {
    static String decrypt(String encrypted, String key) {
        return "";
    }
}
