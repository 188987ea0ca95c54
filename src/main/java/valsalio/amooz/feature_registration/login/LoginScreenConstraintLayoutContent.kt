/*
 * Builds the login screen's body inside a ConstraintLayout scope: a top column with a welcome
 * header, a phone field behind a fixed +98 prefix, a verification-code button, an "or" divider and
 * a Google sign-in button, and a bottom column with tappable terms text. All state and callbacks
 * are fixed at construction, and invoking the instance as a composable emits the UI. Each
 * invocation writes contentTracker, resets the scope and recreates its refs, then registers a side
 * effect that pushes the end constraint set into the channel when it differs from the start one.
 * The phone row's measured size is shared through boxSizeDelegate so the divider inside it can
 * match its height.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_registration.component.HorizontalDividerWithText

/**
 * The MutableState, Ref and Channel arguments are shared with whoever builds this object; this
 * class writes contentTracker, compositionSource, boxSizeDelegate and channel, and only reads
 * start and end.
 */
class LoginScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val isValidNumber: Boolean,
    private val focusManager: FocusManager,
    private val onContinueOtp: () -> Unit,
    private val requestGoogleSignIn: () -> Unit,
    private val boxSizeDelegate: MutableState<IntSize>,
    private val phoneNumber: String,
    private val onPhoneNumberChanged: (String) -> Unit,
    private val annotatedTermsText: AnnotatedString,
    private val navigationBarHeight : Int,
    private val onOpenTermsLink: () -> Unit
) {
    /**
     * As an operator invoke, an instance is called like a composable function, e.g. content(),
     * from inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Written on every composition of this content, so the assignment runs whenever this block
        // recomposes.
        contentTracker.value = Unit
        // The first composition that reaches here marks the layout as driven by its content
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears references made in an earlier pass, so createRefs below yields a fresh pair each
        // time instead of piling up new ones.
        scope.reset()
        with(scope) {
            val (topRef, bottomRef) = createRefs()
            Column(
                modifier = Modifier.constrainAs(topRef) {
                    // The two columns are linked to each other only, top's bottom to bottom's top,
                    // which chains them vertically.
                    bottom.linkTo(bottomRef.top)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(48.dp))
                Text(
                    text = stringResource(R.string.welcome),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faPageHeader.copy(
                        fontSize = 38.sp,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Content
                    )
                )
                Spacer(Modifier.height(48.dp))
                Text(
                    text = stringResource(R.string.enterYourPhhoneNumber),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Content
                    )
                )
                Spacer(Modifier.height(16.dp))
                // The row reports its measured size into boxSizeDelegate, which the divider below
                // reads; a new size changes that state and triggers recomposition.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .onSizeChanged { boxSizeDelegate.value = it }
                        .border(1.dp, MainTheme.colors.border, MainTheme.shapes.round8)
                        .clip(MainTheme.shapes.round8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed 64.dp width, so the prefix takes the same space whatever the typed
                    // number.
                    Text(
                        text = "+98",
                        modifier = Modifier
                            .width(64.dp)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                        style = MainTheme.typography.faBody.copy(textDirection = TextDirection.Content)
                    )
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(with(LocalDensity.current) { boxSizeDelegate.value.height.toDp() }),
                        color = MainTheme.colors.border
                    )
                    // weight(1f) lets the field take the row width left after the 64.dp prefix and
                    // the 1.dp divider.
                    PhoneNumberTextField(
                        phoneNumber,
                        Modifier
                            .heightIn(min = 48.dp)
                            .weight(1f),
                        onPhoneNumberChanged
                    )
                }
                Spacer(Modifier.height(40.dp))
                RoundedButton(
                    Modifier.testTag("SEND_REGISTRATION_CODE"),
                    isValidNumber,
                    text = stringResource(R.string.sendVerificationcode),
                    onClick = remember(focusManager, onContinueOtp) {
                        {
                            // Focus is cleared before onContinueOtp runs, so the phone field is no
                            // longer focused when the next step starts.
                            focusManager.clearFocus()
                            onContinueOtp()
                        }
                    }
                )
                HorizontalDividerWithText(
                    Modifier.padding(vertical = 32.dp),
                    stringResource(R.string.orLable)
                )
                RoundedButton(
                    Modifier.testTag("LOGIN_WITH_GOOGLE"),
                    backgroundColor = MainTheme.colors.accent3,
                    text = stringResource(R.string.loginWithGoogle),
                    textColor = MainTheme.colors.grey1,
                    icon = painterResource(R.drawable.ic_gmail),
                    onClick = remember(requestGoogleSignIn) {
                        { requestGoogleSignIn() }
                    }
                )
            }
            Column(
                modifier = Modifier.constrainAs(bottomRef) {
                    top.linkTo(topRef.bottom)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = annotatedTermsText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .composed {
                            // Click handling without a ripple indication
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true,
                                onClick = onOpenTermsLink
                            )
                        },
                    style = TextStyle(textAlign = TextAlign.Center)
                )
                // navigationBarHeight is in pixels and is converted with pxToDp, then 16.dp is
                // added so the terms text stays above the navigation bar.
                Spacer(Modifier.height(navigationBarHeight.pxToDp() + 16.dp))
            }
        }
        // start and end are not keys; their values are read when the lambda runs, so it always
        // sees the current ones.
        val onContentChanged = remember<() -> Unit>(scope, channel) {
            {
                val constraintSet = end.value
                // A set is sent only when end is non-null and differs from start; if start already
                // equals end nothing is sent. trySend does not suspend, and its result is ignored.
                if (constraintSet != null && start.value != constraintSet) {
                    channel.trySend(constraintSet)
                }
            }
        }
        // SideEffect runs the check after each composition of this content is applied.
        SideEffect(onContentChanged)
    }

}
