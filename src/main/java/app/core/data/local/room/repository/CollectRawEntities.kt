/*
 * Mirrors the DAO rows for the session seed into repository state, restarting on each new emission
 * because of collectLatest.
 */
package app.core.data.local.room.repository

import kotlinx.coroutines.flow.collectLatest

internal class CollectRawEntities(private val repository: WallpaperRepository) {

    suspend operator fun invoke() {
        repository.dao.rawEntitiesBySeed(repository.sessionSeed)
            .collectLatest { raw ->
                repository.rawEntitySession.value = raw
                // Names starting with header, in any case, are dropped here, but rawEntitySession
                // keeps them.
                val fresh = raw.filter { !it.fileName.startsWith("header", ignoreCase = true) }
                repository.wallpapersState.value = fresh
                if (repository.currentImageIdState.value.isNotEmpty()) repository.refreshCurrentItem(fresh)
            }
    }
}
