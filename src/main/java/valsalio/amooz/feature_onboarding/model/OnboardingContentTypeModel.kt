/*
 * The three content kinds, used by OnboardingModel.contentType; no string mapping exists here.
 */
package valsalio.amooz.feature_onboarding.model

enum class OnboardingContentTypeModel {
    QUESTION, ONBOARDING_CUSTOM_PAGE, PLACEMENT
}
