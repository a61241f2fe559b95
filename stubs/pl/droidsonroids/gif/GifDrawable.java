package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Stand-in for android-gif-drawable's GifDrawable (its native decoder does not load on this
 * host): holds, as its one layer, the drawable the GIF resource decodes to, which shows the
 * GIF's first frame, and keeps the loop count it is given.
 */
public class GifDrawable extends LayerDrawable {
    private int loopCount;

    public GifDrawable(Drawable drawable) {
        super(new Drawable[]{drawable});
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
