/*
 * Enumerates the four gift-flow steps, including one for lacking gems.
 */
package valsalio.amooz.feature_shop.model

enum class GiftStep { SELECT, CONFIRM_AND_SEND, FINAL,NEED_GEM }
