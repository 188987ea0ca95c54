package valsalio.amooz.feature_settings_domain.repository

/**
 * Repository interface for managing application appearance settings.
 */
interface AppearanceRepository {
    /**
     * Sets the preferred app theme mode.
     * @param mode The desired theme mode string.
     */
    suspend fun setThemeMode(mode: String, trackTag : String)

    /**
     * Gets the currently preferred app theme mode.
     * @return The theme mode string.
     */
    suspend fun getThemeMode(trackTag : String): String?
}
