/*
 * Two-argument callback bound to a cache view model and a list of items. It unboxes a Boolean and
 * an Integer, then saves the whole list as one batch, using the Boolean as the empty-cache flag.
 */
package app.wallpapers.viewmodel.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CacheUpdateFunction implements Function2<Object, Object, Unit> {
    public final CacheViewModel cache;
    public final List items;

    public CacheUpdateFunction(CacheViewModel cache, List items) {
        this.cache = cache;
        this.items = items;
    }

    @Override
    public final Unit invoke(Object isEmptyArg,
                               Object countArg) {
        // Passing other types throws ClassCastException, and a null argument throws
        // NullPointerException on unboxing.
        boolean isFileCacheEmpty = ((Boolean) isEmptyArg).booleanValue();
        int fileCount = (Integer) countArg;
        this.cache.saveBatch(
                this.items,
                isFileCacheEmpty
        );
        return Unit.INSTANCE;
    }
}
