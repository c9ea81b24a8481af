/*
 * Runs a suspend task on IO, then its completion callback on the main thread.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundTaskExecutor {

    private var job = SupervisorJob()

    fun execute(task: suspend () -> Unit, onComplete: () -> Unit) {
        // Every task shares one SupervisorJob, so a failing task does not cancel the others; if
        // task throws, onComplete is skipped.
        CoroutineScope(Dispatchers.Main + job).launch(Dispatchers.IO) {
            task()
            withContext(Dispatchers.Main) { onComplete() }
        }
    }
}
