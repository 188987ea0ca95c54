/*
 * Keeps the app's named text styles as Compose snapshot state and hands them out through a static
 * composition local. The local's fallback builds every style with the style helper, giving each a
 * size, weight, family and line height but no color. updateTypographyFrom then writes recolored
 * copies of another instance's styles into an existing object, so composables reading a property
 * recompose when that style changes. copy instead returns a separate instance with chosen styles
 * replaced and leaves the source untouched.
 */
package valsalio.amooz.common.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The constructor values only seed the state holders below. Every setter is private, so after
 * construction the only way the properties change is through updateTypographyFrom. Persian and
 * English styles sit side by side, and each Opposite style is paired with a base style of the same
 * name.
 */
class CustomTypography(
    button: TextStyle,
    faHeader: TextStyle,
    faPageHeader: TextStyle,
    faPageHeaderOpposite: TextStyle,
    faSubtitle1: TextStyle,
    faSubtitle1Opposite: TextStyle,
    faSubtitle2: TextStyle,
    faSubtitle2Opposite: TextStyle,
    faBody: TextStyle,
    bNazanin: TextStyle,
    faBodyOpposite: TextStyle,
    faPlaceholder: TextStyle,
    faTag: TextStyle,
    faTagOpposite: TextStyle,
    faSubTag: TextStyle,
    faSubTagOpposite: TextStyle,
    faH1: TextStyle,
    faH2: TextStyle,
    faH3: TextStyle,
    faH4: TextStyle,
    faParagraph: TextStyle,
    faSubTagGrey2: TextStyle,
    enPlaceHolder: TextStyle,
    enBody: TextStyle,
    calibri: TextStyle,
    enPageHeader: TextStyle,
    enSubtitle1: TextStyle,
    enSubtitle2: TextStyle,
    enTag: TextStyle,
    enH1: TextStyle,
    enH2: TextStyle,
    enH3: TextStyle,
    enH4: TextStyle,
    enParagraph: TextStyle,
    enSubTagGrey2: TextStyle,
    enLeitnerMainPhrase: TextStyle
) {
    /**
     * Each style has its own snapshot state with structural equality. A composable that reads one
     * property recomposes only when that style changes. Assigning a TextStyle equal to the current
     * one notifies no reader.
     */
    var button by mutableStateOf(button, structuralEqualityPolicy())
        private set
    var faHeader by mutableStateOf(faHeader, structuralEqualityPolicy())
        private set
    var faPageHeader by mutableStateOf(faPageHeader, structuralEqualityPolicy())
        private set
    var faPageHeaderOpposite by mutableStateOf(faPageHeaderOpposite, structuralEqualityPolicy())
        private set
    var faSubtitle1 by mutableStateOf(faSubtitle1, structuralEqualityPolicy())
        private set
    var faSubtitle1Opposite by mutableStateOf(faSubtitle1Opposite, structuralEqualityPolicy())
        private set
    var faSubtitle2 by mutableStateOf(faSubtitle2, structuralEqualityPolicy())
        private set
    var faSubtitle2Opposite by mutableStateOf(faSubtitle2Opposite, structuralEqualityPolicy())
        private set
    var faBody by mutableStateOf(faBody, structuralEqualityPolicy())
        private set
    var bNazanin by mutableStateOf(bNazanin, structuralEqualityPolicy())
        private set
    var faBodyOpposite by mutableStateOf(faBodyOpposite, structuralEqualityPolicy())
        private set
    var faPlaceholder by mutableStateOf(faPlaceholder, structuralEqualityPolicy())
        private set
    var faTag by mutableStateOf(faTag, structuralEqualityPolicy())
        private set
    var faTagOpposite by mutableStateOf(faTagOpposite, structuralEqualityPolicy())
        private set
    var faSubTag by mutableStateOf(faSubTag, structuralEqualityPolicy())
        private set
    var faSubTagOpposite by mutableStateOf(faSubTagOpposite, structuralEqualityPolicy())
        private set
    var faH1 by mutableStateOf(faH1, structuralEqualityPolicy())
        private set
    var faH2 by mutableStateOf(faH2, structuralEqualityPolicy())
        private set
    var faH3 by mutableStateOf(faH3, structuralEqualityPolicy())
        private set
    var faH4 by mutableStateOf(faH4, structuralEqualityPolicy())
        private set
    var faParagraph by mutableStateOf(faParagraph, structuralEqualityPolicy())
        private set
    var faSubTagGrey2 by mutableStateOf(faSubTagGrey2, structuralEqualityPolicy())
        private set
    var enPlaceHolder by mutableStateOf(enPlaceHolder, structuralEqualityPolicy())
        private set
    var enBody by mutableStateOf(enBody, structuralEqualityPolicy())
        private set
    var calibri by mutableStateOf(calibri, structuralEqualityPolicy())
        private set
    var enPageHeader by mutableStateOf(enPageHeader, structuralEqualityPolicy())
        private set
    var enSubtitle1 by mutableStateOf(enSubtitle1, structuralEqualityPolicy())
        private set
    var enSubtitle2 by mutableStateOf(enSubtitle2, structuralEqualityPolicy())
        private set
    var enTag by mutableStateOf(enTag, structuralEqualityPolicy())
        private set
    var enH1 by mutableStateOf(enH1, structuralEqualityPolicy())
        private set
    var enH2 by mutableStateOf(enH2, structuralEqualityPolicy())
        private set
    var enH3 by mutableStateOf(enH3, structuralEqualityPolicy())
        private set
    var enH4 by mutableStateOf(enH4, structuralEqualityPolicy())
        private set
    var enParagraph by mutableStateOf(enParagraph, structuralEqualityPolicy())
        private set
    var enSubTagGrey2 by mutableStateOf(enSubTagGrey2, structuralEqualityPolicy())
        private set
    var enLeitnerMainPhrase by mutableStateOf(enLeitnerMainPhrase, structuralEqualityPolicy())
        private set

    // A title style one screen uses that the constructor does not set: the fourth Persian heading.
    val faTitle3: TextStyle
        get() = faH4

    /**
     * Builds a new, independent instance, and any style not passed keeps this instance's current
     * value. faSubTag and faSubTagOpposite have no parameter here, so the result always carries
     * them over from this instance. Changing them needs the constructor or updateTypographyFrom.
     */
    fun copy(
        button:TextStyle = this.button,
        faHeader:TextStyle = this.faHeader,
        faPageHeader:TextStyle = this.faPageHeader,
        faPageHeaderOpposite:TextStyle = this.faPageHeaderOpposite,
        faSubtitle1:TextStyle = this.faSubtitle1,
        faSubtitle1Opposite:TextStyle = this.faSubtitle1Opposite,
        faSubtitle2:TextStyle = this.faSubtitle2,
        faSubtitle2Opposite:TextStyle = this.faSubtitle2Opposite,
        faBody:TextStyle = this.faBody,
        bNazanin:TextStyle = this.bNazanin,
        faBodyOpposite:TextStyle = this.faBodyOpposite,
        faPlaceholder:TextStyle = this.faPlaceholder,
        faTag:TextStyle = this.faTag,
        faTagOpposite:TextStyle = this.faTagOpposite,
        faH1:TextStyle = this.faH1,
        faH2:TextStyle = this.faH2,
        faH3:TextStyle = this.faH3,
        faH4:TextStyle = this.faH4,
        faParagraph:TextStyle = this.faParagraph,
        faSubTagGrey2:TextStyle = this.faSubTagGrey2,
        enPlaceHolder: TextStyle = this.enPlaceHolder,
        enBody: TextStyle = this.enBody,
        calibri: TextStyle = this.calibri,
        enPageHeader: TextStyle = this.enPageHeader,
        enSubtitle1: TextStyle = this.enSubtitle1,
        enSubtitle2: TextStyle = this.enSubtitle2,
        enTag: TextStyle = this.enTag,
        enH1: TextStyle = this.enH1,
        enH2: TextStyle = this.enH2,
        enH3: TextStyle = this.enH3,
        enH4: TextStyle = this.enH4,
        enParagraph: TextStyle = this.enParagraph,
        enSubTagGrey2: TextStyle = this.enSubTagGrey2,
        enLeitnerMainPhrase: TextStyle = this.enLeitnerMainPhrase
    ): CustomTypography {
        // Named arguments keep this long list matched to the constructor. With positional
        // arguments, a drift in order would silently swap two styles, since they all share one
        // type.
        return CustomTypography(button=button,faHeader=faHeader,faPageHeader=faPageHeader,
            faPageHeaderOpposite=faPageHeaderOpposite,faSubtitle1=faSubtitle1,
            faSubtitle1Opposite=faSubtitle1Opposite,
            faSubtitle2=faSubtitle2,
            faSubtitle2Opposite=faSubtitle2Opposite,
            faBody=faBody,
            bNazanin=bNazanin,
            faBodyOpposite=faBodyOpposite,
            faPlaceholder=faPlaceholder,
            faTag=faTag,
            faTagOpposite=faTagOpposite,
            faSubTag=this.faSubTag,
            faSubTagOpposite=this.faSubTagOpposite,
            faH1=faH1,
            faH2=faH2,
            faH3=faH3,
            faH4=faH4,
            faParagraph=faParagraph,
            faSubTagGrey2=faSubTagGrey2,
            enPlaceHolder = enPlaceHolder,
            enBody = enBody,
            calibri = calibri,
            enPageHeader = enPageHeader,
            enSubtitle1 = enSubtitle1,
            enSubtitle2 = enSubtitle2,
            enTag = enTag,
            enH1 = enH1,
            enH2 = enH2,
            enH3 = enH3,
            enH4 = enH4,
            enParagraph = enParagraph,
            enSubTagGrey2 = enSubTagGrey2,
            enLeitnerMainPhrase=enLeitnerMainPhrase
        )
    }

    /**
     * Overwrites every style of this instance in place from other, replacing only the color with
     * one taken from colors. TextStyle.copy takes color as its first positional argument, so size,
     * weight, family and line height come from other unchanged. For example, the fallback faTag
     * (12sp Medium on a 19sp line) comes back as the same metrics colored grey2. other is only
     * read, so passing this instance simply recolors it.
     */
    fun updateTypographyFrom(other: CustomTypography, colors: CustomColors) {
        // button is the one style taken as it is, with whatever color other carries; in the
        // fallback that means no color set.
        this.button = other.button
        this.faHeader= other.faHeader.copy(colors.grey1)
        this.faPageHeader= other.faPageHeader.copy(colors.grey1)
        // Every Opposite style takes whiteFix, while its base style takes a grey, so each pair
        // shares metrics and differs only in color.
        this.faPageHeaderOpposite= other.faPageHeaderOpposite.copy(colors.whiteFix)
        this.faSubtitle1= other.faSubtitle1.copy(colors.grey1)
        this.faSubtitle1Opposite= other.faSubtitle1Opposite.copy(colors.whiteFix)
        this.faSubtitle2= other.faSubtitle2.copy(colors.grey1)
        this.faSubtitle2Opposite= other.faSubtitle2Opposite.copy(colors.whiteFix)
        this.faBody= other.faBody.copy(colors.grey1)
        this.bNazanin= other.bNazanin.copy(colors.grey1)
        this.faBodyOpposite= other.faBodyOpposite.copy(colors.whiteFix)
        // Placeholders in both languages use grey3. Tags, sub tags and the Grey2 styles use grey2,
        // and the rest use grey1.
        this.faPlaceholder= other.faPlaceholder.copy(colors.grey3)
        this.faTag= other.faTag.copy(colors.grey2)
        this.faTagOpposite= other.faTagOpposite.copy(colors.whiteFix)
        this.faSubTag= other.faSubTag.copy(colors.grey2)
        this.faSubTagOpposite= other.faSubTagOpposite.copy(colors.whiteFix)
        this.faH1= other.faH1.copy(colors.grey1)
        this.faH2= other.faH2.copy(colors.grey1)
        this.faH3= other.faH3.copy(colors.grey1)
        this.faH4= other.faH4.copy(colors.grey1)
        this.faParagraph= other.faParagraph.copy(colors.grey1)
        this.faSubTagGrey2= other.faSubTagGrey2.copy(colors.grey2)
        // The English assignments run in a different order from the constructor. Each property is
        // still written exactly once, so the order has no effect. A property added to the class
        // must also be assigned here, or it keeps its old value and color.
        this.enPageHeader = other.enPageHeader.copy(colors.grey1)
        this.enBody = other.enBody.copy(colors.grey1)
        this.calibri = other.calibri.copy(colors.grey1)
        this.enPlaceHolder = other.enPlaceHolder.copy(colors.grey3)
        this.enSubtitle1 = other.enSubtitle1.copy(colors.grey1)
        this.enSubtitle2 = other.enSubtitle2.copy(colors.grey1)
        this.enTag = other.enTag.copy(colors.grey2)
        this.enH1 = other.enH1.copy(colors.grey1)
        this.enH2 = other.enH2.copy(colors.grey1)
        this.enH3 = other.enH3.copy(colors.grey1)
        this.enH4 = other.enH4.copy(colors.grey1)
        this.enParagraph = other.enParagraph.copy(colors.grey1)
        this.enSubTagGrey2 = other.enSubTagGrey2.copy(colors.grey2)
        this.enLeitnerMainPhrase = other.enLeitnerMainPhrase.copy(colors.grey1)
    }
}

/**
 * Turns plain integers into sp for both size and line height, leaving color unset so
 * updateTypographyFrom can supply it. Because the units are sp, both values scale with the user's
 * font size setting.
 */
private fun style(size: Int, weight: FontWeight, family: FontFamily, lineHeight: Int) =
    TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = family, lineHeight = lineHeight.sp)

/**
 * Static local: reads are not tracked, so providing a different CustomTypography recomposes
 * everything under the provider, not only the readers. This suits a value set once near the root.
 * The lambda is only the fallback, built on the first read that has no CompositionLocalProvider
 * above it; MainTheme then recolors a copy of it.
 * Line heights in the iranSansFaNum styles run about 1.5 to 1.6 times the font size; the comme
 * styles sit near 1.2. The fontWeight argument picks the face: bNazanin and calibri declare only
 * Medium. Sizes follow the scale of the styles this file was merged from (header 17, subtitle 15
 * and 13, body 14, tag 12, sub tag 10, headings 23/21/19/17; English 17/15/13/14/12 and 22..16).
 */
val LocalCustomTypography: ProvidableCompositionLocal<CustomTypography> =
    staticCompositionLocalOf {
        // fa and en name the two main families, so most entries below state only size, weight and
        // line height.
        val fa = Fonts.iranSansFaNum
        val en = Fonts.comme
        // Each Opposite style here matches its base in size, weight and line height, and becomes
        // distinct only through its color. Some pairs stay identical even after recoloring:
        // faHeader and faPageHeader, faBody and faParagraph, and faSubTag and faSubTagGrey2 all
        // end up with the same color. Worked ratio: faH1 is 23sp on a 36sp line, 36/23 ≈ 1.57,
        // while enH1 is 22sp on 26sp, ≈ 1.18. enBody, at 14sp on 22sp, follows the Persian ratio,
        // whereas enPlaceHolder and calibri sit at 16sp for the same 14sp size.
        CustomTypography(
            button = style(15, FontWeight.Bold, fa, 24),
            faHeader = style(17, FontWeight.Bold, fa, 27),
            faPageHeader = style(17, FontWeight.Bold, fa, 27),
            faPageHeaderOpposite = style(17, FontWeight.Bold, fa, 27),
            faSubtitle1 = style(15, FontWeight.Bold, fa, 24),
            faSubtitle1Opposite = style(15, FontWeight.Bold, fa, 24),
            faSubtitle2 = style(13, FontWeight.Medium, fa, 21),
            faSubtitle2Opposite = style(13, FontWeight.Medium, fa, 21),
            faBody = style(14, FontWeight.Medium, fa, 22),
            bNazanin = style(14, FontWeight.Medium, Fonts.bNazanin, 22),
            faBodyOpposite = style(14, FontWeight.Medium, fa, 22),
            faPlaceholder = style(14, FontWeight.Normal, fa, 22),
            faTag = style(12, FontWeight.Medium, fa, 19),
            faTagOpposite = style(12, FontWeight.Medium, fa, 19),
            faSubTag = style(10, FontWeight.Medium, fa, 15),
            faSubTagOpposite = style(10, FontWeight.Medium, fa, 15),
            faH1 = style(23, FontWeight.Bold, fa, 36),
            faH2 = style(21, FontWeight.Medium, fa, 33),
            faH3 = style(19, FontWeight.Medium, fa, 30),
            faH4 = style(17, FontWeight.Medium, fa, 27),
            faParagraph = style(14, FontWeight.Medium, fa, 22),
            faSubTagGrey2 = style(10, FontWeight.Medium, fa, 15),
            enPlaceHolder = style(14, FontWeight.Medium, en, 16),
            enBody = style(14, FontWeight.Medium, en, 22),
            calibri = style(14, FontWeight.Medium, Fonts.calibri, 16),
            enPageHeader = style(17, FontWeight.Bold, en, 20),
            enSubtitle1 = style(15, FontWeight.Bold, en, 18),
            enSubtitle2 = style(13, FontWeight.Medium, en, 15),
            enTag = style(12, FontWeight.Medium, en, 14),
            enH1 = style(22, FontWeight.Bold, en, 26),
            enH2 = style(20, FontWeight.Medium, en, 24),
            enH3 = style(18, FontWeight.Medium, en, 21),
            enH4 = style(16, FontWeight.Medium, en, 19),
            enParagraph = style(15, FontWeight.Medium, en, 18),
            enSubTagGrey2 = style(10, FontWeight.Medium, en, 12),
            enLeitnerMainPhrase = style(26, FontWeight.Bold, en, 32),
        )
    }
