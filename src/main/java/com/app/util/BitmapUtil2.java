/*
 * Converts bitmaps to and from Base64 text, encoding them as JPEG at quality 90 with the default
 * Base64 flags and decoding them through BitmapFactory.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil2 {
    
    /**
     * Returns an empty string for a null bitmap or when compressing or encoding throws.
     */
    public static String bitmapToBase64(Bitmap bitmap) {  
        String result = "";  
        ByteArrayOutputStream bos = null;  
        try {  
            if (null != bitmap) {  
                bos = new ByteArrayOutputStream(); 
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                
                bos.flush();  
                bos.close();  
               
                byte[] bitmapByte = bos.toByteArray();
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
               
            }  
        } catch (Exception e) {  
            e.printStackTrace();  
        }
        return result;  
    }  
      
      
    public static Bitmap base64ToBitmap(String base64Data) {
        // Malformed Base64 makes decode throw IllegalArgumentException, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }  
}
