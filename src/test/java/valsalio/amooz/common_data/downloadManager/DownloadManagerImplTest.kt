package valsalio.amooz.common_data.downloadManager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.lingala.zip4j.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import valsalio.amooz.common.ResourceProviderImpl
import valsalio.amooz.common.UtilProviderProviderImpl
import valsalio.amooz.common.ValidatorImpl
import valsalio.amooz.common_data.di.DownloaderModule
import valsalio.amooz.common_data.impl.AppStateRepositoryImpl
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.dataprovider.di.DataLayerUnderTest

/**
 * A lesson archive goes from the server through DownloadManagerImpl and the fetch downloader into
 * the app's files folder as a whole zip; a missing one ends Failed and leaves no file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerImplTest {
    private val server = StubServer.start(0)
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var manager: DownloadManagerImpl

    @After
    fun stop() {
        manager.dispose()
        server.stop()
    }

    private fun build() {
        val layer = DataLayerUnderTest(app, server.baseUrl())
        val appState = AppStateRepositoryImpl(layer.appState)
        val c = layer.config
        val buildConfig = AppBuildConfig(
            c.DEBUG, c.APPLICATION_ID, c.BUILD_TYPE, c.VERSION_NAME, c.VERSION_CODE, c.FLAVOR, c.API_KEY,
            c.CHECK_FOR_DIRECT_PAY_SAFETY, c.ALLOW_SESSION_REPLAY, c.API_TYPE, c.IS_PRODUCTION, c.IS_PRODUCTION_API,
            c.MARKET, c.BASE_URL, c.SMS_HASH_CODE, c.WEBSITE_ID, c.INVITED_LINK, c.IS_CAFFE
        )
        manager = DownloadManagerImpl_Factory.newInstance(
            app,
            ImageDownloaderImpl(app),
            UtilProviderProviderImpl(
                app, ValidatorImpl(), ResourceProviderImpl(app), buildConfig,
                GetAppStateUseCase(appState), SetAppStateUseCase(appState)
            ),
            SetAppStateUseCase(appState),
            GetAppStateUseCase(appState),
            DownloaderModule.provideDownloaderClient(),
        )
    }

    @Test
    fun lessonArchiveDownloadsWholeIntoFilesDirAndUnzips() = runBlocking {
        build()
        val url = server.baseUrl() + "media/lesson_61.zip"
        val result = withTimeout(30_000) { manager.download(url, null, DownloadablePriority.HIGH) }
        assertEquals(DownloadableStatus.Success, result.status)
        val file = File(result.item.downloadedPath)
        assertEquals(File(app.filesDir, "lesson_61.zip"), file)

        val out = File(app.cacheDir, "lesson_61")
        ZipFile(file).extractAll(out.path)
        val manifest = File(out, "manifest.json").readText()
        assertTrue(manifest, manifest.contains("\"lesson_id\":61"))
        assertTrue(File(out, "lesson61.png").length() > 0)
        assertEquals(url, manager.getDownloaded(url)?.url)
    }

    @Test
    fun missingLessonArchiveFailsAndLeavesNoFile() = runBlocking {
        build()
        val url = server.baseUrl() + "media/lesson_999.zip"
        val result = withTimeout(30_000) { manager.download(url, null, DownloadablePriority.HIGH) }
        assertTrue(result.status.toString(), result.status is DownloadableStatus.Failed)
        assertFalse(File(result.item.downloadedPath).exists())
    }
}
