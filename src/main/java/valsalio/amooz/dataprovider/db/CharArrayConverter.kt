package valsalio.amooz.dataprovider.db

import androidx.room.TypeConverter

/**
 * Stores a CharArray as TEXT and reads it back, for the dictionary databases.
 */
class CharArrayConverter {
    @TypeConverter
    fun fromCharArray(value: CharArray?): String? = value?.let { String(it) }

    @TypeConverter
    fun toCharArray(value: String?): CharArray? = value?.toCharArray()
}
