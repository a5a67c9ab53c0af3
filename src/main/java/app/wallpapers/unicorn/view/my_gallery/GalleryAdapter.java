/*
 * Adapter that adds nothing to InlineAdapter. It hands the callback, the ads StateFlow, the adPool
 * function and the SharedViewModel straight to the superclass constructor, so all behavior is
 * InlineAdapter's.
 */
package app.wallpapers.unicorn.view.my_gallery;

import ads.Ads;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.state.AdapterCallback;
import app.wallpapers.unicorn.view.adapters.InlineAdapter;
import app.wallpapers.viewmodel.SharedViewModel;

public final class GalleryAdapter extends InlineAdapter {

    public GalleryAdapter(AdapterCallback callback, StateFlow<List<Ads>> sharedFlow, Function0<Unit> adPool, SharedViewModel sharedViewModel) {
        super(callback, sharedFlow, adPool, sharedViewModel);
    }
}
