/*
 * Plain JUnit checks of floorMod, whose result follows the divisor's sign, and of
 * RandomDelayPoller's progress reports.
 */
package org.galletro.ayammerol

import app.ads.RandomDelayPoller
import app.coroutines.floorMod
import org.junit.Assert.assertEquals
import org.junit.Test

class CoroutinesTest {
    @Test
    fun floorModTakesTheSignOfThePositiveDivisor() {
        assertEquals(2, floorMod(-7, 3))
        assertEquals(1, floorMod(7, 3))
        assertEquals(2L, floorMod(-7L, 3L))
    }

    @Test
    fun theProgressEndsFullForAnyStepCount() {
        val last = java.util.concurrent.LinkedBlockingQueue<Int>()
        // 70 steps don't divide 100 evenly, yet the last report must be 100; onEnd's -1 ends the
        // loop, which keeps the last progress before it.
        RandomDelayPoller().scheduleRetry(delay = 70, retries = 70, onEach = { last.put(it) }, onEnd = { last.put(-1) })
        var progress = 0
        while (true) {
            val value = last.take()
            if (value < 0) break
            progress = value
        }
        assertEquals(100, progress)
    }
}
