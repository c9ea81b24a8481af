/*
 * Runs a coroutine that splits a total delay into equal steps and reports percent progress through
 * callbacks. Each call resets progress and starts a fresh job. The total delay and step count
 * default to random picks from the companion ranges.
 */
package app.ads

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RandomDelayPoller {

    private var job: CompletableJob = Job()

    private var progress = 0

    fun scheduleRetry(
        delay: Long = delayRange.random(),
        retries: Int = retriesRange.random(),
        onStart: () -> Unit = {
            /* no-op */
        },
        onEach: (Int) -> Unit = {
            /* no-op */
        },
        onEnd: () -> Unit = {
            /* no-op */
        }
    ) {
        // Rejecting counts outside 1..99 also keeps the step division from dividing by zero.
        if (retries !in allowedRetries) return

        progress = 0
        job = Job()
        // Because launch is given Dispatchers.IO, it replaces Main, so the callbacks run off the
        // main thread.
        CoroutineScope(Dispatchers.Main + job).launch(Dispatchers.IO) {
            onStart()
            for (i in 0 until retries) {
                // With a delay of 6000 and 50 retries, it waits 120 ms fifty times and reports 2,
                // 4 and so on up to 100.
                delay(delay / retries)
                // The share of steps done, so progress ends at 100 whatever the count.
                progress = (i + 1) * 100 / retries
                withContext(Dispatchers.IO + Job()) {
                    onEach(progress)
                }
            }
            onEnd()
        }
    }

    companion object {
        private val delayRange = 4500L..6500L
        private val retriesRange = 35..70
        private val allowedRetries = 1..99
    }
}
