/*
 * Keeps the About screen's version text and forwards link and email actions to UtilProvider. The
 * version is set once at construction. Each action also passes the name returned by
 * getViewModelName().
 */
package valsalio.amooz.feature_settings.screen.aboutUs

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.UtilProvider

class AboutUsViewModel @Inject constructor(
    private val utilProvider: UtilProvider,
    private val appBuildConfig: AppBuildConfig

): BaseViewModel(){
    private val _state = MutableStateFlow(AboutUsState())
    /**
     * Read-only view of _state for the UI; only this class writes to it.
     */
    internal val state: StateFlow<AboutUsState> = _state
    init {
        getAppVersion()
    }
    private fun getAppVersion(){
        // Runs once from init; until this update lands, collectors see the empty default.
        viewModelScope.launch {
            _state.update {
                it.copy(
                    versionName = appBuildConfig.VERSION_NAME
                )
            }
        }
    }

    fun openTelegram(){
        // Passes a list of app package ids alongside the URL; openWebSite passes none.
        utilProvider.openUrl("https://t.me/lingoapp_channel", getViewModelName(), listOf(
            "org.telegram.messenger",
            "org.telegram.messenger.web",
            "org.thunderdog.challegram",
            "org.telegram.plus",
            "ir.ilmili.telegraph"
        ))
    }
    fun openInstagram(){
        utilProvider.openUrl("https://www.instagram.com/lingoapp_channel/", getViewModelName(), listOf(
            "com.instagram.android"
        ))
    }
    fun openWebSite(){
        utilProvider.openUrl("https://lingoapp.example/", getViewModelName())
    }
    fun sendEmail(to: String, subject: String){
        utilProvider.sendEmail(to, subject, getViewModelName())
    }
}
