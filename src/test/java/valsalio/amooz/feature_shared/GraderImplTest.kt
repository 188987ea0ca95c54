package valsalio.amooz.feature_shared

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.common_domain.model.GraderModel

/** The grader's accept and reject cases, as the question checks call it. */
class GraderImplTest {
    private val grader = GraderImpl()

    private fun acceptable(input: String, answers: List<String>, type: GradeType = GradeType.Levenshtein()) =
        runBlocking { grader.gradeAcceptable(input, answers, type) }

    @Test
    fun simpleAcceptsTheSameWordsWhateverCaseAndPunctuation() {
        val result = acceptable("hello,  WORLD!", listOf("Hi there", "Hello world."), GradeType.Simple)
        assertTrue(result.accepted)
        assertEquals("Hello world.", result.acceptedInput)
    }

    @Test
    fun simpleRejectsAMissingWord() {
        val result = acceptable("hello", listOf("Hello world"), GradeType.Simple)
        assertFalse(result.accepted)
        assertNull(result.acceptedInput)
    }

    @Test
    fun emptyInputIsRejectedAndShowsTheFirstAnswer() {
        val result = acceptable("", listOf("Good morning", "Morning"))
        assertFalse(result.accepted)
        assertEquals("Good morning", result.acceptedInput)
    }

    @Test
    fun levenshteinAcceptsATypoWithinTheLimitsOfTheInputLength() {
        val input = "I would like a cofee"
        val result = acceptable(input, listOf("I would like a coffee"), GradeType.Levenshtein(inputLen = input.length))
        assertTrue(result.accepted)
        // only the mistyped word is marked (first and last character), in the input and in the answer
        assertEquals(listOf(15 to 19), result.wrongInputWordsPositions)
        assertEquals(listOf(15 to 20), result.wrongAcceptableWordsPositions)
    }

    @Test
    fun levenshteinWithoutInputLengthAcceptsOnlyAnExactMatch() {
        assertTrue(acceptable("I would like a coffee", listOf("I would like a coffee")).accepted)
        assertFalse(acceptable("I would like a cofee", listOf("I would like a coffee")).accepted)
    }

    @Test
    fun levenshteinRejectsAnotherWordAndFallsBackToTheAnswerSharingMostWords() {
        val input = "I would like a tea"
        val result = acceptable(
            input, listOf("Good morning", "I would like a coffee"), GradeType.Levenshtein(inputLen = input.length)
        )
        assertFalse(result.accepted)
        assertEquals("I would like a coffee", result.acceptedInput)
    }

    @Test
    fun comparatorAcceptsWordsInAnyOrderUnlessOrderIsAsked() {
        assertTrue(acceptable("morning good", listOf("Good morning"), GradeType.Comparator()).accepted)
        assertFalse(acceptable("morning good", listOf("Good morning"), GradeType.Comparator(order = true)).accepted)
    }

    @Test
    fun comparatorAcceptsPartOfTheWordsDownToItsMinimum() {
        val half = GradeType.Comparator(order = true, minPercent = 0.5)
        assertTrue(acceptable("good evening", listOf("Good morning"), half).accepted)
        assertFalse(acceptable("bad evening", listOf("Good morning"), half).accepted)
    }

    @Test
    fun wordListsAcceptAnyCombinationOfTheirAlternatives() {
        val lists = listOf(listOf("Good", "Nice"), listOf("morning", "day!"))
        assertTrue(grader.grade("nice day", lists))
        assertTrue(grader.grade("Good morning.", lists))
        assertFalse(grader.grade("good night", lists))
        assertFalse(grader.grade("", lists))
    }

    @Test
    fun linkedWordListsAcceptThePathsFromTheFirstListToTheEnd() {
        // list 0 ends a path; a path starts at list 1 and follows each word's link
        val lists = listOf(
            listOf(GraderModel()),
            listOf(GraderModel(lenient = "good", to = 2), GraderModel(lenient = "hi", to = 0)),
            listOf(GraderModel(lenient = "morning", to = 0), GraderModel(lenient = "day", to = 0)),
        )
        assertTrue(grader.grade("Good morning!", lists))
        assertTrue(grader.grade("hi", lists))
        assertFalse(grader.grade("good evening", lists))
        assertFalse(grader.grade("", lists))
    }
}
