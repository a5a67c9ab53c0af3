/*
 * Inflates the item_ads layout without attaching it and wraps the resulting card in a holder whose
 * root and adContainer fields point at the same view. inflate never adds the card to parent, so
 * whoever calls it must attach the card returned by getRoot or adContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.Layouts;

import com.google.android.material.card.MaterialCardView;

public final class AdItemBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView adContainer;

    public AdItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false keeps the new view out of parent; parent, when given, only supplies the
        // layout parameters for the root.
        View rootView = inflater.inflate(Layouts.item_ads, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is itself the ad container, so one card fills both constructor
        // arguments; a root of any other type fails here with ClassCastException.
        MaterialCardView card = (MaterialCardView) rootView;
        MaterialCardView adContainer = card;
        AdItemBinding binding = new AdItemBinding(card,adContainer);
        return binding;
    }
}
