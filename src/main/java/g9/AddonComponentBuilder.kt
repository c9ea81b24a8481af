/*
 * Declares the Dagger subcomponent that injects AddonFragment, built from an AddonView and a
 * LayoutInflater. The alias gives the app component a short builder name.
 */
package g9

import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Subcomponent
import org.galletro.ayammerol.ui.addon.AddonFragment

typealias AddonComponentBuilder = AddonComponent.Builder

@Subcomponent
interface AddonComponent {
    fun inject(fragment: AddonFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(view: AddonView): Builder

        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder

        fun build(): AddonComponent
    }
}
