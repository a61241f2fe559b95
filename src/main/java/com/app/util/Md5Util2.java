/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters.
 */
package com.app.util;

import java.security.MessageDigest;

public class Md5Util2 {

  
    public static String md5(String string) {
        // getBytes() uses the platform default charset, so the hash depends on it for non-ASCII
        // text.
        byte[] strTemp = string.getBytes();
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        String resultString = null;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
           
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                // The high nibble comes first: byte 0x3F gives '3' then 'f'; the & 0xf clears the
                // sign bits that >>> leaves on a negative byte.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            resultString = new String(str);
        } catch (Exception ex) {
        }
        // Null only when no MD5 provider is available.
        return resultString;
    }
}
