/*
 * Fills a header box with the screen's options dropdown, except for the HISTORY_CHAT screen type,
 * where nothing is drawn. Menu visibility lives in a MutableState shared with the caller. The
 * remembered show and hide lambdas write to it, and each composition reads it to decide whether
 * the menu is open. The report and navigation handlers are wrapped in remembered lambdas that are
 * rebuilt only when the composer sees a new callback. The silence and audio flags are read from
 * state on every composition.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.feature_aichat.component.AiAssistantOptionsMenu

internal class AiAssistantScreenOptionsMenu(
    @JvmField private val state: AiAssistantState,
    @JvmField private val toggleSilence: () -> Unit,
    @JvmField private val onReport: () -> Unit,
    @JvmField private val onNavigateToPreviousQuestionsFromAi: () -> Unit,
    dropDownMenuVisibleDelegate: MutableState<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * This is the same MutableState instance the caller owns. It is read on each composition and
     * written by the show and hide lambdas, so the caller and this menu always share one
     * visibility value.
     */
    private val dropDownMenuVisibleDelegate: MutableState<Boolean>
    init {
        this.dropDownMenuVisibleDelegate = dropDownMenuVisibleDelegate
    }

    /**
     * Each cast of rememberedValue to () -> Unit relies on its slot being filled only with a
     * lambda of that type in the matching group below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(simpleHeaderScope: BoxScope, composer: Composer, i: Int) {
        if (i and 17 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -120440657,
                    i,
                    -1,
                    "valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen.<anonymous>.<anonymous> (AiAssistantScreen.kt:232)",
                )
            }
            // This compares by reference. In HISTORY_CHAT the box stays empty, but the trace
            // started above is still ended below.
            if (state.screenType !== AIScreenType.HISTORY_CHAT) {
                val menuVisible = isDropDownMenuVisible(dropDownMenuVisibleDelegate)
                // silent is the negation of hasAudio, so a state with audio gives silent = false.
                val silent = state.hasAudio.not()
                // A null aiAssistantModel counts as a model without audio.
                val modelHasAudio = state.aiAssistantModel?.hasAudio ?: false

                // Callbacks are remembered so the menu is not recomposed on every pass
                composer.startReplaceGroup(-954736125)
                var rememberedShowMenu = composer.rememberedValue()
                // Composer.Empty marks a slot that is being filled for the first time. The show
                // lambda captures only the delegate, so it is built once and kept afterwards.
                if (rememberedShowMenu === Composer.Empty) {
                    rememberedShowMenu = { setDropDownMenuVisible(dropDownMenuVisibleDelegate, true) }
                    composer.updateRememberedValue(rememberedShowMenu)
                }
                val showMenu = rememberedShowMenu as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-954729361)
                // changed() compares onReport with the value recorded on the previous pass. A new
                // onReport instance rebuilds the wrapper, so the menu never holds an outdated
                // handler.
                val reportChanged = composer.changed(onReport)
                var rememberedReport = composer.rememberedValue()
                if (reportChanged || rememberedReport === Composer.Empty) {
                    rememberedReport = { onReport() }
                    composer.updateRememberedValue(rememberedReport)
                }
                val reportClick = rememberedReport as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-954738428)
                var rememberedHideMenu = composer.rememberedValue()
                // Like the show lambda, the hide lambda is built once, because it only writes
                // false into the same delegate.
                if (rememberedHideMenu === Composer.Empty) {
                    rememberedHideMenu = { setDropDownMenuVisible(dropDownMenuVisibleDelegate, false) }
                    composer.updateRememberedValue(rememberedHideMenu)
                }
                val hideMenu = rememberedHideMenu as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-954725046)
                // This uses the same rule as the report wrapper: a new navigation callback
                // rebuilds the remembered lambda.
                val navigateChanged = composer.changed(onNavigateToPreviousQuestionsFromAi)
                var rememberedNavigate = composer.rememberedValue()
                if (navigateChanged || rememberedNavigate === Composer.Empty) {
                    rememberedNavigate = { onNavigateToPreviousQuestionsFromAi() }
                    composer.updateRememberedValue(rememberedNavigate)
                }
                val navigateClick = rememberedNavigate as () -> Unit
                composer.endReplaceGroup()

                // toggleSilence is passed in directly without a remembered wrapper, unlike the
                // report and navigation callbacks.
                AiAssistantOptionsMenu(
                    menuVisible,
                    silent,
                    modelHasAudio,
                    showMenu,
                    toggleSilence,
                    reportClick,
                    hideMenu,
                    navigateClick,
                    composer,
                    1575936,
                    0,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
