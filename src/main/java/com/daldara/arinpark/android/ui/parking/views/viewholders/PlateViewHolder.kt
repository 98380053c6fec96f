/*
 * Shows one plate row: bind writes the plate text and makes a row tap pass that plate string to
 * the callback.
 */
package com.daldara.arinpark.android.ui.parking.views.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.databinding.ItemPlateBinding
import com.daldara.arinpark.shared.entity.Plate

class PlateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemPlateBinding = ItemPlateBinding.bind(itemView)

    fun bind(plate: Plate, listener: (String) -> Unit) {
        with(itemView) {
            binding.textViewPlate.text = plate.plate
            // Replaces any listener from an earlier bind of this recycled row.
            binding.root.setOnClickListener {
                listener(plate.plate)
            }
        }
    }
}
