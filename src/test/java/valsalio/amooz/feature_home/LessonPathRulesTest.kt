package valsalio.amooz.feature_home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.LessonEntityState
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity

/** Rules the lesson path rests on: which session comes next, and the player's speed steps. */
class LessonPathRulesTest {
    private fun session(id: Int, lesson: Int, type: SessionTypeEntity) = SessionEntity(
        id, 6, lesson, "s$id", null, null, null, null, null, null, null, null, null, type,
        needToPurch = false, is_free = true, isSelected = false,
        accessState = SessionAccessStateEntity.UNLOCKED, knowledgeState = SessionKnowledgeStateEntity.NON,
    )

    private fun lesson(id: Int, vararg sessions: SessionEntity) = LessonEntity(
        id, 6, "l$id", "", null, null, null, LessonEntityState.ACTIVE, sessions.toList(), null, sessions.map { it.id }, null,
    )

    private val lessons = listOf(
        lesson(61, session(611, 61, SessionTypeEntity.QUESTION_BUNDLE), session(614, 61, SessionTypeEntity.MEDIACAST)),
        lesson(62, session(621, 62, SessionTypeEntity.QUESTION_BUNDLE)),
    )
    private val next = GetNextSessionUseCase()

    @Test fun nextSessionFollowsWithinALessonAndIntoTheNextLesson() {
        assertEquals(61 to 614, next(611, lessons)?.let { it.first.id to it.second.id })
        assertEquals(62 to 621, next(614, lessons)?.let { it.first.id to it.second.id })
        assertEquals(621, next(614, lessons, SessionTypeEntity.MEDIACAST)?.second?.id)
    }

    @Test fun noNextSessionAfterTheLastOne() {
        assertNull(next(621, lessons))
        assertNull(next(611, null))
        assertNull(next(999, lessons))
        assertNull(next(null, lessons))
    }

    @Test fun playbackSpeedsStepInOrderAndWrap() {
        assertEquals(1.5f, MediaPlaybackSpeed.next(1f))
        assertEquals(0.5f, MediaPlaybackSpeed.next(2f))
        assertEquals(0.5f, MediaPlaybackSpeed.next(0.7f))
        assertTrue(MediaPlaybackSpeed.isValidPlaybackSpeed(1.5f))
        assertFalse(MediaPlaybackSpeed.isValidPlaybackSpeed(1.25f))
        assertEquals("1.5x", MediaPlaybackSpeed.getTitle(1.5f))
        assertEquals("2x", MediaPlaybackSpeed.getTitle(2f))
    }
}
