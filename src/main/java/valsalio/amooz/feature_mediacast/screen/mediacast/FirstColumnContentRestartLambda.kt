/*
 * Stores sixteen column-content arguments when it is built. Each time it is called with a composer
 * and an int, it hands all sixteen to a MediacastScreenKt function, followed by those two
 * call-time values.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.feature_shared_domain.PlayItem

// Passes the captured arguments, plus the composer and flags, on to the screen's generated lambda body.
class FirstColumnContentRestartLambda(
    private val columnScope: ColumnScope,
    private val playItem: PlayItem,
    private val firstList: ImmutableList<*>,
    private val secondList: ImmutableList<*>,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val settings: MediacastSettingModel,
    private val subtitleType: SubtitleType,
    private val scrollType: ScrollType,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val fourArgHandler: Function4<*, *, *, *, *>,
    private val twoArgHandler: Function2<*, *, *>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Any?> {

    /**
     * Only composer and force change from call to call. changed and changed1 stay the ints
     * captured at construction, and the body's result is returned as is.
     */
    override fun invoke(composer: Composer, force: Int): Any? {
        // The order must match the target's parameters. The three Booleans share a type, as do
        // both lists and both actions, so a swap would still compile but pass the wrong values.
        return MediacastScreenKt.`$r8$lambda$C86Lg3wmkxrX_SAZS5t0YKt9Rww`(columnScope, playItem, firstList, secondList, firstFlag, secondFlag, thirdFlag, settings, subtitleType, scrollType, firstAction, secondAction, fourArgHandler, twoArgHandler, changed, changed1, composer, force)
    }
}
