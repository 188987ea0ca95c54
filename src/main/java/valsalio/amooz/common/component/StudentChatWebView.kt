/*
 * Shows the chat page at url in a WebView and connects the page to the app. The factory configures
 * the view, and update loads the URL. After each finished load, the client evaluates
 * studentChatJS. That script restyles the page and sets the message box direction. It also calls
 * back through the object registered as "Android", and those calls are posted to the main thread
 * as onBackPressed and onChatLoginStatusChanged. onError can fire for any failed resource, but for
 * HTTP errors only when the failing request's URL is url itself.
 */
package valsalio.amooz.common.component

import android.util.Log
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import valsalio.amooz.common.extension.toLegacyInt
import valsalio.amooz.common.theme.rememberedColors

/**
 * Passing onError as null means load failures are ignored. The other three callbacks are required
 * and are only reached through the WebView clients and the script bridge.
 */
@Composable
fun StudentChatWebView(
    modifier: Modifier = Modifier,
    url: String,
    onChatLoginStatusChanged: (Boolean) -> Unit,
    onLoadingPageFinished: () -> Unit,
    onBackPressed: () -> Unit,
    onError: (() -> Unit)? = null,
) {


    // The Column holds only the AndroidView, so modifier sizes the WebView itself rather than the
    // Column.
    Column {
        // The factory only builds and configures the view and loads nothing. The page is loaded by
        // update, which passes the current url to loadUrl.
        AndroidView(
            factory = { ctx ->
                ScrollableWebView(ctx).also { webView ->
                    with(webView){
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        // JavaScript must be on, because both the injected script and the
                        // "Android" bridge depend on it.
                        settings.javaScriptEnabled = true
                        isNestedScrollingEnabled = true
                        isScrollContainer = true
                        // With LOAD_NO_CACHE, every load goes to the network instead of reusing
                        // cached responses.
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        // The size is raised by a tenth and truncated, so 16 becomes 17 because
                        // toInt drops the fraction of 17.6.
                        settings.defaultFontSize = (settings.defaultFontSize * 1.1).toInt()
                        settings.allowFileAccess = false
                        settings.allowContentAccess = true
                        // Compatibility mode lets a secure page load some insecure subresources
                        // instead of blocking all of them.
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        // DOM storage is needed for the page's localStorage and sessionStorage to
                        // work.
                        settings.domStorageEnabled = true
                        // The theme background is shown until the page paints, so the area behind
                        // the page matches the app theme.
                        setBackgroundColor(
                            rememberedColors.background.toLegacyInt()
                        )
                        webChromeClient = object : WebChromeClient() {
                            // Each page console message is written to the debug log, and returning
                            // true marks it as handled.
                            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                                Log.d("ChatScreen log", consoleMessage.message())
                                return true
                            }
                        }
                        // Methods marked @JavascriptInterface are called on a WebView background
                        // thread, so the callbacks are posted to the main thread. The script reaches
                        // this object under the name "Android".
                        addJavascriptInterface(object {
                            // The script calls this when the page's back button is clicked, after
                            // it has cancelled the default click action.
                            @JavascriptInterface
                            fun onChatBackPressed() {
                                Log.i("ChatScreen", "onChatBackPressed: ")
                                webView.post { onBackPressed() }
                            }

                            // The script passes true when no hidden login form exists two seconds
                            // after the script started.
                            @JavascriptInterface
                            fun onLoginStatusChanged(isLoggedIn: Boolean) {
                                webView.post { onChatLoginStatusChanged(isLoggedIn) }
                            }
                        }, "Android")
                        webViewClient = object : WebViewClient() {
                            // This runs for every finished load, including navigations inside the
                            // WebView, because both overrides below return false.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // The callback fires before the script is evaluated, so it does
                                // not wait for any of the script's page changes.
                                onLoadingPageFinished()
                                // The script runs its body at once. It is evaluated again on
                                // every finished load.
                                webView.evaluateJavascript(
                                    studentChatJS
                                ) {
                                    // No need log.
                                }
                            }

                            // This is not limited to the main page, so a failing subresource also
                            // triggers onError, possibly several times per load.
                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                onError?.invoke()
                            }

                            override fun onReceivedHttpError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                errorResponse: WebResourceResponse?
                            ) {
                                super.onReceivedHttpError(view, request, errorResponse)
                                // A null request gives a null errorUrl, which never equals the
                                // non-null url, so onError is skipped.
                                val errorUrl = request?.url?.toString()
                                // onError fires only when the failing request's full URL equals url
                                // exactly.
                                if (errorUrl == url) {
                                    onError?.invoke()
                                }
                            }

                            // Returning false lets the WebView open every link itself, and both
                            // overloads only log the address.
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                url: String?
                            ): Boolean {
                                Log.i("ChatScreen", "shouldOverrideUrlLoading: $url")
                                return false
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                Log.i("ChatScreen", "shouldOverrideUrlLoading2: $request")
                                return false
                            }
                        }
                    }
                }
            },
            update = {
                it.loadUrl(url)
            },
            modifier = modifier,
        )
    }
}


/**
 * The script waits 100 ms and stops unless the address contains "talk". It injects CSS that hides
 * the header and threads button, blocks taps on messages and the channel title, and lays out the
 * current user's messages. It polls every 100 ms for the textarea and the back button. Typed text
 * is set to ltr when its first character has distinct upper and lower case, to rtl otherwise, and
 * to ltr when empty. After 2000 ms it reports login status.
 */
private const val studentChatJS = """
(async function () {

    await new Promise(res => setTimeout(res, 100))
    if (!window.location.href.includes('talk')) {
        return
    }

    if (1) {
        const style = document.createElement("style");
        style.innerHTML = `
            .d-header-wrap{
                display: none  !important;
            }
            .c-navbar__threads-list-button{
                display: none  !important;
            }
            .chat-composer__inner-container {
                margin-left: 16px !important;
            }
        
            .chat-message {
                pointer-events: none !important;
                touch-action: none !important;
            }
            .chat-message-container {
                pointer-events: none !important;
                touch-action: none !important;
            }
            .c-navbar__channel-title{
                pointer-events: none !important;
                touch-action: none !important;
            }

             .is-by-current-user {
                direction:rtl;
            }
            .is-by-current-user > .chat-message > .chat-message-content > .chat-message-text {
                direction:ltr !important;
                text-align:right  !important;
            }
        `;
        document.head.appendChild(style);
    }


    if (1) {
        const setDirection = async () => {
            let textarea;
            do {
                textarea = document.querySelector("textarea");
                if (textarea) {
                    textarea.addEventListener("input", function () {
                        const text = textarea.value;
                        if (text.length > 0) {
                            const firstChar = text.charAt(0);
                            if (
                                firstChar.charAt(0).toLowerCase() !==
                                firstChar.charAt(0).toUpperCase()
                            ) {
                                textarea.style.direction = "ltr";
                            } else {
                                textarea.style.direction = "rtl";
                            }
                        } else {
                            textarea.style.direction = "ltr";
                        }
                    });
                } else {
                    await new Promise((res) => setTimeout(res, 100));
                }
            } while (!textarea);
        };
        setDirection();
    }



    function checkBackButton() {
        let backButton = document.querySelector(".c-navbar__back-button");

        if (backButton) {
            backButton.onclick = (e) => {
                e.preventDefault();
                if (typeof Android !== "undefined") {
                    Android.onChatBackPressed();
                } else {
                }
            };
        } else {
            setTimeout(checkBackButton, 100); // Retry after 100ms
        }
    }

    checkBackButton();


    setTimeout(() => {
        const has_login_form = document.querySelector("#hidden-login-form");
        if (typeof Android !== "undefined") {
            Android.onLoginStatusChanged(!has_login_form);
        } else {
        }
    }, 2000);
})()"""
