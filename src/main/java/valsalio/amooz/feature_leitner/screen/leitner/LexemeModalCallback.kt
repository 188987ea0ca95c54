package valsalio.amooz.feature_leitner.screen.leitner

import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.model.LeitnerModel

internal class LexemeModalCallback(
    private val onShowLexemeModal: (LexemeModalNavType) -> Unit,
    private val item: LeitnerModel
) : () -> Unit {
    /**
     * origin = "leitner" tags the modal with this screen as its origin, alongside the item's
     * lexemeId.
     */
    override fun invoke() {
        onShowLexemeModal(
            LexemeModalNavType(
                lexemeId = item.lexemeId,
                origin = "leitner"
            )
        )
    }
}
