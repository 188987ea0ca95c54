/*
 * Renders a name-entry step of onboarding: a label above a single text field, with the entered
 * value and any error supplied by the caller and every edit passed back through a callback. When a
 * screen name is given, it also records a screen-view event for the onboarding flow.
 */
package valsalio.amooz.feature_onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleTextField
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme

/**
 * Holds no state: the field shows only nameFieldValue, so the caller must store each value from
 * onNameFieldChanged and pass it back in.
 */
@Composable
fun OnboardingGetName(
    nameFieldValue: String,
    errorMessage: String? = null,
    onNameFieldChanged: (String) -> Unit,
    screenName: String?
) {
    // A null screenName skips tracking entirely; otherwise the name also serves as the key
    // argument.
    screenName?.let { TrackScreenViewEvent(it, "onboarding", key = it) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // ContentOrRtl takes direction from the text itself, falling back to right-to-left.
        Text(
            text = stringResource(R.string.name),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // errorMessage defaults to null and is forwarded unchanged as error.
        SimpleTextField(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            value = nameFieldValue,
            placeholder = stringResource(R.string.place_holder_your_name),
            onFieldValueChanged = onNameFieldChanged,
            error = errorMessage
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
