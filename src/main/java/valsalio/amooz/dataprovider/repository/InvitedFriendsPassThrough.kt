/*
 * An identity step whose suspend invoke returns its argument as given, even when it is null.
 */
package valsalio.amooz.dataprovider.repository

internal class InvitedFriendsPassThrough {
    suspend operator fun invoke(value: Any?): Any? = value
}
