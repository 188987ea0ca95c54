package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag

/**
 * Use case to check if VPN warning should be shown.
 * Returns true if warning flag is enabled AND user hasn't suppressed it.
 */
@Singleton
class CanShowVpnWarningUseCase @Inject constructor(
    val getAppStateUseCase: GetAppStateUseCase,
) {
    companion object {
        private const val VPN_SHEET_DO_NOT_SHOW_AGAIN = "VPN_SHEET_DO_NOT_SHOW_AGAIN"
    }

    suspend operator fun invoke(trackTag: String): Boolean {
        // First check if the warning is enabled
        val warningEnabled = getAppStateUseCase("vpn_warning", getTrackTag(trackTag))?.toBooleanStrictOrNull() ?: false
        // Only the exact string "true" enables the warning. Any other text, or no stored value,
        // counts as disabled, and the suppression lookup is skipped.
        if (!warningEnabled) return false

        // Then check if user has checked "Do not show again"
        val userSuppressed = getAppStateUseCase(
            Boolean::class.java,
            VPN_SHEET_DO_NOT_SHOW_AGAIN,
            trackTag = getTrackTag(trackTag),
            defaultValue = false
        )
        // The suppression flag defaults to false, so the warning shows until the user sets it.
        return !userSuppressed
    }
}
