/*
 * Holds one string key for passing or looking up a picture reference.
 */
package app.keys;

public class PictureKeys {

    //图片引用
    public static final String pictureReference = "pictureReference";
}
