/*
 * Builds a fixed sample review with two replies and renders it through ReviewItem inside a
 * composable lambda held in an internal value. Reaction models and localized day labels are
 * created first, then fed into the reply models, which in turn fill the review's replies list. The
 * callbacks only print to standard output, so tapping does not navigate anywhere. All string
 * lookups go through stringResource, so the lambda has to be invoked inside a composition.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.R
import valsalio.amooz.feature_explore.model.ReactionsModel
import valsalio.amooz.feature_explore.model.ReplyModel
import valsalio.amooz.feature_explore.model.ReviewRatingModel

@Suppress("ktlint:standard:function-naming")
internal val `reviewItemLambda1`: @Composable() () -> kotlin.Unit = @Composable {

    // Mock reactions for the review
    val reactions = ReactionsModel(
        likeCount = 10,
        dislikeCount = 2,
        isLiked = true,
        isDisliked = false,
    )

    // stringResource formats R.string.n_day with 3 using the current composition's resources, so
    // the review's label follows the device locale.
    val dayText = stringResource(R.string.n_day, 3)


    // Mock reply reactions
    val reply1Reactions = ReactionsModel(
        likeCount = 5,
        dislikeCount = 0,
        isLiked = false,
        isDisliked = false,
    )

    // Both replies format n_day with 2, while their dateAgo fields hold 5, so the shown label and
    // dateAgo do not come from each other.
    val reply1DayText = stringResource(R.string.n_day, 2)


    // A separate ReactionsModel instance holds the same counts as the first reply's.
    val reply2Reactions = ReactionsModel(
        likeCount = 5,
        dislikeCount = 0,
        isLiked = false,
        isDisliked = false,
    )

    val reply2DayText = stringResource(R.string.n_day, 2)

    // Mock reply data
    val reply1 = ReplyModel(
        averageRating = 2,
        userRate = 2,
        userFullName = "samusr",
        userName = "Sam",
        image = null,
        dateAgo = 5,
        content = "This is a sample reply comment.",
        creatorPicture = "https://example.com/reply",
        reactions = reply1Reactions,
        dayText = reply1DayText,
    )

    // The second reply differs from the first in its ratings, names and reaction instance.
    val reply2 = ReplyModel(
        averageRating = 3,
        userRate = 3,
        userFullName = "Alex",
        userName = "Alex",
        image = null,
        dateAgo = 5,
        content = "This is a sample reply comment.",
        creatorPicture = "https://example.com/reply",
        reactions = reply2Reactions,
        dayText = reply2DayText,
    )

    // Mock review data
    val review = ReviewRatingModel(
        averageRating = 1,
        userRate = 1,
        userFullName = "jordusr",
        userName = "Jordan",
        image = null,
        dateAgo = 4,
        content = "This is a sample review comment.",
        creatorPicture = "https://example.com/comment",
        reactions = reactions,
        dayText = dayText,
        replies = persistentListOf(reply1, reply2)
    )

    // Display the Review Item
    ReviewItem(
        item = review,
        replyCount = 1,
        onViewReplies = { _, _ -> },
        onReportUser = { userId ->
            // Handle reporting user action
            println("Reported user with ID: $userId")
        },
        onOpenProfile = { userId ->
            // Handle opening profile action
            println("Opened profile of user with ID: $userId")
        },
        onOpenMyProfile = {
            // Handle opening profile action
            println("Opened profile of user")
        },
    )
}
