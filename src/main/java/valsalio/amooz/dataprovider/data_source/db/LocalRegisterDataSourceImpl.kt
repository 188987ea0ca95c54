/*
 * Keeps the local registration in one user row with id 0, read and written through the user DAO,
 * plus a student profile row written at registration. A user counts as registered only while that
 * row has a token, so unregistering rewrites the row without one instead of deleting it.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao
import valsalio.amooz.dataprovider.db.dao.UserDao
import valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB
import valsalio.amooz.dataprovider.db.tb.UserTB
import valsalio.amooz.dataprovider.db.tb.toUserTable
import valsalio.amooz.dataprovider_api.data_sourse.db.RegisterLocalDataSource
import valsalio.amooz.dataprovider_api.model.User
import valsalio.amooz.dataprovider_api.model.tb.UserTable

class LocalRegisterDataSourceImpl @Inject constructor(
    private val userDto: UserDao,
    private val studentDto: StudentProfileDataDao,
) : RegisterLocalDataSource {

    override suspend fun getRegisteredUser(): UserTable? {
        return userDto.getOneById(0)?.toUserTable()
    }

    override suspend fun isUserRegistered(): Boolean {
        // Returns false both when no row with id 0 exists and when that row has a null token.
        return userDto.getOneById(0)?.token != null
    }

    override suspend fun unRegisterUser() {
        val oldUser = userDto.getOneById(0)
        // Keeps the stored user data but drops the token
        oldUser?.let {
            val newUserTb = UserTB(
                0,
                did = it.did,
                version = it.version,
                0L,
                token = null,
                server = it.server,
                userId = it.userId,
                data_val = it.data_val,
            )
            userDto.insert(newUserTb)
        }
    }

    override suspend fun setRegisteredUser(
        user: User,
        server: String,
    ) {
        val userTb = UserTB(
            0,
            did = user.did,
            version = user.profile_data.checksum,
            0L,
            token = user.token,
            userId = user.profile_data.id,
            data_val = Gson().toJson(user.profile_data.data),
            server = server
        )
        userDto.insert(userTb)

        val studentProfile = StudentProfileDataTB(
            id = user.did,
            version = user.profile_data.checksum,
            0L,
            created_at = System.currentTimeMillis(),
            data_val = Gson().toJson(user.profile_data.data),
        )
        studentDto.insert(studentProfile)
    }

}
