/*
 * Lets click handlers and presenters reach a screen's NavController without holding the fragment.
 */
package app.ui.base

import androidx.navigation.NavController

interface NavigationHost {
    fun findNavController(): NavController
}
