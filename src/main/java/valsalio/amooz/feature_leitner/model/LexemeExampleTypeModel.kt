/*
 * Lists the kinds of lexeme example: quote, music, picture and video.
 */
package valsalio.amooz.feature_leitner.model

enum class LexemeExampleTypeModel(){
    quote, music, picture, video
}
