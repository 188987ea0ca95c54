/*
 * Converts between LexemeTB rows and LexemesData, singly or as lists, keeping type and text
 * unchanged.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.LexemesData

fun List<LexemeTB>.toLexemeTable(): List<LexemesData> {
    return this.map { it.toLexemeTable() }
}

fun LexemeTB.toLexemeTable(): LexemesData {
    return LexemesData(
        id = id ?: -1,
        type = type,
        text = text,
    )
}

fun List<LexemesData>.toLexemeTb(): List<LexemeTB> {
    return this.map { it.toLexemeTb() }
}

fun LexemesData.toLexemeTb(): LexemeTB {
    return LexemeTB(
        id = id,
        type = type,
        text = text,
    )
}
