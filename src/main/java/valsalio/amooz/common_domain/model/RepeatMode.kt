/*
 * Three repeat choices with lowercase names, so valueOf accepts only lowercase text such as
 * "sentence".
 */
package valsalio.amooz.common_domain.model

enum class RepeatMode {
    sentence,
    file,
    off,
}
