/*
 * Lists store products, binding each title and price text straight from items into a reused row.
 */
package i9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b9.Product
import net.girl.skins.collection.R

/**
 * items is exposed and mutable, and the adapter reads it only when counting and binding, so edits
 * appear after a notify call.
 */
class ProductsAdapter(val items: ArrayList<Product>) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
        holder.price.text = items[position].price
    }

    /**
     * Both TextViews are resolved once, so rebinding a recycled row only sets text.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textViewProductTitle)
        val price: TextView = view.findViewById(R.id.textViewProductPrice)
    }
}
