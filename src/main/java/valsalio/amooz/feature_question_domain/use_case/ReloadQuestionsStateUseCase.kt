/*
 * Asks the repository to reload questions state for a track tag and passes the repository's
 * Boolean result back unchanged.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class ReloadQuestionsStateUseCase @Inject constructor(private val repo: QuestionsRepository) {
	suspend operator fun invoke(trackTag: String?): Boolean {
		// The nullable tag goes through getTrackTag before it reaches the repository.
		return repo.reloadQuestionsState(getTrackTag(trackTag))
	}
}
