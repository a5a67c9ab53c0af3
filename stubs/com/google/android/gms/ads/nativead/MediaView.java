// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StubAds;

/** Shows a native ad's main image, or the placeholder ad when it has none. */
public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        removeAllViews();
        if (content != null && content.getMainImage() != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            image.setImageDrawable(content.getMainImage());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            addView(StubAds.placeholder(getContext(), LayoutParams.MATCH_PARENT));
        }
    }

    public void setImageScaleType(ImageView.ScaleType type) {
        scaleType = type;
    }
}
