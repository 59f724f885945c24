/*
 * Holds one shared formatter; DateTimeFormatter is immutable and thread-safe, so every caller can
 * use this instance.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

/** Date format of the exported workbook; SpreadsheetImporter parses the same pattern. */
public final class DateFormats {
    public static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DateFormats() {
    }
}
