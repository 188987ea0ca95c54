package valsalio.amooz.feature_leitner.screen.lexemeModal

import com.google.gson.Gson
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.dataprovider.prepare.tryOrNull

/**
 * Handles requests to fetch data for a new lexeme from navigation arguments.
 */
internal class NewLexemeRequestAction(
    private val args: String?,
    private val viewModel: LexemeModalViewModel,
) {
    /**
     * Null or malformed args yield null, so getData runs only with a parsed argument.
     */
    suspend fun execute() {
        tryOrNull {
            Gson().fromJson(args, LexemeModalNavType::class.java)
        }?.let { viewModel.getData(it) }
    }
}
