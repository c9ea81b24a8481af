/*
 * Forwards each progress value to the splash view.
 */
package app.splash.presenter

internal class ProgressUpdater(
    private val presenter: SplashPresenter,
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        presenter.view.setProgress(progress)
    }
}
