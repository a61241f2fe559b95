/*
 * Finds and handles images in device storage: choosing the screenshot folder, listing the newest
 * screenshots on disk, asking MediaStore for the latest camera or screenshot image, looking up an
 * image's content Uri by file name, creating an empty MediaStore entry and launching a crop
 * intent. getScreenshotDir feeds getRecentScreenshots, through listSortedFiles, and
 * getLatestCameraImage, which turns the screenshot and camera folders into bucket ids with
 * hashOfLowerCase. All methods are static and keep no state.
 */
package com.app.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ImageFileUtils {
    
    /**
     * Lower-cases before hashing, so paths differing only in case give the same id; "/A" and "/a"
     * both yield the hash of "/a".
     */
    private static String hashOfLowerCase(String inString) {
        final String lowerCaseString = inString.toLowerCase();
        return String.valueOf(lowerCaseString.hashCode());
    }
    
    /**
     * Inserts an empty row and returns its content Uri for the caller to fill; external storage is
     * used when mounted, internal storage otherwise.
     */
    public static Uri insertImageUri(Context mContext){
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return mContext.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()); 
        }else{
            return mContext.getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues()); 
        }
    }
    
    /**
     * Returns at most 10 paths, newest first; a missing or empty folder gives an empty list, never
     * null. The extension test is case-sensitive, so a name ending in ".JPG" is skipped.
     */
    public static ArrayList<String> getRecentScreenshots(){
        String folderPath = ImageFileUtils.getScreenshotDir();
        
        ArrayList<String> pathArray = new ArrayList<String>();
        
        File[] files = listSortedFiles(folderPath);
        
        if(files!=null && files.length!=0){
            final int numColumns = 10;
            
            int i,p;
            
            // listSortedFiles orders oldest first, so walking from the end yields the newest files
            // first.
            i= files.length-1;
            
            // newest first, at most numColumns images
            for(p=0;i>=0;i--){
            	// p counts only accepted images, so folders and other extensions do not use up the
            	// ten slots.
            	if(p==numColumns){
            		break;
            	}
            	
                if(files[i].isFile()){
                    String fileName = files[i].getPath();
                    DebugLog.log("fileName:" + fileName);
                    if(fileName.endsWith(".jpg") || fileName.endsWith(".png")){
                        pathArray.add(fileName);
                        
                        p++;
                    }
                }
            }
        }
        
        return pathArray;
    }
    
    /**
     * Queries MediaStore once per folder, each sorted by DATE_MODIFIED descending so the first row
     * is that folder's newest image, and returns the newer of the two as (date modified, file
     * path), or null if neither folder has one.
     */
    public static Pair<Long, String> getLatestCameraImage(Context ctx){
        
        String pathCamera = Environment.getExternalStorageDirectory().toString()+"/DCIM/Camera";
        String pathScreenshots = getScreenshotDir();
        
        String cameraBucketId = hashOfLowerCase(pathCamera);
        String screenshotsBucketId = hashOfLowerCase(pathScreenshots);
        
        String[] fields = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        
        // 拍摄照片
        String cameraSelection = MediaStore.Images.Media.BUCKET_ID+" = ?";
        String[] cameraSelectionArgs = { cameraBucketId };
        Cursor cameraCursor = ctx.getContentResolver().query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                                    fields, 
                                    cameraSelection, 
                                    cameraSelectionArgs, 
                                    sortOrder);
        
        Pair<Long, String> cameraPair = null;
        // moveToFirst is false on an empty result, which leaves cameraPair null.
        if(cameraCursor.moveToFirst()){
            Long dateModify = cameraCursor.getLong(cameraCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            String cameraPath = cameraCursor.getString(cameraCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            
            cameraPair = new Pair<Long, String>(dateModify, cameraPath);
        }
        
        if(cameraCursor.isClosed() == false){
            cameraCursor.close();
        }
        
        
        // 屏幕截图
        String screenshotsSelection = MediaStore.Images.Media.BUCKET_ID+" = ?";
        String[] screenshotsSelectionArgs = { screenshotsBucketId };
        Cursor screenshotsCursor = ctx.getContentResolver().query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                                    fields, 
                                    screenshotsSelection, 
                                    screenshotsSelectionArgs, 
                                    sortOrder);
        
        
        Pair<Long, String> screenshotsPair = null;
        if(screenshotsCursor.moveToFirst()){
            Long dateModify = screenshotsCursor.getLong(screenshotsCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            String screenshotsPath = screenshotsCursor.getString(screenshotsCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            
            screenshotsPair = new Pair<Long, String>(dateModify, screenshotsPath);
        }
        
        if(screenshotsCursor.isClosed() == false){
            screenshotsCursor.close();
        }
        
        
        Pair<Long, String> latestPair = null;
        if(cameraPair != null && screenshotsPair != null){
            // The test is strictly greater, so on equal dates the screenshot wins; camera 100
            // against screenshot 100 returns the screenshot.
            if(cameraPair.first > screenshotsPair.first){
                latestPair = cameraPair;
            }else{
                latestPair = screenshotsPair;
            }
        }else if(cameraPair != null && screenshotsPair == null){
            latestPair = cameraPair;
        }else if(cameraPair == null && screenshotsPair != null){
            latestPair = screenshotsPair;
        }
        
        return latestPair;
    } 
     

    public static Uri getImageUriByName(Context ctx, String name) {
        String selection = MediaStore.Images.Media.DISPLAY_NAME + "= ?";
        // Keeps the part after the last "/", so "/a/b/c.jpg" searches for "c.jpg"; with no "/"
        // lastIndexOf gives -1 and the whole name is used.
        String selections[] = new String[]{(name.substring(name.lastIndexOf("/") + 1))};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Uri picUri = null;
        Cursor cursor = ctx.getContentResolver().query(uri, null, selection, selections, null);
        // With several matches the first row's id is used; with none picUri stays null.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            picUri = ContentUris.withAppendedId(uri, id);
        }

        cursor.close();
        return picUri;
    }

    /**
     * Picks a Screenshots folder under DCIM or Pictures by device brand, compared ignoring case:
     * each named brand group tries its usual folder first and falls back to the other when it is
     * absent, and other brands prefer DCIM. From Android 10 the public-directory API builds the
     * path, before that the external storage root does. Every branch assigns a path, so the result
     * is never null, but the fallback is not checked and may not exist.
     */
    public static String getScreenshotDir(){
    	String folderPath = null;
    	
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
    		if(DeviceUtils.getDeviceBrand().equalsIgnoreCase("xiaomi") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("redmi") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("meizu") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("realme") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("vivo") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("iqoo") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("OPPO")){
        		folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Screenshots";
    			
    			if(BitmapUtil.existsSafely(folderPath) == false){
    				folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/Screenshots";
    			}
        	}else if(DeviceUtils.getDeviceBrand().equalsIgnoreCase("huawei") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("HONOR") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("oneplus")){
            	folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/Screenshots";
            	
            	if(BitmapUtil.existsSafely(folderPath) == false){
            		folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Screenshots";
            	}
            }else{
	        	if (BitmapUtil.existsSafely(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Screenshots")) {
	        		folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Screenshots";
				} else {
					folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/Screenshots";
				}
	        }
    		
    		DebugLog.log("1_folderPath:" + folderPath);
        }else{
        	if(DeviceUtils.getDeviceBrand().equalsIgnoreCase("xiaomi") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("redmi") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("meizu") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("realme") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("vivo") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("iqoo") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("OPPO")){
        		folderPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Screenshots";
    			
    			if(BitmapUtil.existsSafely(folderPath) == false){
    				folderPath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots";
    			}
        	}else if(DeviceUtils.getDeviceBrand().equalsIgnoreCase("huawei") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("HONOR") || DeviceUtils.getDeviceBrand().equalsIgnoreCase("oneplus")){
            	folderPath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots";
            	
            	if(BitmapUtil.existsSafely(folderPath) == false){
            		folderPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Screenshots";
            	}
            }else{
            	if (BitmapUtil.existsSafely(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Screenshots")) {
					folderPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Screenshots";
				} else {
					folderPath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots";
				}
            }
        	
        	DebugLog.log("2_folderPath:" + folderPath);
        }
    	
    	return folderPath;
    }


    /**
     * Returns the entries sorted by last-modified time, oldest first, or null when the path is
     * missing, not a folder or empty, so callers need only test for null.
     */
    public static File[] listSortedFiles(String path){
        File file = new File(path);
        
        File[] paths = file.listFiles();
        
        if(paths!=null && paths.length!=0){
            Arrays.sort(paths, new Comparator<File>() {

                @Override
                public boolean equals(Object object) {
                    return true;
                }

                @Override
                public int compare(File lhs, File rhs) {
                    // Uses the sign of the long difference instead of casting it to int, which
                    // could overflow; a gap of 3,000,000,000 ms fits a long but not an int.
                    long temp;
                    temp = lhs.lastModified() - rhs.lastModified();
                    if(temp > 0){
                        return 1;
                    }else if(temp == 0){
                        return 0;
                    }else{
                        return -1;
                    }
                }
            });
        }else{
            paths = null;
        }
        
        return paths;
    }
    
    /**
     * Requests a 1:1 crop at 250 x 250 with the result returned as data in the reply Intent; the
     * grant flags let the receiving app read and write the Uri. ctx must be an Activity, since the
     * cast below fails otherwise, and the result arrives with request code 3.
     */
    public static void cropImage(Context ctx, Uri uri) {
        final String ACTION_CROP = "com.android.camera.action.CROP";
        Intent intent = new Intent(ACTION_CROP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        
        final int outputX = 250; // 输出图片大小   
        final int outputY = 250;   
        
        intent.putExtra("aspectX", 1);   
        intent.putExtra("aspectY", 1);   
        intent.putExtra("outputX", outputX);   
        intent.putExtra("outputY", outputY);   
        intent.putExtra("return-data", true);
        
        ((Activity) ctx).startActivityForResult(intent, 3);
     }
}
