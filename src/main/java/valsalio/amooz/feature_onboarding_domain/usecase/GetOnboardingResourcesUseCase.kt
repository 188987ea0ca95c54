/*
 * Gathers the image links referenced by a list of onboarding steps into a SessionResourceEntity,
 * keeping the order of the steps.
 */
package valsalio.amooz.feature_onboarding_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.isNotEmpty
import valsalio.amooz.common_domain.model.SessionResourceEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity

class GetOnboardingResourcesUseCase @Inject constructor() {
    operator fun invoke(
        onboardingItems: List<OnboardingEntity>
    ): SessionResourceEntity {
        // Links are appended in step order, and within a step as image, choice icons, input field
        // icons, then level images; duplicates are kept.
        val imageUrls = mutableListOf<String>()
        val videoUrls = mutableListOf<String>()
        val audioUrls = mutableListOf<String>()

        // An empty list yields a SessionResourceEntity with three empty lists; null choices, input
        // fields, entries or icons are skipped by the safe calls.
        onboardingItems.forEach { item ->
            // Item image
            item.image?.apply { isNotEmpty { imageUrls.add(it) } }

            // ChoiceEntity icons
            item.choices?.forEach { choice ->
                choice?.icon?.apply { isNotEmpty { imageUrls.add(it) } }
            }

            // InputField icons
            item.inputField?.forEach { field ->
                field?.icon?.apply { isNotEmpty { imageUrls.add(it) } }
            }

            // LevelEntity images
            item.level?.forEach { level ->
                level.image?.apply { isNotEmpty { imageUrls.add(it) } }
            }
        }

        return SessionResourceEntity(
            imageUrls,
            videoUrls,
            audioUrls
        )
    }
}
