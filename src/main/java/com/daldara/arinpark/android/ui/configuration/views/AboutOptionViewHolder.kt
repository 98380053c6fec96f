/*
 * Fills one option row with an AboutOption's text and a start-side icon loaded from its drawable
 * id.
 */
package com.daldara.arinpark.android.ui.configuration.views

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.databinding.ItemOptionBinding
import com.daldara.arinpark.android.model.AboutOption

class AboutOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	
	private val binding = ItemOptionBinding.bind(itemView)
	
	fun bind(option: AboutOption) {
		binding.textViewOption.setCompoundDrawablesWithIntrinsicBounds(
			ContextCompat.getDrawable(itemView.context,option.drawable), null, null, null)
		binding.textViewOption.text = option.text
		// INVISIBLE rather than GONE keeps the space the next image takes in the row layout.
		binding.imageViewNext.visibility = View.INVISIBLE
	}
}
