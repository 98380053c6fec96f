/*
 * Fills one city row. It loads the city image with Glide, sets the name in the title typeface, and
 * reports taps on the row to the listener, passing the bound city.
 */
package com.daldara.arinpark.android.ui.cities.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.databinding.ItemCityBinding
import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.utils.FontsStyle

class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created once per holder and reused each time the row is rebound.
     */
    private val binding = ItemCityBinding.bind(itemView)

    fun bind(city: CityResponse, listener: (CityResponse) -> Unit) {
        // city.imagePath is appended to the images base. centerCrop fills the view and crops
        // whatever overflows.
        Glide.with(itemView).load("${BuildConfig.IMAGES_URL}${city.imagePath}").centerCrop()
            .into(binding.imageViewPhoto)
        binding.textViewName.apply {
            text = city.name
            typeface = FontsStyle.TITLE_TEXT.value.font.getTypeface(itemView.context)
        }
        // Each bind replaces the previous listener, so a recycled row reports the city it
        // currently shows.
        binding.root.setOnClickListener { listener.invoke(city) }
    }
}
