/*
 * Whenever the fragment reaches STARTED, cancels the job held in the shared reference, if any, and
 * attaches a scroll listener; the block is cancelled when the lifecycle falls below STARTED.
 */
package app.wallpapers.unicorn.view.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import scroll.attachScrollListener

suspend inline fun ScrollStateCoroutine(
    fragment: HomeFragmentBase,
    recyclerView: RecyclerView,
    scrollJob: Ref.ObjectRef<Job?>
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        scrollJob.element?.cancel(null)
        recyclerView.attachScrollListener(
            HomeEventHandler(fragment, 0)
        )
    }
}
