/*
 * Generic helpers over Kotlin collections for membership tests, building lists from an index,
 * finding items together with their positions, replacing items, reordering by a key list and
 * iterating in reverse, merged or up to a bound. Most helpers stand alone, but findIndex and both
 * update overloads go through indexOfOrNull, which turns the -1 of indexOf into null. The update
 * overloads and findLastWithIndex copy the receiver into a new list before working, so the
 * receiver itself is not modified.
 */
package valsalio.amooz.common_domain.extension

/**
 * True when the receiver equals at least one argument, so an empty argument list gives false.
 */
fun <E> E.isAny(vararg condition: E): Boolean {
    for(i in condition) if (i == this) return true
    return false
}

/**
 * True when every argument equals the receiver, so an empty argument list gives true.
 */
fun <E> E.isAll(vararg condition: E): Boolean {
    for(i in condition) if (i != this) return false
    return true
}

inline fun <E> isAll(items: Array<E>, predicate: (E) -> Boolean): Boolean {
    if (items.isEmpty()) return true
    for (element in items) if (!predicate(element)) return false
    return true
}

infix fun <E> List<E>.isAny(condition: E): Boolean {
    for(i in this) if (i == condition) return true
    return false
}

infix fun <E> List<E>.isAll(condition: E): Boolean {
    for(i in this) if (i != condition) return false
    return true
}

/**
 * action receives each index from 0 to times - 1 in order, and a zero or negative times gives an
 * empty list.
 */
inline fun <T> arrayListOfCountRepeat(times: Int, action: (Int) -> T): ArrayList<T> {
    val array = ArrayList<T>()
    for(i in 0 until times)
        array.add(action(i))

   return array
}

inline fun <T> listOfCountRepeat(times: Int, action: (Int) -> T): List<T> {
    val array = ArrayList<T>()
    for(i in 0 until times)
        array.add(action(i))

    return array
}

/**
 * The receiver is deduplicated first, and the result keeps its first-seen order: items A(1), B(2),
 * C(3) checked against other [3, 2] give {B, C}.
 */
fun <T, K> Iterable<T>.intersectBy(other: Iterable<K>, selector: (T) -> K): Set<T> {
    val set = this.toSet()
    val matches = mutableListOf<T>()
    for (item in set){
        if (other.contains(selector(item))) matches.add(item)
    }

    return matches.toSet()
}

inline fun <T> Iterable<T>.anyValue(predicate: (T) -> Boolean): T? {
    if (this is Collection && isEmpty()) return null
    for (element in this) if (predicate(element)) return element
    return null
}

inline fun <T> Iterable<T>.allNotEmpty(predicate: (T) -> Boolean): Boolean {
    // Unlike all, an empty Collection yields false, while an empty Iterable that is not a
    // Collection reaches the loop and yields true.
    if (this is Collection && isEmpty()) return false
    for (element in this) if (!predicate(element)) return false
    return true
}

fun <T> Iterable<T>.indexOfOrNull(element: T): Int? {
    return try {
        // indexOf returns -1 when the element is absent, and that case is mapped to null here.
        this.indexOf(element).takeIf { it != -1 }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
inline fun <T> Iterable<T>.findIndex(predicate: (T) -> Boolean): Int? {
    val item = firstOrNull(predicate)
    return indexOfOrNull(item)
}

inline fun <T> Iterable<T>.findLastWithIndex(predicate: (T) -> Boolean): Pair<Int, T>? {
    val list = toList()
    for (index in list.indices.reversed()) {
        val item = list[index]
        if (predicate(item)) return index to item
    }
    return null
}

inline fun <T> Iterable<T>.findWithIndex(predicate: (T) -> Boolean): Pair<Int,T>? {
    for ((index,element) in withIndex()) if (predicate(element)) return  index to element
    return null
}

/**
 * Only the first element equal to old is replaced, and when none matches, an unchanged copy is
 * returned.
 */
fun <T> Iterable<T>.update(old: T, newValue: T): Iterable<T> {
    val oldIndex = this.indexOfOrNull(old)
    val items = this.toMutableList()
    oldIndex?.let { items[it] = newValue }

    return items
}

inline fun <T> Iterable<T>.update(predicate: (item: T) -> Boolean, newValue: (old:T) -> T): Iterable<T> {
    val old = this.firstOrNull(predicate)
    val oldIndex = this.indexOfOrNull(old)
    val items = this.toMutableList()
    // A null old, from no match or from a matching null element, leaves the copy unchanged.
    if (old != null && oldIndex != null)  items[oldIndex] = newValue(old)

    return items
}

/**
 * With items keyed a, b, c and other [c, x, a], the result is [c-item, null, a-item, b-item]: a
 * key with no item yields null, and for duplicate keys associateBy keeps the last item.
 */
fun <T, K> Iterable<T>.orderBy(
    other: Iterable<K>,
    selector: (T) -> K
): List<T?> {
    val set: MutableList<T> = mutableListOf()
    val last: MutableList<T> = mutableListOf()

    forEach {
        if (other.contains(selector(it))) set.add(it)
        else last.add(it)
    }

    // items in the order of their keys in [other], then the items whose key is not in [other]
    return other.map { key -> associateBy(selector)[key] }.plus(last)
}

fun <T, K> Iterable<T>.orderByNotNull(
    other: Iterable<K>,
    selector: (T) -> K
): List<T> {
    val set: MutableList<T> = mutableListOf()
    val last: MutableList<T> = mutableListOf()

    forEach {
        if (other.contains(selector(it))) set.add(it)
        else last.add(it)
    }

    // filterNotNull drops the nulls left by keys with no item, so the same example gives [c-item,
    // a-item, b-item].
    return other.map { key -> associateBy(selector)[key] }.plus(last).filterNotNull()
}

/**
 * An n larger than size returns every element in random order, and a negative n makes take throw.
 */
fun <T> List<T>.takeRandom(n:Int): List<T> = shuffled().take(n)

inline fun <T, R> Iterable<T>.mapIfNotNull(transform: (T) -> R): List<R> {
    val list = ArrayList<R>()
    // Null elements are skipped, so the result can be shorter than the receiver.
    for (item in this) if(item != null) list.add(transform(item))
    return list
}

fun <E> List<E>?.isEqualTo(other: List<E>?): Boolean {
    // Two null lists have equal null sizes and a count of -1, so the loop is skipped and they
    // compare equal, while a null list against a non-null one gives false.
    if (this?.size != other?.size) return false

    val count = this?.size ?: -1
    for (i in 0 until count) if (other?.getOrNull(i) != this?.getOrNull(i)) return false

    return true
}

inline fun <T> List<T>.forEachUntil(until: Int, action: (Int,T) -> Unit) {
    // The bound is inclusive: with size 5, until 2 visits indices 0..2, while until 7 is clamped
    // to index 4.
    val endIndex = if (size <= until) lastIndex else until
    for (i in 0..endIndex) action(i,this[i])
}

inline fun <T> List<T>.forEachReversed(action: List<T>.(T) -> Unit) {
    for (i in indices.reversed()) action(this[i])
}

inline fun <T> List<T>.forEachReversedIndexed(action: List<T>.(Int, T) -> Unit) {
    for (i in indices.reversed()) action(i, this[i])
}

inline fun <T,E> List<T>.forEachMerged(other: List<E>, action: (Int, T?, E?) -> Unit) {
    for (i in 0..Math.max(this.size, other.size)) action(i, this.getOrNull(i), other.getOrNull(i))
}

inline fun <T,E> List<T>.forEachZipReversed(other: List<E>, action: (T,E) -> Unit) {
    // Walks the indices of the shorter list from its end and pairs equal positions, so the extra
    // tail of the longer list is never visited.
    for (i in (if (this.size < other.size) this else other).indices.reversed()) action(get(i), other[i])
}

inline fun <T, K, V> Iterable<T>.toMap(transform: (T) -> Pair<K, V>): Map<K,V> = associate(transform)

fun List<String>.indicesOf(element: String): List<Int> {
    return this.mapIndexedNotNull { index, item -> if(item == element) index else null }
}

/**
 * dif is an offset from the first match, for example 1 for the following item, and the result is
 * null when nothing matches or the offset falls outside the list.
 */
fun <T> List<T>.getNeighbor(dif: Int, predicate: (T) -> Boolean): T? = indexOfFirst(predicate).takeIf { it >= 0 }?.let { getOrNull(it + dif) }

inline fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) sum += selector(element)
    return sum
}

/**
 * Because the result of firstOrNull is compared with null, a matching null element counts as no
 * match.
 */
fun <T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean = firstOrNull(predicate) != null
