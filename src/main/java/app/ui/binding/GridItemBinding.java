/*
 * Wraps the thumbnail item layout, whose root view is itself the image, so rootView and imageView
 * hold the same ShapeableImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import app.res2.Layouts;

public final class GridItemBinding {
    private final ShapeableImageView rootView;
    public final ShapeableImageView imageView;

    public GridItemBinding(ShapeableImageView rootView, ShapeableImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static GridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller adds the view while viewGroup still supplies layout
        // parameters; a root that is not a ShapeableImageView throws ClassCastException at the
        // cast below.
        View root = layoutInflater.inflate(Layouts.item_image_thumbnail, viewGroup, false);
        if (root != null) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) root;
            return new GridItemBinding(shapeableImageView, shapeableImageView);
        }
        throw new NullPointerException("rootView");
    }

    public final ShapeableImageView getRoot() {
        return rootView;
    }
}
