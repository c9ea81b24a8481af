package app.splash.presenter

internal class CheckAdsReadyAction(
    private val presenter: SplashPresenter,
) : () -> Unit {

    /**
     * Runs when the timeout ends and marks the ads done, whatever the ads did.
     */
    override fun invoke() {
        SplashPresenter.markAdsDone(presenter)
    }
}
