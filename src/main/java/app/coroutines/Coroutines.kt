/*
 * startCoroutine and withContext forward to kotlinx launch and withContext, and floorMod returns a
 * remainder with the divisor's sign.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.startCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = launch(context, start, block)

fun floorMod(x: Int, y: Int): Int {
    val mod = x % y

    // A negative xor means the signs differ. For example, floorMod(-7, 3) gives -7 % 3 = -1, then
    // -1 + 3 = 2. A zero y throws ArithmeticException.
    return if (mod != 0 && (mod xor y) < 0) mod + y else mod
}

fun floorMod(x: Long, y: Long): Long {
    val mod = x % y

    return if (mod != 0L && (mod xor y) < 0L) mod + y else mod
}

suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
): T = kotlinx.coroutines.withContext(context, block)
