package app.ui.binding;

import androidx.annotation.NonNull;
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

/**
 * Binding for the settings screen, including a nested binding for the offline message.
 */
public final class SettingsBinding {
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
     * A nested binding rather than a single view. Its views are reached through it, while the
     * layout that contains them is stored separately in offlineMessageLayout.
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
     * There are four button parameters and two text parameters. Keep the order matched to the
     * field list when adding views, because same-typed arguments can be swapped silently.
     */
    public SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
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

    /**
     * Returns the root coordinator layout, not any of the inner content views.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
