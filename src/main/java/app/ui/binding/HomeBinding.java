/*
 * Gives typed access to the home screen's view tree: inflate creates the tree from the
 * fragment_home layout and hands the root to bind, which looks up each child by id and passes it
 * to the constructor in parameter order. The offline-message entry is built by calling
 * OfflineMessageBinding.bind on the subtree found under the offlineMessage id, so its inner views
 * live in that object. Every field is final and set once, so a holder stays tied to the tree it
 * was bound to and a new tree needs a new holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.res2.Ids;
import app.res2.Layouts;

/**
 * Binding for the home screen (layout fragment_home), including a nested binding for the offline
 * message.
 */
public final class HomeBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialCardView cardButtons;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final MaterialButton darkModeBtn;

    @NonNull
    public final ShapeableImageView headerImageView;

    @NonNull
    public final MaterialTextView headerTitle;

    @NonNull
    public final MaterialButton offlineBtnPlayGame;

    @NonNull
    public final MaterialTextView offlineHintToPlayTxt;

    /**
     * Its inner views are reached through this object, while offlineMessageLayout,
     * offlineBtnPlayGame and offlineHintToPlayTxt are looked up directly from the root.
     */
    @NonNull
    public final OfflineMessageBinding offlineMessage;

    @NonNull
    public final ConstraintLayout offlineMessageLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton settingsBtn;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Three MaterialButton and three MaterialTextView-typed or similar neighbours make swaps easy
     * to miss, since only a change of type is a compile error; keep bind's argument list in
     * exactly this order.
     */
    public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialCardView cardButtons,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull MaterialButton darkModeBtn,
            @NonNull ShapeableImageView headerImageView,
            @NonNull MaterialTextView headerTitle,
            @NonNull MaterialButton offlineBtnPlayGame,
            @NonNull MaterialTextView offlineHintToPlayTxt,
            @NonNull OfflineMessageBinding offlineMessage,
            @NonNull ConstraintLayout offlineMessageLayout, @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton settingsBtn,
            @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cardButtons = cardButtons;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.darkModeBtn = darkModeBtn;
        this.headerImageView = headerImageView;
        this.headerTitle = headerTitle;
        this.offlineBtnPlayGame = offlineBtnPlayGame;
        this.offlineHintToPlayTxt = offlineHintToPlayTxt;
        this.offlineMessage = offlineMessage;
        this.offlineMessageLayout = offlineMessageLayout;
        this.recyclerView = recyclerView;
        this.settingsBtn = settingsBtn;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The home screen's views (layout fragment_home). */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so parent only supplies layout
        // parameters; when attachToParent is true the root is then added to parent through addView
        // as a separate step.
        View root = inflater.inflate(Layouts.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs on the same root whether or not it was added to parent, so the returned holder
        // is built the same way in both cases.
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View root) {
        // OfflineMessageBinding.bind receives whatever findViewById returns for the offlineMessage
        // id, which is null if fragment_home has no such id; the remaining lookups follow the
        // constructor's parameter order.
        return new HomeBinding((CoordinatorLayout) root, root.findViewById(Ids.appBarLayout),
                root.findViewById(Ids.cardButtons), root.findViewById(Ids.collapsingToolbarLayout),
                root.findViewById(Ids.darkModeBtn), root.findViewById(Ids.headerImageView),
                root.findViewById(Ids.headerTitle), root.findViewById(Ids.offlineBtnPlayGame),
                root.findViewById(Ids.offlineHintToPlayTxt), OfflineMessageBinding.bind(root.findViewById(Ids.offlineMessage)),
                root.findViewById(Ids.offlineMessageLayout), root.findViewById(Ids.recyclerView),
                root.findViewById(Ids.settingsBtn), root.findViewById(Ids.shimmerFrameLayout));
    }
}
