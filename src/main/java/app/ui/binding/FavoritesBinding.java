/*
 * Holds typed references to the views of an already inflated screen rooted in a CoordinatorLayout,
 * with an app bar, toolbar, header image, list, shimmer placeholder, offline text and an
 * empty-state card. bind fills it from a view tree by looking up twelve child views by id and
 * passing them, with the root, to the constructor in a fixed order. All fields are final and
 * public, so users read the views straight from the holder; nothing here changes a view or keeps
 * other state.
 */
package app.ui.binding;

import android.view.View;
import app.res2.Ids;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FavoritesBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton btnBackToHome;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ShapeableImageView emptyCardImg;

    @NonNull
    public final MaterialCardView emptyFavoritesCard;

    @NonNull
    public final MaterialTextView engGameCountTxt;

    @NonNull
    public final MaterialTextView engGameTitleTxt;

    @NonNull
    public final ShapeableImageView headerImageView;

    @NonNull
    public final MaterialTextView offlineTxt;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments are positional and several share a type, such as the three MaterialTextView ones,
     * so swapping two of them still compiles and silently binds the wrong view; bind must list
     * them in this same order.
     */
    public FavoritesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton btnBackToHome,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ShapeableImageView emptyCardImg,
            @NonNull MaterialCardView emptyFavoritesCard,
            @NonNull MaterialTextView engGameCountTxt,
            @NonNull MaterialTextView engGameTitleTxt,
            @NonNull ShapeableImageView headerImageView,
            @NonNull MaterialTextView offlineTxt, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBackToHome = btnBackToHome;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.emptyCardImg = emptyCardImg;
        this.emptyFavoritesCard = emptyFavoritesCard;
        this.engGameCountTxt = engGameCountTxt;
        this.engGameTitleTxt = engGameTitleTxt;
        this.headerImageView = headerImageView;
        this.offlineTxt = offlineTxt;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoritesBinding bind(@NonNull View root) {
        // The root must be a CoordinatorLayout or the cast throws ClassCastException. Each
        // lookup's result type is inferred from the constructor parameter it fills, so a view of
        // another class fails with ClassCastException, while an id missing from the tree gives
        // null.
        return new FavoritesBinding((CoordinatorLayout) root, root.findViewById(Ids.appBarLayout),
                root.findViewById(Ids.btnBackToHome), root.findViewById(Ids.collapsingToolbarLayout),
                root.findViewById(Ids.emptyCardImg), root.findViewById(Ids.emptyFavoritesCard),
                root.findViewById(Ids.engGameCountTxt), root.findViewById(Ids.engGameTitleTxt),
                root.findViewById(Ids.headerImageView), root.findViewById(Ids.offlineTxt),
                root.findViewById(Ids.recyclerView), root.findViewById(Ids.shimmerFrameLayout),
                root.findViewById(Ids.toolbar));
    }
}
