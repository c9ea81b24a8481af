/*
 * Gives callers the Activity that hosts a screen.
 */
package app.ui.base

import android.app.Activity

interface ActivityProvider {
    fun provideActivity(): Activity
}
