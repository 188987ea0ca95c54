/*
 * Shows an HTML string in a scrollable WebView inside Compose and reports failed main-frame loads
 * through an optional callback. The factory builds and configures the view once. The update block
 * reloads it from the newest content each time it runs. Non-null HTML first passes through
 * getThemedOfflineContent, which adds dark-theme CSS to the first style block or head tag. A null
 * content is loaded through loadUrl instead of as HTML data.
 */
package valsalio.amooz.feature_question.component

import valsalio.amooz.common.component.ScrollableWebView
import valsalio.amooz.common.util.test.setBackgroundColor
import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import valsalio.amooz.common.extension.toLegacyInt
import valsalio.amooz.common.theme.rememberedColors
import valsalio.amooz.common_domain.extension.normalizeWebSpecialChars

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun StudentResponseEvaluatorWebView(
    modifier: Modifier = Modifier,
    content: String?,
    onError: (() -> Unit)? = null,
) {
    // Holds the newest content in a State that the update lambda reads, so it sees the current
    // value without the view being rebuilt.
    val latest = rememberUpdatedState(newValue = content)
    AndroidView(
        modifier = Modifier.then(modifier),
        factory = { context ->
            ScrollableWebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                isNestedScrollingEnabled = true
                isScrollContainer = true
                // Every load skips the cache, so resources are fetched again rather than reused.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Scales the WebView's own default font size up by a tenth and truncates the
                // result, so a default of 16 becomes 17 (16 × 1.1 = 17.6).
                settings.defaultFontSize = (settings.defaultFontSize * 1.1).toInt()
                // Paints the view with the theme background, so the area behind or around the page
                // matches the app.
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
                        // Reports an error only when the failing request is the main frame's, so
                        // failures of other resources the page loads never reach onError.
                        if (request?.isForMainFrame == true) {
                            onError?.invoke()
                        }
                    }

                    // HTTP error responses for the main frame also trigger onError, with the same
                    // main-frame filter as network errors.
                    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        if (request?.isForMainFrame == true) {
                            onError?.invoke()
                        }
                    }
                }
            }
        },
        update = {
            if (latest.value == null) it.loadUrl("") else it.loadDataWithBaseURL(
                null,
                getThemedOfflineContent(latest.value!!),
                "text/html",
                "utf-8",
                null
            )
        }
    )
}

// In dark theme, injects CSS that inverts the page colours so the HTML matches the app theme.
private fun getThemedOfflineContent(content: String): String {
    // Light theme leaves the HTML untouched.
    return if (rememberedColors.isLight) {
        content
    } else {
        // Images get the same filter as html, so they are inverted twice and show their own
        // colours inside the inverted page.
        val style = "\n" +
                "html {\n" +
                "  -webkit-filter: invert(100%) hue-rotate(180deg) contrast(100%) !important;\n" +
                "  background: #fff;\n" +
                "}\n" +
                "img {\n" +
                "  -webkit-filter: invert(100%) hue-rotate(180deg) contrast(100%) !important;\n" +
                "  background: #fff;\n" +
                "}\n" +
                ".line-content {\n" +
                "  background-color: #fefefe;\n" +
                "}\n"
        // Matches only the literal text "<style>" or "<head>". For example,
        // "<head><style>p{}</style>" gains the rules inside the existing block, while
        // "<head></head>" gains a new style element. If neither tag is present, replaceFirst finds
        // nothing and the content comes back unchanged.
        when {
            content.contains("<style>") -> content.replaceFirst(
                "<style>",
                "<style>$style"
            )

            else -> content.replaceFirst(
                "<head>",
                "<head>\n<style>$style</style>\n"
            )
        }
    }
}
