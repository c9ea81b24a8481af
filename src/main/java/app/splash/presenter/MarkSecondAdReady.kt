/*
 * Marks the subscription state as known and re-checks whether the splash can navigate.
 */
package app.splash.presenter

internal class MarkSecondAdReady(
    private val presenter: SplashPresenter,
) : () -> Unit {

    override fun invoke() {
        presenter.subscriptionKnown = true
        presenter.navigateWhenReady()
    }
}
