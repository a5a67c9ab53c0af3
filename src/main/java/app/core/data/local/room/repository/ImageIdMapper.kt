/*
 * Turns a flow of nullable entity lists into a flow of the entity with the given imageId, wrapping
 * each collector in a filtering one.
 */
package app.core.data.local.room.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wallpaper.WallpaperEntity

// Selective ImageId Mapper
class ImageIdMapper(val upstream: Flow<List<WallpaperEntity>?>, val imageId: String) : Flow<WallpaperEntity> {

    override suspend fun collect(collector: FlowCollector<WallpaperEntity>) {
        upstream.collect(ImageIdCollector(collector, imageId))
    }

    class ImageIdCollector(val downstream: FlowCollector<WallpaperEntity>, val imageId: String) :
        FlowCollector<List<WallpaperEntity>?> {

        override suspend fun emit(value: List<WallpaperEntity>?) {
            // A null list or a list with no match emits nothing, and with duplicate ids only the
            // first match is passed on.
            val match = value?.find { wallpaper -> wallpaper.imageId == imageId }
            if (match != null) downstream.emit(match)
        }
    }
}
