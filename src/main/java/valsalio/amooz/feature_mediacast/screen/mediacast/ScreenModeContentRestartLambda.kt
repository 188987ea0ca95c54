/*
 * Holds the screen-mode content arguments: a PlayItem, the ScreenMode, two lists, settings,
 * subtitle type, three flags and four handlers. On each call it forwards them, with the caller's
 * composer and int, to a MediacastScreenKt function.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared_domain.PlayItem

// Passes the captured arguments, plus the composer and flags, on to the screen's generated lambda body.
class ScreenModeContentRestartLambda(
    private val firstFlag: Boolean,
    private val playItem: PlayItem,
    private val screenMode: ScreenMode,
    private val firstList: ImmutableList<*>,
    private val secondList: ImmutableList<*>,
    private val settings: MediacastSettingModel,
    private val subtitleType: SubtitleType,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val fourArgHandler: Function4<*, *, *, *, *>,
    private val twoArgHandler: Function2<*, *, *>,
    private val firstThreeArgHandler: Function3<*, *, *, *>,
    private val secondThreeArgHandler: Function3<*, *, *, *>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Any?> {

    /**
     * The body's result is returned as is, and changed and changed1 are the construction-time
     * values, not recomputed.
     */
    override fun invoke(composer: Composer, force: Int): Any? {
        // firstFlag comes first, while secondFlag and thirdFlag follow subtitleType. The two
        // Function3 handlers share a type, so their order must stay exactly as declared.
        return MediacastScreenKt.`$r8$lambda$j4ipxEvaAy5z_J_1zkNsah5JPic`(firstFlag, playItem, screenMode, firstList, secondList, settings, subtitleType, secondFlag, thirdFlag, fourArgHandler, twoArgHandler, firstThreeArgHandler, secondThreeArgHandler, changed, changed1, composer, force)
    }
}
