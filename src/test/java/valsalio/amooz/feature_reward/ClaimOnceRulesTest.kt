package valsalio.amooz.feature_reward

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.dataprovider.data_source.db.LocalChallengeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalStudentDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteRegisterDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteStudentDataSourceImpl
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule
import valsalio.amooz.dataprovider.repository.ResourceProviderImpl
import valsalio.amooz.dataprovider.repository.StudentRepositoryImpl
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.StudentBaseRequest
import valsalio.amooz.dataprovider_api.model.StudentRequest

// A reward is paid once: the first claim answers "claimed" and adds its gems, a second claim of the same reward fails.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimOnceRulesTest {
    private val server = StubServer.start(0)

    @After fun stop() = server.stop()

    @Test fun aRewardIsClaimedOnlyOnce() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val layer = DataLayerUnderTest(app, server.baseUrl())
        val phone = "09120000341"
        val auth = RemoteRegisterDataSourceImpl(NetworkModule.provideRegisterApi(layer.retrofit))
        auth.signupOtp(mapOf("uid" to phone))
        layer.register.setRegisteredUser(auth.verifyOtp(mapOf("uid" to phone, "otp" to server.otpFor(phone))), layer.config.BASE_URL)
        val remote = RemoteStudentDataSourceImpl(NetworkModule.provideStudentApi(layer.retrofit))
        val none = StudentBaseRequest(0)
        val rewardId = remote.getStudent(null, StudentRequest(none, none, none)).achievement_rewards!!.first().id
        val students = layer.build(StudentRepositoryImpl::class.java, remote, layer.build(LocalStudentDataSourceImpl::class.java),
            layer.build(LocalChallengeDataSourceImpl::class.java), ResourceProviderImpl(app))
        val gems = server.gems(phone)

        val first = students.claimAchievementReward(ServerExceptionMessageDto::class.java, rewardId, "test")
        assertEquals("claimed", (first as DataState.Success).data.field)
        assertEquals(gems + 10, server.gems(phone))

        val again = students.claimAchievementReward(ServerExceptionMessageDto::class.java, rewardId, "test")
        assertTrue(again.toString(), again is DataState.Error)
        assertEquals(gems + 10, server.gems(phone))
        layer.db.close()
    }
}
