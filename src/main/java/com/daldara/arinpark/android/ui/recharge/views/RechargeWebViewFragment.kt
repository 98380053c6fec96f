/*
 * Hosts an embedded payment page and reports its outcome to the caller under the request_recharge
 * key. A CANCEL result is set on creation, and each navigation the web client intercepts
 * overwrites it. A URL containing /ResponseOK.aspx sets OK and pops back; any other sets KO and
 * reveals the web view over the progress layout. The page address comes from the tpv_url argument,
 * and the web view is torn down together with the fragment's view.
 */
package com.daldara.arinpark.android.ui.recharge.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import com.daldara.arinpark.android.databinding.FragmentRechargeWebViewBinding
import com.daldara.arinpark.android.ui.utils.enums.RechargeResult

class RechargeWebViewFragment : Fragment() {

    private var _binding: FragmentRechargeWebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private var tpvUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default result until the payment page reports otherwise
        setFragmentResult(
            "request_recharge", bundleOf("recharge_result" to RechargeResult.CANCEL.value)
        )

        tpvUrl = arguments?.getString("tpv_url") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRechargeWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = binding.webViewTpv
        webView.loadUrl(tpvUrl)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A substring match, so any URL containing this path counts as success, whatever
                // its host or query.
                if (url.contains("/ResponseOK.aspx")) {
                    setFragmentResult(
                        "request_recharge", bundleOf(
                            "recharge_result" to RechargeResult.OK.value
                        )
                    )
                    webView.findNavController().navigateUp()
                } else {
                    binding.layoutPaymentProgress.visibility = View.GONE
                    binding.webViewTpv.visibility = View.VISIBLE
                    setFragmentResult(
                        "request_recharge", bundleOf(
                            "recharge_result" to RechargeResult.KO.value
                        )
                    )
                }

                // Returning false in both branches lets the WebView load the URL itself instead of
                // the app handling it.
                return false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.webViewTpv.stopLoading()
        binding.webViewTpv.destroy()
        // Cleared last because the two calls above still go through binding.
        _binding = null
    }
}
