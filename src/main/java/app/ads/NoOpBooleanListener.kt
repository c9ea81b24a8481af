package app.ads

internal object NoOpBooleanListener : (Boolean) -> Unit {
    /**
     * Used where only a preload is wanted and the result does not matter.
     */
    override fun invoke(loaded: Boolean) {
        // The load result is ignored.
    }
}
