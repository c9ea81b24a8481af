/*
 * Application entry point. It builds the Dagger app component, from which each screen gets its
 * subcomponent builder, and it starts initializing the ads SDK.
 */
package org.galletro.ayammerol

import android.app.Application
import app.ads.AdManager
import com.google.android.gms.ads.MobileAds
import dagger.Component
import g9.AddonComponentBuilder
import instruction.InstructionComponent
import main.MainComponent
import splash.SplashComponentBuilder
import sub.SubComponentBuilder

class App : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Built first in onCreate. Reading appComponent before this line throws
        // UninitializedPropertyAccessException.
        appComponent = DaggerAppComponent.create()
        // The ads SDK being ready is what the splash waits for as consent.
        MobileAds.initialize(this) { AdManager.consentGranted = true }
    }
}

@Component
interface AppComponent {
    fun mainComponentBuilder(): MainComponent.Builder
    fun instructionComponentBuilder(): InstructionComponent.Builder
    fun splashComponentBuilder(): SplashComponentBuilder
    fun subComponentBuilder(): SubComponentBuilder
    fun addonComponentBuilder(): AddonComponentBuilder
}
