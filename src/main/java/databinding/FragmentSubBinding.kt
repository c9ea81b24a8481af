/*
 * Inflates the subscription screen without a parent. It exposes the subscribe button, the cancel
 * icon and the disclaimer text, each looked up once during construction, and a missing id throws
 * there.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import net.girl.skins.collection.R

class FragmentSubBinding(val root: View) {
    val buttonSubscribe: Button = root.findViewById(R.id.buttonSubscribe)
    val imageViewSubCancel: ImageView = root.findViewById(R.id.imageViewSubCancel)
    val textViewDisclaimer: TextView = root.findViewById(R.id.textViewDisclaimer)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentSubBinding(inflater.inflate(R.layout.fragment_sub, null, false))
    }
}
