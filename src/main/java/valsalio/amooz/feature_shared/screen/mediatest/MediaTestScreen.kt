/*
 * Three overloads of the media test screen delegate in a chain: the content-only one obtains a
 * Hilt view model, the view-model one unpacks its media and video controllers, and the controller
 * one renders a HintScaffold with an empty top bar around the caller's content.
 */
package valsalio.amooz.feature_shared.screen.mediatest

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

@Composable
fun MediaTestScreen(
    content: @Composable () -> Unit = {},
) {
    val model = hiltViewModel<MediaTestViewModel>()
    MediaTestScreen(
        viewModel = model,
        content = content,
    )
}

@Composable
fun MediaTestScreen(
    viewModel: MediaTestViewModel = hiltViewModel(),
    content: @Composable () -> Unit = {},
) {
    MediaTestScreen(
        mediaController = viewModel.mediaController,
        videoController = viewModel.videoController,
        content = content,
    )
}

/**
 * Takes the controllers directly, so this overload can be driven without a view model.
 */
@Composable
fun MediaTestScreen(
    mediaController: MediaController,
    videoController: VideoController,
    content: @Composable () -> Unit = {},
) {
    // animateContentSize makes the scaffold animate when its content's size changes, drawn over
    // the theme background.
    val modifier =
        Modifier
            .background(MainTheme.colors.background)
            .animateContentSize()

    HintScaffold(
        modifier = modifier,
        topBar = {},
        controller = mediaController,
        videoController = videoController,
        content = { content() },
    )
}
