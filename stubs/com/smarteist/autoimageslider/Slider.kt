// Stand-in for the image slider library: a row that shows each page of its adapter.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SliderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var sliderAdapter: SliderViewAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            // Lays every page side by side at once; the library's SliderView shows one page at a
            // time.
            for (position in 0 until (value?.getCount() ?: 0)) {
                addView(value!!.page(this, position), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
}

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> {
    abstract fun getCount(): Int
    abstract fun onCreateViewHolder(parent: ViewGroup): VH
    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    internal fun page(parent: ViewGroup, position: Int): View =
        onCreateViewHolder(parent).also { onBindViewHolder(it, position) }.itemView

    open class ViewHolder(val itemView: View)
}
