/*
 * Turns the city details held in Store into four icon rows for the About screen: name, email,
 * phone and address. A missing value becomes an empty label; its row is kept.
 */
package com.daldara.arinpark.android.ui.configuration.viewmodels

import androidx.lifecycle.ViewModel

import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.model.AboutOption
import com.daldara.arinpark.shared.utils.Store

class AboutViewModel(
	private val store: Store
): ViewModel() {
	fun getCityOptions(): List<AboutOption> {
		return listOf(
			AboutOption(store.cityName ?: "", R.drawable.ic_city),
			AboutOption(store.cityEmail ?: "", R.drawable.ic_mail),
			AboutOption(store.cityPhone ?: "", R.drawable.ic_phone),
			AboutOption(store.cityAddress ?: "", R.drawable.ic_location)
		)
	}
}
