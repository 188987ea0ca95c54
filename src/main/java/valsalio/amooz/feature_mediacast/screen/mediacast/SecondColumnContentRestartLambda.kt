/*
 * Keeps the same sixteen arguments as FirstColumnContentRestartLambda, in the same order. It
 * forwards them to a different MediacastScreenKt function, along with the composer and int given
 * at each call.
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
class SecondColumnContentRestartLambda(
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
     * Each call reads only the stored fields, so the column scope, lists and callbacks stay those
     * passed when this object was built.
     */
    override fun invoke(composer: Composer, force: Int): Any? {
        // Position carries meaning. The three flags are adjacent Booleans, and firstAction and
        // secondAction are both () -> Unit, so reordering them compiles but sends values to the
        // wrong parameters.
        return MediacastScreenKt.`$r8$lambda$fdvoQKDhqywnSII82TdWhcvMgLI`(columnScope, playItem, firstList, secondList, firstFlag, secondFlag, thirdFlag, settings, subtitleType, scrollType, firstAction, secondAction, fourArgHandler, twoArgHandler, changed, changed1, composer, force)
    }
}
