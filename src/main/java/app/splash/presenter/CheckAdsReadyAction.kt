package app.splash.presenter

internal class CheckAdsReadyAction(
    private val presenter: SplashPresenter,
) : () -> Unit {

    /**
     * Runs when the timeout ends and marks consent done, whatever the ads did.
     */
    override fun invoke() {
        SplashPresenter.markConsentGiven(presenter)
    }
}
