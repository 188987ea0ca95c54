/*
 * Copies the link of an inbox external link entity into its UI model unchanged.
 */
package valsalio.amooz.feature_feed.mapper

import valsalio.amooz.feature_feed.model.InboxExternalLinkModel
import valsalio.amooz.feature_feed_domain.model.InboxExternalLinkEntity

fun InboxExternalLinkEntity.toInboxExternalLinkModel(): InboxExternalLinkModel {
    return InboxExternalLinkModel(
        link = this.link
    )
}
