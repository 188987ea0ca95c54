/*
 * Interleaves lexeme examples by type. Examples are bucketed per type, then taken one per type per
 * round in a fixed type order, keeping input order within each type.
 */
package valsalio.amooz.feature_leitner.usecase

import java.util.LinkedList
import javax.inject.Inject
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleTypeEntity

class SortLexemeExamplesUseCase @Inject constructor(

) {
    operator fun invoke(list: List<LexemeExampleEntity>): List<LexemeExampleEntity> {
        val finalList = mutableListOf<LexemeExampleEntity>()

        // mapOf keeps insertion order, which fixes the type order used in every round.
        val groupedExamplesWithTypes = mapOf(
            LexemeExampleTypeEntity.custom_example to LinkedList<LexemeExampleEntity>(),
            LexemeExampleTypeEntity.video to LinkedList<LexemeExampleEntity>(),
            LexemeExampleTypeEntity.music to LinkedList<LexemeExampleEntity>(),
            LexemeExampleTypeEntity.quote to LinkedList<LexemeExampleEntity>(),
            LexemeExampleTypeEntity.picture to LinkedList<LexemeExampleEntity>()
        )

        list.forEach {
            // Examples whose type has no bucket here are left out of the result.
            groupedExamplesWithTypes[it.type]?.addLast(it)
        }

        // Take one example of each type per round until all groups are drained
        while (!groupedExamplesWithTypes.values.all { it.isEmpty() }) {
            // For example, [video A, video B, quote C, custom_example D] yields D, A, C in round
            // one and B in round two.
            groupedExamplesWithTypes.forEach {
                if (it.value.isNotEmpty()) {
                    finalList.add(it.value.removeFirst())
                }
            }
        }

        return finalList
    }
}
