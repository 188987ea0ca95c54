/*
 * A suspend callable that takes no input and always returns a null String.
 */
package valsalio.amooz.dataprovider.repository

internal class AchievementRewardEmpty {
    suspend operator fun invoke(): String? = null
}
