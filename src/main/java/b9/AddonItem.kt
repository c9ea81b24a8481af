/*
 * Carries one add-on from the JSON catalogue to the list, the detail screen and the play flow.
 * Only premium can change after parsing.
 */
package b9

class AddonItem(
    val title: String,
    val author: String,
    val description: String,
    val pictures: List<String>,
    val state: State,
    var premium: Boolean,
    val likes: Long,
    val dislikes: Long,
    val online: String,
    val visits: Long,
    val created: String,
    val serverSize: String,
    val achievements: List<Achievement>,
    val products: List<Product>,
    val link: String,
) {
    /** The first shows the stats, the second hides them. */
    enum class State { STATS, NO_STATS }
}
