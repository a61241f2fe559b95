/*
 * A Glide transformation that center-crops a bitmap to the requested size and redraws it with
 * rounded corners of radius pixels. transform runs the CenterCrop step first and passes its result
 * to roundCorners, which draws into a same-size bitmap taken from the pool when one is available.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedCenterCrop extends CenterCrop {  
      
    /**
     * Each instance keeps its own radius, so constructing another instance does not change
     * the radius of ones already in use.
     */
    private float radius = 10.0f; // 图片圆角弧度  
  
    public RoundedCenterCrop(Context ctx) {
        this(ctx, 10);
    }
    
    /**
     * radius is in pixels of the output bitmap; the one-argument constructor passes 10.
     */
    public RoundedCenterCrop(Context ctx, int radius){
        super();
        this.radius = radius;
    }
      
    @Override  
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,  
            int outHeight) {  
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);  
          
        return roundCorners(pool, bitmap);  
    }  
      
  
     private Bitmap roundCorners(BitmapPool pool, Bitmap source) {  
         
         if (source == null) return null;  
         
         // ARGB_8888 keeps an alpha channel; only the rounded rectangle is painted, so the corners
         // keep whatever the target bitmap already held.
         Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);  
        
        if (bitmap == null) {  
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);  
        }  
        Canvas canvas = new Canvas(bitmap);  
        Paint paint = new Paint();  
        // CLAMP maps the source one to one onto the same-size canvas, so the rounded rectangle
        // paints the image itself.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);  
        paint.setShader(shader);  
        paint.setAntiAlias(true);  
  
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());  
        canvas.drawRoundRect(rectF, radius, radius, paint);  
        return bitmap;  
    }


    @Override
    public void updateDiskCacheKey(MessageDigest md) {
		
	}

    /**
     * The rounded radius makes keys differ between radii; radius 10 gives the class name followed
     * by "10".
     */
    public String getCacheKey() {
        // 返回一个唯一标识符，只有在转换发生变化时才改变。
        return getClass().getName() + Math.round(radius);
    }
}
