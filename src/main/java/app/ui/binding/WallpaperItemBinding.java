/*
 * Holds the views of one wallpaper list item, its favourite, set and share buttons, card and
 * image, with a MaterialCardView root.
 */
package app.ui.binding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class WallpaperItemBinding {
    private final MaterialCardView rootView;
    public final MaterialButton btnFavorite;
    public final MaterialButton btnSet;
    public final MaterialButton btnShare;
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;

    /**
     * rootView and cardView share a type and are stored independently, so whether they are one
     * view is up to the caller; no null checks are made.
     */
    public WallpaperItemBinding(MaterialCardView rootView, MaterialButton btnFavorite, MaterialButton btnSet,
            MaterialButton btnShare, MaterialCardView cardView, ShapeableImageView imageView) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnSet = btnSet;
        this.btnShare = btnShare;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public final MaterialCardView getRoot() {
        return rootView;
    }
}
