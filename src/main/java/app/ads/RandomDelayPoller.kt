package app.ads

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RandomDelayPoller {

    private var scope: CompletableJob = Job()

    private var retryCount = 0

    fun scheduleRetry(
        delay: Long = delayRange.random(),
        retries: Int = percentRange.random(),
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
        // Also keeps retries nonzero for the divisions below; the default 35..70 always passes.
        if (retries !in pctRange) return

        retryCount = 0
        // Replaces the previous job reference without cancelling an earlier run.
        scope = Job()
        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
            onStart()
            for (i in 0 until retries) {
                // Total wait is roughly delay; 6000 ms over 50 retries is 120 ms per step.
                delay(delay / retries)
                // The share of steps done, so progress ends at 100 whatever the count.
                retryCount = (i + 1) * 100 / retries
                withContext(Dispatchers.IO + Job()) {
                    onEach(retryCount)
                }
            }
            onEnd()
        }
    }

    companion object {
        private val delayRange = 4500L..6500L
        private val percentRange = 35..70
        private val pctRange = 1..99
    }
}
