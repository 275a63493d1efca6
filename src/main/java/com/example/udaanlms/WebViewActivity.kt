/*
 * Shows the PDF named by the PDF_URL extra inside a WebView by loading it through the Google Docs
 * viewer. The TITLE extra is shown as the header and defaults to Notes.
 */
package com.example.udaanlms

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.example.udaanlms.databinding.ActivityWebviewBinding
import java.net.URLEncoder

class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The PDF address is passed through URLEncoder below, so its own ? and & characters stay
        // inside the viewer's url query value.
        val pdfUrl = intent.getStringExtra("PDF_URL") ?: ""
        val title = intent.getStringExtra("TITLE") ?: "Notes"

        binding.tvTitle.text = title
        binding.btnBack.setOnClickListener { finish() }

        // Use Google Docs Viewer to render PDF in WebView
        val googleDocsUrl = "https://docs.google.com/gview?embedded=true&url=${URLEncoder.encode(pdfUrl, "UTF-8")}"

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient() // Keeps navigation inside app
        binding.webView.loadUrl(googleDocsUrl)
    }
}
