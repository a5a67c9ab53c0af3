package app.core.custom.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects [flow] in the view model's scope, a newer value cancelling an action still running.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel.collectFlowVm(flow: Flow<T>?, action: suspend (T) -> Unit): Job =
    viewModelScope.launch { collectFlowVmCoroutine(flow) { action(it as T) } }

internal suspend fun collectFlowVmCoroutine(
    flow: Flow<Any?>?,
    action: suspend (Any?) -> Unit
) {
    // A null flow means nothing is collected; nulls inside the flow still reach the action.
    flow?.collectLatest { value: Any? -> action.invoke(value) }
}
