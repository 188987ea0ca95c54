/*
 * Three subtitle choices; getTitle in SubtitleTypeKt maps each one to an Int title id.
 */
package valsalio.amooz.common.model.media

enum class SubtitleType{
    main,
    transtale,
    both,
}
