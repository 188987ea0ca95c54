/*
 * Lists three screen modes; name and valueOf use these exact lowercase spellings.
 */
package valsalio.amooz.feature_mediacast.model

enum class ScreenMode {
    normal,
    full_portrate,
    full_landscape
    ;
}
