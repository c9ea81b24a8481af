/*
 * Builds the main screen's Dagger graph from a MainView and a LayoutInflater. The module inflates
 * MainBinding and creates the add-on adapter with an empty list.
 */
package main

import android.view.LayoutInflater
import app.addon.ui.AddonAdapter
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import databinding.MainBinding
import org.galletro.ayammerol.ui.main.MainFragment
import t2.NumberFormatter

@Subcomponent(modules = [MainModule::class])
interface MainComponent {
    fun inject(fragment: MainFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(view: MainView): Builder

        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder

        fun build(): MainComponent
    }
}

@Module
object MainModule {
    @Provides
    fun binding(inflater: LayoutInflater): MainBinding = MainBinding.inflate(inflater)

    @Provides
    fun adapter(view: MainView, presenter: MainPresenter): AddonAdapter =
        AddonAdapter(view.activityProp, ArrayList(), NumberFormatter(5), presenter::openAddon)
}
