/*
 * Runs the splash screen. onCreate fetches a component builder from the App's appComponent, and
 * onCreateView builds the component for this fragment and inflater and takes the binding and
 * presenter from it. onViewCreated then starts three jobs through the presenter's executors. The
 * lateinit fields must be filled in that lifecycle order, since each step reads what the previous
 * one stored. This fragment is the SplashProgressView, so progress reaches the bar through
 * setProgress.
 */
package org.galletro.ayammerol.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.splash.presenter.LoadAdsAction
import app.splash.presenter.loadAdsCoroutine
import app.splash.presenter.loadSubCoroutine
import app.splash.presenter.MarkFirstAdReady
import app.splash.presenter.MarkSecondAdReady
import app.splash.presenter.ProgressUpdater
import splash.SplashComponentBuilder
import app.splash.presenter.SplashPresenter
import app.splash.presenter.SplashProgressView
import databinding.FragmentSplashBinding
import org.galletro.ayammerol.App

class SplashFragment : Fragment(), SplashProgressView {

    lateinit var splashComponentBuilder: SplashComponentBuilder
    lateinit var binding: FragmentSplashBinding
    lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashComponentBuilder = (requireActivity().application as App).appComponent
            .splashComponentBuilder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = splashComponentBuilder.fragment(this).inflater(inflater).build()
        binding = component.binding()
        presenter = component.presenter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        with(presenter) {
            // Both callbacks wrap the presenter: ProgressUpdater is passed as the per-step action
            // and MarkFirstAdReady as the final one.
            delayPoller.scheduleRetry(onEach = ProgressUpdater(this), onEnd = MarkFirstAdReady(this))
            // The activity comes from requireActivity, which throws if the fragment is detached,
            // and is handed to LoadAdsAction together with the presenter.
            timeoutExecutor.execute(::loadAdsCoroutine, LoadAdsAction(this, activity))
            uiExecutor.execute(::loadSubCoroutine, MarkSecondAdReady(this))
        }
    }

    override fun findNavController(): NavController =
        NavHostFragment.findNavController(this)

    override fun setProgress(progress: Int) {
        binding.progressBarSplash.progress = progress
    }
}
