/*
 * Enumerates the kinds of comment: post comment, reply to a comment, or NONE.
 */
package valsalio.amooz.feature_explore.model

enum class CommentType() {
    POST_COMMENT,
    REPLY_TO_COMMENT,
    NONE;
}
