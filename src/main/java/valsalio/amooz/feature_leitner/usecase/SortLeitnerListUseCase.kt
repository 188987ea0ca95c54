/*
 * Sorts Leitner items by a chosen sorting model and remembers that choice in app state under
 * "LEITNER_SORTING_MODEL". Passing a model saves it as the new default, while passing null reads
 * back the saved one.
 */
package valsalio.amooz.feature_leitner.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

class SortLeitnerListUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase
) {
    suspend operator fun invoke(
        list: List<LeitnerModel>,
        leitnerSoringModel: LeitnerSoringModel?
    ): List<LeitnerModel> {
        // A null argument falls back to the stored model, which in turn falls back to by_easiness.
        val soringModel = leitnerSoringModel?.also { setDefaultSortingModel(it) }
            ?: getDefaultSortingModel()

        return when (soringModel) {
            // Later selectors only break ties left by earlier ones: lexemeState first, then
            // easiness, then added date, then text.
            LeitnerSoringModel.by_easiness -> list.sortedWith(
                compareBy(
                    { it.lexemeState },
                    { it.leitnerEasiness },
                    { it.addedDate },
                    { it.text }
                )
            )
            LeitnerSoringModel.by_alphabet -> list.sortedBy { it.text }
        }
    }

    private suspend fun setDefaultSortingModel(leitnerSoringModel: LeitnerSoringModel) {
        setAppStateUseCase("LEITNER_SORTING_MODEL", leitnerSoringModel.name, getTrackTag())
    }

    suspend fun getDefaultSortingModel(): LeitnerSoringModel {
        val defaultValue = LeitnerSoringModel.by_easiness

        // The enum name is what gets stored, so a missing value or a name that valueOf rejects
        // both yield by_easiness.
        return getAppStateUseCase("LEITNER_SORTING_MODEL", getTrackTag())
            ?.let {
                try {
                    LeitnerSoringModel.valueOf(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: defaultValue
    }
}
