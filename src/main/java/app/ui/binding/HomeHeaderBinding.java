/*
 * Holds typed references to the home header's two title texts, its image container and its
 * horizontal scroller, found under a ConstraintLayout root by bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.res2.Ids;

public final class HomeHeaderBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView homeTitle;
    public final LinearLayout newImagesContainer;
    public final MaterialTextView newsTitle;
    public final HorizontalScrollView scrollView;

    public HomeHeaderBinding(ConstraintLayout rootView, MaterialTextView homeTitle, LinearLayout newImagesContainer,
            MaterialTextView newsTitle, HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.homeTitle = homeTitle;
        this.newImagesContainer = newImagesContainer;
        this.newsTitle = newsTitle;
        this.scrollView = scrollView;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeHeaderBinding bind(View root) {
        // No lookup is null-checked, so a missing id leaves that field null; each result's type is
        // inferred from its constructor parameter, so a view of another class throws
        // ClassCastException here.
        return new HomeHeaderBinding((ConstraintLayout) root, root.findViewById(Ids.homeTitle),
                root.findViewById(Ids.newImagesContainer), root.findViewById(Ids.newsTitle), root.findViewById(Ids.scrollView));
    }
}
