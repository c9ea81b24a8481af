/*
 * Sets up the splash screen's Dagger subcomponent, which returns the binding and the presenter
 * directly instead of injecting fields. The module inflates the splash layout and builds
 * SplashPresenter from the fragment.
 */
package splash

import android.view.LayoutInflater
import app.ads.BackgroundTaskExecutor
import app.ads.RandomDelayPoller
import app.splash.presenter.SplashPresenter
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import databinding.FragmentSplashBinding
import org.galletro.ayammerol.ui.splash.SplashFragment

typealias SplashComponentBuilder = SplashComponent.Builder

@Subcomponent(modules = [SplashModule::class])
interface SplashComponent {
    fun binding(): FragmentSplashBinding
    fun presenter(): SplashPresenter

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: SplashFragment): Builder

        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder

        fun build(): SplashComponent
    }
}

@Module
object SplashModule {
    @Provides
    fun binding(inflater: LayoutInflater): FragmentSplashBinding = FragmentSplashBinding.inflate(inflater)

    @Provides
    fun presenter(fragment: SplashFragment): SplashPresenter = SplashPresenter(
        fragment.requireContext(), fragment, RandomDelayPoller(), BackgroundTaskExecutor(), BackgroundTaskExecutor()
    )
}
