/*
 * Lists the reward kinds, matching by name each constant that toRewardTypeModel maps from
 * RewardTypeEntity.
 */
package valsalio.amooz.feature_reward.model

enum class RewardTypeModel {
     GEM,
     BOOSTER,
    STREAK_FREEZE
}
