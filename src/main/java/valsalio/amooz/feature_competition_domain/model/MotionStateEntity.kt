/*
 * Three-valued enum that serves as the type of LeaderboardEntity's motion_state field.
 */
package valsalio.amooz.feature_competition_domain.model

enum class MotionStateEntity{
    REMAINED, PROMOTED, DEMOTED
}
