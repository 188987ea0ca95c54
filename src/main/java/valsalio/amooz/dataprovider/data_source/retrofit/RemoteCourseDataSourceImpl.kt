/*
 * Builds CourseApi requests for courses, lessons, sessions, contents, questions, tips, stories and
 * mediacasts, turning id lists into comma-separated strings through the join extension. A null
 * list becomes "*". The getData-based lookups differ only in which positional slot receives the
 * joined ids, so the slot order must match CourseApi.getData.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject
import valsalio.amooz.dataprovider.remote.CourseApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.CourseRemoteDataSource
import valsalio.amooz.dataprovider_api.model.CourseData

class RemoteCourseDataSourceImpl @Inject constructor(private val api: CourseApi) :
    CourseRemoteDataSource {
    override suspend fun getCourse(id: Int): CourseData {
        return api.getCourseList(id)
    }

    override suspend fun getCourseList(): CourseData {
        return api.getCourseList()
    }

    override suspend fun getCourseList(ids: List<Int>): CourseData {
        val idString = ids.join()
        return api.getCourseList(idString)
    }

    override suspend fun fetchCourseData(
        course: Int,
        lesson: List<Int>?,
        session: List<Int>?,
        content: List<Int>?,
        updated_at: String?
    ): CourseData {
        // Without updated_at, only the course is sent and any lesson, session or content lists are
        // dropped. With it, each list is joined: for example, lesson [3, 5] gives "3,5" and a null
        // session gives "*".
        return if (updated_at == null)
            api.fetchCourseData(
                course = "$course",
                lesson = null,
                session = null,
                content = null,
                updated_at = updated_at
            )
        else api.fetchCourseData(
            course = "$course",
            lesson = lesson.join(),
            session = session.join(),
            content = content.join(),
            updated_at = updated_at
        )
    }

    override suspend fun getLessonsData(ids: List<Int>, updated_at: String?): CourseData {
        // Course is left null, and sessions and contents are set to "*", the value the join
        // comment describes as "all".
        return api.fetchCourseData(
            null,
            ids.join(),
            "*",
            "*",
            updated_at = updated_at
        )
    }

    override suspend fun getLessons(ids: List<Int>?): CourseData {
        return api.getData(
            null, ids.join(), null, null, null, null, null, null
        )
    }

    override suspend fun getSession(ids: List<Int>?): CourseData {
        return api.getData(
            null, null, ids.join(), null, null, null, null, null
        )
    }

    override suspend fun getQuestions(ids: List<Int>?): CourseData {
        return api.getData(
            null, null, null, ids.join(), null, null, null, null
        )
    }

    /**
     * Stories use the sixth slot and tips the fifth, so the slots do not follow the order in which
     * these methods appear.
     */
    override suspend fun getStories(ids: List<Int>?): CourseData {
        return api.getData(
            null, null, null, null, null, ids.join(), null, null
        )
    }

    override suspend fun getTips(ids: List<Int>?): CourseData {
        return api.getData(null, null, null, null, ids.join(), null, null, null)
    }

    override suspend fun getMediacasts(ids: List<Int>?): CourseData {
        return api.getData(null, null, null, null, null, null, ids.join(), null)
    }

    override suspend fun evaluateStudentResponse(body: Any?): String? {
        return api.evaluateStudentResponse(body).let {
            // A non-success status yields null rather than an exception. On success, the body is
            // read into one string, which consumes it.
            if (it.isSuccessful)
                it.body()?.string()
            else null
        }
    }

    // A missing list means "all" for the API
    fun List<Int>?.join(): String {
        // An empty list is not null, so it joins to "" and not to "*"; [1, 2, 3] gives "1,2,3".
        return this?.joinToString(",") ?: "*"
    }
}
