/*
 * Shows the subscription screen and its price disclaimer. Components are obtained from the App's
 * appComponent in onCreate and onCreateView, as on the splash screen. onViewCreated wires the two
 * buttons, sets BillingUtils.onInitialized, then builds the disclaimer from a string template and
 * BillingUtils.skuDetails. The text is sent through presenter.view.showDisclaimer, and this
 * fragment's own showDisclaimer writes it into textViewDisclaimer. Whether the screen was opened
 * from the splash is kept in a companion flag shared by all instances.
 */
package org.galletro.ayammerol.ui.sub

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.splash.view.SplashInitAction
import app.splash.view.SplashNavigator
import app.splash.view.SplashScreenView
import sub.SubComponentBuilder
import app.ads.BillingUtils
import databinding.FragmentSubBinding
import rate.RateClickListener
import back.BackClickListener
import org.galletro.ayammerol.App
import net.girl.skins.collection.R

class SubFragment : Fragment(), SplashScreenView {

    lateinit var subComponentBuilder: SubComponentBuilder
    lateinit var binding: FragmentSubBinding
    lateinit var presenter: SplashNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subComponentBuilder = (requireActivity().application as App).appComponent
            .subComponentBuilder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = subComponentBuilder.fragment(this).inflater(inflater).build()
        binding = component.binding()
        presenter = component.presenter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            buttonSubscribe.setOnClickListener(RateClickListener(this@SubFragment))
            imageViewSubCancel.setOnClickListener(BackClickListener(this@SubFragment))
        }
        // Sets the callback on the shared BillingUtils object; any later assignment from elsewhere
        // replaces this one.
        BillingUtils.onInitialized = SplashInitAction(presenter)

        val template = presenter.view.provideActivity().getString(R.string.disclaimer_text)
        // When skuDetails is null, price and period both become empty strings, so the template is
        // still formatted, just with blanks.
        val price = BillingUtils.skuDetails?.price.orEmpty()
        val subscriptionPeriod = BillingUtils.skuDetails?.subscriptionPeriod.orEmpty()
        val periodInfo = if (subscriptionPeriod.isEmpty()) "" else {
            // Period like "P1M": the count sits between the leading 'P' and the unit letter
            val unit = subscriptionPeriod.last()
            // For "P3M", quantity is 3 and unit is 'M', which gives "3 " followed by the month
            // plural.
            val quantity = subscriptionPeriod.substring(1, subscriptionPeriod.length - 1).toInt()
            val period = presenter.view.provideActivity().resources.run {
                when (unit) {
                    'D' -> getQuantityString(R.plurals.day, quantity)
                    'W' -> getQuantityString(R.plurals.week, quantity)
                    'M' -> getQuantityString(R.plurals.month, quantity)
                    'Y' -> getQuantityString(R.plurals.year, quantity)
                    else -> ""
                }
            }
            // A count of one drops the number, so "P1M" yields only the month word while "P3M"
            // yields "3 " plus it. An unrecognised unit letter leaves period empty.
            if (quantity > 1) "$quantity $period" else period
        }

        // The template's placeholders receive price first and periodInfo second, in that order.
        presenter.view.showDisclaimer(String.format(template, price, periodInfo))
    }

    override fun isOpenedFromSplash() = openedFromSplash

    override fun provideActivity(): Activity = requireActivity()

    override fun findNavController(): NavController =
        NavHostFragment.findNavController(this)

    /**
     * Clears the shared companion flag, not a per-instance one, so every later SubFragment sees
     * false.
     */
    override fun resetNavigation() {
        openedFromSplash = false
    }

    override fun showDisclaimer(message: String) {
        binding.textViewDisclaimer.text = message
    }

    companion object {
        /**
         * This lives in the companion, so it is shared by every instance for the whole process.
         * Once resetNavigation clears it, isOpenedFromSplash returns false from then on.
         */
        var openedFromSplash = true
    }
}
