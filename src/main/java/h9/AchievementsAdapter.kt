/*
 * Shows achievements as a RecyclerView list. Each row shows a title and a player count shortened
 * by the injected formatter.
 */
package h9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b9.Achievement
import net.girl.skins.collection.R
import t2.NumberFormatter

class AchievementsAdapter(
    val items: ArrayList<Achievement>,
    private val formatter: NumberFormatter,
) : RecyclerView.Adapter<AchievementsAdapter.Holder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_achievement, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
        // With NumberFormatter(5), 1250000 players becomes 1250 with K added, shown as "1250K".
        holder.players.text = formatter.format(items[position].players)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both TextViews are found once per holder, not on every bind.
         */
        val title: TextView = view.findViewById(R.id.textViewAchievementTitle)
        val players: TextView = view.findViewById(R.id.textViewAchievementPlayers)
    }
}
