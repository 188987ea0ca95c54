package valsalio.amooz.common.extension

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps each element of a list to a new value and converts the result to an immutable list.
 *
 * This is a convenience function for updating collections in state without using mutable intermediate variables.
 * It creates a new list internally and converts it to an [ImmutableList].
 *
 * @param T The type of elements in the source list
 * @param R The type of elements in the resulting list
 * @param transform A function that maps each element to a new value
 * @return A new [ImmutableList] containing the transformed values
 *
 * @example
 * ```kotlin
 * val updatedList = currentList.mapToImmutable { quiz ->
 *     if (quiz.id == targetId) quiz.copy(isAnswered = true) else quiz
 * }
 * updateState { copy(quizzes = updatedList) }
 * ```
 */
fun <T, R> List<T>.mapToImmutable(transform: (T) -> R): ImmutableList<R> {
    // The 10 is only an initial capacity; longer lists still grow.
    return buildList(10) {
        this@mapToImmutable.forEach { add(transform(it)) }
    }.toImmutableList()
}

/**
 * Elements whose transform returns null are dropped, so the result may be shorter.
 */
fun <T, R> List<T>.mapToImmutableNotNull(transform: (T) -> R?): ImmutableList<R> {
    return buildList {
        this@mapToImmutableNotNull.forEach {
            transform(it)?.let(::add)
        }
    }.toImmutableList()
}

fun <T, R> List<T>.mapIndexedToImmutable(transform: (index: Int, T) -> R): ImmutableList<R> {
    return buildList(10) {
        this@mapIndexedToImmutable.forEachIndexed { index, item -> add(transform(index, item)) }
    }.toImmutableList()
}

/**
 * Keeps the first occurrence of each equal element, receiver items first; duplicates inside the
 * receiver collapse too, e.g. [1,2,2] + [2,3] gives [1,2,3].
 */
fun <T> List<T>.plusIndexedToImmutable(list: List<T>): ImmutableList<T> {
    return LinkedHashSet<T>().let {
        it.addAll(this)
        it.addAll(list)
        it.toList().toImmutableList()
    }
}

/**
 * Duplicates already in the receiver are kept; only items from list whose key is unseen are
 * appended, first one winning.
 */
fun <T, K> List<T>.addAllDistinctByImmutable(
    list: List<T>,
    keySelector: (T) -> K,
): ImmutableList<T> {
    val out = ArrayList<T>(this)
    val seen = HashSet<K>()

    forEach { item ->
        seen.add(keySelector(item))
    }

    list.forEach { item ->
        val k = keySelector(item)
        if (seen.add(k)) {
            out += item
        }
    }
    return out.toImmutableList()
}

fun <T> List<T>.filterToImmutable(predicate: (T) -> Boolean): ImmutableList<T> {
    return buildList {
        this@filterToImmutable.forEach {
            if (predicate(it)) {
                add(it)
            }
        }
    }.toImmutableList()
}

fun <T> List<T>.update(index: Int, transform: (T) -> T): ImmutableList<T> {
    // An out-of-range index returns an unchanged copy instead of throwing.
    if (index < 0 || index >= size) return this.toImmutableList()
    
    return this.toMutableList().let {
        it[index] = transform(it[index])
        it.toImmutableList()
    }
}

/**
 * Removes only the first equal element; no match leaves the list unchanged.
 */
fun <T> List<T>.remove(transform: () -> T): ImmutableList<T> {
    return this.toMutableList().let {
        it.remove(transform())
        it.toImmutableList()
    }
}

fun <T> List<T>.add(transform: () -> T): ImmutableList<T> {
    return this.toMutableList().let {
        it.add(transform())
        it.toImmutableList()
    }
}
