/*
 * Holds the app's theme palette as Compose snapshot-state colors plus an isLight flag, and offers
 * two ways to move to a different palette. copy builds a new, independent instance: any color
 * named in the call is overridden and the rest come from this one. updateColorsFrom instead
 * overwrites every state of this instance from another, so code already holding this instance sees
 * the new values. The constructor, the property list, the positional arguments inside copy and the
 * assignments in updateColorsFrom all list the same fields in the same order, and a field added to
 * one must be added to all four. A few extra colors are computed on each read rather than stored.
 */
package valsalio.amooz.common.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

// Every color is backed by snapshot state, so updating it recomposes its readers
class CustomColors(
    primary: Color,
    primaryVariant: Color,
    primary_light: Color,
    secondary: Color,
    secondaryVariant: Color,
    secondary_light: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    border: Color,
    accent1Main: Color,
    accent1Dark: Color,
    accent1Light: Color,
    accent2Main: Color,
    accent2Dark: Color,
    accent2Light: Color,
    accent3: Color,
    grey1: Color,
    grey2: Color,
    grey3: Color,
    disable: Color,
    questionBackground: Color,
    blackFix: Color,/*Don't change it in light and dark*/
    blackFlexible: Color,/*Change in light and dark*/
    whiteFix: Color,
    whiteFlexible: Color,
    backgroundTransparent: Color,
    blackTransparent1: Color,
    blackTransparent2: Color,
    whiteTransparent: Color,
    systemColorBlue: Color,
    success: Color,
    icon1: Color,
    icon2:Color,
    primaryMinimum: Color,
    selectedNotifications: Color,
    tipRedBackground: Color,
    tableRedBackground: Color,
    tipGreenBackground: Color,
    tableGreenBackground: Color,
    purple: Color,
    learningWord: Color,
    learningPhrase: Color,
    newWord: Color,
    newPhrase: Color,
    aquaMint: Color,
    skyBlue: Color,
    magentaPurple: Color,
    isLight: Boolean,
) {
    /**
     * The fifteen colors from here through border have private setters, so outside this class they
     * change only through updateColorsFrom. Reading any one of them during composition subscribes
     * the caller to that color alone.
     */
    var primary by mutableStateOf(primary)
        private set
    var primaryVariant by mutableStateOf(primaryVariant)
        private set
    /**
     * Filled from the constructor parameter primary_light. copy passes its primaryLight argument
     * by position, so the difference in names does not matter there, but a caller using named
     * constructor arguments must write primary_light.
     */
    var primaryLight by mutableStateOf(primary_light)
        private set
    var secondary by mutableStateOf(secondary)
        private set
    var secondaryVariant by mutableStateOf(secondaryVariant)
        private set
    /**
     * Filled from the constructor parameter secondary_light, with the same naming caveat as
     * primaryLight.
     */
    var secondaryLight by mutableStateOf(secondary_light)
        private set
    var background by mutableStateOf(background)
        private set
    var surface by mutableStateOf(surface)
        private set
    var error by mutableStateOf(error)
        private set
    var onPrimary by mutableStateOf(onPrimary)
        private set
    var onSecondary by mutableStateOf(onSecondary)
        private set
    var onBackground by mutableStateOf(onBackground)
        private set
    var onSurface by mutableStateOf(onSurface)
        private set
    var onError by mutableStateOf(onError)
        private set
    var border by mutableStateOf(border)
        private set
    /**
     * From here on the setters are internal, so any code in the same module can change one color
     * directly. For example, setting accent1Main recomposes only the readers of accent1Main, with
     * no copy or updateColorsFrom needed.
     */
    var accent1Main by mutableStateOf(accent1Main)
        internal set
    var accent1Dark by mutableStateOf(accent1Dark)
        internal set
    var accent1Light by mutableStateOf(accent1Light)
        internal set
    var accent2Main by mutableStateOf(accent2Main)
        internal set
    var accent2Dark by mutableStateOf(accent2Dark)
        internal set
    var accent2Light by mutableStateOf(accent2Light)
        internal set
    var accent3 by mutableStateOf(accent3)
        internal set
    var grey1 by mutableStateOf(grey1)
        internal set
    var grey2 by mutableStateOf(grey2)
        internal set
    var grey3 by mutableStateOf(grey3)
        internal set
    var disable by mutableStateOf(disable)
        internal set
    var questionBackground by mutableStateOf(questionBackground)
        internal set
    var blackFix by mutableStateOf(blackFix)
        internal set
    var blackFlexible by mutableStateOf(blackFlexible)
        internal set
    var whiteFix by mutableStateOf(whiteFix)
        internal set
    var whiteFlexible by mutableStateOf(whiteFlexible)
        internal set
    var backgroundTransparent by mutableStateOf(backgroundTransparent)
        internal set
    var blackTransparent1 by mutableStateOf(blackTransparent1)
        internal set
    var blackTransparent2 by mutableStateOf(blackTransparent2)
        internal set
    var whiteTransparent by mutableStateOf(whiteTransparent)
        internal set
    var systemColorBlue by mutableStateOf(systemColorBlue)
        internal set
    var success by mutableStateOf(success)
        internal set
    var icon1 by mutableStateOf(icon1)
        internal set
    var icon2 by mutableStateOf(icon2)
        internal set
    var primaryMinimum by mutableStateOf(primaryMinimum)
        internal set
    var selectedNotifications by mutableStateOf(selectedNotifications)
        internal set
    var tipRedBackground by mutableStateOf(tipRedBackground)
        internal set
    var tableRedBackground by mutableStateOf(tableRedBackground)
        internal set
    var tipGreenBackground by mutableStateOf(tipGreenBackground)
        internal set
    var tableGreenBackground by mutableStateOf(tableGreenBackground)
        internal set
    var purple by mutableStateOf(purple)
        internal set
    var learningWord by mutableStateOf(learningWord)
        internal set
    var learningPhrase by mutableStateOf(learningPhrase)
        internal set
    var newWord by mutableStateOf(newWord)
        internal set
    var newPhrase by mutableStateOf(newPhrase)
        internal set
    var aquaMint by mutableStateOf(aquaMint)
        internal set
    var skyBlue by mutableStateOf(skyBlue)
        internal set
    var magentaPurple by mutableStateOf(magentaPurple)
        internal set
    /**
     * The grey9 getter also reads this flag, so flipping it changes grey9 for its readers even
     * though grey9 has no state of its own.
     */
    var isLight by mutableStateOf(isLight)
        internal set

    // Colors a few screens use that the palettes do not set: derived from isLight or fixed.
    val grey9: Color
        get() = if (isLight) Color(0xFFE5E5E5) else Color(0xFF3A3A3A)
    /**
     * Neither stored nor state, so it returns the same color whatever isLight, copy or
     * updateColorsFrom do. Its alpha byte 0x99 is 153 of 255, about 60 percent opacity over black.
     */
    val regularFix60: Color
        get() = Color(0x99000000)
    /**
     * Also a constant: fully opaque and unaffected by palette updates or copy.
     */
    val systemColorOrange: Color
        get() = Color(0xFFFF9500)

    /**
     * Every parameter defaults to this instance's current value, so copy(primary = x) gives a
     * palette equal to this one except for primary. The result holds fresh state objects, so later
     * writes to either instance do not reach the other. The arguments go to the constructor by
     * position and all but the last are Color, so swapping two lines below would still compile and
     * silently swap the colors.
     */
    fun copy(
        primary: Color = this.primary,
        primaryVariant: Color = this.primaryVariant,
        primaryLight: Color = this.primaryLight,
        secondary: Color = this.secondary,
        secondaryVariant: Color = this.secondaryVariant,
        secondaryLight: Color = this.secondaryLight,
        background: Color = this.background,
        surface: Color = this.surface,
        error: Color = this.error,
        onPrimary: Color = this.onPrimary,
        onSecondary: Color = this.onSecondary,
        onBackground: Color = this.onBackground,
        onSurface: Color = this.onSurface,
        onError: Color = this.onError,
        border: Color = this.border,
        accent1Main: Color = this.accent1Main,
        accent1Dark: Color = this.accent1Dark,
        accent1Light: Color = this.accent1Light,
        accent2Main: Color = this.accent2Main,
        accent2Dark: Color = this.accent2Dark,
        accent2Light: Color = this.accent2Light,
        accent3: Color = this.accent3,
        grey1: Color = this.grey1,
        grey2: Color = this.grey2,
        grey3: Color = this.grey3,
        disable: Color = this.disable,
        questionBackground: Color = this.questionBackground,
        blackFix: Color = this.blackFix,
        blackFlexible: Color = this.blackFlexible,
        whiteFix: Color = this.whiteFix,
        whiteFlexible: Color = this.whiteFlexible,
        backgroundTransparent: Color = this.backgroundTransparent,
        blackTransparent1: Color = this.blackTransparent1,
        blackTransparent2: Color = this.blackTransparent2,
        whiteTransparent: Color = this.whiteTransparent,
        systemColorBlue: Color = this.systemColorBlue,
        success: Color = this.success,
        icon1: Color = this.icon1,
        icon2: Color = this.icon2,
        primaryMinimum: Color = this.primaryMinimum,
        selectedNotifications: Color = this.selectedNotifications,
        tipRedBackground: Color = this.tipRedBackground,
        tableRedBackground: Color = this.tableRedBackground,
        tipGreenBackground: Color = this.tipGreenBackground,
        tableGreenBackground: Color = this.tableGreenBackground,
        purple: Color = this.purple,
        learningWord: Color = this.learningWord,
        learningPhrase: Color = this.learningPhrase,
        newWord: Color = this.newWord,
        newPhrase: Color = this.newPhrase,
        aquaMint: Color = this.aquaMint,
        skyBlue: Color = this.skyBlue,
        magentaPurple: Color = this.magentaPurple,
        isLight: Boolean = this.isLight,
    ): CustomColors = CustomColors(
        primary,
        primaryVariant,
        primaryLight,
        secondary,
        secondaryVariant,
        secondaryLight,
        background,
        surface,
        error,
        onPrimary,
        onSecondary,
        onBackground,
        onSurface,
        onError,
        border,
        accent1Main,
        accent1Dark,
        accent1Light,
        accent2Main,
        accent2Dark,
        accent2Light,
        accent3,
        grey1,
        grey2,
        grey3,
        disable,
        questionBackground,
        blackFix,
        blackFlexible,
        whiteFix,
        whiteFlexible,
        backgroundTransparent,
        blackTransparent1,
        blackTransparent2,
        whiteTransparent,
        systemColorBlue,
        success,
        icon1,
        icon2,
        primaryMinimum,
        selectedNotifications,
        tipRedBackground,
        tableRedBackground,
        tipGreenBackground,
        tableGreenBackground,
        purple,
        learningWord,
        learningPhrase,
        newWord,
        newPhrase,
        aquaMint,
        skyBlue,
        magentaPurple,
        isLight,
    )

    /**
     * Writes every field of other into this instance's existing states and keeps the instance
     * itself, so code that captured this object reads the new palette. Each assignment is a
     * separate state write. Under the default structural equality policy of mutableStateOf,
     * writing a color equal to the current one does not invalidate its readers. So moving to a
     * palette that differs only in isLight recomposes just the readers of isLight and grey9. other
     * is only read, never changed.
     */
    fun updateColorsFrom(other: CustomColors) {
        primary = other.primary
        primaryVariant = other.primaryVariant
        primaryLight = other.primaryLight
        secondary = other.secondary
        secondaryVariant = other.secondaryVariant
        secondaryLight = other.secondaryLight
        background = other.background
        surface = other.surface
        error = other.error
        onPrimary = other.onPrimary
        onSecondary = other.onSecondary
        onBackground = other.onBackground
        onSurface = other.onSurface
        onError = other.onError
        border = other.border
        accent1Main = other.accent1Main
        accent1Dark = other.accent1Dark
        accent1Light = other.accent1Light
        accent2Main = other.accent2Main
        accent2Dark = other.accent2Dark
        accent2Light = other.accent2Light
        accent3 = other.accent3
        grey1 = other.grey1
        grey2 = other.grey2
        grey3 = other.grey3
        disable = other.disable
        questionBackground = other.questionBackground
        // blackFix and whiteFix are copied like every other field, and nothing here keeps them the
        // same between palettes. They stay fixed only if the palettes passed in give them equal
        // values.
        blackFix = other.blackFix
        blackFlexible = other.blackFlexible
        whiteFix = other.whiteFix
        whiteFlexible = other.whiteFlexible
        backgroundTransparent = other.backgroundTransparent
        blackTransparent1 = other.blackTransparent1
        blackTransparent2 = other.blackTransparent2
        whiteTransparent = other.whiteTransparent
        systemColorBlue = other.systemColorBlue
        success = other.success
        icon1 = other.icon1
        icon2 = other.icon2
        primaryMinimum = other.primaryMinimum
        selectedNotifications = other.selectedNotifications
        tipRedBackground = other.tipRedBackground
        tableRedBackground = other.tableRedBackground
        tipGreenBackground = other.tipGreenBackground
        tableGreenBackground = other.tableGreenBackground
        purple = other.purple
        learningWord = other.learningWord
        learningPhrase = other.learningPhrase
        newWord = other.newWord
        newPhrase = other.newPhrase
        aquaMint = other.aquaMint
        skyBlue = other.skyBlue
        magentaPurple = other.magentaPurple
        // The flag is written last, together with the colors, and grey9 picks up the new value on
        // its next read.
        isLight = other.isLight
    }
}
