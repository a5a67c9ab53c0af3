/*
 * Builds Coil caches: variant 0 gives a memory cache of a quarter of available memory; any other
 * variant gives an image_cache disk cache.
 */
package app

import coil.disk.DiskCache
import coil.memory.MemoryCache

class CoilCacheFactory(
    val application: MyApplication,
    val variant: Int
) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> MemoryCache.Builder(application).maxSizePercent(0.25).build()
        else -> DiskCache.Builder().directory(
            application.cacheDir.resolve("image_cache")
        ).maxSizePercent(0.02).build()
    }
}
