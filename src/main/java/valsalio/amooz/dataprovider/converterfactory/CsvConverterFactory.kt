package valsalio.amooz.dataprovider.converterfactory

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.apache.commons.csv.CSVFormat
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads a CSV response body whose first row names the columns (for lexemes: id,type,text). Each
 * record becomes one element of the declared return type, its columns filled by name, as Gson
 * fills a JSON object; numbers given as text are read as numbers.
 */
class CsvConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use {
            val format = CSVFormat.DEFAULT.builder().setHeader().setSkipHeaderRecord(true)
                .setIgnoreSurroundingSpaces(true).build()
            val records = format.parse(it.charStream()).use { parser -> parser.records.map { record -> record.toMap() } }
            gson.fromJson<Any?>(gson.toJsonTree(records), type)
        }
    }

    companion object {
        fun create(gson: Gson = Gson()) = CsvConverterFactory(gson)
    }
}
