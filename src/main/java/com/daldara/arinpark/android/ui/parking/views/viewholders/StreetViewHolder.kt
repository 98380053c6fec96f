/*
 * Shows one street row: bind writes the street name and sets a row click that hands the whole
 * street object to the callback.
 */
package com.daldara.arinpark.android.ui.parking.views.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.databinding.ItemStreetBinding
import com.daldara.arinpark.shared.entity.response.parking.StreetResponse

class StreetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemStreetBinding = ItemStreetBinding.bind(itemView)

    fun bind(street: StreetResponse, listener: (StreetResponse) -> Unit) {
        with(itemView) {
            binding.textViewName.text = street.name

            // A recycled holder gets this listener in place of its old one.
            binding.root.setOnClickListener {
                listener(street)
            }
        }
    }
}
