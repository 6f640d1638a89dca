package core.gallery.app.base.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades a photo page as it slides away from the centre.
 */
public class PhotoPageTransformer implements ViewPager.PageTransformer {
    /**
     * Scale of a page that is a whole page width away from the centre.
     */
    private static final float MIN_SCALE = 0.85f;

    /**
     * position is 0 for the page in the centre, -1 and 1 for the pages just off either side.
     */
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            float offset = Math.abs(position);
            float scale = 1 - (1 - MIN_SCALE) * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1 - offset);
        }
    }
}
