/*
 * Composes the body of a constraint layout for the find-contacts screen: a 192 dp Lottie
 * animation, a centered title and description, a rounded contacts-access button inside a box, a
 * ripple-free later text and, when the screen state asks for it, a permission dialog. Each child
 * gets its constraint lambda from the composer's remembered values, and a lambda is rebuilt only
 * when a reference it captures changes. The scope's helper hash is read before the scope is reset
 * and compared after every child is declared, and a difference schedules onHelpersChanged as a
 * side effect. Clicks go to the supplied callbacks, and the later text reaches onExit through
 * NoRippleClickable.
 */
package valsalio.amooz.feature_student.screen.findContacts;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import valsalio.amooz.common.component.RoundedButtonKt;
import valsalio.amooz.common.theme.MainTheme;

/**
 * Content lambda for a constraint layout. It holds the layout scope, the shared tracking state and
 * every callback the children need, and it runs as a two-argument composable that takes the
 * composer and the change flags.
 */
public final class ConstraintLayoutContent extends Lambda implements Function2 {
    /**
     * Shared state written at the start of each composition pass, so readers of it can tell that
     * this content ran again.
     */
    private final MutableState contentTracker;
    private final ConstraintLayoutScope scope;
    /**
     * Run through SideEffect only when the scope's helper hash after composition differs from the
     * value read before reset.
     */
    private final Function0 onHelpersChanged;
    private final FindContactsState state;
    private final Function0 closePermissionDialog;
    private final Function0 openPermissionSetting;
    private final LottieCompositionResult composition;
    private final Context context;
    private final ManagedActivityResultLauncher launcher;
    private final Function0 getContactsFromPhonebook;
    private final Function0 openPermissionDialog;
    private final Function0 onExit;

    public ConstraintLayoutContent(MutableState contentTracker, ConstraintLayoutScope scope,
            Function0 onHelpersChanged, FindContactsState state, Function0 closePermissionDialog,
            Function0 openPermissionSetting, LottieCompositionResult composition, Context context,
            ManagedActivityResultLauncher launcher, Function0 getContactsFromPhonebook,
            Function0 openPermissionDialog, Function0 onExit) {
        super(2);
        this.contentTracker = contentTracker;
        this.scope = scope;
        this.onHelpersChanged = onHelpersChanged;
        this.state = state;
        this.closePermissionDialog = closePermissionDialog;
        this.openPermissionSetting = openPermissionSetting;
        this.composition = composition;
        this.context = context;
        this.launcher = launcher;
        this.getContactsFromPhonebook = getContactsFromPhonebook;
        this.openPermissionDialog = openPermissionDialog;
        this.onExit = onExit;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: it unboxes the change flags, delegates to the typed overload and
        // returns Unit as the function result.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C457@20608L9,462@20943L28:ConstraintLayout.kt#fysre8");
        // Skips the whole body when the low two bits of changed equal 2 and the composer allows
        // skipping, so the previously emitted children stay as they are.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls run only while a composition trace is being recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200550679, changed, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
            }
            contentTracker.setValue(Unit.INSTANCE);
            // Read before reset so it can be compared after the children run. For example, 5
            // before and 7 after triggers onHelpersChanged, while 5 and 5 does not.
            int helpersHashCode = scope.getHelpersHashCode();
            // Resetting before createRefs lets this pass declare its references and constraints
            // again from a fresh scope.
            scope.reset();
            ConstraintLayoutScope constraintLayoutScope = scope;
            // This group wraps every child of the layout and is closed by the endReplaceGroup
            // placed just before the helper-hash comparison.
            composer.startReplaceGroup(66566913);
            // Five references, destructured in order: animation, title, description, button and
            // the later text.
            ConstraintLayoutScope.ConstrainedLayoutReferences references = constraintLayoutScope.createRefs();
            ConstrainedLayoutReference animationRef = references.component1();
            ConstrainedLayoutReference titleRef = references.component2();
            ConstrainedLayoutReference descriptionRef = references.component3();
            ConstrainedLayoutReference buttonRef = references.component4();
            ConstrainedLayoutReference laterRef = references.component5();

            Modifier animationModifier = (Modifier) Modifier.Companion_2;
            composer.startReplaceGroup(-1798965178);
            // The animation's constraints capture titleRef, so the remembered lambda is rebuilt
            // only when that reference changes or nothing is stored yet; otherwise the stored one
            // is reused.
            boolean titleChanged = composer.changed(titleRef);
            Object animationConstraints = composer.rememberedValue();
            if (titleChanged || animationConstraints == Composer.Companion_2.getEmpty()) {
                animationConstraints = (Function1) new FindContactsScreenKt$FindContactsScreen$12$1$1$1$1(titleRef);
                composer.updateRememberedValue(animationConstraints);
            }
            composer.endReplaceGroup();
            Modifier constrainedAnimation = constraintLayoutScope.constrainAs(animationModifier, animationRef,
                    (Function1) animationConstraints);
            // The same value is used for width and height, so the animation fills a 192 by 192 dp
            // square.
            float animationSize = 192;
            Modifier sizedAnimation = SizeKt.size_VpY3zN4(constrainedAnimation, Dp.constructor_impl(animationSize),
                    Dp.constructor_impl(animationSize));
            // The current composition value is passed on each pass, and FillWidth scales the
            // content to the 192 dp width while keeping its aspect ratio.
            LottieAnimationKt.LottieAnimation(composition.getValue(),
                    sizedAnimation, true, false, null, 0.0F, 0, false, false, false, false, null, false, false, null,
                    null, ContentScale.Companion_2.getFillWidth(), false, false, null, false, null, composer, 384,
                    1572864, 0, 4128760);

            Modifier titleModifier = (Modifier) Modifier.Companion_2;
            composer.startReplaceGroup(-1798948634);
            Object titleConstraints = composer.rememberedValue();
            // The title's constraint lambda captures no reference, so one shared instance is
            // stored on first composition and never replaced.
            if (titleConstraints == Composer.Companion_2.getEmpty()) {
                titleConstraints = (Function1) FindContactsScreenKt$FindContactsScreen$12$1$1$2$1.INSTANCE;
                composer.updateRememberedValue(titleConstraints);
            }
            composer.endReplaceGroup();
            Modifier constrainedTitle = SizeKt.fillMaxWidth$default(constraintLayoutScope.constrainAs(titleModifier,
                    titleRef, (Function1) titleConstraints), 0.0F, 1, null);
            String title = StringResources_androidKt.stringResource(
                    valsalio.amooz.common.R.string.find_your_friends_in_Zabanamooz, composer, 0);
            // Copies the theme's FaSubtitle1 style with the text direction set to Content, so the
            // direction follows the characters of the resolved string.
            TextStyle titleStyle = TextStyle.copy_p1EtxEg$default(MainTheme.INSTANCE.getTypography(composer,
                    MainTheme.$stable).getFaSubtitle1(), 0L, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, 0, TextDirection.Companion.getContent_s_7X_co(), 0L, null, null, null, 0, 0,
                    null, 16711679, null);
            // The text is centered across the full width that its modifier gives it.
            TextKt.Text__4IGK_g(title, constrainedTitle, 0L, 0L, null, null, null, 0L, null,
                    TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 65020);

            Modifier descriptionModifier = (Modifier) Modifier.Companion_2;
            composer.startReplaceGroup(-1798924092);
            // The description's constraints also capture titleRef, so they follow the same rebuild
            // rule as the animation's.
            boolean titleChangedForDescription = composer.changed(titleRef);
            Object descriptionConstraints = composer.rememberedValue();
            if (titleChangedForDescription || descriptionConstraints == Composer.Companion_2.getEmpty()) {
                descriptionConstraints = (Function1) new FindContactsScreenKt$FindContactsScreen$12$1$1$3$1(titleRef);
                composer.updateRememberedValue(descriptionConstraints);
            }
            composer.endReplaceGroup();
            Modifier constrainedDescription = SizeKt.fillMaxWidth$default(constraintLayoutScope.constrainAs(
                    descriptionModifier, descriptionRef, (Function1) descriptionConstraints), 0.0F, 1, null);
            String description = StringResources_androidKt.stringResource(
                    valsalio.amooz.common.R.string.permission_description, composer, 0);
            TextStyle descriptionStyle = TextStyle.copy_p1EtxEg$default(MainTheme.INSTANCE.getTypography(composer,
                    MainTheme.$stable).getFaPlaceholder(), 0L, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, 0, TextDirection.Companion.getContent_s_7X_co(), 0L, null, null, null, 0, 0,
                    null, 16711679, null);
            TextKt.Text__4IGK_g(description, constrainedDescription, 0L, 0L, null, null, null, 0L, null,
                    TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null,
                    descriptionStyle, composer, 0, 0, 65020);

            Modifier buttonModifier = (Modifier) Modifier.Companion_2;
            composer.startReplaceGroup(-1798900855);
            // The non-short-circuit | runs both changed calls on every pass, so each reference's
            // stored comparison value stays current. With ||, a change in laterRef would skip
            // recording descriptionRef.
            boolean buttonRefsChanged = composer.changed(laterRef) | composer.changed(descriptionRef);
            Object buttonConstraints = composer.rememberedValue();
            if (buttonRefsChanged || buttonConstraints == Composer.Companion_2.getEmpty()) {
                buttonConstraints = (Function1) new FindContactsScreenKt$FindContactsScreen$12$1$1$4$1(laterRef,
                        descriptionRef);
                composer.updateRememberedValue(buttonConstraints);
            }
            composer.endReplaceGroup();
            // Clipping after constrainAs applies the theme's Round10 shape to the constrained
            // button area.
            Modifier clippedButton = ClipKt.clip(constraintLayoutScope.constrainAs(buttonModifier, buttonRef,
                    (Function1) buttonConstraints),
                    (Shape) MainTheme.INSTANCE.getShapes(composer, MainTheme.$stable).getRound10());

            // Box holding the contacts access button
            ComposerKt.sourceInformationMarkerStart(composer, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo");
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopStart(),
                    false);
            ComposerKt.sourceInformationMarkerStart(composer, -1323940314,
                    "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh");
            // The key hash, the composition locals and the materialized modifier are read before
            // the node is emitted, so they can be applied to it below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clippedButton);
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion_2.getConstructor();
            ComposerKt.sourceInformationMarkerStart(composer, -692256719,
                    "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp");
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new UI node is created; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion_2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion_2.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when it differs from the stored value.
            // For example, stored 41 and current 41 skips the setter, while 42 stores the new
            // value and applies it.
            if (updater.getInserting()
                    || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is set last, on the node that was created or reused above.
            Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion_2.getSetModifier());
            ComposerKt.sourceInformationMarkerStart(composer, -2146769399, "C73@3429L9:Box.kt#2w3rfo");
            BoxScope boxScope = (BoxScope) BoxScopeInstance.INSTANCE;
            String buttonTitle = StringResources_androidKt.stringResource(valsalio.amooz.common.R.string.contacts_access,
                    composer, 0);
            long backgroundColor = MainTheme.INSTANCE.getColors(composer, MainTheme.$stable).getPrimary_0d7_KjU();
            composer.startReplaceGroup(-483060457);
            // The click handler is rebuilt when context, launcher, getContactsFromPhonebook or
            // openPermissionDialog changes, and all four checks run because | does not
            // short-circuit.
            boolean clickDependenciesChanged = composer.changedInstance(context) | composer.changedInstance(launcher)
                    | composer.changed(getContactsFromPhonebook)
                    | composer.changed(openPermissionDialog);
            Object onContactsClick = composer.rememberedValue();
            if (clickDependenciesChanged || onContactsClick == Composer.Companion_2.getEmpty()) {
                onContactsClick = (Function0) new FindContactsScreenKt$FindContactsScreen$12$1$1$5$1$1(context,
                        launcher, getContactsFromPhonebook, openPermissionDialog);
                composer.updateRememberedValue(onContactsClick);
            }
            composer.endReplaceGroup();
            // The button gets the contacts-access title, the theme's primary color as its
            // background and the remembered click handler.
            RoundedButtonKt.RoundedButton_8Cca77U(null, false, backgroundColor, 0L, null, buttonTitle, null, 0L, 0L,
                    null, null, null, false, false, 0.0F, null, false, false, 0, null, null, 0.0F, 0L,
                    (Function0) onContactsClick, composer, 0, 0, 0, 8388571);
            // Closes the box-content marker before endNode finishes the emitted node. The next
            // three calls close the reusable-node, layout and box markers in reverse order of
            // opening.
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endNode();
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);

            Modifier laterModifier = (Modifier) Modifier.Companion_2;
            composer.startReplaceGroup(-1798860411);
            Object laterConstraints = composer.rememberedValue();
            // As with the title, the later text's constraints capture no reference and are stored
            // only once.
            if (laterConstraints == Composer.Companion_2.getEmpty()) {
                laterConstraints = (Function1) FindContactsScreenKt$FindContactsScreen$12$1$1$6$1.INSTANCE;
                composer.updateRememberedValue(laterConstraints);
            }
            composer.endReplaceGroup();
            // The later text is constrained first, then wrapped to its content size, then made
            // clickable without a ripple, so a tap calls onExit.
            Modifier clickableLater = ComposedModifierKt.composed$default(SizeKt.wrapContentSize$default(
                    constraintLayoutScope.constrainAs(laterModifier, laterRef, (Function1) laterConstraints), null,
                    false, 3, null), null, (Function3) new NoRippleClickable(true, onExit), 1, null);
            String later = StringResources_androidKt.stringResource(valsalio.amooz.common.R.string.later, composer, 0);
            // Uses the FaBody style with the theme's SystemColorBlue as the text color and Content
            // as the text direction.
            TextStyle laterStyle = TextStyle.copy_p1EtxEg$default(MainTheme.INSTANCE.getTypography(composer,
                    MainTheme.$stable).getFaBody(),
                    MainTheme.INSTANCE.getColors(composer, MainTheme.$stable).getSystemColorBlue_0d7_KjU(), 0L, null,
                    null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                    TextDirection.Companion.getContent_s_7X_co(), 0L, null, null, null, 0, 0, null, 16711678, null);
            TextKt.Text__4IGK_g(later, clickableLater, 0L, 0L, null, null, null, 0L, null,
                    TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, laterStyle,
                    composer, 0, 0, 65020);

            // This group around the conditional dialog keeps the stored slots consistent whether
            // or not the dialog is shown on this pass.
            composer.startReplaceGroup(-1798835442);
            // The dialog appears only while the state's open-permission-dialog flag is true, and
            // closePermissionDialog is passed as its dismiss callback.
            if (state.getOpenPermissionDialog()) {
                Function0 onDismiss = closePermissionDialog;
                composer.startReplaceGroup(-1798830562);
                // The settings callback is wrapped once and rebuilt only when
                // openPermissionSetting changes.
                boolean openSettingChanged = composer.changed(openPermissionSetting);
                Object onOpenSettings = composer.rememberedValue();
                if (openSettingChanged || onOpenSettings == Composer.Companion_2.getEmpty()) {
                    onOpenSettings = (Function0) new FindContactsScreenKt$FindContactsScreen$12$1$1$8$1(
                            openPermissionSetting);
                    composer.updateRememberedValue(onOpenSettings);
                }
                composer.endReplaceGroup();
                FindContactsScreenKt.PermissionDialog(onDismiss, (Function0) onOpenSettings, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // This check runs only after every child has declared its constraints, and SideEffect
            // runs onHelpersChanged after this composition is applied.
            if (scope.getHelpersHashCode() != helpersHashCode) {
                EffectsKt.SideEffect(onHelpersChanged, composer, 6);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
