/*
 * Holds the injected media and video controllers and exposes both publicly so the media test
 * composable can pass them on.
 */
package valsalio.amooz.feature_shared.screen.mediatest

import javax.inject.Inject

import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

class MediaTestViewModel @Inject constructor(
    val mediaController: MediaController,
    val videoController: VideoController,
) : BaseViewModel()
