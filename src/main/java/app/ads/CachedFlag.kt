/*
 * Holds one process-wide nullable Boolean, which stays null until a caller assigns it.
 */
package app.ads

object CachedFlag {
    var cachedValue: Boolean? = null
}
