package valsalio.amooz.dataprovider.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import valsalio.amooz.dataprovider.data_source.db.LocalOnboardingDataSourceImpl
import valsalio.amooz.dataprovider.data_source.retrofit.RemoteOnboardingDataSourceImpl
import valsalio.amooz.dataprovider.di.DataBaseModule
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider.di.NetworkModule
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.feature_onboarding_data.model.OnboardingDto

/**
 * Under (DB OR API) the first read fetches from the server and stores the answer in Room; later
 * reads come from Room through OnboardingDao, with the server gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingRepositoryImplTest {
    private val server = StubServer.start(0)

    @After
    fun stop() { runCatching { server.stop() } }

    @Test
    fun onboardingFetchedOnceIsStoredInRoomAndReadBackOffline() = runBlocking {
        val layer = DataLayerUnderTest(ApplicationProvider.getApplicationContext(), server.baseUrl())
        val dao = DataBaseModule.provideOnboardingDao(layer.db)
        val repo = OnboardingRepositoryImpl(
            RemoteOnboardingDataSourceImpl(NetworkModule.provideOnboardingApi(layer.retrofit)),
            LocalOnboardingDataSourceImpl(dao),
            layer.appState,
        )

        val fromServer = repo.getOnboarding(Array<OnboardingDto>::class.java, "test")
        assertTrue(fromServer.toString(), fromServer is DataState.Success)
        val slugs = (fromServer as DataState.Success).data.map { it.slug }
        assertEquals("name", slugs.first())
        assertNotNull(dao.getOne())

        server.stop()
        val fromRoom = repo.getOnboarding(Array<OnboardingDto>::class.java, "test")
        assertEquals(slugs, (fromRoom as DataState.Success).data.map { it.slug })
    }
}
