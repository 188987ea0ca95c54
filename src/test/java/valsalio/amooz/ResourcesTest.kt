package valsalio.amooz

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valsalio.amooz.common.R
import valsalio.amooz.common.ResourceProviderImpl

/**
 * The resource APK that resources.sh writes answers the ids of the committed R classes. A plain
 * Application keeps the app's start-up (Hilt, push, Sentry) out of this check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val resources = ResourceProviderImpl(app)

    @Test
    fun appCodeResolvesStringDrawableAndRawByCommittedIds() {
        assertEquals("Lesson 3", resources.getString(R.string.lesson_with_number, 3))
        // UserProfileCollector reads this string.
        assertEquals("Amooz", resources.getString(R.string.app_name_english_of_zabanshenas_pro))

        val chest = app.getDrawable(R.drawable.chest)
        assertTrue(chest is BitmapDrawable && chest.intrinsicWidth > 0)

        val lottie = resources.getRawJson(R.raw.lottie_loading)
        assertTrue(lottie.startsWith("{") && lottie.contains("\"layers\""))
        assertEquals("[]", resources.getRawJson(valsalio.amooz.dataprovider.R.raw.lesson).trim())
    }
}
