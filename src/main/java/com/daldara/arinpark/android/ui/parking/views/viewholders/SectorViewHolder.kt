/*
 * Shows one sector row with a color swatch and a name; a tap hands the whole sector to the
 * callback.
 */
package com.daldara.arinpark.android.ui.parking.views.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.databinding.ItemSectorBinding
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse

class SectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemSectorBinding = ItemSectorBinding.bind(itemView)

    fun bind(sector: SectorResponse, listener: (SectorResponse) -> Unit) {
        // sectorColor is expected without the '#', so "FF0000" becomes "#FF0000"; mutate keeps the
        // tint off other views sharing this drawable, and an unparseable color makes parseColor
        // throw.
        with(itemView) {
            (binding.viewColor.background.mutate() as GradientDrawable).setColor(
                Color.parseColor(
                    "#${sector.sectorColor}"
                )
            )

            binding.textViewName.text = sector.sectorName
            binding.root.setOnClickListener {
                listener(sector)
            }
        }
    }
}
