/*
 * Decides whether a left and a right item match by equal mainPhrase, after printing both phrases
 * without a newline.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel

private val columnMatchSampleIsMatch = { leftItem: ColumnMatchModel,  rightItem: ColumnMatchModel ->
                print("left: ${leftItem.mainPhrase} - right: ${rightItem.mainPhrase}")
                leftItem.mainPhrase == rightItem.mainPhrase
            }
