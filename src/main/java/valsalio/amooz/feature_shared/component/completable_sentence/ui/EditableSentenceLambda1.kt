/*
 * Holds eighteen captured arguments and forwards them, plus the caller's Composer and change mask,
 * to editableSentenceContent1 each time it is invoked.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.ImmutableMap

/**
 * styles, words, answers and both callbacks use star projections, so their contents are neither
 * validated nor converted before being passed on as stored.
 */
class EditableSentenceLambda1(private val text: String, private val modifier: Modifier, private val styles: ImmutableMap<*, *>, private val words: List<*>, private val answers: List<*>, private val textStyle: TextStyle, private val maxLines: Int, private val color: Long, private val background: Long, private val readOnly: Boolean, private val onTextChange: Function1<*, *>, private val onClick: Function1<*, *>, private val borderColor: Long, private val content: Function4<*, *, *, *, *>, private val start: Int, private val end: Int, private val offset: Int, private val count: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // No state changes between calls, so repeated invokes differ only in composer and changed.
        editableSentenceContent1(this.text, this.modifier, this.styles, this.words, this.answers, this.textStyle, this.maxLines, this.color, this.background, this.readOnly, this.onTextChange, this.onClick, this.borderColor, this.content, this.start, this.end, this.offset, this.count, composer, changed)
    }
}
