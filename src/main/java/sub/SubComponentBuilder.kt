/*
 * Declares the subscription screen's Dagger subcomponent, built from a SplashScreenView and a
 * LayoutInflater, and its module inflates FragmentSubBinding. SplashNavigator, returned by
 * presenter, has no provider in SubModule.
 */
package sub

import android.view.LayoutInflater
import app.splash.view.SplashNavigator
import app.splash.view.SplashScreenView
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import databinding.FragmentSubBinding

typealias SubComponentBuilder = SubComponent.Builder

@Subcomponent(modules = [SubModule::class])
interface SubComponent {
    fun binding(): FragmentSubBinding
    fun presenter(): SplashNavigator

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(view: SplashScreenView): Builder

        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder

        fun build(): SubComponent
    }
}

@Module
object SubModule {
    @Provides
    fun binding(inflater: LayoutInflater): FragmentSubBinding = FragmentSubBinding.inflate(inflater)
}
