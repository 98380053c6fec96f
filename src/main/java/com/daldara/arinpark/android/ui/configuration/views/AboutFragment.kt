/*
 * Shows the About screen: a version line and two vertical lists of icon rows. One list holds the
 * city contact details from AboutViewModel. The other holds a single email entry built from a
 * string resource. The email list is built in onCreate and the binding in onCreateView.
 * onViewCreated then fills the version text and gives each list a layout manager, a
 * CustomItemDecoration and an AboutOptionsAdapter. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.daldara.arinpark.android.ui.configuration.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.daldara.arinpark.R
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.databinding.FragmentAboutBinding
import com.daldara.arinpark.android.model.AboutOption
import com.daldara.arinpark.android.ui.configuration.viewmodels.AboutViewModel
import com.daldara.arinpark.android.ui.utils.CustomItemDecoration

import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutFragment : Fragment() {
	
	private var _binding: FragmentAboutBinding? = null
	/**
	 * Non-null accessor that throws if used after onDestroyView has cleared _binding.
	 */
	private val binding get() = _binding!!
	
	/**
	 * lateinit: assigned in onCreate, which runs before onViewCreated reads it.
	 */
	private lateinit var arinparkOptions: List<AboutOption>
	
	private val viewModel: AboutViewModel by viewModel()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Built in onCreate, where getString has a context. The string uses com.daldara.arinpark.R
		// and the drawable uses the android module R.
		arinparkOptions = listOf(
			AboutOption(getString(R.string.about_arinpark_email), com.daldara.arinpark.android.R.drawable.ic_mail),
		)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentAboutBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	@SuppressLint("StringFormatInvalid")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Version name and code come from BuildConfig, not from the installed package.
		// Gives e.g. "<about_version text> 3.1.8 (71)".
		binding.textViewVersion.text = String.format(
			"%s %s (%s)",
			getString(R.string.about_version),
			BuildConfig.VERSION_NAME,
			BuildConfig.VERSION_CODE
		)
		
		val recyclerViewCityOptions = binding.recyclerViewCityOptions
		recyclerViewCityOptions.layoutManager =
			LinearLayoutManager(recyclerViewCityOptions.context, LinearLayoutManager.VERTICAL, false)
		recyclerViewCityOptions.addItemDecoration(CustomItemDecoration(requireContext()))
		// The city rows are read from the view model again each time the view is created.
		recyclerViewCityOptions.adapter = AboutOptionsAdapter(viewModel.getCityOptions())
		
		val recyclerViewArinparkOptions = binding.recyclerViewArinparkOptions
		recyclerViewArinparkOptions.layoutManager =
			LinearLayoutManager(
				recyclerViewArinparkOptions.context,
				LinearLayoutManager.VERTICAL,
				false
			)
		recyclerViewArinparkOptions.addItemDecoration(CustomItemDecoration(requireContext()))
		// Uses the list built in onCreate, so it is not rebuilt when the view is recreated.
		recyclerViewArinparkOptions.adapter = AboutOptionsAdapter(this.arinparkOptions)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment keeps no view references after its view is gone.
		_binding = null
	}
}
