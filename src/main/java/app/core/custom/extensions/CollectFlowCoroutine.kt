package app.core.custom.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects only while the lifecycle is at least in the given state and restarts when it returns
 * there.
 */
internal suspend fun collectFlowCoroutine(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    action: suspend (Any) -> Unit
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        // Null values are dropped, and a newer value cancels an action still running.
        flow.collectLatest { value: Any? ->
            if (value == null) return@collectLatest
            action.invoke(value)
        }
    }
}
