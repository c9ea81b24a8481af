/*
 * Lets AddonPresenter update the detail screen and reach its Context, Activity and NavController
 * without knowing the fragment type.
 */
package g9

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import b9.AddonItem

interface AddonView {
    fun applyColors()
    fun bindAddon(addon: AddonItem)
    fun showAchievementsTab()
    fun showProductsTab()
    fun showLoading()
    fun showPlayButton()
    fun setButtonText(text: String)
    fun setProgress(progress: Int)
    fun provideContext(): Context
    fun provideActivity(): Activity
    fun provideNavController(): NavController
}
