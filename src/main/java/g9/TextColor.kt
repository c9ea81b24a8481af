/*
 * Sets a TextView's text color from a color resource id, resolved through the view's own context.
 */
package g9

import android.widget.TextView
import androidx.core.content.ContextCompat

fun applyTextColor(colour: Int, textView: TextView) {
    textView.setTextColor(ContextCompat.getColor(textView.context, colour))
}
