package app.core.custom.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFlowVmCoroutine(
    flow: Flow<Any?>?,
    action: suspend (Any?) -> Unit
) {
    // A null flow means nothing is collected; nulls inside the flow still reach the action.
    flow?.collectLatest { value: Any? -> action.invoke(value) }
}
