package app.ads

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * Used where only a preload is wanted and the result does not matter.
     */
    override fun invoke(loaded: Boolean) {
        // The load result is ignored.
    }
}
