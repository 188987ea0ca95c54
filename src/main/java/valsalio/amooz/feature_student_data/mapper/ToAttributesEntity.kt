package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.AttributesDto

/**
 * If a name appears twice, the last value wins, but the key keeps its first position.
 */
fun List<AttributesDto>.toMap() = toMap { it.name to it.value }

// Builds an insertion-ordered map from the pairs produced by transform
inline fun <T, K, V> Iterable<T>.toMap(transform: (T) -> Pair<K, V>): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    for (item in this) {
        val pair = transform(item)
        map[pair.first] = pair.second
    }
    return map
}
