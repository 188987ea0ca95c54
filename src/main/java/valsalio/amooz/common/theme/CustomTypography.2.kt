package valsalio.amooz.common.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Static local: reads are not tracked, so providing a different CustomTypography recomposes
 * everything under the provider, not only the readers. This suits a value set once near the root.
 * The lambda is only the fallback, built on the first read that has no CompositionLocalProvider
 * above it.
 */
val LocalCustomTypography: ProvidableCompositionLocal<CustomTypography> =
    staticCompositionLocalOf {
        // Line heights in the iranSansFaNum styles run about 1.5 to 1.6 times the font size (14 sp
        // to 22, 10 to 15, 26 to 41). The comme styles sit near 1.2 (17 to 20, 22 to 26), with
        // commeMedium14 at 22 sp as the exception. Changing a fontSize without scaling its
        // lineHeight alters row spacing. The fontWeight argument, not the suffix in a name, picks
        // the face: commeMedium20Bold loads comme_medium, and commeMedium14Small draws with
        // calibri. Each style should request a weight its family declares in Fonts; bNazanin and
        // calibri declare only Medium. Several entries hold identical values: titleHeader and
        // titleMedium, highlightSmall and highlightSmallBlue, and descriptionLarge and
        // defaultMedium. Each is its own TextStyle, so editing one leaves the others unchanged.
        CustomTypography(
            defaultMedium = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 22.sp,
            ),

            titleSemiLargeNormal = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 41.sp,
            ),
            titleHeader = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 27.sp,
            ),
            titleMedium = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 27.sp,
            ),
            titleSmall = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 24.sp,
            ),
            titleCardItemMedium = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 24.sp,
            ),

            highlightSmall = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 21.sp,
            ),
            highlightSmallBlue = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 21.sp,
            ),

            descriptionLarge = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 22.sp,
            ),
            descriptionLargeNazanin = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.bNazanin,
                lineHeight = 22.sp,
            ),

            descriptionMedium = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 22.sp,
            ),
            descriptionMediumNormal = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 22.sp,
            ),
            descriptionMediumMedium = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 19.sp,
            ),

            descriptionSmall = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 19.sp,
            ),

            descriptionExtraSmall = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 15.sp,
            ),
            descriptionExtraSmallNormal = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 15.sp,
            ),

            displayLargeBold = TextStyle(
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 36.sp,
            ),
            displayLargeMedium = TextStyle(
                fontSize = 21.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 33.sp,
            ),
            displayMediumMedium = TextStyle(
                fontSize = 19.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 30.sp,
            ),
            displaySMediumMedium = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 27.sp,
            ),
            displaySmall = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 24.sp,
            ),
            displayExtraSmall = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.iranSansFaNum,
                lineHeight = 15.sp,
            ),

            commeMedium17 = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.comme,
                lineHeight = 20.sp,
            ),
            commeMedium15 = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.comme,
                lineHeight = 18.sp,
            ),
            commeMedium13 = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 15.sp,
            ),
            commeMedium14 = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 22.sp,
            ),
            commeMedium14Small = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.calibri,
                lineHeight = 16.sp,
            ),
            commeMedium14Normal = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 16.sp,
            ),
            commeMedium12 = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 14.sp,
            ),
            commeMedium22Bold = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.comme,
                lineHeight = 26.sp,
            ),
            commeMedium20Bold = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 24.sp,
            ),
            commeMedium18Bold = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 21.sp,
            ),
            commeMedium16Bold = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 19.sp,
            ),
            commeMedium15Bold = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 18.sp
            ),
            commeMedium10Bold = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.comme,
                lineHeight = 12.sp
            ),
            commeDisplay26Bold = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.comme,
                lineHeight = 32.sp,
            )

        )
    }
