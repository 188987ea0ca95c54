/*
 * Builds the settings "about" screen through three overloads of AboutUsScreen that hand off to
 * each other. The first gets an AboutUsViewModel from Hilt. The second collects the view model's
 * state with lifecycle awareness and turns its methods into plain lambdas. The third draws the
 * layout from an AboutUsState and those callbacks. Only state.versionName reaches the UI, and
 * clicks go either back to the view model or to the caller's openCrisp and onExit.
 */
package valsalio.amooz.feature_settings.screen.aboutUs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme

/**
 * Entry overload for navigation: it gets a Hilt-scoped AboutUsViewModel and passes the caller's
 * two callbacks through unchanged.
 */
@Composable
fun AboutUsScreen(
    openCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    AboutUsScreen(
        viewModel = hiltViewModel<AboutUsViewModel>(),
        openCrisp = openCrisp,
        onExit = onExit,
    )
}

/**
 * Connects a given view model to the stateless layout, so the view model can be passed in directly
 * instead of looked up through Hilt.
 */
@Composable
fun AboutUsScreen(
    viewModel: AboutUsViewModel,
    openCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Delegating with "by" reads the current state on each access, so a new emission triggers
    // recomposition with the updated version name.
    val state by viewModel.state.rememberStateWithLifecycle()

    // The telegram, instagram, website and email actions go to view model methods, while exit and
    // support chat stay with the caller; sendEmail always passes the same two fixed strings.
    AboutUsScreen(
        state = state,
        onExit = onExit,
        openTelegram = { viewModel.openTelegram() },
        openInstagram = { viewModel.openInstagram() },
        openWebSite = { viewModel.openWebSite() },
        sendEmail = {
            viewModel.sendEmail(
                "support@company.example",
                "Example App"
            )
        },
        openCrisp = openCrisp,
    )
}

/**
 * Holds no view model reference: everything it shows comes from the state argument, and every
 * click goes to one of the six lambdas.
 */
@Composable
fun AboutUsScreen(
    state: AboutUsState,
    onExit: () -> Unit,
    openTelegram: () -> Unit,
    openInstagram: () -> Unit,
    openWebSite: () -> Unit,
    sendEmail: () -> Unit,
    openCrisp: () -> Unit,
) {
    // The handler is reassigned on every recomposition of this screen. When a shake is detected,
    // it gives the supplied callback a fresh default ReportModel with no screen-specific data.
    LocalShakeDetectorProvider.current.apply {
        dataShakeDetected = {
            val report = ReportModel()
            it(report)
        }
    }
    // Records the screen view under "about" with the "settings" group each time this composable
    // enters composition.
    TrackScreenViewEvent("about", "settings")
    // The background is applied before windowSafesPadding, so its color also fills the inset area
    // outside the padded content. The sentry tag labels this root for Sentry's UI tracking.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_settings_about"),
        backgroundColor = MainTheme.colors.background,
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.about_us),
                icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // A null contentDescription makes accessibility services treat the logo as
                // decorative and skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_zabanshenas),
                    contentDescription = null,
                    modifier = Modifier
                        .size(88.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The version_name resource is a format string, and state.versionName is filled in
                // as its argument.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.version_name, state.versionName),
                    textAlign = TextAlign.Center,
                    style = MainTheme.typography.faTag
                )
                Spacer(modifier = Modifier.height(16.dp))
                // ContentOrRtl takes the direction from the text's first strong character and
                // falls back to right-to-left when there is none, so the justified paragraph
                // aligns right by default.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.about_us_content_for_zabanshenas),
                    style = MainTheme.typography.faBody
                        .copy(textAlign = TextAlign.Justify, textDirection = TextDirection.ContentOrRtl)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The support button calls the caller's openCrisp directly rather than a view
                // model method.
                RoundedButton(
                    modifier = Modifier.padding(bottom = 24.dp),
                    backgroundColor = MainTheme.colors.primary,
                    text = stringResource(R.string.message_support),
                    textColor = MainTheme.colors.whiteFix,
                    icon = painterResource(id = R.drawable.ic_headphones),
                    onClick = openCrisp,
                )
                // Four 36dp buttons with three 28dp gaps give a centered group 4×36 + 3×28 = 228dp
                // wide.
                Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.Top) {
                    IconButton(
                        modifier = Modifier.size(36.dp),
                        onClick = openTelegram,
                        content = { TelegramIcon() })
                    Spacer(modifier = Modifier.width(28.dp))
                    IconButton(
                        modifier = Modifier.size(36.dp),
                        onClick = openInstagram,
                        content = { InstagramIcon() })
                    Spacer(modifier = Modifier.width(28.dp))
                    IconButton(
                        modifier = Modifier.size(36.dp),
                        onClick = openWebSite,
                        content = { WebIcon() })
                    Spacer(modifier = Modifier.width(28.dp))
                    IconButton(
                        modifier = Modifier.size(36.dp),
                        onClick = sendEmail,
                        content = { MailIcon() })
                }
                // Leaves 16dp below the icon row so it sits above the bottom edge of the scrolled
                // content.
                Spacer(modifier = Modifier.height(16.dp))
            }
        },
    )
}
