/*
 * Binds one Vehicle row by showing its plate and setting the delete button and the two icons from
 * the vehicle's selected and selectedToDelete flags. Every click on the row, the delete icon or
 * the delete button goes to the one listener, with the clicked view and the adapter position.
 */
package com.daldara.arinpark.android.ui.vehicles.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.ItemVehicleBinding
import com.daldara.arinpark.android.model.Vehicle

class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemVehicleBinding.bind(itemView)

    fun bind(vehicle: Vehicle, listener: (Vehicle, View, Int) -> Unit) = with(itemView) {

        // Negative left padding (40dp) applied to the plate while the delete button is shown
        val plateOffset = -(resources.displayMetrics.density * 40).toInt()

        binding.textViewPlate.text = vehicle.plate
        binding.buttonDelete.text = itemView.context.getString(R.string.settings_plates_delete_plate)

        binding.imageViewDelete.setOnClickListener {
            listener(vehicle, it, adapterPosition)
        }

        // Rows are recycled, so both branches set visibility and padding again. Otherwise a row
        // would keep another vehicle's state.
        if( vehicle.selectedToDelete) {
            binding.buttonDelete.visibility = View.VISIBLE
            binding.buttonDelete.setOnClickListener {
                listener(vehicle, it, adapterPosition)
            }
            binding.textViewPlate.setPadding(plateOffset, 0, 0, 0)
        } else {
            binding.buttonDelete.visibility = View.GONE
            binding.textViewPlate.setPadding(0, 0, 0, 0)
        }

        if( vehicle.selected) {
            // INVISIBLE rather than GONE, so the delete icon keeps its space in the layout.
            binding.imageViewDelete.visibility = View.INVISIBLE
            binding.imageViewSelected.visibility = View.VISIBLE
        } else {
            binding.imageViewDelete.visibility = View.VISIBLE
            binding.imageViewSelected.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            listener(vehicle, it, adapterPosition)
        }
    }
}
