/*
 * Wraps one of two InlineImageHolder callbacks as a no-argument Kotlin function. The arguments sit
 * in untyped fields whose real types depend on kind and are cast back in invoke.
 */
package app.wallpapers.unicorn.view.view_holders;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wallpaper.WallpaperEntity;

public final class BindingAction implements Function0<Unit> {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object target;
    public final WallpaperEntity entity;
    public final Object extra;

    /**
     * Kind 0 form: target holds the Context and extra holds the favorite button for
     * onFavoriteToggled.
     */
    public BindingAction(InlineImageHolder inlineImageHolder, Context context, WallpaperEntity wallpaperEntity, MaterialButton materialButton) {
        this.kind = 0;
        this.holder = inlineImageHolder;
        this.target = context;
        this.entity = wallpaperEntity;
        this.extra = materialButton;
    }

    /**
     * Kind 1 form: target holds the image view and extra holds the image id string. The holder is
     * typed as a plain ViewHolder, but kind 1 casts it to InlineImageHolder, so callers must pass
     * one.
     */
    public BindingAction(RecyclerView.ViewHolder viewHolder, WallpaperEntity wallpaperEntity, ShapeableImageView shapeableImageView, String imageId, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = wallpaperEntity;
        this.target = shapeableImageView;
        this.extra = imageId;
    }

    @Override
    public final Unit invoke() {
        // Each branch's casts hold only for the constructor that matches its kind; the second
        // constructor given kind 0 would put an image view where a Context is cast.
        switch (kind) {
            case 0: {
                Context context = (Context)this.target;
                ((InlineImageHolder)this.holder).onFavoriteToggled(context, this.entity, (MaterialButton)this.extra);
                return Unit.INSTANCE;
            }
            case 1: {
                ((InlineImageHolder)this.holder).onImageClicked(this.entity, (ShapeableImageView)this.target, (String)this.extra);
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0 or 1 does nothing.
        return Unit.INSTANCE;
    }
}
