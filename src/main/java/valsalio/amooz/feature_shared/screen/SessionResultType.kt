/*
 * Kinds of session a result can belong to; SessionResultState defaults to None.
 */
package valsalio.amooz.feature_shared.screen

enum class SessionResultType { None, Story, QuestionBundle, Onboarding, LeitnerReview, ZabanshenasSession, AiChat }
