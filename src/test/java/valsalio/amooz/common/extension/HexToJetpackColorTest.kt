package valsalio.amooz.common.extension

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class HexToJetpackColorTest {
    @Test
    fun sixDigitsAreOpaqueEightCarryAlphaAndHashOrSpacesAreIgnored() {
        assertEquals(Color(0xFFFF8800), hexToJetpackColor("#FF8800"))
        assertEquals(Color(0xFFFF8800), hexToJetpackColor(" ff8800 "))
        assertEquals(Color(0x80FF8800), hexToJetpackColor("#80FF8800"))
    }

    @Test
    fun malformedInputGivesUnspecified() {
        listOf("", "#", "#FF880", "#FF88001", "#GG8800", "#-F8800", "#+F8800").forEach {
            assertEquals(it, Color.Unspecified, hexToJetpackColor(it))
        }
    }
}
