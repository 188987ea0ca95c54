package valsalio.amooz.common.base

import android.app.Application
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {
    private class QuizViewModel : BaseViewModel()

    @Before fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun aThrowingLaunchIsLoggedAsErrorUnderTheViewModelNameAndTheViewModelKeepsRunning() = runTest {
        val viewModel = QuizViewModel()
        viewModel.Launch { throw IllegalStateException("main failed") }
        viewModel.LaunchIO { throw IllegalArgumentException("io failed") }.join()

        var ranAfter = false
        viewModel.Launch { ranAfter = true }
        assertTrue(ranAfter)
        val errors = ShadowLog.getLogsForTag("QuizViewModel").filter { it.type == Log.ERROR }.map { it.msg }
        assertEquals(listOf("main failed", "io failed"), errors)
    }
}
