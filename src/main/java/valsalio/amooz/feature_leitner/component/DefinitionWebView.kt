/*
 * Shows a definition in a WebView inside Compose: online content is loaded by URL, and offline
 * content is HTML, given a dark-theme style when needed. The factory builds and configures the
 * view once, while update reloads it from the latest content. The error callbacks read the same
 * content holder, so onError fires only for requests whose URL matches the content being shown.
 */
package valsalio.amooz.feature_leitner.component

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import valsalio.amooz.common.component.ScrollableWebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import valsalio.amooz.common.extension.toLegacyInt
import valsalio.amooz.common.theme.rememberedColors
import valsalio.amooz.common_domain.extension.normalizeWebSpecialChars
import valsalio.amooz.feature_leitner.model.DefinitionWebContent

@Composable
internal fun DefinitionWebView(
    modifier: Modifier = Modifier,
    content: DefinitionWebContent?,
    onError: (() -> Unit)? = null
) {
    // Keeps one holder that is refreshed on each recomposition, so the client built once in
    // factory sees the newest content rather than the value captured at creation.
    val contentState = rememberUpdatedState(content)

    AndroidView(
        factory = { context ->
            ScrollableWebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                settings.javaScriptEnabled = true
                isNestedScrollingEnabled = true
                isScrollContainer = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                // Scales the font by 1.1 and truncates: 16 × 1.1 = 17.6 becomes 17.
                settings.defaultFontSize = (settings.defaultFontSize * 1.1).toInt()
                // The colour is read only here in factory, so update never recolours an existing
                // view.
                setBackgroundColor(rememberedColors.background.toLegacyInt())

                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // Only the request URL is normalized before the comparison; a null request
                        // becomes the text "null" first.
                        val requestUrl = request?.url.toString().normalizeWebSpecialChars()
                        val currentUrl = contentState.value?.url
                        // Errors from sub-resources, and every error while content is null, are
                        // ignored.
                        if (requestUrl == currentUrl) {
                            onError?.invoke()
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        val requestUrl = request?.url.toString().normalizeWebSpecialChars()
                        val currentUrl = contentState.value?.url
                        if (requestUrl == currentUrl) {
                            onError?.invoke()
                        }
                    }
                }
            }
        },
        modifier = Modifier.then(modifier),
        update = { webView ->
            if (contentState.value == null) {
                // Null content loads an empty URL and returns, so the branches below can assume a
                // value.
                webView.loadUrl("")
                return@AndroidView
            }
            if (contentState.value!!.isOnline) {
                webView.loadUrl(contentState.value!!.url)
            } else {
                // For offline content, url holds the HTML itself, which is loaded as utf-8
                // text/html with no base or history URL.
                webView.loadDataWithBaseURL(
                    null,
                    getThemedOfflineContent(contentState.value!!.url),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    )

}

/**
 * In a dark theme, prepends a style that inverts the page and its images and rotates the hue by
 * 180 degrees, so light HTML shows dark with similar hues; in a light theme the content is
 * returned unchanged.
 */
private fun getThemedOfflineContent(content: String): String {
    return if (!rememberedColors.isLight) {
        """<style type="text/css">
  html {
    -webkit-filter: invert(100%) hue-rotate(180deg) contrast(100%) !important;
    background: #fff;
  }
  img {
    -webkit-filter: invert(100%) hue-rotate(180deg) contrast(100%) !important;
    background: #fff;
  }
  .line-content {
    background-color: #fefefe;
  }
</style>""" + content
    } else {
        content
    }
}
