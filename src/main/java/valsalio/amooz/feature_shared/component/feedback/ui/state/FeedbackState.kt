/*
 * Describes each state of the feedback bottom sheet as a sealed hierarchy whose members carry both
 * their display data and the composables that render it. A caller picks a FeedbackState subclass.
 * It then asks that state for sheetContent, giving report and AI callbacks, and for sheetButton,
 * giving main and skip callbacks. Each returns a composable lambda built from the state's own
 * constructor values. The callbacks are supplied only at render time, so one state instance can be
 * drawn with different handlers. The loading, active and inactive states draw an empty sheet body
 * and differ only in their button.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.rememberedColors
import valsalio.amooz.feature_shared.component.feedback.ui.content.ActiveFeedbackContent
import valsalio.amooz.feature_shared.component.feedback.ui.content.DeActiveFeedbackContent
import valsalio.amooz.feature_shared.component.feedback.ui.content.LoadingFeedbackContent
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

/**
 * Holds ready-made ColumnScope lambdas for the inactive, active and loading sheet bodies, each a
 * thin wrapper that calls the matching content composable with no arguments.
 */
internal object FeedbackStateComposables {
    internal val DeActiveContent: @Composable ColumnScope.() -> Unit = {
        DeActiveFeedbackContent()
    }

    internal val ActiveContent: @Composable ColumnScope.() -> Unit = {
        ActiveFeedbackContent()
    }

    internal val LoadingContent: @Composable ColumnScope.() -> Unit = {
        LoadingFeedbackContent()
    }
}

/**
 * Base of every feedback state. sheetContent and sheetButton are factories rather than
 * composables: they take the callbacks first and return the composable to draw. Because they are
 * constructor parameters of this class and not of the data subclasses, they take no part in the
 * subclasses' equals, hashCode or toString. A subclass's copy rebuilds them from the copied
 * values. animateContent defaults to true, and each subclass overrides it with its own constructor
 * value.
 */
sealed class FeedbackState(
    open val animateContent: Boolean = true,
    val sheetContent: (
        onReport: () -> Unit,
        onAIButtonClicked: () -> Unit,
    ) -> @Composable ColumnScope.() -> Unit,
    val sheetButton: (
        onButtonClicked: () -> Unit,
        onSkipButtonClicked: () -> Unit,
    ) -> @Composable BoxScope.() -> Unit,
) {
    /**
     * State for a right answer. Default colours, strings and the icon are evaluated from
     * rememberedColors and resources when the state is constructed, not when the sheet is drawn.
     * The answer, translation and link data default to null, and the style lists default to empty.
     * lexemes and onChangeLexemeAddState pass through to the content unchanged.
     */
    data class CorrectState(
        override val animateContent: Boolean = true,
        val buttonText: String = "ادامه",
        val aiButtonText: String = "توضیح جواب من با AI",
        val buttonEnabled: Boolean = true,
        val buttonTextColor: Color = rememberedColors.whiteFix,
        val buttonBackgroundColor: Color = rememberedColors.secondary,
        val gradientColors: List<Color> = listOf(
            rememberedColors.aquaMint,
            rememberedColors.skyBlue,
            rememberedColors.magentaPurple
        ),
        val title: String = "آفرین! کارت عالی بود",
        val titleColor: Color = rememberedColors.success,
        @param:DrawableRes val resId: Int = R.drawable.ic_verified_black_24dp,
        val answerTitle: String = "جواب درست:",
        val answerTitleColor: Color = rememberedColors.grey3,
        val showAnswer: Boolean = true,
        val showAiButton: Boolean = false,
        val answer: String? = null,
        val answerColor: Color = rememberedColors.grey1,
        val answerTranslationTitle: String = "معنی:",
        val answerTranslationTitleColor: Color = rememberedColors.grey3,
        val answerTranslation: String? = null,
        val answerTranslationColor: Color = rememberedColors.grey1,
        val answerTextStyles: List<StyleableText> = emptyList(),
        val answerLinkData: List<ClickableOffsets>? = null,
        val translationTextStyles: List<StyleableText> = emptyList(),
        val translationLinkData: List<ClickableOffsets>? = null,
        val lexemes: List<LexemeFeedbackModel>? = null,
        val onChangeLexemeAddState: ((Int) -> Unit)? = null,
    ) : FeedbackState(
        animateContent = animateContent,
        sheetContent = {
            onReport: () -> Unit,
            onAIButtonClicked: () -> Unit,
            ->
            {
                // Builds a CorrectStateContent from every display field plus both sheet callbacks,
                // then calls invoke inside with. The call therefore resolves on that object, while
                // the lambda's ColumnScope stays available as an outer receiver.
                with(CorrectStateContent(
                    title = title,
                    aiButtonText = aiButtonText,
                    titleColor = titleColor,
                    gradientColors = gradientColors,
                    showAiButton = showAiButton,
                    resId = resId,
                    answerTitle = answerTitle,
                    answerTitleColor = answerTitleColor,
                    showAnswer = showAnswer,
                    answer = answer,
                    answerColor = answerColor,
                    answerTextStyles = answerTextStyles,
                    answerLinkData = answerLinkData,
                    answerTranslationTitle = answerTranslationTitle,
                    answerTranslationTitleColor = answerTranslationTitleColor,
                    answerTranslation = answerTranslation,
                    answerTranslationColor = answerTranslationColor,
                    translationTextStyles = translationTextStyles,
                    translationLinkData = translationLinkData,
                    lexemes = lexemes,
                    onAIButtonClicked = onAIButtonClicked,
                    onChangeLexemeAddState = onChangeLexemeAddState,
                    onReport = onReport
                )) { invoke() }
            }
        },
        sheetButton = {
            onButtonClicked: () -> Unit,
            _,
            ->
            {
                // The skip callback is discarded by the underscore parameter; only onButtonClicked
                // reaches CorrectStateButton, so this state wires no skip action.
                with(CorrectStateButton(
                    buttonText = buttonText,
                    buttonEnabled = buttonEnabled,
                    buttonTextColor = buttonTextColor,
                    onButtonClicked = onButtonClicked,
                    buttonBackgroundColor = buttonBackgroundColor,
                )) { invoke() }
            }
        },
    )

    /**
     * State for a warning outcome. Unlike the correct and error states, it has no AI button
     * fields. Its title defaults to an empty string, and it adds a nullable body text with its own
     * colour. showGoogleRefButtons defaults to false, and the two install callbacks default to
     * null; all three are handed to WarningStateContent.
     */
    data class WarningState(
        override val animateContent: Boolean = true,
        val buttonText: String = "ادامه",
        val buttonEnabled: Boolean = true,
        val buttonTextColor: Color = rememberedColors.whiteFix,
        val buttonBackgroundColor: Color = rememberedColors.accent1Main,
        val title: String = "",
        val titleColor: Color = rememberedColors.accent1Dark,
        @param:DrawableRes val resId: Int = R.drawable.ic_mic_off_black_24dp,
        val text: String? = null,
        val textColor: Color = rememberedColors.grey3,
        val answerTitle: String = "جواب درست:",
        val answerTitleColor: Color = rememberedColors.grey3,
        val showAnswer: Boolean = true,
        val answer: String? = null,
        val answerColor: Color = rememberedColors.grey1,
        val answerTranslationTitle: String = "معنی:",
        val answerTranslationTitleColor: Color = rememberedColors.grey3,
        val answerTranslation: String? = null,
        val answerTextStyles: List<StyleableText> = emptyList(),
        val answerLinkData: List<ClickableOffsets>? = null,
        val translationTextStyles: List<StyleableText> = emptyList(),
        val translationLinkData: List<ClickableOffsets>? = null,
        val answerTranslationColor: Color = rememberedColors.grey1,
        val showGoogleRefButtons: Boolean = false,
        val onInstallFromMyket: (() -> Unit)? = null,
        val onInstallFromCafeBazaar: (() -> Unit)? = null,
    ) : FeedbackState(
        animateContent = animateContent,
        sheetContent = {
            onReport: () -> Unit,
            _,
            ->
            {
                // The AI callback is dropped by the underscore parameter, so any AI handler the
                // caller passes has no effect for this state.
                with(WarningStateContent(
                    title = title,
                    titleColor = titleColor,
                    resId = resId,
                    text = text,
                    textColor = textColor,
                    showAnswer = showAnswer,
                    answer = answer,
                    answerColor = answerColor,
                    answerTextStyles = answerTextStyles,
                    answerLinkData = answerLinkData,
                    answerTranslationTitle = answerTranslationTitle,
                    answerTranslationTitleColor = answerTranslationTitleColor,
                    answerTranslation = answerTranslation,
                    answerTranslationColor = answerTranslationColor,
                    translationTextStyles = translationTextStyles,
                    translationLinkData = translationLinkData,
                    showGoogleRefButtons = showGoogleRefButtons,
                    onInstallFromMyket = onInstallFromMyket,
                    onInstallFromCafeBazaar = onInstallFromCafeBazaar,
                    onReport = onReport,
                )) { invoke() }
            }
        },
        sheetButton = {
            onButtonClicked: () -> Unit,
            _,
            ->
            {
                // Only the main button callback reaches FeedbackWarningButtonContent; a skip
                // handler passed by the caller is discarded.
                with(FeedbackWarningButtonContent(
                    buttonText = buttonText,
                    buttonEnabled = buttonEnabled,
                    buttonTextColor = buttonTextColor,
                    onButtonClicked = onButtonClicked,
                    buttonBackgroundColor = buttonBackgroundColor,
                )) { invoke() }
            }
        },
    )

    /**
     * State for a wrong answer. It mirrors CorrectState, but it has no showAnswer switch and no
     * colour fields for the translation title or text. Its defaults use the error colour and the
     * dangerous icon. The AI and lexeme callbacks are forwarded the same way as in CorrectState.
     */
    data class ErrorState(
        override val animateContent: Boolean = true,
        val buttonText: String = "فهمیدم",
        val aiButtonText: String = "توضیح اشتباه من با AI",
        val buttonEnabled: Boolean = true,
        val buttonTextColor: Color = rememberedColors.whiteFix,
        val buttonBackgroundColor: Color = rememberedColors.accent2Main,
        val gradientColors: List<Color> = listOf(
            rememberedColors.aquaMint,
            rememberedColors.skyBlue,
            rememberedColors.magentaPurple
        ),
        val showAiButton: Boolean = false,
        val title: String = "اشتباه بود!",
        val titleColor: Color = rememberedColors.error,
        @param:DrawableRes val resId: Int = R.drawable.ic_dangerous_black_24dp,
        val answerTitle: String = "جواب درست:",
        val answerTitleColor: Color = rememberedColors.grey3,
        val answer: String? = null,
        val answerColor: Color = rememberedColors.grey1,
        val answerTranslationTitle: String = "معنی:",
        val answerTranslation: String? = null,
        val answerTextStyles: List<StyleableText> = emptyList(),
        val answerLinkData: List<ClickableOffsets>? = null,
        val translationTextStyles: List<StyleableText> = emptyList(),
        val translationLinkData: List<ClickableOffsets>? = null,
        val lexemes: List<LexemeFeedbackModel>? = null,
        val onChangeLexemeAddState: ((Int) -> Unit)? = null,
    ) : FeedbackState(
        animateContent = animateContent,
        sheetContent = {
            onReport: () -> Unit,
            onAIButtonClicked: () -> Unit,
            ->
            {
                // Forwards both sheet callbacks and every display field this state declares to
                // ErrorStateContent, then invokes it in the sheet's ColumnScope.
                with(ErrorStateContent(
                    title = title,
                    aiButtonText = aiButtonText,
                    titleColor = titleColor,
                    gradientColors = gradientColors,
                    showAiButton = showAiButton,
                    resId = resId,
                    answerTitle = answerTitle,
                    answerTitleColor = answerTitleColor,
                    answer = answer,
                    answerColor = answerColor,
                    answerTextStyles = answerTextStyles,
                    answerLinkData = answerLinkData,
                    answerTranslationTitle = answerTranslationTitle,
                    answerTranslation = answerTranslation,
                    translationTextStyles = translationTextStyles,
                    translationLinkData = translationLinkData,
                    onAIButtonClicked = onAIButtonClicked,
                    lexemes = lexemes,
                    onChangeLexemeAddState = onChangeLexemeAddState,
                    onReport = onReport
                )) { invoke() }
            }
        },
        sheetButton = {
            onButtonClicked: () -> Unit,
            _,
            ->
            {
                // Skip is ignored here; only the caller's onButtonClicked reaches
                // ErrorStateButton.
                with(ErrorStateButton(
                    buttonText = buttonText,
                    buttonEnabled = buttonEnabled,
                    buttonTextColor = buttonTextColor,
                    onButtonClicked = onButtonClicked,
                    buttonBackgroundColor = buttonBackgroundColor,
                )) { invoke() }
            }
        },
    )

    /**
     * State for an answer that can be checked: the sheet body is an empty lambda, so only the
     * button draws. canSkip and showAnimation both default to false. Apart from text, colours and
     * the enabled flag, they are the only fields passed to the button.
     */
    data class ActiveState(
        override val animateContent: Boolean = true,
        val buttonText: String = "بررسی",
        val buttonEnabled: Boolean = true,
        val buttonTextColor: Color = rememberedColors.whiteFix,
        val buttonBackgroundColor: Color = rememberedColors.secondary,
        val canSkip: Boolean = false,
        val showAnimation: Boolean = false
    ) : FeedbackState(
        animateContent = animateContent,
        sheetContent = {
            _,
            _,
            ->
            { }
        },
        sheetButton = {
            onButtonClicked: () -> Unit,
            onSkipButtonClicked: () -> Unit,
            ->
            {
                // Receives both callbacks together with canSkip and showAnimation, unlike the
                // result states, which drop the skip handler.
                with(ActiveStateButtonContent(
                    buttonText = buttonText,
                    buttonEnabled = buttonEnabled,
                    buttonTextColor = buttonTextColor,
                    onButtonClicked = onButtonClicked,
                    onSkipButtonClicked = onSkipButtonClicked,
                    buttonBackgroundColor = buttonBackgroundColor,
                    canSkip = canSkip,
                    showAnimation = showAnimation,
                )) { invoke() }
            }
        },
    )

    /**
     * Disabled counterpart of ActiveState: buttonEnabled defaults to false and the colours default
     * to grey3 on disable, while the body stays empty. A caller can still pass buttonEnabled =
     * true, since nothing here forces it off.
     */
    data class DeActiveState(
        override val animateContent: Boolean = true,
        val buttonText: String = "بررسی",
        val buttonEnabled: Boolean = false,
        val canSkip: Boolean = false,
        val buttonTextColor: Color = rememberedColors.grey3,
        val buttonBackgroundColor: Color = rememberedColors.disable,
    ) : FeedbackState(
        animateContent = animateContent,
        sheetContent = {
            _,
            _,
            ->
            { }
        },
        sheetButton = {
            onButtonClicked: () -> Unit,
            onSkipButtonClicked: () -> Unit,
            ->
            {
                // Forwards both callbacks and canSkip, so the skip handler stays wired even while
                // buttonEnabled is false.
                with(DeActiveStateButton(
                    buttonText = buttonText,
                    buttonEnabled = buttonEnabled,
                    canSkip = canSkip,
                    buttonTextColor = buttonTextColor,
                    onButtonClicked = onButtonClicked,
                    onSkipButtonClicked = onSkipButtonClicked,
                    buttonBackgroundColor = buttonBackgroundColor,
                )) { invoke() }
            }
        },
    )

    /**
     * Has no text or enabled fields. Only showAnimation, which defaults to true, and the
     * background colour reach the button, and the body is an empty lambda.
     */
    data class LoadingState(
        override val animateContent: Boolean = true,
        val showAnimation: Boolean = true,
        val buttonBackgroundColor: Color = rememberedColors.disable,
    ) : FeedbackState(
        animateContent = animateContent,
        sheetContent = {
            _,
            _,
            ->
            { }
        },
        sheetButton = {
            onButtonClicked: () -> Unit,
            _,
            ->
            {
                // Passes the main callback even in this state, so whether a click does anything
                // depends on LoadingStateButton and the handler the caller supplies; the skip
                // handler is discarded.
                with(LoadingStateButton(
                    showAnimation = showAnimation,
                    buttonBackgroundColor = buttonBackgroundColor,
                    onButtonClicked = onButtonClicked,
                )) { invoke() }
            }
        },
    )
}
