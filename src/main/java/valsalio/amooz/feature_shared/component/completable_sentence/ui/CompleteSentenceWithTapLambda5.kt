/*
 * Bundles twenty-seven captured arguments for completeSentenceWithTapContent5 into a
 * Function2<Composer, Int, Unit>, so the call can be rerun later with only a Composer and a change
 * mask supplied.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

/**
 * Lists and callbacks are star-projected, so no element or parameter types are checked here and
 * whatever was captured is handed on as stored; colors travel as raw Long values.
 */
class CompleteSentenceWithTapLambda5(private val text: String, private val modifier: Modifier, private val contentModifier: Modifier, private val itemModifier: Modifier, private val enabled: Boolean, private val readOnly: Boolean, private val words: List<*>, private val answers: List<*>, private val onChange: Function1<*, *>, private val textStyle: TextStyle, private val expanded: Boolean, private val spacing: Int, private val runSpacing: Int, private val items: List<*>, private val mainAxisAlignment: MainAxisAlignment, private val crossAxisAlignment: FlowCrossAxisAlignment, private val color: Long, private val backgroundColor: Long, private val underlined: Boolean, private val borderColor: Long, private val onSelect: Function1<*, *>, private val content: Function4<*, *, *, *, *>, private val start: Int, private val end: Int, private val offset: Int, private val count: Int, private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Every invoke reuses the same stored values, and only composer and changed differ between
        // calls; the argument order must match the target function's parameter list exactly.
        completeSentenceWithTapContent5(this.text, this.modifier, this.contentModifier, this.itemModifier, this.enabled, this.readOnly, this.words, this.answers, this.onChange, this.textStyle, this.expanded, this.spacing, this.runSpacing, this.items, this.mainAxisAlignment, this.crossAxisAlignment, this.color, this.backgroundColor, this.underlined, this.borderColor, this.onSelect, this.content, this.start, this.end, this.offset, this.count, this.flags, composer, changed)
    }
}
