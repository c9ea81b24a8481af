/*
 * Lets MainPresenter add rows, hide loading, show errors and navigate.
 */
package main

import android.app.Activity
import app.ui.base.NavigationHost
import b9.AddonItem

interface MainView : NavigationHost {
    val activityProp: Activity
    fun addAddon(addon: AddonItem)
    fun hideProgress()
    fun showMessage(message: String)
}
