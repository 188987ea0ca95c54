/*
 * Draws the student edit-profile form as one scrollable column: a round avatar at the top, then
 * the name, user name, email and phone fields, each with a title above it. The class stores the
 * screen state, the change and resend callbacks, the picked image URI and the image picker
 * launcher, and invoke lays them out. It only reads state and passes user input on through the
 * callbacks, so any new value shown in a field has to come back in a later state. The avatar's
 * image and its tap action follow the same order of checks: removed first, then the locally picked
 * URI, then the stored profile picture.
 */
package valsalio.amooz.feature_student.screen.editProfile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SimpleTextField
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * imageUri is a Compose MutableState that is read during composition and on each avatar tap, so a
 * value written to it later makes the avatar recompose even when state itself is unchanged.
 */
internal class EditProfileScaffoldContent(
    private val state: EditProfileScreenState,
    private val onNameFieldChanged: (String) -> Unit,
    private val onUserNameFieldChanged: (String) -> Unit,
    private val onEmailFieldChanged: (String) -> Unit,
    private val onResendEmailVerification: () -> Unit,
    private val onPhoneFieldChanged: (String) -> Unit,
    private val onResendPhoneVerification: () -> Unit,
    private val imageUri: MutableState<Uri?>,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val onOpenAvatar:() -> Unit
) {
    @Composable
    operator fun invoke(boxScope: BoxScope, paddingValues: PaddingValues) {
        // Alignment.End follows the layout direction, so children narrower than the column sit on
        // the right in left-to-right layouts and on the left in right-to-left ones.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .background(color = MainTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The model is chosen in the same order as the tap check. For example, with
                // avatarRemoved false, imageUri null and profile_pic empty, every branch misses,
                // so the model is null, the placeholder shows and a tap opens the picker. If
                // avatarRemoved is true, the image is hidden and the picker opens even when a URI
                // or stored picture exists.
                ImageLoader(
                    modifier = Modifier
                        .size(128.dp)
                        .clip(CircleShape)
                        .clickableNoRipple {
                            // Open the current avatar if there is one, otherwise pick a new image
                            val hasAvatar = !state.avatarRemoved &&
                                (imageUri.value != null || state.userProfile?.profile_pic?.isNotEmpty() == true)
                            if (hasAvatar) onOpenAvatar() else imagePickerLauncher.launch("image/*")
                        },
                    model = when {
                        state.avatarRemoved -> null
                        // The picked Uri is passed to the loader as its string form, and it takes
                        // priority over the stored profile picture.
                        imageUri.value != null -> imageUri.value?.toString()
                        // The == true test treats a null profile, a null picture and an empty
                        // string all as no stored picture.
                        state.userProfile?.profile_pic?.isNotEmpty() == true -> state.userProfile.profile_pic
                        else -> null
                    },
                    placeholderRes = R.drawable.ic_profile
                )
            }
            Spacer(Modifier.height(24.dp))
            FieldTitle(
                title = stringResource(R.string.name)
            )
            Spacer(Modifier.height(8.dp))
            SimpleTextField(
                value = state.nameFieldValue,
                placeholder = stringResource(R.string.place_holder_your_name),
                error = state.nameFieldError,
                onFieldValueChanged = onNameFieldChanged
            )
            Spacer(Modifier.height(24.dp))
            FieldTitle(
                title = stringResource(R.string.user_name)
            )
            Spacer(Modifier.height(8.dp))
            // The user name uses the English text styles with ContentOrLtr, so the text direction
            // follows its content and falls back to left-to-right. The email field below is styled
            // the same way.
            SimpleTextField(
                value = state.userNameFieldValue,
                placeholder = stringResource(R.string.place_holder_user_name),
                textStyle = MainTheme.typography.enBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrLtr
                ),
                placeholderStyle = MainTheme.typography.enPlaceHolder.copy(
                    color = MainTheme.colors.grey3,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textDirection = TextDirection.ContentOrLtr
                ),
                error = state.userNameFieldError,
                onFieldValueChanged = onUserNameFieldChanged
            )
            Spacer(Modifier.height(24.dp))
            // The verified flag reads the saved profile email, not the field being edited. For
            // example, with no pending verification and a saved email it is true, but a null or
            // empty saved email gives false whatever the pending flag says. Typing in the field
            // does not change it until the state changes.
            FieldTitle(
                isVerified = !state.emailFieldVerificationPending && !state.userProfile?.email.isNullOrEmpty(),
                title = stringResource(R.string.email)
            )
            Spacer(Modifier.height(8.dp))
            SimpleTextField(
                value = state.emailFieldValue,
                placeholder = stringResource(R.string.place_holder_email),
                textStyle = MainTheme.typography.enBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrLtr
                ),
                placeholderStyle = MainTheme.typography.enPlaceHolder.copy(
                    color = MainTheme.colors.grey3,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textDirection = TextDirection.ContentOrLtr
                ),
                error = state.emailFieldError,
                onFieldValueChanged = onEmailFieldChanged
            )
            // Whether the resend control shows is decided only by the state flag; the click just
            // forwards to the resend callback.
            ResendVerification(
                visible = state.emailFieldVerificationResendVisible,
                onClick = { onResendEmailVerification() }
            )
            Spacer(Modifier.height(24.dp))
            // Same rule as for email, applied to the saved phone number and the phone pending
            // flag.
            FieldTitle(
                isVerified = !state.phoneFieldVerificationPending && !state.userProfile?.phone.isNullOrEmpty(),
                title = stringResource(R.string.phone_number)
            )
            Spacer(Modifier.height(8.dp))
            // The phone field uses the Persian-script text styles with a numeric keyboard. Its
            // text direction still falls back to left-to-right.
            SimpleTextField(
                value = state.phoneFieldValue,
                placeholder = stringResource(R.string.place_holder_phone_number),
                textStyle = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrLtr
                ),
                placeholderStyle = MainTheme.typography.faPlaceholder.copy(
                    color = MainTheme.colors.grey3,
                    textDirection = TextDirection.ContentOrLtr
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                error = state.phoneFieldError,
                onFieldValueChanged = onPhoneFieldChanged
            )
            ResendVerification(
                visible = state.phoneFieldVerificationResendVisible,
                onClick = { onResendPhoneVerification() }
            )
            // The bottom spacer keeps the last resend row off the edge when the column is scrolled
            // all the way down.
            Spacer(Modifier.height(16.dp))
        }
    }
}
