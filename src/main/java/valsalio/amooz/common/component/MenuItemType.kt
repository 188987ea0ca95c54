/*
 * Lists the four kinds of action a MenuItem can stand for.
 */
package valsalio.amooz.common.component

enum class MenuItemType {
    REPORT,
    DELETE,
    EDIT,
    PREVIOUS_QUESTIONS,
}
