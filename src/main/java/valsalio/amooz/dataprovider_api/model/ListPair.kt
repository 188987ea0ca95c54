/*
 * Wraps a list of pairs and forwards reads to it; add replaces items with a new, longer list.
 */
package valsalio.amooz.dataprovider_api.model

data class ListPair<T, D>(
    var items: List<Pair<T, D>>
) {
    operator fun get(index: Int) = items[index]

    fun firstOrNull(): Pair<T, D>? = items.firstOrNull()

    fun add(newValue: Pair<T, D>) {
        this.items = this.items + newValue
    }

    fun <R> map(transform: (Pair<T, D>) -> R): List<R> = items.map(transform)
}
