package valsalio.amooz.feature_settings_domain.repository

/**
 * Repository interface for handling user logout processes.
 */
interface LogOutRepository {
    /**
     * Initiates the user logout process.
     */
    suspend fun logOut(trackTag : String): Boolean
    /**
     * Separate from logOut and reached through ClearDatabaseUseCase; returns a Boolean result.
     */
    suspend fun clearDatabase(trackTag : String): Boolean
}
