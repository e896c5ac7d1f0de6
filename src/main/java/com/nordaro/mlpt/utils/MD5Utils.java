/*
 * Produces the MD5 digest of a string as fixed-width lower-case hex text.
 */
package com.nordaro.mlpt.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /** Lower-case 32-digit hex MD5 of the text's UTF-8 bytes. */
    public static String parseStrToMd5L32(String str) {
        try {
            // A null str throws NullPointerException here, before hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the 16 bytes as a positive number. %032x pads the leading
            // zeros back, so a digest that starts with byte 0x00 still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
