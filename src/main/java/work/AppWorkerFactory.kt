package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/** Builds one kind of worker with what it needs beside its context and parameters. */
fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}

/**
 * Builds the workers it has a factory for, by class name; for the others, null lets WorkManager
 * use its default factory.
 */
class AppWorkerFactory(
    private val workerFactories: Map<String, Provider<out WorkerAssistedFactory<out ListenableWorker>>>,
) : WorkerFactory() {
    /**
     * Keys must be the worker's fully qualified class name, the form WorkManager passes. An
     * unknown name yields null, and WorkManager then uses its default factory.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}
