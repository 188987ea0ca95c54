/*
 * Grades a learner's free-text answer against acceptable answers after breaking both into
 * normalized, lowercased words with findWords. The two grade overloads expand the acceptable
 * answers into every full string they allow and test the input for an exact match. gradeAcceptable
 * picks a strategy from GradeType: Simple needs identical word lists, Levenshtein sums edit
 * distances between words paired by position, and Comparator scores the share of matching words.
 * Levenshtein grading also reports the nearest candidate and the character ranges of words that
 * differ, taken from findWordPositions. The class holds no instance state, so calls do not affect
 * each other.
 */
package valsalio.amooz.feature_shared

import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.min
import valsalio.amooz.common_domain.extension.getIndicesIn
import valsalio.amooz.common_domain.extension.normalizeArabicCharacters
import valsalio.amooz.common_domain.extension.normalizeNonEnglishNumbers
import valsalio.amooz.common_domain.extension.normalizeSpecialCharacters
import valsalio.amooz.common_domain.extension.removeEmojis
import valsalio.amooz.common_domain.extension.trimAll
import valsalio.amooz.common_domain.extension.trimEnglishPunctuations
import valsalio.amooz.common_domain.extension.trimPersianPunctuations
import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.common_domain.model.GraderModel
import valsalio.amooz.common_domain.model.GraderResultModel
import valsalio.amooz.common_domain.model.LevenshteinFallbackStrategy
import valsalio.amooz.feature_shared_domain.Grader

@Singleton
class GraderImpl : Grader {
    /**
     * Input words are joined with no separator, so "ab cd" and "abcd" are the same input. They are
     * compared with the strings built by following the GraderModel links.
     */
    override fun grade(
        input: String,
        acceptableInputs: List<List<GraderModel>>,
    ): Boolean {
        if (input.isEmpty() || acceptableInputs.isNullOrEmpty()) return false
        return gradeString(
            findWords(input).joinToString(""),
            acceptedWords = acceptableInputs
        )
    }


    /**
     * Each inner iterable is one word slot, and an accepted answer takes one word from each slot
     * in order. For example, [["I","we"],["go"]] allows "i go" and "we go", so the input "We  go!"
     * matches once it is normalized to "we go".
     */
    override fun grade(
        input: String,
        acceptableInputs: Iterable<Iterable<String>>,
    ): Boolean {
        return if (input.isEmpty() || acceptableInputs.count() == 0) false
        else gradeString(
            findWords(input).joinToString(" "),
            acceptedWords = acceptableInputs.map { it.map { word -> word.trimEnglishPunctuations() } }
        )
    }

    override suspend fun gradeAcceptable(
        input: String,
        acceptableInputs: List<String>,
        gradeType: GradeType,
    ): GraderResultModel {
        // With an empty input or an empty list the result is negative, and it carries the first
        // acceptable answer, or null if there is none.
        if (input.isNullOrEmpty() || acceptableInputs.isNullOrEmpty()) return GraderResultModel(
            false, acceptableInputs?.firstOrNull()
        )
        return when (gradeType) {
            GradeType.Simple -> {
                // Case, extra whitespace and the normalizing done by findWords do not matter here.
                // The first candidate with exactly the same word list wins.
                val inputWords = findWords(input)
                val acceptable =
                    acceptableInputs.firstOrNull { acceptableInput -> findWords(acceptableInput) == inputWords }
                return GraderResultModel(
                    acceptable != null,
                    acceptable
                )
            }


            is GradeType.Levenshtein -> {
                // Words are paired by position with no alignment, so one missing word early on
                // shifts every later pair.
                val inputWords = findWords(input)
                var totalDistance: Int
                var minDistance = Int.MAX_VALUE
                var closestCandidateIndex = -1
                //finds closest candidate
                acceptableInputs.forEachIndexed { index, acceptableInput ->
                    val acceptableInputWords = findWords(acceptableInput)
                    totalDistance = 0
                    var i = 0
                    var j = 0
                    // The loop runs until both lists are used up, and a side that has run out
                    // supplies "".
                    while (i < inputWords.size || j < acceptableInputWords.size) {
                        val word1 = inputWords.getOrElse(i) { "" }
                        val word2 = acceptableInputWords.getOrElse(j) { "" }
                        val distance = levenshteinDistance(word1, word2)
                        // This is the share of edits per input word. For example, "hous" against
                        // "house" is 1 / 4 = 0.25. When the input has run out, word1 is empty, so
                        // the ratio is infinite and exceeds any finite limit.
                        val percentDistance = distance.toDouble() / word1.length.toDouble()
                        if (percentDistance > gradeType.maxPercentPerWord) {
                            totalDistance = Int.MAX_VALUE
                            break
                        }
                        totalDistance += distance
                        i++
                        j++
                    }
                    // an exact match is accepted right away
                    if (totalDistance == 0) return GraderResultModel(true, acceptableInput)
                    // The comparison is strict, so on equal distances the earlier candidate is
                    // kept.
                    if (totalDistance < minDistance) {
                        minDistance = totalDistance
                        closestCandidateIndex = index
                    }
                }
                when {
                    // The best sum must pass both the absolute limit and the limit on distance
                    // divided by inputLen. For example, 2 edits with inputLen 10 gives 0.2. With
                    // no inputLen the divisor is DEFAULT_INPUT_LEN, so a single edit gives 100000.
                    minDistance != Int.MAX_VALUE && minDistance <= gradeType.maxDistancePerInput && ((minDistance / (gradeType.inputLen
                        ?: DEFAULT_INPUT_LEN).toDouble()) <= gradeType.maxPercentPerInput) -> {
                        val (inputIndices, acceptableIndices) = findWordPositions(
                            input,
                            acceptableInputs.getOrNull(closestCandidateIndex)
                        )
                        return GraderResultModel(
                            true,
                            acceptableInputs.getOrNull(closestCandidateIndex),
                            inputIndices, acceptableIndices
                        )
                    }

                    else -> when (gradeType.fallbackStrategy) {

                        // The fallback strategies only choose which candidate the negative result
                        // reports. Here it is always the first one.
                        LevenshteinFallbackStrategy.FirstAcceptable -> closestCandidateIndex =
                            0

                        // This picks the candidate whose word count is closest to the input's,
                        // keeping the earlier one on a tie. For example, with 3 input words and
                        // candidates of 5 and 2 words, the scores are 2 and 1, so the second
                        // candidate wins.
                        LevenshteinFallbackStrategy.ClosestWordCount -> {
                            var minScore = Int.MAX_VALUE
                            acceptableInputs.forEachIndexed { index, s ->
                                val lenScore = abs(findWords(s).size - inputWords.size)
                                if (lenScore < minScore) {
                                    minScore = lenScore
                                    closestCandidateIndex = index
                                }
                            }
                        }

                        // This counts distinct shared words. Because maxScore starts at 0, if no
                        // candidate shares a word, the index from the distance loop is kept, which
                        // may be -1.
                        LevenshteinFallbackStrategy.MaxCommonWords -> {
                            var maxScore = 0
                            val inputWordsSet = inputWords.toSet()
                            acceptableInputs.forEachIndexed { index, s ->
                                val count = findWords(s).toSet().count { it in inputWordsSet }
                                if (count > maxScore) {
                                    maxScore = count
                                    closestCandidateIndex = index
                                }
                            }
                        }
                    }
                }
                // An index of -1 makes getOrNull return null, and then both position lists come
                // back null.
                val (inputIndices, acceptableIndices) = findWordPositions(
                    input,
                    acceptableInputs.getOrNull(closestCandidateIndex)
                )
                return GraderResultModel(
                    false,
                    acceptableInputs.getOrNull(closestCandidateIndex),
                    inputIndices, acceptableIndices
                )
            }

            is GradeType.Comparator -> {
                // The word check is always ordered or unordered as gradeType.order says, and extra
                // words are never penalized. A fresh mutable copy is passed because comparator
                // removes matched words from it.
                val acceptable = acceptableInputs.firstOrNull { acceptableInput ->
                    comparator(
                        findWords(input),
                        findWords(acceptableInput).toMutableList(),
                        gradeType.minPercent,
                        gradeType.order,
                        false
                    )
                }
                return GraderResultModel(
                    acceptable != null,
                    acceptable
                )
            }
        }
    }

    private fun gradeString(
        input: String,
        acceptedWords: Iterable<Iterable<String>>,
    ): Boolean = generateAllCombinations(acceptedWords)
        .contains(input)

    /**
     * The walk starts from the list at position 1 with 0 as the current index, so links back to
     * list 0 end a path instead of being followed.
     */
    private fun gradeString(
        input: String,
        acceptedWords: List<List<GraderModel>>,
    ): Boolean = generateAllCombinations(
        acceptedWords = acceptedWords,
        model = acceptedWords[1],
        index = 0,
        prefix = ""
    )
        .contains(input)

    /**
     * Builds the cartesian product of the slots as space-joined strings. The count is the product
     * of the slot sizes, so three slots of two words each give 8 strings.
     */
    private fun generateAllCombinations(acceptedWords: Iterable<Iterable<String>>): Iterable<String> =
        acceptedWords
            .drop(1)
            .fold(mergeWords(emptyList(), acceptedWords.elementAt(0))) { accu, word ->
                accu.flatMap { last -> mergeWords(last, word) }
            }.map { it.joinToString(" ") }

    /**
     * Walks the link graph from one list and adds each entry's lenient text to the prefix. A link
     * to another list recurses into it, and union drops duplicate strings. For example, the start
     * list [("ab", to 2)] with list 2 holding [("c", null), ("d", to 0)] yields "ab" and "abd".
     */
    private fun generateAllCombinations(
        acceptedWords: List<List<GraderModel>>,
        model: List<GraderModel>,
        index: Int,
        prefix: String,
    ): List<String> {
        var combinations = mutableListOf<String>()
        model.forEach {
            val to = it.to
            // follows the link to another word list unless it points back to the current one or to the start
            if (to != null && to != index && to != 0) {
                combinations = combinations.union(
                    generateAllCombinations(acceptedWords, acceptedWords[to], to, prefix + it.lenient)
                ).toMutableList()
            } else {
                // An entry with no link ends the path without adding its own lenient text, while a
                // link back to the current list or to 0 adds it.
                combinations.add("$prefix${if (it.to == null) "" else it.lenient}")
            }
        }
        return combinations
    }

    // appends each word to the prefix separately
    private fun mergeWords(prefix: Iterable<String>, words: Iterable<String>): Iterable<Iterable<String>> =
        sequence {
            return@sequence words.forEach { nextWord ->
                val lowercase = nextWord.lowercase()
                yield(
                    prefix + lowercase
                )
            }
        }.asIterable()

    /**
     * Splits on runs of whitespace, then passes each token through the shared normalizing
     * extensions. Tokens that end up empty, such as ones made only of punctuation, are dropped, so
     * this can return an empty list.
     */
    private fun findWords(input: String, splitter: Regex = "\\s+".toRegex()): List<String> {
        return splitter.split(input.normalizeSpecialCharacters())
            .map {
                it.lowercase()
                    .trimPersianPunctuations()
                    .trimEnglishPunctuations()
                    .normalizeArabicCharacters()
                    .normalizeNonEnglishNumbers()
                    .normalizeSpecialCharacters()
                    .removeEmojis()
                    .trimAll(" ")
                    .trim()
            }
            .filter { it.isNotEmpty() }
    }

    /**
     * In ordered mode it counts positions where the words agree. For example, [a,b,c] against
     * [a,x,c] gives 2 / 3. In unordered mode each match removes that word from answer, so a
     * repeated input word counts only as often as the answer holds it: [a,a] against [a,b] gives 1
     * / 2. The answer is mutated.
     */
    private fun comparator(words: List<String>, answer: MutableList<String>, minPercent: Double, checkOrder: Boolean = true, checkExtraWords: Boolean = false): Boolean {
        // A minPercent outside 0..1 throws IllegalArgumentException before any scoring.
        require(minPercent in 0.0..1.0)
        var percentage = 1.0
        // The size is taken before the unordered loop shrinks the list, so the divisor stays the
        // original answer length.
        val answerSize = answer.size
        if (checkOrder) {
            var notCorrectIndex = 0
            for (i in words.indices) {
                if (i < answer.size)
                    if (words[i] == answer[i]) notCorrectIndex++
            }
            percentage = if (!checkExtraWords)
                    notCorrectIndex.toDouble() / answerSize
                else
                    (notCorrectIndex.toDouble() * 2) / (words.size + answerSize).toDouble()
        } else {
            var commons = 0
            for (word in words) {
                if (word in answer) {
                    commons++
                    answer.remove(word)
                }
            }
            percentage = if (!checkExtraWords)
                commons.toDouble() / answerSize
            else
                (commons.toDouble() * 2) / (words.size + answerSize + commons).toDouble()
        }
        return percentage >= minPercent
    }

    /**
     * Pairs words by position, as the Levenshtein loop does. For each pair that differs, it
     * collects the ranges getIndicesIn reports for each word in its raw, unnormalized string.
     */
    private fun findWordPositions(input: String?, acceptable: String?): Pair<List<Pair<Int, Int>>?, List<Pair<Int, Int>>?> {
        return if (input != null && acceptable != null) {
            val inputWords = findWords(input)
            val acceptableInputWords = findWords(acceptable)

            val inputIndices = mutableListOf<Pair<Int, Int>>()
            val acceptableIndices = mutableListOf<Pair<Int, Int>>()

            var i = 0
            var j = 0
            while (i < inputWords.size || j < acceptableInputWords.size) {
                val word1 = inputWords.getOrElse(i) { "" }
                val word2 = acceptableInputWords.getOrElse(j) { "" }

                if (word1 != word2) {
                    word1.getIndicesIn(input)?.let { inputIndices.addAll(it) }
                    word2.getIndicesIn(acceptable)?.let { acceptableIndices.addAll(it) }
                }

                i++
                j++
            }

            Pair(inputIndices, acceptableIndices)
        } else {
            Pair(null, null)
        }
    }

    /**
     * Character edit distance that keeps only two rows and swaps them after each row of rhs, so it
     * uses O(lhs) memory. For example, "kitten" against "sitting" gives 3, and an empty string
     * against "abc" gives 3.
     */
    private fun levenshteinDistance(lhs: String, rhs: String): Int {
        val lhsLength = lhs.length
        val rhsLength = rhs.length

        var cost = IntArray(lhsLength + 1) { it }
        var newCost = IntArray(lhsLength + 1)

        for (i in 1..rhsLength) {
            newCost[0] = i
            for (j in 1..lhsLength) {
                val matchCost = if (lhs[j - 1] == rhs[i - 1]) 0 else 1
                val costReplace = cost[j - 1] + matchCost
                val costInsert = cost[j] + 1
                val costDelete = newCost[j - 1] + 1
                newCost[j] = min(min(costInsert, costDelete), costReplace)
            }
            val swap = cost
            cost = newCost
            newCost = swap
        }
        return cost[lhsLength]
    }

    /**
     * Word-level edit distance with the full table, followed by a backtrack. The backtrack records
     * (i, j) for a substitution, (-1, j) for an rhs word with no partner and (i, -1) for an lhs
     * word with no partner, listed from the end back to the start. For example, [a,b] against
     * [a,c] gives 1 and [(1,1)].
     */
    fun levenshteinDistanceWindow(lhs: List<String>, rhs: List<String>): Pair<Int, List<Pair<Int, Int>>> {
        val len1 = lhs.size
        val len2 = rhs.size
        val dp = Array(len1 + 1) { IntArray(len2 + 1) }

        for (i in 0..len1) {
            for (j in 0..len2) {
                if (i == 0) {
                    dp[i][j] = j // Initialize for insertion operations
                } else if (j == 0) {
                    dp[i][j] = i // Initialize for deletion operations
                } else {
                    val insertCost = dp[i][j - 1] + 1
                    val deleteCost = dp[i - 1][j] + 1
                    val replaceCost = dp[i - 1][j - 1] + if (lhs[i - 1] != rhs[j - 1]) 1 else 0
                    dp[i][j] = min(insertCost, min(deleteCost, replaceCost))
                }
            }
        }

        val positions = mutableListOf<Pair<Int, Int>>()
        var i = len1
        var j = len2
        while (i > 0 && j > 0) {
            // An unchanged diagonal value means the words matched, so nothing is recorded. This
            // case is checked before substitution, insertion and deletion.
            if (dp[i][j] == dp[i - 1][j - 1]) {
                i--
                j--
            } else if (dp[i][j] == dp[i - 1][j - 1] + 1) {
                positions.add(Pair(i - 1, j - 1))
                i--
                j--
            } else if (dp[i][j] == dp[i][j - 1] + 1) {
                positions.add(Pair(-1, j - 1))
                j--
            } else if (dp[i][j] == dp[i - 1][j] + 1) {
                positions.add(Pair(i - 1, -1))
                i--
            }
        }

        // Once one side is used up, every remaining word on the other side is recorded as
        // unmatched.
        while (i > 0) {
            positions.add(Pair(i - 1, -1))
            i--
        }

        while (j > 0) {
            positions.add(Pair(-1, j - 1))
            j--
        }

        return Pair(dp[len1][len2], positions)
    }


    companion object {
        const val DEFAULT_INPUT_LEN = 0.00001
    }

}
