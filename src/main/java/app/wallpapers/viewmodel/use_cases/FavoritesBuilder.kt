/*
 * Mirrors the repository's favorites flow into shared mutable state, keeping at most the first six
 * entries.
 */
package app.wallpapers.viewmodel.use_cases

import kotlinx.coroutines.flow.collectLatest

class FavoritesBuilder(
    private val useCase: UseCaseFavorites,
) {
    suspend fun build() {
        useCase.repository.favorites.collectLatest { unsorted ->
            useCase.mutableFavorites.value = unsorted.take(6)
        }
    }
}
