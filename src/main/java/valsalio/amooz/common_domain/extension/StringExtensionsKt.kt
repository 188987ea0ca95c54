/*
 * Extension helpers that clean, normalize and locate text, mostly through regex or map-driven
 * replacements on String. Each normalize function applies a fixed map of substrings one key at a
 * time, in the map's insertion order, so a later key also sees the output of earlier keys. The
 * locating helpers return inclusive (start, end) pairs, while replaceByPosition, replaceSubstring
 * and replaceRangesWithStrings take an exclusive end. Several helpers catch exceptions and return
 * an empty string or null instead of throwing.
 */
package valsalio.amooz.common_domain.extension

import java.text.Bidi
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import valsalio.amooz.common_domain.model.StringReplacerModel

/**
 * Strips runs of characters other than ASCII letters and digits from both ends. Because the start
 * pattern can match nothing, a non-empty replacement is still inserted at the front, so "abc" with
 * "X" gives "Xabc".
 */
fun String.removeNonEnglishWords(replacement: String = ""): String {
    return this
        .replace("^[^a-zA-Z0-9]*".toRegex(),replacement)
        .replace("[^a-zA-Z0-9]*$".toRegex(),replacement)

}

/**
 * Unlike the other trim helpers, both patterns use + and so only act when at least one listed
 * punctuation character is present at that end.
 */
fun String.trimEnglishPunctuations(replacement: String = ""): String {
    return this.replace("^[.,;:!?\"(){}\\[\\]/+\\-]+".toRegex(),replacement).replace("[.,;:!?\"(){}\\[\\]/+\\-]+$".toRegex(),replacement)
}

/**
 * The trailing class lists more characters than the leading one, so some characters are stripped
 * only from the end.
 */
fun String.trimPersianPunctuations(replacement: String = ""): String {
    return this.replace("^[\u061f\u060c\u066a\u00d7\u00f7\u00bb\u00ab!.\u02f3\u02dc]*".toRegex(),replacement).replace("[\u061f\u060c\u066a\u00d7\u00f7\u00bb\u00ab!.\u02f3\u02dc\u064b\u064d\u064c\u0652\u0651\u064e\u0650\u064f\u0640\u0670\u0653]*$".toRegex(),replacement)

}

/**
 * Splits on single spaces after trimming, and a null receiver yields false through isEnglishText.
 */
fun String?.isFirstWordInEnglish() : Boolean{
    return this?.trim()?.split(" ")?.firstOrNull().isEnglishText()
}

fun String?.isLastWordInEnglish() : Boolean{
    return this?.trim()?.split(" ")?.lastOrNull().isEnglishText()
}

fun String?.isFirstAndLstWordInEnglish() : Boolean{
    return isFirstWordInEnglish() && isLastWordInEnglish()
}
/**
 * Allows only ASCII letters, digits, dot, space, hyphen, underscore and question mark.
 * Whitespace-only input passes, because "   " is not empty and trims to "", which matches the *
 * pattern.
 */
fun String?.isEnglishText(): Boolean{
    return !this.isNullOrEmpty() && this.trim().matches("^[a-zA-Z0-9. \\-_?]*$".toRegex())
}

/**
 * This is a blacklist rather than a whitelist, so digits, punctuation and other scripts all count
 * as English, and "123" returns true.
 */
fun String?.isStrictlyEnglishText(): Boolean{
    return this?.isNotEmpty() == true && !this.contains("[\u0621-\u064A\u064B-\u0651\u0671-\u06D5]".toRegex())
}

fun String.removeEmojis(replacement: String = ""): String {
    // Matches the Unicode categories So and Cn, so non-emoji symbols in those categories are
    // removed too.
    val emojiPattern = "[\\p{So}\\p{Cn}]".toRegex()
    return replace(emojiPattern, replacement)
}

fun String.replacePunctuations(replacement: String = ""):String{
    // On the JVM, \p{Punct} covers only ASCII punctuation, so non-ASCII punctuation is kept.
    return replace("\\p{Punct}".toRegex(),replacement)
}
fun String.trimAll(replacement: String = ""):String{
    // Each whitespace run becomes one replacement, so "a  b c" with "_" gives "a_b_c".
    return replace("\\s+".toRegex(),replacement)
}

fun String.normalizeSpecialCharacters(): String {
    val replacements = mapOf(
        "\u2019" to "'",           // U+2019 -> U+0027
        "\u200c" to "",            // zero-width non-joiner removed
        "\u200d" to "",            // zero-width joiner removed
        "." to " ","!" to " ","?" to " ","\u061f" to " ","," to " ",";" to " "
    )

    var normalizedString = this
    replacements.keys.forEach { oldChar ->
        normalizedString = normalizedString.replace(oldChar, requireNotNull(replacements.get(oldChar)))
    }

    return normalizedString
}

fun String.normalizeArabicCharacters(): String {
    val replacementsMap = mapOf(
        "\u0621" to "\u0627",
        "\u0622" to "\u0627",
        "\u0623" to "\u0627",
        "\u0643" to "\u06a9",
        "\u062f\u0650" to "\u062f",
        "\u0628\u0650" to "\u0628",
        "\u0632\u0650" to "\u0632",
        "\u0630\u0650" to "\u0630",
        "\u0634\u0650" to "\u0634",
        "\u0633\u0650" to "\u0633",
        "\u0649" to "\u06cc",
        "\u0626" to "\u06cc",
        "\u064a" to "\u06cc",
    )

    var replacedText = this
    // The two-character keys run before the single-character ones, so each such pair collapses to
    // its base character before the later keys act on the text.
    replacementsMap.keys.forEach { originalChar ->
        replacedText = replacedText.replace(originalChar, requireNotNull(replacementsMap.get(originalChar)))
    }
    return replacedText
}
fun String.normalizeNonEnglishNumbers(): String {
    val replacements = mapOf(
        "\u0660" to "0",
        "\u0661" to "1",
        "\u0662" to "2",
        "\u0663" to "3",
        "\u0664" to "4",
        "\u0665" to "5",
        "\u0666" to "6",
        "\u0667" to "7",
        "\u0668" to "8",
        "\u0669" to "9",
        "\u06F0" to "0",
        "\u06F1" to "1",
        "\u06F2" to "2",
        "\u06F3" to "3",
        "\u06F4" to "4",
        "\u06F5" to "5",
        "\u06F6" to "6",
        "\u06F7" to "7",
        "\u06F8" to "8",
        "\u06F9" to "9"
    )

    var normalizedString = this
    replacements.keys.forEach { numericChar ->
        normalizedString = normalizedString.replace(numericChar, requireNotNull(replacements.get(numericChar)))
    }
    return normalizedString
}


/**
 * from is inclusive and to is exclusive, so "abcdef".replaceByPosition(1, 3, "XY") gives "aXYdef".
 * Out-of-range bounds make copyOfRange throw.
 */
fun String.replaceByPosition(from:Int, to:Int, s:String): String {
    val chars = toCharArray()
    return String(chars.copyOfRange(0, from) + s.toCharArray() + chars.copyOfRange(to, chars.size))
}


fun String?.formatDecimalSeparator(): String {
    return try {
        if (this == null || this == "")
            ""
        else {
            // Grouping marks, a few symbols and spaces are removed, and the listed digits are
            // converted, before parsing. Any parse failure falls into the catch and yields "".
            val raw = this
                .replace("\u066c".toRegex(), "")
                .replace(",".toRegex(), "")
                .replace("#".toRegex(), "")
                .replace("*", "")
                .replace("(", "")
                .replace(")", "")
                .replace(" ".toRegex(), "")
                .arabicToDecimal()
                .toDouble()
            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.decimalSeparator = '.'
            otherSymbols.groupingSeparator = ','
            // The pattern keeps at most two fraction digits and no trailing zeros, so
            // "1234567.891" formats as "1,234,567.89".
            val formatter = DecimalFormat("###,###,###.##", otherSymbols)
            formatter.groupingSize = 3
            formatter.format(raw)
        }
    } catch (e: Exception) {
        ""
    }
}


fun String?.arabicToDecimal(): String {
    if(this == null)
        return ""
    return try {
        val chars = CharArray(length)
        for (i in chars.indices) {
            val ch = get(i)
            if (ch.code in 0x0660..0x0669)
                // The offset from the block start picks the ASCII digit, so code 0x0663 gives
                // 0x0663 - 0x0660 + '0'.code, which is '3'.
                chars[i] = (ch.code - 0x0660 + '0'.code).toChar()
            else if (ch.code in 0x06f0..0x06F9)
                chars[i] = (ch.code - 0x06f0 + '0'.code).toChar()
            else
                chars[i] = ch
        }
        String(chars)
    } catch (e: Exception) {
        ""
    }
}


fun String.replaces(oldValues:Array<String>, newValue:String,ignoreCase:Boolean = false):String{
    var result = this
    // Replacements run in array order, so text produced by one old value can be matched by a later
    // one.
    oldValues.forEach {
        result = result.replace(it,newValue,ignoreCase)
    }
    return result
}

fun String.getIndicesIn(
    source: List<String>,
): List<Pair<Int, Int>> {
    return source.indicesOf(this).map {
        // character offset of word `it` when the words are joined by single spaces
        val start = source.subList(0, it).joinToString(" ").length + (if(it==0) 0 else 1)
        Pair(start,start + length - 1)
    }
}
fun String.getIndicesIn(
    source: String,
    startBoundary: Boolean = true,
    endBoundary: Boolean = true,
): List<Pair<Int, Int>>?{
    return try {
        // The receiver is used as a regex pattern, not a literal, so its metacharacters take
        // effect. An invalid pattern throws, and the catch returns null.
        val regex = if (startBoundary && endBoundary) {
            Regex("\\b" + this + "\\b", RegexOption.IGNORE_CASE)
        }
        else  if (startBoundary && !endBoundary) {
            Regex("\\b" + this, RegexOption.IGNORE_CASE)
        }
        else  if (!startBoundary && endBoundary) {
            Regex(this + "\\b", RegexOption.IGNORE_CASE)
        }
        else{
            Regex(this, RegexOption.IGNORE_CASE)
        }
        regex.findAll(source).map {
            // range.last is inclusive, matching the inclusive pairs of the list overload.
            it.range.first to it.range.last
        }.toList()
    }catch (e:Exception){
        null
    }
}


/**
 * Bidi.isRightToLeft is true only when the whole text is right-to-left, so mixed-direction text
 * gives false.
 */
fun String.isTextRTL(): Boolean = this.let { Bidi(it, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT) }.isRightToLeft


/**
 * Checking each space-separated word finds right-to-left words inside mixed text, which the
 * whole-string check misses.
 */
fun String.isTextRTLSplit():Boolean{
    for(item in split(" ")){
        if(item.isTextRTL())
            return true
    }
    return false
}

fun String.ellipsis(maxCharacterCount:Int = 16):String{
    // The result is one character longer than the limit, so 17 characters become 16 plus "…".
    return if(length>maxCharacterCount)substring(0,maxCharacterCount)+"…"
    else this
}

/**
 * Despite the name, invalid bounds produce "" rather than null.
 */
fun CharSequence.substringOrNull(startIndex:Int, endIndex: Int = length):String =try {
    subSequence(startIndex,endIndex).toString()
}catch (_:Exception){
    ""
}

fun String.replaceSubstring(oldStr:String,newStr:String,a:Int,b:Int):String{
    // The bounds are clamped to 0..length, but a start past the end still makes substring throw.
    // Every occurrence inside [a,b) is replaced.
    val start = if(a>0)a else 0
    val end = if(b<length)b else length
    val prefix = substring(0,start)
    val suffix = substring(end)

    val middle = substring(start,end)
    // For example, "a-b-c".replaceSubstring("-", "+", 2, 5) changes only "b-c", giving "a-b+c".
    val newMiddle = if(middle.contains(oldStr)) {
        middle.replace(oldStr,newStr)
    } else
        middle
    return prefix + newMiddle + suffix
}

/**
 * The action runs only for a non-null, non-empty receiver.
 */
fun String?.isNotEmpty(action:(String)->Unit){
    this?.let {
        if(length>0) action(this)
    }
}

val imageExtensions = listOf("png","jpg","jpeg","gif","svg","tiff","ico","dvu")

val videoExtensions = listOf("mpeg","mp4","quicktime","wmv","avi","flv")

val audioExtensions = listOf("mp3","wav","ogg","m4a","mpga")

fun String.isImageExtension():Boolean{
    // The text after the last dot is lowercased, so "photo.PNG" matches. Without a dot, the whole
    // string is compared.
    return this.substringAfterLast(".").lowercase() in imageExtensions
}

fun String.isVideoExtension():Boolean{
    return this.substringAfterLast(".").lowercase() in videoExtensions
}

fun String.isAudioExtension(): Boolean{
    return this.substringAfterLast(".").lowercase() in audioExtensions
}

fun String?.normalizeWebSpecialChars(): String {
    val replacements = mapOf(
        "%20" to " ",   // spaces
        "%21" to "!",

        "%23" to "#",
        "%24" to "$",

        "%26" to "&",
        "%27" to "'",
        "%28" to "(",
        "%29" to ")",
        "%2A" to "*",
        "%2B" to "+",
        "%2C" to ",",

        "%2F" to "/",
        "%3A" to ":",
        "%3B" to ";",
        "%3D" to "=",
        "%3F" to "?",
        "%40" to "@",

        "%5B" to "[",
        "%5D" to "]"
    )

    // A null receiver becomes the text "null". Only the uppercase hex keys listed are decoded, so
    // "%2a" stays as it is.
    var normalizedString = this.toString()
    replacements.keys.forEach { key ->
        normalizedString = normalizedString.replace(key, requireNotNull(replacements.get(key)))
    }
    return normalizedString
}

fun String.replaceRangesWithStrings(
    ranges: List<StringReplacerModel>
): String {
    // Ranges use original-string positions with an exclusive end, and sum shifts each later range
    // by the length change so far. This holds only for ascending, non-overlapping ranges. For
    // "hello world" with (0, 5, "hi") then (6, 11, "earth"), sum becomes -3, the second range
    // becomes (3, 8), and the result is "hi earth".
    val result = StringBuilder(this)

    var sum = 0
    for (range in ranges) {
        val startIndex = range.from + sum
        val endIndex = range.to + sum
        val diff = (endIndex-startIndex)
        val lengthChange = range.replacement.length - diff
        result.replace(startIndex, endIndex, range.replacement)
        sum += lengthChange
    }

    return result.toString()
}
