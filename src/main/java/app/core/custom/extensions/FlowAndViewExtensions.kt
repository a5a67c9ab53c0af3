/*
 * Small wrappers that set a MutableStateFlow value and turn a no-argument lambda into a click
 * listener.
 */
package app.core.custom.extensions

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.setFlowValue(value: T) {
    this.value = value
}
fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }
