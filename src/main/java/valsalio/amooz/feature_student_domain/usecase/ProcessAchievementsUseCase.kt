/*
 * Turns pairs of achievement and progress count into display items. findLevel picks a tier index
 * from the tier_counts thresholds, invoke derives the shown tier count, next level, description
 * and thumbnail from it, and getAchievementItemModelBy copies them into an AchievementItemEntity.
 * No state is kept between calls.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.feature_student_domain.model.AchievementItemEntity
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity
import valsalio.amooz.feature_student_domain.model.AchievementsEntity

class ProcessAchievementsUseCase @Inject constructor() {

    operator fun invoke(
        list: List<Pair<AchievementsEntity, Int>>?,
        rewards: List<AchievementRewardEntity>?
    ): List<AchievementItemEntity> {
        // A null list yields an empty list. tier_counts must be non-empty, since last() throws
        // otherwise.
        return list?.map { (achievement, achieved) ->
            val achieveLevel = findLevel(achievement.tier_counts, achieved)
            val nextLevel = achieveLevel + 1
            // Example: with tiers [5, 10, 20], achieved 12 gives achieveLevel 2, level 20 and
            // nextLevel 3, while achieved 3 gives achieveLevel 0, level 5 and nextLevel 1.
            val level = if (achieveLevel >= achievement.tier_counts.lastIndex)
                achievement.tier_counts.last()
            else
                achievement.tier_counts.getOrElse(achieveLevel) { 0 }
            var description = achievement.description.ongoing
            var thumbnail = achievement.thumbnail.ongoing
            val neutral = achieved == 0
            if (achieved >= achievement.tier_counts.last()){
                description = achievement.description.completed
                thumbnail = achievement.thumbnail.completed
            }
            // Neutral is checked after completed, so zero progress shows the neutral text even
            // when the last tier is 0. It keeps the ongoing thumbnail.
            if(neutral){
                description = achievement.description.neutral
                thumbnail = achievement.thumbnail.ongoing
            }
            // Both placeholder strings are replaced by the shown tier count, formatted by
            // formatDecimalSeparator.
            description = description.replaces(
                arrayOf("\u066a", "%"),
                level.toString().formatDecimalSeparator(),
                false
            )
            // Null rewards give null rewardIds, and no matching slug gives an empty list.
            getAchievementItemModelBy(
                achievement = achievement,
                level = nextLevel,
                description = description,
                thumbnail = thumbnail,
                tierCount = level,
                achieved = achieved,
                rewardId = rewards?.filter { reward-> reward.achievement_slug == achievement.slug }?.map {  reward-> reward.id}
            )
        } ?: emptyList()
    }

    // Index of the last tier reached, moved one step forward unless it is already the last tier
    private fun findLevel(list: List<Int>, achieved: Int): Int {
        return list.listIterator(list.size).run {
            var index = -1
            while (hasPrevious()) {
                // previous() walks from the end, and after it nextIndex() is the index just read.
                // So index becomes the highest position whose threshold achieved meets, or stays
                // -1.
                if (achieved < previous()) continue
                index = nextIndex()
                break
            }

            if (index == list.lastIndex) index else index + 1
        }
    }

    fun getAchievementItemModelBy(
        achievement: AchievementsEntity,
        level: Int,
        description: String,
        thumbnail: String,
        tierCount: Int,
        achieved: Int,
        rewardId: List<Int>?,
    ): AchievementItemEntity {
        return AchievementItemEntity(
            id = achievement.id,
            title = achievement.title,
            description = description,
            parameter = achievement.parameter,
            thumbnail = thumbnail,
            tierCount = tierCount,
            achieved = achieved,
            level = level,
            slug = achievement.slug,
            rewardIds = rewardId
        )
    }


}
