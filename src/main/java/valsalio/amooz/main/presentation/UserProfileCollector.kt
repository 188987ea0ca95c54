/*
 * Reacts to each successful profile response for a registered user. It triggers one-time
 * view-model work, stores the mapped profile in state and sets the Sentry user. If a hash can be
 * made, it also identifies the session to Crisp. Null profiles, unregistered users and non-success
 * responses change nothing.
 */
package valsalio.amooz.main.presentation

import im.crisp.client.Crisp
import io.sentry.Sentry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.main.presentation.mapper.toSentryUser

internal class UserProfileCollector(private val model: MainViewModel) :
    FlowCollector<Response<ProfileEntity?>> {
    override suspend fun emit(value: Response<ProfileEntity?>) {
        when (value) {
            is Response.Success -> {
                value.data?.let { profile ->
                    if (model.isUserRegisteredUseCase.invoke(model.viewModelName)) {
                       // The profile is written to state only further down, so this branch runs
                       // while no profile is stored yet, such as on the first success.
                       if (model.state.value.profileModel == null) {
                            model.showChallengeBadge()
                            model.getLeaderBoards()
                        }
                        if(model.shouldObserve) {
                            model.apply {
                                observeNeedOnboarding()
                                observeUserInAppReviewRequest()
                                observeUserDatabaseRequest()
                                observeInAppNotification()
                                getStudentGems()
                                consumePendingProducts()
                            }
                            // Clearing the flag after the calls means the observers and fetches
                            // start once, until something sets shouldObserve back to true.
                            model.shouldObserve = false
                        }
                        model._state.update {
                            it.copy(
                                profileModel = profile.toProfileModel(),
                            )
                        }

                        Sentry.setUser(toSentryUser(profile))

                        // The hash input is the id text followed by created_at; for example, id 42
                        // gives 42 followed by the created_at text.
                        val entityToSend = profile.id.toString() + profile.created_at
                        model.utilProvider.makeSHA256Hash(
                            entityToSend,
                            model.viewModelName
                        )?.let {
                            // Reached only when the hash is non-null, so the token and both
                            // session strings are set together or not at all.
                            Crisp.setTokenID(it)
                            Crisp.setSessionString(
                                "app_name",
                                model.resourceProvider.getString(R.string.app_name_english_of_zabanshenas_pro)
                            )
                            Crisp.setSessionString(
                                "app_version",
                                model.appBuildConfig.VERSION_NAME
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
