/*
 * Builds a support chat link from the user's profile and hands it to the screen as one-shot
 * actions. getCrispInfo fetches the profile through the use case. It derives a nickname, an id and
 * a SHA-256 hash, and passes them with build-config values to createCrispLink, which turns each
 * one into a query parameter. The coroutine then waits until uiAction has a collector, emits the
 * open-link action, and one second later emits the exit action. openUrl is a separate entry point
 * that forwards a URL to the util provider.
 */
package valsalio.amooz.feature_settings.screen.crisp

import android.net.Uri
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_settings.mapper.toCrispModel
import valsalio.amooz.feature_settings_domain.model.CrispEntity
import valsalio.amooz.feature_settings_domain.usecase.GetCrispInfoUserUseCase
import valsalio.amooz.log.log

class CrispViewModel @Inject constructor(
    private val getCrispInfoUseCase: GetCrispInfoUserUseCase,
    private val resourceProvider: ResourceProvider,
    private val appBuildConfig: AppBuildConfig,
    private val utilProvider: UtilProvider
) : BaseViewModel() {

    /**
     * The flow has no replay buffer, so a value emitted while nothing collects is dropped, which
     * is why getCrispInfo waits on the subscription count first.
     */
    private val _uiAction: MutableSharedFlow<CrispUiAction> = MutableSharedFlow<CrispUiAction>()
    val uiAction: SharedFlow<CrispUiAction> = _uiAction.asSharedFlow()

    /**
     * previousScreen is passed unchanged into the link as the source query parameter.
     */
    fun getCrispInfo(previousScreen: String) {
        viewModelScope.launch {
            val result: Response<CrispEntity> = getCrispInfoUseCase(getViewModelName())
            // On failure nothing is emitted, so the screen neither opens the link nor receives
            // OnExit.
            if (!result.isSuccessful()) return@launch
            // A null data field or a null mapped model also ends the coroutine with no emission.
            val crispInfo = (result as Response.Success<CrispEntity>).data?.toCrispModel() ?: return@launch
            val appVersion = appBuildConfig.VERSION_NAME
            val appName = resourceProvider.getString(R.string.app_name_english_of_zabanshenas_pro)
            val nickname = crispInfo.nickname + " - " + resourceProvider.getString(R.string.app_name_persian_of_zabanshenas_pro)
            val type = appBuildConfig.API_TYPE
            // A missing id is sent as the literal "id"
            val id = crispInfo.id?.toString() ?: "id"
            // The hash input is the id followed by created_at, so id 42 and created_at "abc" give
            // "42abc", and a null created_at adds nothing.
            val idForHash = id + crispInfo.created_at.orEmpty()
            // A null hash becomes an empty hash parameter in the link.
            val hash = utilProvider.makeSHA256Hash(idForHash, getViewModelName())
            val crispLink = createCrispLink(
                appVersion,
                appName,
                nickname,
                crispInfo.phone.orEmpty(),
                crispInfo.email.orEmpty(),
                id,
                hash.orEmpty(),
                type,
                previousScreen
            )
            if (appBuildConfig.DEBUG) result.log(crispLink, tag = "CrispLink")
            // The screen collects only after this call returns, and the profile may already be read by then.
            _uiAction.subscriptionCount.first { it > 0 }
            _uiAction.emit(CrispUiAction.OpenUrlOnCustomTab(crispLink))
            // Keeps the two emissions in order, with a one-second gap before OnExit.
            delay(1000)
            _uiAction.emit(CrispUiAction.OnExit)
        }
    }

    private fun createCrispLink(
        appVersion: String,
        appName: String,
        nickname: String,
        phone: String,
        email: String,
        id: String,
        hash: String,
        type: String,
        source: String
    ): String {
        // Uri.Builder percent-encodes each value, so the spaces around the dash in the nickname
        // become %20.
        return Uri.parse("https://support.example/chat/").buildUpon()
            .appendQueryParameter("app_version", appVersion)
            .appendQueryParameter("app_name", appName)
            .appendQueryParameter("nickname", nickname)
            .appendQueryParameter("phone", phone)
            .appendQueryParameter("email", email)
            .appendQueryParameter("id", id)
            .appendQueryParameter("hash", hash)
            .appendQueryParameter("type", type)
            .appendQueryParameter("source", source)
            .build().toString()
    }

    fun openUrl(url: String) {
        utilProvider.openUrl(url, getViewModelName())
    }
}
