/*
 * Stores the signed-in user's profile in the local database and exposes it as one-shot reads and
 * observable flows. Every user read and write uses the user row with id 0. setProfileFromApi takes
 * a server response and writes the profile JSON into that row and into a student profile record.
 * When the response carries pending verifications or custom messages, it replaces the stored ones
 * wholesale. getProfileFullData reads back the stored version as the checksum for the next profile
 * request.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.dataprovider.db.dao.PendingVerificationDao
import valsalio.amooz.dataprovider.db.dao.ProfileCustomMessagesDao
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao
import valsalio.amooz.dataprovider.db.dao.UserDao
import valsalio.amooz.dataprovider.db.tb.PendingVerificationTB
import valsalio.amooz.dataprovider.db.tb.ProfileCustomMessagesTB
import valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB
import valsalio.amooz.dataprovider.db.tb.toPendingVerificationTable
import valsalio.amooz.dataprovider.db.tb.toProfileCustomMessagesTable
import valsalio.amooz.dataprovider.db.tb.toUserTable
import valsalio.amooz.dataprovider_api.data_sourse.db.ProfileLocalDataSource
import valsalio.amooz.dataprovider_api.model.UserProfileBaseRequest
import valsalio.amooz.dataprovider_api.model.UserProfileData
import valsalio.amooz.dataprovider_api.model.UserProfileRequest
import valsalio.amooz.dataprovider_api.model.tb.PendingVerificationTable
import valsalio.amooz.dataprovider_api.model.tb.ProfileCustomMessagesTable
import valsalio.amooz.dataprovider_api.model.tb.UserTable

class LocalProfileDataSourceImpl @Inject constructor(
    private val userDao: UserDao,
    private val studentDao: StudentProfileDataDao,
    private val profileCustomMessagesDao: ProfileCustomMessagesDao,
    private val pendingVerificationDao: PendingVerificationDao,
) : ProfileLocalDataSource {
    override suspend fun getUserProfile(): UserTable? {
        return userDao.getOneById(0)?.toUserTable()
    }

    /**
     * Emits again on each change to the row, and emits null while no row with id 0 exists.
     */
    override fun getUserProfileFlow(): Flow<UserTable?> {
        return userDao.getOneByIdFlow(0).map {
            it?.toUserTable()
        }
    }

    override fun getCustomMessagesFlow(): Flow<List<ProfileCustomMessagesTable>?> {
        return profileCustomMessagesDao.getAllObjectsFlow().map {
            it?.toProfileCustomMessagesTable()
        }
    }

    override fun getPendingVerificationFlow(): Flow<List<PendingVerificationTable>?> {
        return pendingVerificationDao.getAllObjectsFlow().map {
            it?.toPendingVerificationTable()
        }
    }

    /**
     * Clears every stored custom message and returns true whenever deleteAll completes; any
     * exception from the DAO propagates instead.
     */
    override suspend fun deleteCustomMessages(userId: Int): Boolean {
        return profileCustomMessagesDao.deleteAll().let {
            true
        }
    }

    override suspend fun deletePendingVerification(userId: Int): Boolean {
        return pendingVerificationDao.deleteAll().let {
            true
        }
    }

    override suspend fun setProfileFromApi(profileData: UserProfileData): Boolean {
        // True only when the response had no profile_data, and never reassigned afterwards. A
        // response whose profile_data is present but whose data is null therefore returns false,
        // while still taking the timestamp-only branch below.
        var hasDiff = profileData.profile_data == null
        val profile = profileData.profile_data
        if (profile?.data != null) {
            userDao.updateObj(
                0,
                profile.id,
                System.currentTimeMillis(),
                profile.checksum,
                Gson().toJson(profile.data)
            )
            // Keeps a student profile record carrying the same checksum and JSON that were just
            // written into the user row.
            studentDao.insert(
                StudentProfileDataTB(
                    profile.id,
                    profile.checksum,
                    0L,
                    data_val = Gson().toJson(profile.data),
                    created_at = System.currentTimeMillis()
                )
            )
        } else {
            // Without profile data only the update time is refreshed
            userDao.updateObj(0, System.currentTimeMillis())
        }
        // A null list leaves stored rows untouched, while an empty list clears them. Entries whose
        // data is null are dropped, so three entries with one null data store two rows.
        profileData.pending_verification?.let {
            pendingVerificationDao.deleteAll()
            pendingVerificationDao.insert(
                it.map { data ->
                    data.data?.let {
                        PendingVerificationTB(null, 0L, 0L, "", Gson().toJson(data.data))
                    }
                }.filterNotNull()
            )
        }
        // Follows the same replace rule as pending verifications: null keeps the old rows, and a
        // list replaces all of them.
        profileData.profile_page_custom_messages?.let {
            profileCustomMessagesDao.deleteAll()
            profileCustomMessagesDao.insert(
                it.map { data ->
                    data.data?.let {
                        ProfileCustomMessagesTB(null, 0L, 0L, "", Gson().toJson(data.data))
                    }
                }.filterNotNull()
            )
        }
        return hasDiff
    }

    override suspend fun getProfileFullData(
        profileId: Int,
        data: Any?,
    ): UserProfileRequest {
        // The checksum is the user row's version, or 0 when no row exists. The caller's data is
        // passed through unchanged as updated_data.
        return UserProfileRequest(
            profile_data = UserProfileBaseRequest(
                checksum = userDao.getOneById(0)?.version ?: 0L,
            ), updated_data = data
        )
    }
}
