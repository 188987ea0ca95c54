/*
 * Holds everything the explore preview screen shows: the course, lesson and session being
 * previewed, what is playing, the reviews and the comment being written. As a data class it gets
 * value equality, and a changed state can be made with copy by passing only the fields that
 * differ.
 */
package valsalio.amooz.feature_explore.screen.preview

import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.model.CommentType
import valsalio.amooz.feature_explore.model.ReviewsModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * A default instance starts in the Loading box state with no models and lessonIndex -1. Reviews
 * begin as fetching (isReviewFetching is true), while isDataFetching begins false. The comment
 * fields start empty, replyTo is null and the comment type is NONE.
 */
data class PreviewState(
     val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
     val mainCourse: CourseModel? = null,
     val subCourse: CourseModel? = null,
     val lesson: LessonModel? = null,
     val session: SessionModel? = null,
     val lessonIndex: Int = -1,
     val playItem: PlayItem = PlayItem(""),
     val type: SearchExploreTypeModel = SearchExploreTypeModel.NONE,
     val isDataFetching: Boolean = false,
     val reviews: ReviewsModel? = null,
     val myId: Int? = null,
     val commentFieldValue: String = "",
     val commentToReply: String = "",
     val replyTo: Int? = null,
     val rating : Int = 0,
     val reviewsCount: Int = 0,
     val reviewsCountFormatted: String = "",
     val buttonLoading: Boolean = false,
     val isReviewFetching: Boolean = true,
     val commentType: CommentType = CommentType.NONE,
)
