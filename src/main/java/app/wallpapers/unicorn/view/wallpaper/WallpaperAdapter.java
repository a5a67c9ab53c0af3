/*
 * A FullScreenAdapter with no behaviour of its own. The constructor passes the callbacks, the
 * StateFlow pool of native ad items, the empty-pool callback and the shared view model unchanged
 * to the superclass.
 */
package app.wallpapers.unicorn.view.wallpaper;

import app.wallpapers.unicorn.view.adapters.FullScreenAdapter;
import app.ui.state.ImgFullScreenCallback;
import app.wallpapers.viewmodel.SharedViewModel;
import ads.NativeAdItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

public final class WallpaperAdapter extends FullScreenAdapter {

    public WallpaperAdapter(ImgFullScreenCallback callbacks, StateFlow<List<NativeAdItem>> nativeAdPool,
                            Function0<Unit> adPoolEmpty, SharedViewModel sharedViewModel) {
        super(callbacks, nativeAdPool, adPoolEmpty, sharedViewModel);
    }

}
