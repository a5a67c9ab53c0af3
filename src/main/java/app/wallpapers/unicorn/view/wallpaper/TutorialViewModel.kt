/*
 * Holds tutorial progress as three StateFlows: the current tip, which starts as Ready with UNSEEN,
 * and two Boolean flags, which start false. Each mutable flow has a read-only view, and all six
 * properties are private, so only this class reads or writes them.
 */
package app.wallpapers.unicorn.view.wallpaper

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tutorial.SeenState

class TutorialViewModel: ViewModel() {

    private val _currentTipState: MutableStateFlow<TutorialState> = MutableStateFlow(TutorialState.Ready(
        SeenState.UNSEEN))
    private val currentTipState: Flow<TutorialState> = _currentTipState.asStateFlow()

    private val _tutorialState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val tutorialState: Flow<Boolean> = _tutorialState.asStateFlow()

    private val _bottomItemsState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val bottomItemsState: Flow<Boolean> = _bottomItemsState.asStateFlow()

}
