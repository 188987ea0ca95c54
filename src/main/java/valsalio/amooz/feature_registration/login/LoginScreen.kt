/*
 * Renders the phone-number login screen and a field that limits what the user can type.
 * `LoginScreen` holds no login state of its own: the caller passes in the current number and
 * whether it is valid, and gets user actions back through callbacks. Each edit goes from
 * `PhoneNumberTextField` through its length cap to `onPhoneNumberChanged`. The caller then sends
 * the new `phoneNumber` back down, and that string is what the field shows. The only state kept
 * here is the measured height of the input row and the field's own cursor and selection.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.TextFieldMaxSize
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.keyboardAsState
import valsalio.amooz.feature_registration.component.HorizontalDividerWithText

/**
 * Shows the screen with an empty number and `isValidNumber` set to false, so the send-code button
 * appears disabled. Every callback does nothing.
 */
@Preview
@Composable
private fun LoginScreenPreview() {
    LoginScreen(
        isValidNumber = false,
        phoneNumber = "",
        onPhoneNumberChanged = {},
        onContinueOtp = {},
        requestGoogleSignIn = {},
        onExit = {},
        onOpenTermsLink = {},
    )
}

/**
 * Lays out a scrollable `ConstraintLayout` with two stacked columns: the form on top and the terms
 * text below it. `isValidNumber` only sets whether the send-code button is enabled. Checking the
 * number is left to the caller.
 */
@Composable
fun LoginScreen(
    isValidNumber: Boolean,
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    onContinueOtp: () -> Unit,
    requestGoogleSignIn: () -> Unit,
    onExit: () -> Unit,
    onOpenTermsLink: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val keyboardState by keyboardAsState()
    // The navigation bar's bottom inset, in pixels. It is turned into dp at the bottom spacer so
    // the terms text stays clear of the system bar.
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    // The last measured size of the phone input row. It is `IntSize.Zero` until the first layout
    // pass reports a size.
    var boxSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    TrackScreenViewEvent("login", "interface")
    // Builds the terms sentence from three resource strings. The pre and post parts are grey and
    // the middle link part is blue, all using `ContentOrRtl` direction.
    val annotatedTermsText = buildAnnotatedString {
        withStyle(
            MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textDirection = TextDirection.ContentOrRtl,
            ).toSpanStyle()
        ) { append(
            stringResource(id = R.string.login_term_pre)
        )
            // The trailing space separates the pre text from the link text. The third segment adds
            // its own leading space before the post text.
            append(" ")
        }
        withStyle(
            MainTheme.typography.faTag.copy(
                color = MainTheme.colors.systemColorBlue,
                textDirection = TextDirection.ContentOrRtl,
            ).toSpanStyle()
        ) { append(
            stringResource(id = R.string.login_term_link)
        )
        }
        withStyle(
            MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textDirection = TextDirection.ContentOrRtl,
            ).toSpanStyle()
        ) { append(
            " "
        )
            append(
                stringResource(id = R.string.login_term_post)
            )
        }
    }
    // The whole layout scrolls vertically, so the form and terms stay reachable when the screen is
    // short, for example while the keyboard is open.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .sentryTag("screen_login"),
    ) {
        // `column` holds the form and `termsRef` holds the terms text. They are linked top to
        // bottom below.
        val (column, termsRef) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(column) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The form's bottom is linked to the terms block's top, and the terms block's
                    // top is linked back to the form's bottom. This chains the two between the
                    // parent's top and bottom edges.
                    bottom.linkTo(termsRef.top)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = stringResource(R.string.welcome),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faPageHeader.copy(
                    fontSize = 38.sp,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Content,
                ),
            )
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = stringResource(R.string.enterYourPhhoneNumber),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faSubtitle1.copy(
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Content,
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The bordered input row: a fixed country-code label, a vertical divider, then the
            // number field. `clip` uses the same shape as `border`, so the children do not draw
            // past the rounded corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .onSizeChanged {
                        // Writing the new size into state causes a recomposition, and that
                        // recomposition resizes the divider below.
                        boxSize = it
                    }
                    .border(
                        width = 1.dp,
                        color = MainTheme.colors.border,
                        shape = MainTheme.shapes.round8,
                    )
                    .clip(MainTheme.shapes.round8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // "+98" is only a label and is never part of `phoneNumber`. The caller receives
                // just the local digits.
                Text(
                    text = "+98",
                    modifier = Modifier
                        .width(64.dp)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    style = MainTheme.typography.faBody.copy(
                        textDirection = TextDirection.Content,
                    ),
                )
                // The divider's height is `boxSize.height` converted from pixels to dp. On the
                // first frame it is 0 dp, and it grows to the full row height once the row has
                // been measured.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(with(LocalDensity.current) { boxSize.height.toDp() }),
                    color = MainTheme.colors.border,
                )
                // `weight(1f)` gives the field all the row width left after the 64 dp label and
                // the 1 dp divider.
                PhoneNumberTextField(
                    value = phoneNumber,
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .weight(1f),
                    onValueChange = onPhoneNumberChanged,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))

            // Focus is cleared before `onContinueOtp` runs, so the number field is no longer
            // focused when the OTP step starts.
            RoundedButton(
                modifier = Modifier.testTag("SEND_REGISTRATION_CODE"),
                text = stringResource(R.string.sendVerificationcode),
                enabled = isValidNumber,
                onClick = {
                    focusManager.clearFocus()
                    onContinueOtp()
                },
            )

            HorizontalDividerWithText(
                modifier = Modifier.padding(vertical = 32.dp),
                text = stringResource(
                    id = R.string.orLable,
                ),
            )

            // This button calls `requestGoogleSignIn` directly and has no `enabled` flag, so it
            // can be used whether or not the number is valid.
            RoundedButton(
                modifier = Modifier.testTag("LOGIN_WITH_GOOGLE"),
                backgroundColor = MainTheme.colors.accent3,
                text = stringResource(id = R.string.loginWithGoogle),
                textColor = MainTheme.colors.grey1,
                icon = painterResource(id = R.drawable.ic_gmail),
                onClick = requestGoogleSignIn,
            )
        }

        // Only the top and bottom of the terms block are constrained. Its place in the vertical
        // chain comes from the links to `column` and the parent.
        Column(
            modifier = Modifier.constrainAs(termsRef) {
                top.linkTo(column.bottom)
                bottom.linkTo(parent.bottom)
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // The click handler covers the whole `Text`. A tap anywhere on the sentence calls
            // `onOpenTermsLink`, not only a tap on the blue part.
            Text(
                text = annotatedTermsText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple(
                        onClick = onOpenTermsLink,
                    ),
                style = TextStyle.Default.copy(
                    textAlign = TextAlign.Center,
                ),
            )
            // The nav-bar inset in dp plus 16 dp. For example, a 48 px inset at density 2 gives 24
            // dp + 16 dp = 40 dp of bottom space.
            Spacer(modifier = Modifier.height(navigationBarHeight.pxToDp() + 16.dp))
        }
    }
}

/**
 * A single-line phone input that keeps its own `TextFieldValue` for cursor and selection but
 * always shows the text passed in as `value`. That makes the caller's string the source of truth
 * for the content.
 */
@Composable
fun PhoneNumberTextField(
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // This is remembered once, so its initial text is only a starting point. Later it mainly keeps
    // the cursor and selection between recompositions.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(value)) }
    // Replaces the stored text with the caller's `value` on every recomposition. If the caller
    // rejects an edit, the field shows the caller's string, not what was typed.
    val textFieldValue = textFieldValueState.copy(text = value)
    val focusRequester = remember {
        FocusRequester()
    }
    TextFieldMaxSize(
        value = textFieldValue,
        onValueChange = {
            var dispatchedValue = it
            // Cap the number at 11 digits with a leading zero, 10 without
            if (it.text.startsWith("0")) {
                // With a leading zero, the result keeps the first 11 characters and moves the
                // cursor to the end. For example, typing "0912345678901" yields "09123456789" with
                // the cursor at 11.
                if (it.text.length >= 12) {
                    dispatchedValue = TextFieldValue(
                        it.text.substring(0, 11),
                        TextRange(11),
                    )
                }
            } else {
                // Without a leading zero, the limit is 10 characters. For example, "91234567890"
                // becomes "9123456789" with the cursor at 10. Characters inserted mid-text push
                // the tail past the limit, and the tail is what gets cut off.
                if (it.text.length >= 11) {
                    dispatchedValue = TextFieldValue(
                        it.text.substring(0, 10),
                        TextRange(10),
                    )
                }
            }
            textFieldValueState = dispatchedValue
            if (value != textFieldValueState.text) {
                // This only fires when the text really changed. Moving the cursor or changing the
                // selection updates local state without calling the caller. Extra typing on a full
                // number truncates back to the same text, so it also sends nothing.
                onValueChange(textFieldValueState.text)
            }
        },
        modifier = modifier
            .testTag("PHONE_NUMBER_INPUT")
            .wrapContentHeight(),
        textStyle = MainTheme.typography.faBody.copy(
            textDirection = TextDirection.Content,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
        shape = MainTheme.shapes.round10,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = MainTheme.colors.grey3,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        placeholder = {
            Text(
                text = textFieldValueState.text + " -".repeat(10 - textFieldValueState.text.length),
                style = MainTheme.typography.faBody.copy(
                    textDirection = TextDirection.Content,
                ),
            )
        },
    )
}
