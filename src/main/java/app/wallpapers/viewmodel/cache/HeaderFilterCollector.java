/*
 * A flow collector that the cache handler's wallpaper stream feeds. For each emitted list it
 * builds a new list without header images and forwards it to the handler's mutable
 * wallpapers-to-cache flow. The incoming list is left unchanged. An empty input, or one made only
 * of header images, still emits an empty list downstream.
 */
package app.wallpapers.viewmodel.cache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wallpaper.WallpaperEntity;

public final class HeaderFilterCollector implements FlowCollector<List<WallpaperEntity>> {
    final CacheHandler cacheHandler;

    public HeaderFilterCollector(CacheHandler cacheHandler) {
        super();
        this.cacheHandler = cacheHandler;
    }

    @Override
    public final Object emit(List<WallpaperEntity> value, Continuation<? super Unit> continuation) {
        Iterator<WallpaperEntity> iterator = value.iterator();
        ArrayList<WallpaperEntity> filtered = new ArrayList<>();

        // drops every item whose source contains "header", ignoring case
        while (iterator.hasNext()) {
            WallpaperEntity elem = iterator.next();
            String imgSrc = elem.getFileName();
            // For example, "Header_01.jpg" and "top_HEADER.png" are dropped, while "sky.jpg" is
            // kept.
            if (!kotlin.text.StringsKt.contains(imgSrc,
                    "header",
                    true
            )) {
                filtered.add(elem);
            }
        }
        Object emitted = cacheHandler.getMutableWallpapersToCache().emit(filtered, continuation);
        // Passes the suspension marker through when the downstream emit suspends; otherwise
        // returns Unit.INSTANCE.
        return emitted != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : emitted;

    }
}
