package org.galletro.ayammerol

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
}
