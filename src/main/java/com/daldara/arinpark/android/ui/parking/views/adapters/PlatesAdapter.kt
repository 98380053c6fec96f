/*
 * Shows a fixed list of plates in a RecyclerView, inflating item_plate for each row.
 * PlateViewHolder.bind gets the plate at that position together with the one shared listener. The
 * list is set at construction, so showing other plates means building a new adapter.
 */
package com.daldara.arinpark.android.ui.parking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.parking.views.viewholders.PlateViewHolder
import com.daldara.arinpark.shared.entity.Plate

class PlatesAdapter(
    private val plates: List<Plate>,
    val listener: (String) -> Unit
) : RecyclerView.Adapter<PlateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_plate, parent, false)
        return PlateViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlateViewHolder, position: Int) {
        holder.bind(plates[position], listener)
    }

    override fun getItemCount(): Int = plates.size
}
