/*
 * Inflates the splash layout without a parent and exposes its progress bar, found once at
 * construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import net.girl.skins.collection.R

class FragmentSplashBinding(val root: View) {
    val progressBarSplash: ProgressBar = root.findViewById(R.id.progressBarSplash)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentSplashBinding(inflater.inflate(R.layout.fragment_splash, null, false))
    }
}
