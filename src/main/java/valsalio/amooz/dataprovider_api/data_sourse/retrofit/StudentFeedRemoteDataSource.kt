/*
 * Declares network calls to page through a student feed and its reactions, post or delete a
 * reaction, get an inbox external link and dismiss feed items.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

interface StudentFeedRemoteDataSource {
    suspend fun getStudentFeed(page: Int?, page_size: Int?, type: String?): Any
    suspend fun getStudentFeedReaction(page: Int?, page_size: Int?, activity_id: Int?, type: String?): Any
    suspend fun postStudentFeedReaction(data: Any?): Any
    suspend fun deleteReaction(data: Any?): Any
    suspend fun getInboxExternalLink(data: Any?): Any
    suspend fun dismissFeed(data: Any?): Any

}
