/*
 * Shows a warning screen for damaged app resources, offering a reinstall from Google Play or Cafe
 * Bazaar, or a choice to continue anyway. Three overloads form a chain: the first obtains the view
 * model through Hilt, the second reads its state and turns view-model actions into callbacks, and
 * the third draws the layout from plain values and lambdas only. Because of that split, the last
 * overload can be previewed or tested without a view model.
 */
package valsalio.amooz.feature_registration.resourceCorruption

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import io.sentry.compose.SentryModifier.sentryTag

import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ResourceCorruptionScreen(onUserAgreeForResourceCorruption: () -> Unit) {
	// hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so the same view model
	// is reused across recompositions.
	ResourceCorruptionScreen(hiltViewModel<ResourceCorruptionViewModel>(), onUserAgreeForResourceCorruption)
}

@Composable
fun ResourceCorruptionScreen(
	viewModel: ResourceCorruptionViewModel,
	onUserAgreeForResourceCorruption: () -> Unit
) {
	// The delegated State means a new state value triggers recomposition of this overload.
	val state by rememberStateWithLifecycle(viewModel.state)
	// The agree lambda records the choice in the view model before calling the caller's callback.
	// If the order were reversed, the caller could act, for example by navigating away, before the
	// agreement is stored.
	ResourceCorruptionScreen(
		state = state,
		onInstallFromGooglePlay = viewModel::installFromGooglePlay,
		onInstallFromCafeBazaar = viewModel::installFromCafeBazaar,
		onUserAgreeForResourceCorruption = {
			viewModel.setUserAgreeForResourceCorruption()
			onUserAgreeForResourceCorruption()
		}
	)
}

@Composable
fun ResourceCorruptionScreen(
	state: ResourceCorruptionState,
	onInstallFromGooglePlay: () -> Unit,
	onInstallFromCafeBazaar: () -> Unit,
	onUserAgreeForResourceCorruption: () -> Unit
) {
	// Padding comes before verticalScroll, so the 16dp and 24dp insets stay fixed while the
	// content inside them scrolls. The background comes before the padding, so it fills the insets
	// too.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(MainTheme.colors.background)
			.padding(horizontal = 16.dp, vertical = 24.dp)
			.verticalScroll(rememberScrollState())
			.sentryTag("screen_resource_corruption")
	) {
		// The composition loads asynchronously. Its value is null until loading finishes, and
		// during that time the animation draws nothing but still takes up its 192dp box.
		val resourceCorruptionLottie =
			rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_resource_exception))
		Column(
			modifier = Modifier.align(Alignment.Center),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			LottieAnimation(
				composition = resourceCorruptionLottie.value,
				modifier = Modifier
					.size(192.dp),
			)
			Spacer(Modifier.height(24.dp))
			// ContentOrRtl takes the text direction from the first strong character and falls back
			// to right-to-left, matching the fa typography styles.
			Text(
				text = stringResource(R.string.warning),
				modifier = Modifier,
				style = MainTheme.typography.faHeader.copy(
					color = MainTheme.colors.error,
					textDirection = TextDirection.ContentOrRtl
				)
			)
			Spacer(Modifier.height(24.dp))
			Text(
				text = stringResource(R.string.resource_corruption_description),
				modifier = Modifier
					.fillMaxWidth(),
				style = MainTheme.typography.faSubtitle2.copy(
					color = MainTheme.colors.grey1,
					textAlign = TextAlign.Center,
					textDirection = TextDirection.ContentOrRtl
				)
			)
		}
		Column(
			modifier = Modifier.align(Alignment.BottomCenter),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// Both buttons use weight 1, so they split the width left over after the 16dp spacer
			// equally.
			Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
				RoundedButton(
					modifier = Modifier.weight(1F),
					backgroundColor = MainTheme.colors.primary,
					text = stringResource(R.string.install_from_google_play),
					icon = painterResource(R.drawable.ic_google_play_24dp),
					onClick = { onInstallFromGooglePlay() }
				)
				Spacer(Modifier.width(16.dp))
				RoundedButton(
					modifier = Modifier.weight(1F),
					backgroundColor = MainTheme.colors.primary,
					text = stringResource(R.string.install_from_cafe_bazaar),
					icon = painterResource(R.drawable.ic_cafe_bazaar_24dp),
					onClick = { onInstallFromCafeBazaar() }
				)
			}
			Spacer(Modifier.height(24.dp))
			// clickableNoRipple is placed before padding, so the tappable area includes the 24dp
			// and 12dp padding around the text.
			Text(
				text = stringResource(R.string.resource_corruption_agreement),
				modifier = Modifier
					.fillMaxWidth()
					.clickableNoRipple(onClick = onUserAgreeForResourceCorruption)
					.padding(horizontal = 24.dp, vertical = 12.dp),
				style = MainTheme.typography.faBody.copy(
					color = MainTheme.colors.systemColorBlue,
					textAlign = TextAlign.Center,
					textDirection = TextDirection.ContentOrRtl
				),
			)
		}
	}
}
