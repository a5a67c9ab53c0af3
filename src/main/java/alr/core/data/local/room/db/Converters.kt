package alr.core.data.local.room.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object Converters {

    // MutableList<String>  to  TEXT : Json array string
    @TypeConverter
    @JvmStatic
    fun listToJson(value: MutableList<String>): String = Gson().toJson(value)

    // TEXT (Json array string)  to  MutableList<String> | List<String>
    @TypeConverter
    @JvmStatic
    fun jsonToList(value: String): MutableList<String> {
        // TypeToken keeps the element type that erasure would otherwise lose at runtime.
        val listType: Type = object : TypeToken<List<String>>() {}.type
        // Example: the stored text ["a","b"] becomes a list holding a and b.
        return Gson().fromJson(value, listType)
    }
}
