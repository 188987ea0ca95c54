package valsalio.amooz.feature_leitner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valsalio.amooz.dataprovider.data_source.db.LocalLexemeDataSourceImpl
import valsalio.amooz.dataprovider.di.DataLayerUnderTest
import valsalio.amooz.dataprovider_api.model.LexemesData

// Search matching over the stored lexemes: the search screen's substring search (shortest first, paged), the word
// match (whole words inside a phrase) and the exact match a lesson's word opens its card with.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LexemeSearchRulesTest {
    private val layer = DataLayerUnderTest(ApplicationProvider.getApplicationContext(), "http://127.0.0.1:1/")
    private val lexemes = layer.build(LocalLexemeDataSourceImpl::class.java)

    @After fun close() = layer.db.close()

    private fun store(vararg texts: String) = runBlocking {
        lexemes.setLexemeFromResponse(texts.mapIndexed { i, t -> LexemesData(i + 1, "word", t) })
    }

    @Test fun substringSearchFindsShortestFirstAndPages() = runBlocking {
        store("good morning", "go", "good", "let go", "hello", "go on")
        assertEquals(listOf("go", "good", "go on", "let go", "good morning"), lexemes.searchLexeme("go", 0, 50)!!.map { it.text })
        assertEquals(listOf("go on", "let go"), lexemes.searchLexeme("go", 2, 2)!!.map { it.text })
        assertEquals(listOf("hello"), lexemes.searchLexeme("ELL", 0, 50)!!.map { it.text })
        assertEquals(emptyList<String>(), lexemes.searchLexeme("xyz", 0, 50)!!.map { it.text })
    }

    @Test fun wordMatchTakesWholeWordsInPhrasesOnly() = runBlocking {
        store("good morning", "go", "good", "let go", "go on", "ago")
        assertEquals(listOf("go on", "let go"), lexemes.searchLeitnerLexeme("go")!!.map { it.text })
        assertEquals("let go", lexemes.searchLexemeExactMatch("let")?.text)
        assertNull(lexemes.searchLexemeExactMatch("morn"))
    }
}
