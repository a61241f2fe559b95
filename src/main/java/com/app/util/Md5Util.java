/*
 * Hashes a string's bytes in the platform default charset with MessageDigest and returns the
 * digest as lowercase hex, two digits per byte.
 */
package com.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5Hex(String appName) {
        String result = new String();
        try {

            int i;
            MessageDigest md;
            byte[] sign_digest;
            StringBuffer sign_hexstring;
            // If the named algorithm is unavailable, the exception is caught and an empty string
            // is returned.
            md = MessageDigest.getInstance("");
            md.update(appName.getBytes());

            sign_digest = md.digest();
            sign_hexstring = new StringBuffer("");

            for (i = 0; i < sign_digest.length; i++) {
                int sign_num = sign_digest[i];
                // Adding 256 maps a signed byte to 0..255, so -1 becomes 255 (ff). Values below 16
                // get a leading zero, so 10 prints as 0a.
                if (sign_num<0) {
                    sign_num = sign_num + 256;
                }

                if (sign_num < 16) {
                    sign_hexstring.append("0");
                }
                sign_hexstring.append(Integer.toHexString(sign_num));
            }
            result = sign_hexstring.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
