package valsalio.amooz.dataprovider.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import valsalio.amooz.dataprovider.data_source.db.LocalChallengeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalCourseDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalDictionaryDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalLexemeDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalSettingsDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalStudentDataSourceImpl
import valsalio.amooz.dataprovider.data_source.db.LocalSyncDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteRegisterDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteSyncDataSourceImpl
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule

/**
 * A sync posts the lesson progress kept locally, marks it synced, and the server keeps it: after
 * the local tables are emptied, a rebase sync brings the same progress back into Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncRepositoryImplTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun postedLessonProgressIsSyncedAndComesBackOnRebase() = runBlocking {
        val layer = DataLayerUnderTest(ApplicationProvider.getApplicationContext(), server.baseUrl())
        val phone = "09120000001"
        val auth = RemoteRegisterDataSourceImpl(NetworkModule.provideRegisterApi(layer.retrofit))
        auth.signupOtp(mapOf("uid" to phone))
        val user = auth.verifyOtp(mapOf("uid" to phone, "otp" to server.otpFor(phone)))
        layer.register.setRegisteredUser(user, layer.config.BASE_URL)
        assertEquals(user.token, UserTokenDataProviderImpl(layer.register, layer.config).getRegisteredUser("test"))

        val sync = SyncRepositoryImpl(
            RemoteSyncDataSourceImpl(NetworkModule.provideSyncApi(layer.retrofit)),
            layer.build(LocalSyncDataSourceImpl::class.java),
            layer.build(LocalCourseDataSourceImpl::class.java, layer.appState),
            layer.appState,
            layer.date,
            layer.build(LocalStudentDataSourceImpl::class.java),
            layer.build(LocalSettingsDataSourceImpl::class.java),
            layer.build(LocalChallengeDataSourceImpl::class.java),
            layer.build(LocalDictionaryDataSourceImpl::class.java),
        )
        sync.setLessonState(61, 40, "test")
        // the mediacast's place is kept in its one row, read back by its id and marked synced with the rest
        sync.setMediacastState(5001, 1500L, 30, "test")
        sync.setMediacastState(5001, 2500L, 15, "test")
        assertEquals(2500L, sync.getMediacastPlayerPositionMillisecond(5001, "test"))
        assertTrue(sync.haveUnSyncedData("test"))
        sync.sync(rebase = false, force = false, trackTag = "test")
        assertFalse(sync.haveUnSyncedData("test"))

        layer.db.clearAllTables()
        layer.register.setRegisteredUser(user, layer.config.BASE_URL)
        assertEquals(0, sync.getLessonState(61, "test").progress)
        sync.sync(rebase = true, force = false, trackTag = "test")
        assertEquals(40, sync.getLessonState(61, "test").progress)
    }

    @Test
    fun noIdsGiveOneEmptyList() = runBlocking {
        val layer = DataLayerUnderTest(ApplicationProvider.getApplicationContext(), server.baseUrl())
        val course = layer.build(LocalCourseDataSourceImpl::class.java, layer.appState)
        assertEquals(emptyList<Any>(), course.getSessionListFlow(emptyList()).first())
        assertEquals(emptyList<Any>(), course.getSessionWithStateListFlow(emptyList()).first())
        val lexemes = layer.build(LocalLexemeDataSourceImpl::class.java)
        assertEquals(emptyList<Any>(), lexemes.getLexemesWithStateFlow(emptyList()).first())
        assertEquals(emptyList<Any>(), lexemes.getLeitnerWithStateFlow(emptyList(), null).first())
    }
}
