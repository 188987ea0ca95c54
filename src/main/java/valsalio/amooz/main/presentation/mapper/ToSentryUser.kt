/*
 * Builds a Sentry User from a student profile so error reports carry the profile's identity
 * fields.
 */
package valsalio.amooz.main.presentation.mapper

import io.sentry.protocol.User
import valsalio.amooz.feature_student_domain.model.ProfileEntity

fun toSentryUser(profile: ProfileEntity): User {
    val sentryUser = User()
    // The id is turned into text because the Sentry user's id is a string.
    sentryUser.id = profile.id.toString()
    sentryUser.email = profile.email
    sentryUser.username = profile.username
    sentryUser.name = profile.name
    return sentryUser
}
