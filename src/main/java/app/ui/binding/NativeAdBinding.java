/*
 * Holds typed references to a layout that pairs a native ad with an offline fallback: ad parts
 * such as headline, body, icon, media, advertiser, badge and call-to-action sit beside offline
 * parts such as an image, a quote and a nested OfflineMessageBinding. The holder has only a
 * constructor and getRoot, so whoever creates it looks up every view and builds the nested binding
 * before constructing it. Nothing here switches between the ad and offline parts; the fields are
 * plain final references.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView adAdvertiserView;

    @NonNull
    public final MaterialTextView adBadge;

    @NonNull
    public final MaterialTextView adBodyView;

    @NonNull
    public final MaterialButton adCallToActionView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final MaterialTextView adHeadlineView;

    @NonNull
    public final ImageView adIconView;

    /**
     * MediaView comes from the Google Mobile Ads library and shows the ad's main image or video.
     */
    @NonNull
    public final MediaView adMediaView;

    @NonNull
    public final MaterialCardView cardMedia;

    @NonNull
    public final MaterialCardView contentFooter;

    @NonNull
    public final ConstraintLayout contentFooterHeadline;

    @NonNull
    public final MaterialDivider divider;

    /**
     * In Google Mobile Ads a native ad is shown through a NativeAdView, and views such as
     * adHeadlineView count as ad assets only once registered on it with setters like
     * setHeadlineView.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final ConstraintLayout offlineContent;

    @NonNull
    public final ShapeableImageView offlineImage;

    /**
     * A nested binding for the offline message, reused here as it is in HomeBinding.
     */
    @NonNull
    public final OfflineMessageBinding offlineInfo;

    @NonNull
    public final MaterialTextView offlineQuote;

    @NonNull
    public final ImageView placeholderImage;

    /**
     * All nineteen arguments are positional and many share a type, such as five MaterialTextView
     * and three ConstraintLayout ones, so a swapped pair compiles and binds the wrong view.
     */
    public NativeAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView adAdvertiserView, @NonNull MaterialTextView adBadge,
            @NonNull MaterialTextView adBodyView,
            @NonNull MaterialButton adCallToActionView,
            @NonNull FrameLayout adContainer, @NonNull MaterialTextView adHeadlineView,
            @NonNull ImageView adIconView, @NonNull MediaView adMediaView,
            @NonNull MaterialCardView cardMedia, @NonNull MaterialCardView contentFooter,
            @NonNull ConstraintLayout contentFooterHeadline, @NonNull MaterialDivider divider,
            @NonNull NativeAdView nativeAdView, @NonNull ConstraintLayout offlineContent,
            @NonNull ShapeableImageView offlineImage, @NonNull OfflineMessageBinding offlineInfo,
            @NonNull MaterialTextView offlineQuote, @NonNull ImageView placeholderImage) {
        this.rootView = rootView;
        this.adAdvertiserView = adAdvertiserView;
        this.adBadge = adBadge;
        this.adBodyView = adBodyView;
        this.adCallToActionView = adCallToActionView;
        this.adContainer = adContainer;
        this.adHeadlineView = adHeadlineView;
        this.adIconView = adIconView;
        this.adMediaView = adMediaView;
        this.cardMedia = cardMedia;
        this.contentFooter = contentFooter;
        this.contentFooterHeadline = contentFooterHeadline;
        this.divider = divider;
        this.nativeAdView = nativeAdView;
        this.offlineContent = offlineContent;
        this.offlineImage = offlineImage;
        this.offlineInfo = offlineInfo;
        this.offlineQuote = offlineQuote;
        this.placeholderImage = placeholderImage;
    }

    /**
     * Returns the ConstraintLayout passed as rootView; the constructor does not check that the
     * other views belong to it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
