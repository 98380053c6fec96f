/*
 * Shows the fragment_faq_sheet layout as a bottom sheet dialog. It only inflates that layout and
 * returns its root.
 */
package com.daldara.arinpark.android.ui.faq.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daldara.arinpark.android.databinding.FragmentFaqSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FaqSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a local, so there is nothing to clear when the view is destroyed.
        val binding = FragmentFaqSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
}
