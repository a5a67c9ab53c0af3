/*
 * Holds typed references to the image page's views: the zoomable image, loading animation, action
 * chips, wallpaper card and offline warning card, plus a ConstraintLayout root reached through
 * getRoot. Instances come only from the constructor, using views the caller has already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ortiz.touchview.TouchImageView;

public final class ImageItemBinding {
    /**
     * Private, so getRoot is the only way to reach the root view.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout bottomActionContainer;
    public final ConstraintLayout bottomActions;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View bottomGradientBg;
    public final MaterialButton btnBack;
    public final MaterialButton btnCloseOfflineWarning;
    public final MaterialButton btnSetWallpaper;
    public final MaterialCardView cardOfflineWarning;
    public final MaterialCardView cardSetWallpaper;
    public final Chip chipAddFavorite;
    public final Chip chipDownload;
    public final ChipGroup chipGroup;
    public final Chip chipShare;
    public final ConstraintLayout frameLayout;
    /**
     * A TouchImageView rather than a plain ImageView, so the main image can be zoomed and panned
     * by touch.
     */
    public final TouchImageView imageView;
    public final LottieAnimationView loadingUnicorn;
    public final ShapeableImageView offlineWarningImg;
    public final MaterialTextView offlineWarningTxt;
    public final ShapeableImageView setWallpaperIcon;
    public final MaterialTextView setWallpaperText;

    /**
     * Arguments are stored as given, with no null checks. Many parameters share a type (four
     * ConstraintLayouts, three MaterialButtons, three Chips, two cards, two ShapeableImageViews,
     * two MaterialTextViews), so swapping two of them still compiles and silently binds the wrong
     * view.
     */
    public ImageItemBinding(ConstraintLayout rootView, ConstraintLayout bottomActionContainer,
            ConstraintLayout bottomActions, View bottomGradientBg, MaterialButton btnBack,
            MaterialButton btnCloseOfflineWarning, MaterialButton btnSetWallpaper,
            MaterialCardView cardOfflineWarning, MaterialCardView cardSetWallpaper, Chip chipAddFavorite,
            Chip chipDownload, ChipGroup chipGroup, Chip chipShare, ConstraintLayout frameLayout,
            TouchImageView imageView, LottieAnimationView loadingUnicorn, ShapeableImageView offlineWarningImg,
            MaterialTextView offlineWarningTxt, ShapeableImageView setWallpaperIcon,
            MaterialTextView setWallpaperText) {
        this.rootView = rootView;
        this.bottomActionContainer = bottomActionContainer;
        this.bottomActions = bottomActions;
        this.bottomGradientBg = bottomGradientBg;
        this.btnBack = btnBack;
        this.btnCloseOfflineWarning = btnCloseOfflineWarning;
        this.btnSetWallpaper = btnSetWallpaper;
        this.cardOfflineWarning = cardOfflineWarning;
        this.cardSetWallpaper = cardSetWallpaper;
        this.chipAddFavorite = chipAddFavorite;
        this.chipDownload = chipDownload;
        this.chipGroup = chipGroup;
        this.chipShare = chipShare;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.loadingUnicorn = loadingUnicorn;
        this.offlineWarningImg = offlineWarningImg;
        this.offlineWarningTxt = offlineWarningTxt;
        this.setWallpaperIcon = setWallpaperIcon;
        this.setWallpaperText = setWallpaperText;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
