/*
 * Bundles tooltip info with the media and video controllers, either of which may be null.
 */
package valsalio.amooz.feature_shared

import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

data class LocalComposition(
    val tipInfo: ToolTipInfo,
    val mediaController: MediaController?,
    val videoController: VideoController?,
)
