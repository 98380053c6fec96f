/*
 * Shows the web page named by the faq_url string resource in a WebView reached through a view
 * binding. The binding is created in onCreateView and released in onDestroyView, so the WebView is
 * only reachable between those two callbacks.
 */
package com.daldara.arinpark.android.ui.faq.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.FragmentFaqsBinding

class FaqFragment : Fragment() {

    private var _binding: FragmentFaqsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webview.loadUrl(getString(R.string.faq_url))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView stops loading and is destroyed before the binding reference is dropped.
        binding.webview.apply {
            stopLoading()
            destroy()
        }
        // The fragment can outlive its view, so clearing this lets the view hierarchy be
        // collected.
        _binding = null
    }
}
