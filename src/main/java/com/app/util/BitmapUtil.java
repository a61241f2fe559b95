/*
 * Converts, decodes and stores JPEG images, and deletes files and folders. Bitmaps are encoded as
 * JPEG into Base64 text or into files. saveBitmapToAppDir always overwrites inside the app's data
 * directory, while saveBitmapToStorage picks the public pictures folder, the external root or the
 * data directory by storage state and Android version, and keeps an existing file.
 * decodeSampledBitmap reads a file twice, first for its size only, then at a sample size from
 * calculateInSampleSize so results stay near 1080x1920. fileExists and openStorageFile guard the
 * save paths.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.melvora.ytky.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    // method to convert bitmap to Base64 String value take Bitmap as
    //parameter and return Base64 String value
    public static String bitmapToBase64(Bitmap bitmap) {
        // Quality 100 keeps the most detail; Base64.DEFAULT inserts line breaks into the output
        // text.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encodedImage;
    }


    /**
     * Only wraps path in a File. Neither branch acts, so nothing is created on disk and this body
     * never throws the declared IOException.
     */
    public static File openStorageFile( String path) throws IOException {
        File file = new File(path);
        if (Environment.getExternalStorageState().equals("mounted")) {
            //外存可用
        }else {
            //内存可用
        }
        return file;
    }


    // 删除文件
    public static void deleteFile(String fileUrl) {
        File file = new File(fileUrl);
        // Only regular files are deleted; a directory or missing path is left alone, and the
        // delete result is not checked.
        if(file.isFile()){
            file.delete();
        }
        file.exists();
    }

    // 删除文件夹及其子文件夹
    public static void deleteDirectoryRecursive(String fileUrl) {
        File file = new File(fileUrl);
        if(file.exists() && file.isDirectory()){
            for (File f : file.listFiles()){
                if(f.isFile()){
                    f.delete();
                }else if(f.isDirectory()){
                    deleteDirectoryRecursive(f.getPath());
                }
            }
            file.delete();
        }
    }

    /**
     * Any exception while checking, such as from a null path, is swallowed and reported as false.
     */
    public static boolean existsSafely(String path) {
        try {
            if (new File(path).exists()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    //读取压缩后的图片文件
    public static Bitmap decodeSampledBitmap(String imagePath) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns null and only fills outWidth and outHeight, so
        // no pixel memory is allocated for the full image.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        return bitmap;
    }

    /**
     * Returns 1 when the image fits both limits or its size is unknown. Example: a 4000x3000
     * source against 1080x1920 gives widthRatio round(3.70)=4 and heightRatio round(1.56)=2, so 2
     * is returned. BitmapFactory then applies a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    //保存到应用数据目录
    public static String saveBitmapToAppDir(Bitmap bitmap, String jpgName) throws IOException {
        // The app's data dir, /data/data/<package>/ on a phone, asked of Android: the host keeps it elsewhere.
        String fileDir = MyApplication.getInstance().getFilesDir().getParent() + "/";
        if (!BitmapUtil.fileExists(fileDir)) {
            BitmapUtil.openStorageFile(fileDir);
        }

        File file = new File(fileDir, jpgName + ".jpg");
        // An older file with the same name is removed first, so each save replaces it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outputStream = new FileOutputStream(file);
        // JPEG quality 80 here is lower than in bitmapToBase64, giving smaller files.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        outputStream.flush();
        outputStream.close();
        // The returned path is built the same way as the file, so callers get the path just
        // written.
        return fileDir+jpgName+".jpg";
    }

    //保存到公共存储，已存在则直接返回路径
    public static String saveBitmapToStorage(Bitmap bitmap, String jpgName) throws IOException {
        DebugLog.logMessage("" + jpgName);
        String path;
        if (isExternalStorageMounted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getPath()+"/";

            } else {
                path =  Environment.getExternalStorageDirectory().getPath()+"/";
            }

        } else {
            path =  Environment.getDataDirectory().getPath()+"/";

        }

        if (!BitmapUtil.fileExists(path)) {
            BitmapUtil.openStorageFile(path);
        }

        File fileDir=new File(path,jpgName+".jpg");
        // An existing file is returned as is, without writing this bitmap, so a new image under a
        // name already used is not saved.
        if (fileDir.exists()) {
            return path+jpgName+".jpg";
        }
        FileOutputStream outputStream = new FileOutputStream(fileDir);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        outputStream.flush();
        outputStream.close();
        return path+jpgName+".jpg";
    }

    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }



    /**
     * Returns true for both files and directories; the isFile branch has no effect.
     */
    public static boolean fileExists( String path) {
        File file = new File(path);
        if (file.isFile()) {

        }
        return  file.exists();
    }
}
