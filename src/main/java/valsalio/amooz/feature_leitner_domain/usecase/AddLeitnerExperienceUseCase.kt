/*
 * Records Leitner experience points. Non-zero XP is first added through
 * GetLeitnerXpStorageUseCase, which returns the integer amount gained. A coroutine on the injected
 * IO scope then writes that amount to the repository and, when asked, starts a background sync.
 * The caller gets the gained amount at once and does not wait for either step.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.SyncBackgroundUseCase
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class AddLeitnerExperienceUseCase @Inject constructor(
    private val repository: LexemeRepository,
    private val syncBackgroundUseCase: SyncBackgroundUseCase,
    @DefaultIOScope private val coroutineScope: CoroutineScope,
    private val getLeitnerXpStorageUseCase: GetLeitnerXpStorageUseCase,

    ) {
    operator fun invoke(xp: Float, sync: Boolean = true, trackTag: String): Int {
        // Only an exact 0F skips the storage call; any other value, including a negative one, is
        // passed on.
        val gainedXp = if (xp == 0F){
            0
        }
        else{
            getLeitnerXpStorageUseCase.addValue(xp, trackTag = getTrackTag(trackTag))
        }
            // Launched without being joined, so the repository write may finish after invoke
            // returns; the sync runs even when nothing was gained.
            coroutineScope.launch {
            if (gainedXp> 0) repository.setExperienceState(gainedXp, getTrackTag(trackTag))
            if (sync) syncBackgroundUseCase(getTrackTag())

        }
        return gainedXp
    }
}
