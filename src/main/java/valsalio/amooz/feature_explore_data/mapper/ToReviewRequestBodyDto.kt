/*
 * Builds the outgoing review request DTO from the domain body. A null receiver produces a DTO
 * whose fields are all null, and the arguments are positional.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.feature_explore_data.model.ReviewRequestBodyDto
import valsalio.amooz.feature_explore_domain.model.ReviewRequestBodyEntity

internal fun ReviewRequestBodyEntity?.toReviewRequestBodyDto() = ReviewRequestBodyDto(
    this?.typeId,
    this?.type,
    this?.rate,
    this?.comment,
    this?.replyTo,
)
