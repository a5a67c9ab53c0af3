package app.wallpapers.viewmodel.cache;

import L1.p_2;

import java.util.List;

public final class CacheUpdateFunction implements p_2 {
    public final CacheViewModel cache;
    public final List items;

    public CacheUpdateFunction(CacheViewModel cache, List items) {
        this.cache = cache;
        this.items = items;
    }

    @Override
    public final Object invoke(Object accessArg,
                               Object sizeArg) {
        // Both arguments must be non-null, a Boolean and an Integer; otherwise the cast or
        // unboxing throws.
        boolean hasFullAccess = ((Boolean) accessArg).booleanValue();
        int thumbSize = (Integer) sizeArg;
        return CacheViewModel.saveBatch(this.cache,
                this.items,
                hasFullAccess
        );
    }
}
