/*
 * Converts the external-link DTO to its domain entity by copying the link unchanged, without
 * checks.
 */
package valsalio.amooz.feature_feed_data.mapper

import valsalio.amooz.feature_feed_data.model.InboxExternalLinkDto
import valsalio.amooz.feature_feed_domain.model.InboxExternalLinkEntity

fun InboxExternalLinkDto.toInboxExternalLinkEntity(): InboxExternalLinkEntity{
    return InboxExternalLinkEntity(
        link = link
    )
}
