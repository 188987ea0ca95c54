/*
 * Decides whether one course is ACTIVE or LOCKED from a purchase-products result, then hands the
 * course and its parent and sibling context to currentCourseProcessSend. A successful result
 * overwrites the repository's purchaseProducts field, which later calls reuse when their own
 * request did not succeed, so the outcome depends on earlier calls. A course counts as purchased
 * when any product whose productID equals course.purchasable passes isStillValid on its expiry
 * date. Purchase-based access types use that state, every other access type is sent as ACTIVE, and
 * AI access comes from the scope's track tags in both cases.
 */
package valsalio.amooz.feature_home_data.repository

import kotlinx.coroutines.channels.ProducerScope
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.feature_home_data.model.PurchaseProductDto
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState
import valsalio.amooz.common_domain.model.Response

private suspend fun CourseRepositoryImpl.currentCourseProcessBody(
    scope: ProducerScope<Response<CourseEntity>>,
    courseState: SyncCourseTable,
    course: CourseDto,
    accessType: CourseAccessTypeEntity,
    rawTrackTag: String,
    parentId: Int,
    parentTitle: String,
    parentImageUrl: String,
    siblingCourses: List<Int>,
    courseList: DataState.Success<ListPair<CourseDto, SyncCourseTable>>,
    it: DataState<Array<PurchaseProductDto>>
) {
    // Stays LOCKED when no product matches, every match has expired, or no cached products exist.
    var courseState1: CourseEntityState = CourseEntityState.LOCKED
    when (it) {
        is DataState.Success -> {
            // Shared repository state, read by the fallback branch of later calls.
            purchaseProducts = it.data
            // Example: purchasable A with products [A expired, A valid] gives any true, so ACTIVE;
            // with only [B valid] the filter is empty and the course stays LOCKED.
            if (it.data
                    .filter { product ->
                        product.productID == course.purchasable
                    }.any { purchasedProduct ->
                        isStillValid(purchasedProduct.expiryDate)
                    }
            ) {
                courseState1 = CourseEntityState.ACTIVE
            }
        }

        else -> {
            // Fall back to the last known purchases when the fresh request did not succeed
            if (purchaseProducts?.isNotEmpty() == true) {
                // The trailing == true turns a null cache into false, leaving the state LOCKED.
                if (purchaseProducts
                        ?.filter { product ->
                            product.productID == course.purchasable
                        }?.any { purchasedProduct ->
                            isStillValid(purchasedProduct.expiryDate)
                        } == true
                ) {
                    courseState1 = CourseEntityState.ACTIVE
                }
            }
        }
    }

    val tags = scope.getTrackTag(rawTrackTag)
    // Computed once before branching so both send paths pass the same flag.
    val haveAiAccess = doHaveAiProduct(tags)
    when {
        // Only these three access types depend on the purchase check made above.
        accessType.isAny(
            arrayOf(
                CourseAccessTypeEntity.only_by_purchase,
                CourseAccessTypeEntity.preview_before_purchase,
                CourseAccessTypeEntity.freemium
            )
        ) -> {
            currentCourseProcessSend(
                scope,
                courseState,
                this,
                course,
                rawTrackTag,
                parentId,
                parentTitle,
                parentImageUrl,
                siblingCourses,
                courseList,
                courseState1,
                haveAiAccess
            )
        }

        else -> {
            // Both free and any remaining access type resolve to ACTIVE, so the purchase lookup
            // has no effect here.
            val courseEntityState = when (accessType) {
                CourseAccessTypeEntity.free -> {
                    CourseEntityState.ACTIVE
                }

                else -> {
                    CourseEntityState.ACTIVE
                }
            }
            currentCourseProcessSend(
                scope,
                courseState,
                this,
                course,
                rawTrackTag,
                parentId,
                parentTitle,
                parentImageUrl,
                siblingCourses,
                courseList,
                courseEntityState,
                haveAiAccess
            )

        }
    }
}
