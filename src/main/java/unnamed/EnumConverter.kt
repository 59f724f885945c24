/*
 * Turns LocalDateTime values into the text kept in the date columns and back; CostsDaoImpl uses
 * both directions for startDate and endDate.
 */
package unnamed

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Dates are stored as ISO text (yyyy-MM-ddTHH:mm:ss...), which the queries compare as text and
 * pass to SQLite's DATE().
 */
@ProvidedTypeConverter
class EnumConverter {

    @TypeConverter
    fun fromDateTime(date: LocalDateTime): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    /**
     * Throws DateTimeParseException on text in another form, which fails the whole read that calls
     * it.
     */
    @TypeConverter
    fun toLocalDateTime(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
