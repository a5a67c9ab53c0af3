package app.wallpapers.viewmodel.cache;

import B1.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeaderFilterCollector<T> implements kotlinx.coroutines.flow.f_2 {
    final CacheHandler cacheHandler;

    public HeaderFilterCollector(CacheHandler cacheHandler) {
        super();
        this.cacheHandler = cacheHandler;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.d_2 continuation) {
        // The value must be a List of j.a_2. Any other element type fails the cast.
        Iterator iterator = ((Iterable) (List) value).iterator();
        ArrayList filtered = new ArrayList();

        // drops every item whose source contains "header", ignoring case
        while (iterator.hasNext()) {
            Object elem = iterator.next();
            j.a_2 item = ((j.a_2) elem);
            String imgSrc = item.f();
            if (!kotlin.text.m_2.t0(imgSrc,
                    "header",
                    true
            )) {
                // The original element is kept, so the remaining items keep their order. An
                // all-header list emits an empty list.
                filtered.add(elem);
            }
        }
        Object emitted = CacheHandler.getMutableWallpapersToCache(cacheHandler).emit(filtered, continuation);
        // Passes the suspension marker through when the downstream emit suspends; otherwise
        // returns w_2.INSTANCE.
        return emitted != kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED ? w_2.INSTANCE : emitted;

    }
}
