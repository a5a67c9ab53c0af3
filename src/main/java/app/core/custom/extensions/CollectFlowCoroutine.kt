package app.core.custom.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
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

/**
 * Collects [flow] while this owner is at least STARTED; null values are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    lifecycleScope.launch { collectFlowCoroutine(this@collectFlow, Lifecycle.State.STARTED, flow) { action(it as T) } }

/**
 * Collects [flow] on [dispatcher] while [owner] is at least in [state]; null values are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <T> collectOnLifecycle(
    owner: LifecycleOwner,
    dispatcher: CoroutineDispatcher,
    flow: Flow<T>,
    state: Lifecycle.State,
    action: suspend (T) -> Unit,
): Job = owner.lifecycleScope.launch(dispatcher) { collectFlowCoroutine(owner, state, flow) { action(it as T) } }
