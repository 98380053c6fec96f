/*
 * Shows a fixed list of sectors in a RecyclerView, inflating item_sector for each row. Because the
 * list is set at construction, showing other sectors means building a new adapter.
 */
package com.daldara.arinpark.android.ui.parking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.parking.views.viewholders.SectorViewHolder
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse

class SectorsAdapter(
    private val sectors: List<SectorResponse>,
    val listener: (item: SectorResponse) -> Unit
) : RecyclerView.Adapter<SectorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectorViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sector, parent, false)
        return SectorViewHolder(view)
    }

    /**
     * Every row's holder gets the sector at its position and the same listener instance, so one
     * callback serves all rows.
     */
    override fun onBindViewHolder(holder: SectorViewHolder, position: Int) {
        holder.bind(sectors[position], listener)
    }

    override fun getItemCount(): Int = sectors.size
}
