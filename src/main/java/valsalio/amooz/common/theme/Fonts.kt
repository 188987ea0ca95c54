/*
 * Groups bundled font files into Compose font families, tagging each face with the weight a text
 * style must request to select it.
 */
package valsalio.amooz.common.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import valsalio.amooz.common.R

object Fonts {

    val iranSansFaNum = FontFamily(
        Font(R.font.iransans_fanum, weight = FontWeight.Normal),
        Font(R.font.iransans_fanum_medium, weight = FontWeight.Medium),
        Font(R.font.iransans_fanum_bold, weight = FontWeight.Bold),
        Font(R.font.iransans_fanum_light, weight = FontWeight.Light),
        Font(R.font.iransans_fanum_ultralight, weight = FontWeight.ExtraLight)
    )

    /**
     * Only Medium and Bold faces are registered, so any other requested weight resolves to the
     * closer of these two.
     */
    val comme = FontFamily(
        Font(R.font.comme_medium, weight = FontWeight.Medium),
        Font(R.font.comme_bold, weight = FontWeight.Bold)
    )

    /**
     * A single face registered as Medium, so every requested weight resolves to this one file.
     */
    val bNazanin = FontFamily(
        Font(R.font.b_nazanin, weight = FontWeight.Medium)
    )

    val calibri = FontFamily(
        Font(R.font.calibri, weight = FontWeight.Medium)
    )
}
