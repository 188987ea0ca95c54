/*
 * Helpers that fetch data through a caller-supplied getter, persist it with a caller-supplied
 * saver, and report failures as DataState.Error values emitted into a flow. Cached rows are turned
 * into JSON array text from their data_val strings and decoded with Gson. byJson3 also reports
 * which required ids had no matching row. Its result has the same type as the notFoundIds list
 * that the fetch helpers pass to get. The small infix and lambda helpers compose these steps, and
 * tryOrNull turns any thrown exception into null.
 */
package valsalio.amooz.dataprovider.prepare

import com.google.gson.Gson
import java.net.UnknownHostException
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.exception.UnKnownException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.listPairOf
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Joins each row's data_val with a " * " prefix, so values a and b give " * a * b"; a null or
 * empty list gives "".
 */
fun List<BaseCashTable>?.toStringX():String{
    var text = ""
    this?.forEachIndexed { _, baseCashTable ->
        text += " * ${baseCashTable.data_val}"
    }
    return text
}

// Fetches from the API and saves the result; emits an error state on failure and returns whether it succeeded.
suspend inline fun <T, E : Any> FlowCollector<DataState<T>>.getApiAndSave(
    get: suspend (List<Int>?) -> E?,
    save: suspend (E) -> Boolean,
    classOfT: Class<T>?,
    notFoundIds: List<Int>? = null,
): Boolean {
    // Declared outside the try so the catch block can put it in the error message; it stays null
    // if get throws.
    var result:E? = null
    return try {
        result = get(notFoundIds)
        if (result != null) {
            if(save(result)) {
                val msg = "NullData flow for ${classOfT?.name}"
                emit(DataState.Error(NoSuchElementException(msg)))
            }
            true
        } else {
            emit(DataState.Error(UnKnownException(
                "${classOfT?.name}${result?.toString()} :: ${RuntimeException().message}",
                RuntimeException().cause
            )))
            false
        }
    } catch (e: Exception) {
        // A host lookup failure is emitted unwrapped so collectors can tell it apart; other
        // exceptions are wrapped with the class name and message.
        if(e is UnknownHostException) {
            emit(DataState.Error(e))
        }else {
            emit(
                DataState.Error(
                    UnKnownException(
                        "${classOfT?.name}${result?.toString()} :: ${e.message}",
                        e.cause
                    )
                )
            )
        }
        false
    }
}

/**
 * Same fetch-and-save path as getApiAndSave, but the type label is a plain string, and a false
 * result from save runs onEmptyDataReceived instead of emitting anything.
 */
suspend inline fun <T, E : Any> FlowCollector<DataState<T>>.getApiAndSave3(
    get: suspend (List<Int>?) -> E?,
    save: suspend (E) -> Boolean,
    classOfT: String,
    notFoundIds: List<Int>? = null,
    noinline onEmptyDataReceived: suspend () -> Unit = {},
): Boolean {
    var result:E? = null
    return try {
        result = get(notFoundIds)
        if (result != null) {
            if(save(result).not()) {
                onEmptyDataReceived()
            }
            // True means get produced a non-null value, whatever save returned.
            true
        } else {
            emit(DataState.Error(UnKnownException(
                "${classOfT}${result?.toString()} :: ${RuntimeException().message}",
                RuntimeException().cause
            )))
            false
        }
    } catch (e: Exception) {
        if(e is UnknownHostException) {
            emit(DataState.Error(e))
        }else {
            emit(
                DataState.Error(
                    UnKnownException(
                        "${classOfT}${result?.toString()} :: ${e.message}",
                        e.cause
                    )
                )
            )
        }
        false
    }
}

fun <T> Class<T>.byJson(json: String?): T = Gson().fromJson(json, this)

/**
 * The rows become one JSON array text before decoding, so T must be a type Gson can read from an
 * array.
 */
fun <T> Class<T>.byJson(json: List<BaseCashTable>?): T = Gson().fromJson(json.toJsonArray(), this)

/**
 * getPair splits each element into a cached row and extra data, and the row's data_val is decoded
 * into T and paired with that data. For example, with requiredIds [1,2,3] and rows with ids 1 and
 * 3, the missing list is [2].
 */
fun <T, F, D> Class<T>.byJson3(
    json: List<F>?,
    requiredIds: List<Int>?,
    getPair: (F) -> Pair<BaseCashTable, D>
):ByJson3<T, D> {
    val list = listPairOf<T, D>()
    val listFoundIds = mutableListOf<Int>()
    json?.forEach {
        val (table, data) = getPair(it)
        val pair = Gson().fromJson(table.data_val, this) to data
        table.id?.let { id -> listFoundIds.add(id) }
        list.add(pair)
    }
    val missingIds = requiredIds.findMissingItems(listFoundIds)
    return ByJson3(list, missingIds)
}

// Returns the items not contained in havingItems, or null when nothing is missing.
fun <T> List<T>?.findMissingItems(havingItems: List<T>?): ArrayList<T>? {
    // When havingItems is null, contains yields null rather than true, so every item counts as
    // missing.
    val notFoundIds = this?.filterNotTo(ArrayList()) { havingItems?.contains(it) == true }
    return notFoundIds?.takeIf { it.isNotEmpty() }
}

/**
 * Returns true even when the supplier gives null and nothing is saved; an exception from either
 * step gives false.
 */
suspend fun <E : Any> (suspend () -> E?).then(save: suspend (E) -> Unit): Boolean {
    return tryOrNull {
        val data = this()
        if (data != null) {
            save(data)
        }
        true
    } ?: false
}


/**
 * Runs the block only when the condition is true and discards its result.
 */
suspend infix fun <E> (suspend () -> E).iff(condition: Boolean) {
    if (condition) {
        invoke()
    }
}

/**
 * Each data_val is pasted in as is, so it must already be valid JSON: rows {"a":1} and {"a":2}
 * give [{"a":1},{"a":2}], and null gives "[]".
 */
fun List<BaseCashTable>?.toJsonArray():String{
    var jsonArray = "["
    this?.forEachIndexed { index, baseCashTable ->
        jsonArray += if (index==0) baseCashTable.data_val else ",${baseCashTable.data_val}"
    }
    jsonArray += "]"
    return jsonArray
}

fun List<BaseModel>?.joinJsonArray():String{
    var jsonArray = "["
    this?.forEachIndexed { index, baseModel ->
        jsonArray += if (index==0) Gson().toJson(baseModel.data) else ",${Gson().toJson(baseModel.data)}"
    }
    jsonArray += "]"
    return jsonArray
}

fun List<BaseModel>?.joinJsonArray(dbResult: List<BaseCashTable>?):String{
    var jsonArray = "["
    this?.forEachIndexed { index, baseModel ->
        jsonArray += if (index==0) Gson().toJson(baseModel.data) else ",${Gson().toJson(baseModel.data)}"
    }
    // The model count decides whether the first cached row needs a leading comma: with two models
    // it gets one, and with none it does not.
    val size = this?.size?:0
    dbResult?.forEachIndexed { index, baseCashTable ->
        jsonArray += if (index==0 && size==0) baseCashTable.data_val else ",${baseCashTable.data_val}"
    }
    jsonArray += "]"
    return jsonArray
}


infix fun <T> T?.And(exception: Exception?):Result<T> {
    return Result(this, exception)
}

/**
 * Sets the timestamp on the same instance and returns it, so it chains after And as value And err
 * at time.
 */
infix fun <T> Result<T>.at(createdAt:Long):Result<T>{
    this.created_at = createdAt
    return this
}

/**
 * Only Exception subclasses are caught, with their stack trace printed; other Throwables still
 * propagate.
 */
suspend fun <T> tryOrNull(action: suspend () -> T):T? = try {
    action()
} catch (e: Exception) {
    e.printStackTrace()
    null
}
