/*
 * Binds the offline message layout, requiring both the offline image and the offline text to be
 * present under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

import app.res2.Ids;

public final class OfflineMessageBinding {
    private final ConstraintLayout rootView;
    public final ShapeableImageView offlineImg;
    public final MaterialTextView offlineTxt;

    public OfflineMessageBinding(ConstraintLayout rootView, ShapeableImageView offlineImg,
            MaterialTextView offlineTxt) {
        this.rootView = rootView;
        this.offlineImg = offlineImg;
        this.offlineTxt = offlineTxt;
    }

    public static OfflineMessageBinding bind(View view) {
        // id holds the view that is looked up last, so the error names the missing one
        int id = Ids.offlineImg;
        // findChildViewById searches the children of view. Example: image found but text missing
        // leaves id at Ids.offlineTxt, so the exception names the text view.
        ShapeableImageView offlineImg = ViewBindings.findChildViewById(view, id);
        if (offlineImg != null) {
            id = Ids.offlineTxt;
            MaterialTextView offlineTxt = ViewBindings.findChildViewById(view, id);
            if (offlineTxt != null) {
                // The root is cast only after both children are found; a root of another class
                // throws ClassCastException here.
                return new OfflineMessageBinding((ConstraintLayout) view, offlineImg, offlineTxt);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
