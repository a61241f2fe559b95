package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for the image cropper library's crop view (not served by any registry); the app uses
 * only its crop shapes.
 */
public class CropImageView {

    public enum CropShape {
        RECTANGLE
    }
}
