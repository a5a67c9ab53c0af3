package app.core.custom.extensions

import kotlinx.coroutines.flow.FlowCollector

// Passes only non-null values on to the action
internal class SharedFlowEmitter<T>(private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Dropping nulls here means a flow of nullable values needs no filtering upstream.
        value?.let { action(it) }
    }
}
