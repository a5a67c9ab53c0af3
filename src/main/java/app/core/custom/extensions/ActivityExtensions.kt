/*
 * Starts collecting a flow in a coroutine scope that ends with either a lifecycle owner or a
 * ViewModel.
 */
package app.core.custom.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collection stops when the owner drops below STARTED and starts again from the beginning each
 * time it returns to STARTED.
 */
fun LifecycleOwner.collectSharedFlow(flow: Flow<Any>, action: suspend (Any) -> Unit) = lifecycleScope.launch {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(SharedFlowEmitter(action))
    }
}

/**
 * Collects for as long as viewModelScope lives, with no pausing.
 */
fun ViewModel.collectSharedFlowInViewModel(flow: Flow<Any>, action: suspend (Any) -> Unit) = viewModelScope.launch {
    flow.collect { action(it) }
}
