/*
 * Stores sixteen captured arguments and replays them into editableSentenceContent6 on every
 * invoke, appending the supplied Composer and change mask.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.ImmutableMap

/**
 * Unlike EditableSentenceLambda1, styles comes before modifier here and minLines accompanies
 * maxLines, so the two classes cannot be swapped despite overlapping fields.
 */
class EditableSentenceLambda6(private val text: String, private val styles: ImmutableMap<*, *>, private val modifier: Modifier, private val words: List<*>, private val answers: List<*>, private val onClick: Function1<*, *>, private val textStyle: TextStyle, private val enabled: Boolean, private val maxLines: Int, private val minLines: Int, private val color: Long, private val underlined: Boolean, private val start: Int, private val end: Int, private val offset: Int, private val count: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        editableSentenceContent6(this.text, this.styles, this.modifier, this.words, this.answers, this.onClick, this.textStyle, this.enabled, this.maxLines, this.minLines, this.color, this.underlined, this.start, this.end, this.offset, this.count, composer, changed)
    }
}
