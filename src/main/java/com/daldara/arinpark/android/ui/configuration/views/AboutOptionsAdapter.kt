/*
 * Shows a fixed list of AboutOption in a RecyclerView. Each row is inflated from item_option and
 * filled by AboutOptionViewHolder with the option at the same position.
 */
package com.daldara.arinpark.android.ui.configuration.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.model.AboutOption

class AboutOptionsAdapter(
	private val options: List<AboutOption>,
): RecyclerView.Adapter<AboutOptionViewHolder>() {
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutOptionViewHolder {
		// attachToRoot is false because RecyclerView adds the row itself; parent only supplies
		// layout params.
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
		return AboutOptionViewHolder(view)
	}
	
	override fun onBindViewHolder(holder: AboutOptionViewHolder, position: Int) {
		holder.bind(options[position])
	}
	
	override fun getItemCount(): Int = options.size
}
