/*
 * Binds one ConfigurationOption to an option row. The label comes from the option's string
 * resource, and a tap anywhere on the row passes that option to the given listener.
 */
package com.daldara.arinpark.android.ui.configuration.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.databinding.ItemOptionBinding
import com.daldara.arinpark.android.ui.utils.enums.ConfigurationOption

class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	
	private val binding = ItemOptionBinding.bind(itemView)
	
	fun bind(
		option: ConfigurationOption,
		listener: (ConfigurationOption) -> Unit,
	) {
		binding.textViewOption.text = itemView.context.getString(option.stringId)
		binding.root.setOnClickListener {
			listener(option)
		}
	}
}
