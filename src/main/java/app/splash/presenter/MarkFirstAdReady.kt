/*
 * Marks progress done and re-checks whether the splash can navigate.
 */
package app.splash.presenter

internal class MarkFirstAdReady(
    private val presenter: SplashPresenter,
) : () -> Unit {

    override fun invoke() {
        presenter.progressDone = true
        presenter.navigateWhenReady()
    }
}
