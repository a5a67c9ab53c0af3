package fragment.flags

import android.content.Context
import app.di.ComponentResolver
import com.google.common.collect.ImmutableSet
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import hiltsupport.HiltSupport

object FragmentContextFixFlag {
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface FlagBindings {
        fun getBoundFlags(): ImmutableSet<Boolean>
    }

    /**
     * Resolves through the application context, so any context passed in reaches the same
     * singleton component.
     */
    @JvmStatic
    fun isFragmentContextFixEnabled(context: Context): Boolean {
        //There should only ever be 1 boolean with this annotation.
        val boundFlags = (ComponentResolver.getEntryPoint(
            FlagBindings::class.java,
            HiltSupport.resolveComponent(context.applicationContext)
        ) as FlagBindings).getBoundFlags()
        // Two or more bound booleans would make the result ambiguous, so this check rejects them.
        HiltSupport.checkArgument(
            boundFlags.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )
        // With no binding present, the fix defaults to on.
        if (boundFlags.isEmpty()) {
            // Context fix is enabled if there is no flag that disables it.
            return true
        }
        return boundFlags.first()
    }
}
