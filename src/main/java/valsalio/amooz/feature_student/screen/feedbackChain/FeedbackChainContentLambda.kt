/*
 * Draws the feedback-chain content inside a ConstraintLayout: a Lottie animation, a weekly
 * calendar, a centered column with two messages from FeedbackChainState, and a clipped box of
 * action buttons. The composer invokes the class with the changed flags. Each pass resets the
 * layout scope, creates four refs, and ties each child to a ref through constrainAs and a
 * remembered constraint lambda. The Column and Box nodes are emitted directly: a node is created
 * or reused, then its measure policy, locals, key hash and modifier are set, its children are
 * emitted and the node is closed. Which buttons appear depends on isFirstChain, and a remembered
 * SideEffect at the end hands scope, start, end and channel to a callback once composition is
 * applied.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda
import valsalio.amooz.common.component.RoundedButtonKt
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.component.WeeklyCalendarKt

/**
 * Captures everything the content needs. It shares states and refs with the enclosing
 * ConstraintLayout (contentTracker, compositionSource, scope, channel, start, end) and holds the
 * Lottie progress state and composition result. It also holds the screen state, read for days,
 * messages and isFirstChain, and the two navigation callbacks wired to the buttons. The composer
 * calls it as a two-argument function, passing itself and the changed flags.
 */
class FeedbackChainContentLambda(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<*>, private val start: MutableState<*>, private val end: MutableState<*>, private val progressDelegate: LottieAnimationState, private val state: FeedbackChainState, private val compositionDelegate: LottieCompositionResult, private val navigateToNotificationConsent: () -> Unit, private val onNavigateToChainGuide: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Returns nothing. Its effect is the nodes and remembered slots it writes into the composer,
     * so every group, node and marker it opens must be closed before it returns.
     */
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // The body runs unless the low two bits of changed equal 2 and the composer reports
        // skipping. In that case the else path calls skipToGroupEnd and the earlier output is
        // kept.
        if (changed and 3 != 2 || !composer.skipping) {
            // Trace events are emitted only while a system trace is recording, and the matching
            // traceEventEnd below uses the same check so the pair stays balanced.
            if (isTraceInProgress()) {
                traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // Writes the shared tracker on every pass that is not skipped, before any child is
            // emitted.
            contentTracker.value = Unit
            // Only the first writer marks the source. If it already holds a value other than
            // Unknown it is left alone, so Content is recorded only when nothing was recorded
            // before.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears the scope's earlier references before createRefs, so each pass hands out its
            // refs from the same starting point instead of adding to the previous pass's set.
            scope.reset()
            val layoutScope = scope
            // This group is closed only after the Box node and its branch have ended, so it wraps
            // every child of the layout.
            composer.startReplaceGroup(1598886682)
            // Destructured in order into the refs for the animation, calendar, message column and
            // button box. The order of component1 to component4 decides which child owns each ref.
            val refs = layoutScope.createRefs()
            val refLottie = refs.component1()
            val refCalender = refs.component2()
            val refContentContainer = refs.component3()
            val refButton = refs.component4()
            val lottieBaseModifier = Modifier
            composer.startReplaceGroup(-641158329)
            // The animation's constraint depends only on the calendar ref. The lambda is rebuilt
            // when that ref changes or when the slot is still empty on the first pass, and is
            // reused otherwise.
            val lottieConstraintChanged = composer.changed(refCalender)
            var lottieConstraint = composer.rememberedValue()
            if (lottieConstraintChanged || lottieConstraint == Composer.Companion.Empty) {
                lottieConstraint = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$1$1`(refCalender)
                composer.updateRememberedValue(lottieConstraint)
            }
            composer.endReplaceGroup()
            val lottieConstrainedModifier = layoutScope.constrainAs(lottieBaseModifier, refLottie, lottieConstraint as (ConstrainScope) -> Unit)
            sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
            // Density is read from the composition so that the pixel offset below can be converted
            // to dp for the current screen.
            val density = composer.consume(LocalDensity)
            sourceInformationMarkerEnd(composer)
            // The offset is -300 pixels, not dp. At density 2.5 it becomes -120 dp and at density
            // 3 it becomes -100 dp, so the shift is the same in pixels on every screen while the
            // size stays fixed at 192 by 265 dp.
            val lottieModifier = lottieConstrainedModifier.offset(y = with(density) { (-300).toDp() }).size(192.dp, 265.dp)
            // Reads the result's current composition, which can be null until loading has
            // finished. LottieAnimation receives it as is.
            val composition = compositionDelegate.value
            val fillWidth = ContentScale.FillWidth
            composer.startReplaceGroup(-641141857)
            // The progress lambda is keyed on the animation state object, so a new state gets a
            // new lambda. Passing a lambda lets LottieAnimation read progress itself rather than
            // this content passing a new Float on each frame.
            val progressChanged = composer.changed(progressDelegate)
            var progressLambda = composer.rememberedValue()
            if (progressChanged || progressLambda == Composer.Companion.Empty) {
                progressLambda = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$3$1`(progressDelegate)
                composer.updateRememberedValue(progressLambda)
            }
            composer.endReplaceGroup()
            // FillWidth scales the animation to the 192 dp width, so its drawn height follows the
            // animation's own aspect ratio inside the 265 dp box.
            LottieAnimationKt.LottieAnimation(composition, progressLambda as () -> Float, lottieModifier, false, false, false, false, null, false, null, null, fillWidth, false, false, null, null, false, composer, 0, 48, 129016)
            val calendarModifier = Modifier.fillMaxWidth()
            composer.startReplaceGroup(-641133542)
            var calendarConstraint = composer.rememberedValue()
            // The calendar's constraint needs no other ref, so it is remembered with no key: it is
            // stored on the first pass and reused for as long as this slot lives.
            if (calendarConstraint == Composer.Companion.Empty) {
                calendarConstraint = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$4$1`.INSTANCE
                composer.updateRememberedValue(calendarConstraint)
            }
            composer.endReplaceGroup()
            // Shows state.feedbackChainModel.days across the full width. The calendar's ref is
            // also the anchor for the animation, the message column and the button box.
            WeeklyCalendarKt.WeeklyCalendar(layoutScope.constrainAs(calendarModifier, refCalender, calendarConstraint as (ConstrainScope) -> Unit), null, state.feedbackChainModel.days, composer, 0, 2)
            val modifierMain1 = Modifier.fillMaxWidth().wrapContentHeight()
            composer.startReplaceGroup(-641120066)
            // Both refs are checked with a non-short-circuit or, so both changed calls run on
            // every pass and the slot positions stay the same. If either ref changes, the column's
            // constraint lambda is rebuilt.
            val contentConstraintChanged = composer.changed(refButton) or composer.changed(refCalender)
            var contentConstraint = composer.rememberedValue()
            if (contentConstraintChanged || contentConstraint == Composer.Companion.Empty) {
                contentConstraint = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$5$1`(refButton, refCalender)
                composer.updateRememberedValue(contentConstraint)
            }
            composer.endReplaceGroup()
            val contentModifier = layoutScope.constrainAs(modifierMain1, refContentContainer, contentConstraint as (ConstrainScope) -> Unit)
            val horizontalAlignment = Alignment.CenterHorizontally

            // Column holding the two chain messages
            sourceInformationMarkerStart(composer, -483455358, "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo")
            // Stacks the children from the top and centers them horizontally within the width the
            // constraint assigns.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
            sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocalMap = composer.currentCompositionLocalMap
            // Resolves any composed parts of the constrained modifier against this composer before
            // the modifier is stored on the node.
            val columnNodeModifier = composer.materialize(contentModifier)
            val columnConstructor = ComposeUiNode.Constructor
            sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting. On later passes the existing node at
            // this position is reused and only changed properties are pushed to it.
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater<ComposeUiNode>(composer)
            // Updater.set applies a value only when it differs from the one remembered for this
            // node, so an unchanged policy or set of locals causes no node update.
            columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            columnUpdater.set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setColumnKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the value remembered
            // in this slot, which keeps the remembered value and the node's hash in step.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setColumnKeyHash)
            }
            columnUpdater.set(columnNodeModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo")
            // With 24 dp above, 8 dp between and 24 dp below the two texts, the column adds 56 dp
            // of fixed space to the height of the messages.
            val spacing = 24.dp
            SpacerKt.Spacer(Modifier.height(spacing), composer, 6)
            val modifierMain = Modifier.wrapContentSize()
            val firstMessage = state.feedbackChainModel.firstMessage
            val headerStyle = MainTheme.getTypography(composer, MainTheme.`$stable`).faPageHeader
            // Copies the header style with the grey1 color and a text direction taken from the
            // content. Each message is therefore laid out right to left or left to right according
            // to its own text, while TextAlign.Center centers it either way.
            val firstMessageStyle = headerStyle.copy(color = MainTheme.getColors(composer, MainTheme.`$stable`).grey1, textDirection = TextDirection.Content)
            TextKt.Text__4IGK_g(firstMessage, modifierMain, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, firstMessageStyle, composer, 48, 0, 65020)
            SpacerKt.Spacer(Modifier.height(8.dp), composer, 6)
            val modifierMain2 = Modifier.wrapContentSize()
            val secondMessage = state.feedbackChainModel.secondMessage
            val bodyStyle = MainTheme.getTypography(composer, MainTheme.`$stable`).faBody
            // Uses the same color and direction rules as the first message, so the two lines
            // differ only in the typography they start from.
            val secondMessageStyle = bodyStyle.copy(color = MainTheme.getColors(composer, MainTheme.`$stable`).grey1, textDirection = TextDirection.Content)
            TextKt.Text__4IGK_g(secondMessage, modifierMain2, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, secondMessageStyle, composer, 48, 0, 65020)
            SpacerKt.Spacer(Modifier.height(spacing), composer, 6)
            // Closes the column's content marker, then the node, then the markers for the reusable
            // node, the layout and the column, in the reverse of the order they were opened.
            // Dropping any one of them would unbalance the composer's groups.
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)

            // Box holding the action buttons
            val buttonBaseModifier = Modifier
            composer.startReplaceGroup(-641065071)
            // As with the animation, the box's constraint lambda depends only on the calendar ref
            // and is rebuilt only when that ref changes.
            val buttonConstraintChanged = composer.changed(refCalender)
            var buttonConstraint = composer.rememberedValue()
            if (buttonConstraintChanged || buttonConstraint == Composer.Companion.Empty) {
                buttonConstraint = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$7$1`(refCalender)
                composer.updateRememberedValue(buttonConstraint)
            }
            composer.endReplaceGroup()
            // Clipping is applied after constrainAs, so the round10 shape cuts the box at the size
            // the layout assigns to it.
            val modifier5 = layoutScope.constrainAs(buttonBaseModifier, refButton, buttonConstraint as (ConstrainScope) -> Unit).clip(MainTheme.getShapes(composer, MainTheme.`$stable`).round10)
            sourceInformationMarkerStart(composer, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo")
            // Uses TopStart alignment and does not pass minimum constraints to the children, so
            // each child keeps its own size at the box's top-start corner.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxNodeModifier = composer.materialize(modifier5)
            val boxConstructor = ComposeUiNode.Constructor
            sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<ComposeUiNode>(composer)
            boxUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            boxUpdater.set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setBoxKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setBoxKeyHash)
            }
            boxUpdater.set(boxNodeModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, -2146769399, "C73@3429L9:Box.kt#2w3rfo")
            // The two branches use different replace groups. With distinct keys, flipping
            // isFirstChain discards the other branch's nodes and remembered values instead of
            // reusing them.
            if (state.feedbackChainModel.isFirstChain) {
                composer.startReplaceGroup(-1408823043)
                val guideAlignment = Alignment.CenterHorizontally
                sourceInformationMarkerStart(composer, -483455358, "CC(Column)P(2,3,1)86@4330L61,87@4396L133:Column.kt#2w3rfo")
                val guideColumnModifier = Modifier
                val guideColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, guideAlignment, composer, 48)
                sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
                val guideKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val guideLocalMap = composer.currentCompositionLocalMap
                val guideNodeModifier = composer.materialize(guideColumnModifier)
                val guideConstructor = ComposeUiNode.Constructor
                sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(guideConstructor)
                } else {
                    composer.useNode()
                }
                val guideUpdater = Updater<ComposeUiNode>(composer)
                guideUpdater.set(guideColumnPolicy, ComposeUiNode.SetMeasurePolicy)
                guideUpdater.set(guideLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setGuideKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != guideKeyHash) {
                    composer.updateRememberedValue(guideKeyHash)
                    composer.apply(guideKeyHash, setGuideKeyHash)
                }
                guideUpdater.set(guideNodeModifier, ComposeUiNode.SetModifier)
                sourceInformationMarkerStart(composer, -384784025, "C88@4444L9:Column.kt#2w3rfo")
                // The first chain shows a guide button labelled whats_chain in the primary color,
                // then a spacer, then a text that moves on.
                val guideText = StringResources_androidKt.stringResource(valsalio.amooz.common.R.string.whats_chain, composer, 0)
                val guideColor = MainTheme.getColors(composer, MainTheme.`$stable`).primary
                composer.startReplaceGroup(1357726697)
                // The click lambda is keyed on onNavigateToChainGuide. A new callback from the
                // caller produces a new lambda, while an unchanged one keeps the button's argument
                // stable.
                val guideClickChanged = composer.changed(onNavigateToChainGuide)
                var guideClick = composer.rememberedValue()
                if (guideClickChanged || guideClick == Composer.Companion.Empty) {
                    guideClick = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$8$1$1$1`(onNavigateToChainGuide)
                    composer.updateRememberedValue(guideClick)
                }
                composer.endReplaceGroup()
                RoundedButtonKt.RoundedButton_8Cca77U(null, false, guideColor, 0L, null, guideText, null, 0L, 0L, null, null, null, false, false, 0.0f, null, false, false, 0, null, null, 0.0f, 0L, guideClick as () -> Unit, composer, 0, 0, 0, 8388571)
                SpacerKt.Spacer(Modifier.height(spacing), composer, 6)
                val goOnText = StringResources_androidKt.stringResource(valsalio.amooz.common.R.string.goOn, composer, 0)
                val goOnStyle = MainTheme.getTypography(composer, MainTheme.`$stable`).faBody.copy(color = MainTheme.getColors(composer, MainTheme.`$stable`).systemColorBlue)
                // Pads the text by 24 dp sideways and 12 dp vertically, which enlarges its tap
                // area. It then attaches a composed modifier built from true and
                // navigateToNotificationConsent, so the text leads to the same callback as the
                // single button in the other branch.
                val goOnModifier = Modifier.padding(horizontal = spacing, vertical = 12.dp).composed(factory = `FeedbackChainScreenKt$FeedbackChainScreen$10$invoke$lambda$13$lambda$12$lambda$11$lambda$9$$inlined$clickableNoRipple$default$1`(true, navigateToNotificationConsent) as @Composable Modifier.() -> Modifier)
                // Unlike the messages, this text sets no alignment and uses the body style tinted
                // systemColorBlue.
                TextKt.Text__4IGK_g(goOnText, goOnModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, goOnStyle, composer, 0, 0, 65532)
                sourceInformationMarkerEnd(composer)
                // Closes the guide column's node and its three outer markers before the branch's
                // replace group ends.
                composer.endNode()
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                composer.endReplaceGroup()
            } else {
                // Later chains show a single goOn button in the primary color and no guide entry.
                composer.startReplaceGroup(-1407429686)
                val goOnText = StringResources_androidKt.stringResource(valsalio.amooz.common.R.string.goOn, composer, 0)
                val goOnColor = MainTheme.getColors(composer, MainTheme.`$stable`).primary
                composer.startReplaceGroup(1755720817)
                // Follows the same remember pattern as the guide button, keyed on
                // navigateToNotificationConsent.
                val goOnClickChanged = composer.changed(navigateToNotificationConsent)
                var goOnClick = composer.rememberedValue()
                if (goOnClickChanged || goOnClick == Composer.Companion.Empty) {
                    goOnClick = `FeedbackChainScreenKt$FeedbackChainScreen$10$1$1$8$2$1`(navigateToNotificationConsent)
                    composer.updateRememberedValue(goOnClick)
                }
                composer.endReplaceGroup()
                RoundedButtonKt.RoundedButton_8Cca77U(null, false, goOnColor, 0L, null, goOnText, null, 0L, 0L, null, null, null, false, false, 0.0f, null, false, false, 0, null, null, 0.0f, 0L, goOnClick as () -> Unit, composer, 0, 0, 0, 8388571)
                composer.endReplaceGroup()
            }
            sourceInformationMarkerEnd(composer)
            // Closes the Box node after whichever branch ran, then its markers, and then the
            // replace group that was opened before the refs were created.
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endReplaceGroup()

            // Hands the measured constraints back to the layout after composition
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // changedInstance compares by identity, so the effect is rebuilt only when a different
            // scope or channel object arrives. The start and end states are captured when the
            // effect is built but are not keys.
            val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            var effect = composer.rememberedValue()
            if (effectChanged || effect == Composer.Companion.Empty) {
                effect = `FeedbackChainScreenKt$FeedbackChainScreen$10$invoke$lambda$13$$inlined$ConstraintLayout$1$1`(scope, start, end, channel)
                composer.updateRememberedValue(effect)
            }
            sourceInformationMarkerEnd(composer)
            // SideEffect runs the callback after each composition of this content has been
            // applied, so the callback sees the refs and constraints set above.
            EffectsKt.SideEffect(effect as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached only when the pass is skipped. The composer jumps past this group and keeps the
        // nodes it emitted on the previous pass.
        composer.skipToGroupEnd()
    }
}
