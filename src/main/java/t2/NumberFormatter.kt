/*
 * Divides by 1000 until the number plus its suffix fits. With maxLength 5, 4520000 becomes 4520K.
 * After T it stops dividing, so very large counts can exceed maxLength.
 */
package t2

/**
 * Shows a count in at most maxLength characters, dropping thousands as K, M, B, T.
 */
class NumberFormatter(private val maxLength: Int) {
    fun format(count: Long): String {
        var value = count
        var unit = 0
        while ("$value${UNITS[unit]}".length > maxLength && unit < UNITS.lastIndex) {
            value /= 1000
            unit++
        }
        return "$value${UNITS[unit]}"
    }

    companion object {
        private val UNITS = listOf("", "K", "M", "B", "T")
    }
}
