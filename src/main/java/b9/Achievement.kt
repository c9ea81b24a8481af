/*
 * One achievement row: its title and the player count that gets shortened for display.
 */
package b9

class Achievement(val title: String, val players: Long)
