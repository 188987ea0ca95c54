package valsalio.amooz.feature_competition

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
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
import valsalio.amooz.common_data.impl.AppStateRepositoryImpl
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppToDayStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppToDayStateUseCase
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.feature_competition_data.mapper.toFriendlyQuestEntity
import valsalio.amooz.feature_competition_data.model.FriendlyQuestDto
import valsalio.amooz.feature_competition_domain.model.ChallengeFullEntity
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository
import valsalio.amooz.feature_competition_domain.usecase.GetChangedDailyQuestUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetMonthlyChallengeFullUseCase

// Rules of daily quest progress: collected over required points, kept for the day, shown only when it moved forward.
// Also how the server's challenge data maps: no monthly challenge yet, a friend quest participant without a student.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestProgressRulesTest {
    private val server = StubServer.start(0)

    @After fun stop() = server.stop()

    private fun quest(id: Int, collected: Int?, required: Int?) = DailyQuestEntity(id, collected, "Quest $id", "xp", required, null)

    @Test fun progressIsCollectedOverRequiredAndShowsOnlyWhenItMoves() = runBlocking {
        val layer = DataLayerUnderTest(ApplicationProvider.getApplicationContext(), server.baseUrl())
        val repo = AppStateRepositoryImpl(layer.appState)
        val changed = GetChangedDailyQuestUseCase(GetAppToDayStateUseCase(repo), SetAppToDayStateUseCase(repo))

        val first = changed(listOf(quest(1, 5, 20), quest(2, 0, 2), quest(3, 4, 0)), "test")
        assertEquals(listOf(0f, 0f, 0f), first.oldProgress)
        assertEquals(listOf(0.25f, 0f, 0f), first.newProgress) // no required points counts as no progress
        assertTrue(first.showProgress)

        val same = changed(listOf(quest(1, 5, 20), quest(2, 0, 2), quest(3, 4, 0)), "test")
        assertEquals(listOf(0.25f, 0f, 0f), same.oldProgress)
        assertFalse(same.showProgress)

        val done = changed(listOf(quest(1, 20, 20), quest(2, 1, 2), quest(3, 4, 0)), "test")
        assertEquals(listOf(1f, 0.5f, 0f), done.newProgress)
        assertTrue(done.showProgress)

        // Past the goal is no progress to show.
        val over = changed(listOf(quest(1, 30, 20), quest(2, 1, 2), quest(3, 4, 0)), "test")
        assertEquals(1.5f, over.newProgress[0])
        assertFalse(over.showProgress)
        layer.db.close()
    }

    @Test fun beforeAnyChallengeExistsTheMonthlyChallengeIsEmpty() = runBlocking {
        // The server answers empty lists before the first challenge of the month exists.
        val repo = Proxy.newProxyInstance(ChallengeRepository::class.java.classLoader, arrayOf(ChallengeRepository::class.java)) { _, m, _ ->
            if (m.name == "getChallenges" || m.name == "getChallengeItemsFlow") flowOf(Response.Success(emptyList<Any>())) else null
        } as ChallengeRepository
        assertEquals(Response.Success(ChallengeFullEntity(null, null)), GetMonthlyChallengeFullUseCase(repo)("test").first())
    }

    @Test fun aFriendQuestParticipantWithoutAStudentKeepsItsPoints() {
        val dto = Gson().fromJson("""{"id": 1, "quest_item": {"id": 3, "title": "Earn 300 XP with a friend", "required_points": 300},
            "collected_points": 160, "end_date": "2026-12-20", "is_successful": false,
            "participants": [{"id": 5, "student": {"name": "Sara"}, "collected_points_share": 120}, {"id": 6, "collected_points_share": 40}]}""",
            FriendlyQuestDto::class.java)
        val participants = dto.toFriendlyQuestEntity().participants
        assertEquals(listOf(5 to "Sara", 6 to null), participants.map { it.id to it.name })
        assertEquals(listOf(120, 40), participants.map { it.collectedPointsShare })
    }
}
