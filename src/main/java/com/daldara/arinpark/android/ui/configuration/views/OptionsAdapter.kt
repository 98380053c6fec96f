/*
 * Lists ConfigurationOption values in a RecyclerView using the same item_option row as the About
 * lists. Row taps go to one listener shared by all rows.
 */
package com.daldara.arinpark.android.ui.configuration.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.utils.enums.ConfigurationOption

class OptionsAdapter(
	private val options: List<ConfigurationOption>,
	private val listener: (ConfigurationOption) -> Unit,
) : RecyclerView.Adapter<OptionViewHolder>() {
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
		return OptionViewHolder(view)
	}
	
	override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
		// The click handler is set again on every bind, so a recycled row reports the option it
		// now shows.
		holder.bind(options[position], listener)
	}
	
	override fun getItemCount(): Int = options.size
}
