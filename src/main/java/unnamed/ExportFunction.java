/*
 * Gathers formatting and export callbacks into one Function2 whose id picks the case. Label
 * builders take a start and an end LocalDateTime and return a String. Row writers take a POI Row
 * plus one app entity, create typed cells from column 0 upward and return Unit. Every case first
 * null-checks both arguments.
 */
package unnamed;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;
import com.telmelix.smokingtracker.database.entity.CostEntity;
import com.telmelix.smokingtracker.database.entity.HistoryEntity;
import com.telmelix.smokingtracker.database.entity.NoteEntity;
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;
import com.telmelix.smokingtracker.database.entity.SettingsEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

/**
 * One class for many two-argument functions; id selects the behavior: 5-7 format graph labels,
 * 8-13 write one workbook row each.
 */
public final class ExportFunction implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; decides which branch invoke runs.
     */
    public final int id;

    public ExportFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Row writers return this shared Unit instead of a value.
        Unit result = Unit.INSTANCE;
        switch (id) {
            case 5: {
                LocalDateTime start = (LocalDateTime) arg1;
                LocalDateTime end = (LocalDateTime) arg2;
                // getClass on each argument throws NullPointerException for null, so a null
                // argument fails before any formatting.
                start.getClass();
                end.getClass();
                // Only the start's date is used; the end is null-checked but otherwise ignored.
                // The result is a long localized date in the default locale.
                LocalDate date = start.toLocalDate();
                date.getClass();
                String formatted = date
                        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                                .withLocale(Locale.getDefault()));
                formatted.getClass();
                return formatted;
            }
            case 6: {
                LocalDateTime start = (LocalDateTime) arg1;
                LocalDateTime end = (LocalDateTime) arg2;
                start.getClass();
                end.getClass();
                // Yields the start year as plain digits with no grouping.
                return String.valueOf(start.getYear());
            }
            case 7: {
                LocalDateTime start = (LocalDateTime) arg1;
                LocalDateTime end = (LocalDateTime) arg2;
                start.getClass();
                end.getClass();
                LocalDate startDate = start.toLocalDate();
                startDate.getClass();
                LocalDate endDate = end.toLocalDate();
                endDate.getClass();
                String lang = Locale.getDefault().getLanguage();
                // Slovenian and Ukrainian get day.month pairs split by a slash, so start day 5
                // month 3 and end day 11 month 3 gives 05.03/11.03.
                if (Intrinsics.areEqual(lang, "sl") || Intrinsics.areEqual(lang, "uk")) {
                    return String.format("%02d.%02d/%02d.%02d", Arrays.copyOf(new Object[]{
                            startDate.getDayOfMonth(), startDate.getMonthValue(),
                            endDate.getDayOfMonth(), endDate.getMonthValue()
                    }, 4));
                }
                // Every other language gets month/day pairs joined by a dash, so the same span
                // gives 03/05-03/11, each part zero-padded to two digits.
                return String.format("%02d/%02d-%02d/%02d", Arrays.copyOf(new Object[]{
                        startDate.getMonthValue(), startDate.getDayOfMonth(),
                        endDate.getMonthValue(), endDate.getDayOfMonth()
                }, 4));
            }
            case 8: {
                Row row = (Row) arg1;
                CostEntity cost = (CostEntity) arg2;
                row.getClass();
                cost.getClass();
                CellType ct = CellType.NUMERIC;
                // Cost row: price as a number in column 0, then start and end as text in the
                // shared date-time pattern.
                row.createCell(0, ct).setCellValue(cost.getPrice());
                ct = CellType.STRING;
                row.createCell(1, ct).setCellValue(cost.getStartDate().format(DateFormats.DATE_TIME_FORMAT));
                row.createCell(2, ct).setCellValue(cost.getEndDate().format(DateFormats.DATE_TIME_FORMAT));
                return result;
            }
            case 9: {
                Row row = (Row) arg1;
                NotificationsSettingsEntity notif = (NotificationsSettingsEntity) arg2;
                row.getClass();
                notif.getClass();
                CellType ct = CellType.BOOLEAN;
                // Notification row: three boolean cells for the system, achievement and progress
                // flags.
                row.createCell(0, ct).setCellValue(notif.getSystem());
                row.createCell(1, ct).setCellValue(notif.getAchievements());
                row.createCell(2, ct).setCellValue(notif.getProgress());
                return result;
            }
            case 10: {
                Row row = (Row) arg1;
                NoteEntity note = (NoteEntity) arg2;
                row.getClass();
                note.getClass();
                CellType ct = CellType.STRING;
                // Note row: title and content as text, mood as a number, then created and updated
                // times as formatted text in columns 3 and 4.
                row.createCell(0, ct).setCellValue(note.getTitle());
                row.createCell(1, ct).setCellValue(note.getContent());
                // Mood is widened to double because numeric cells take a double value.
                row.createCell(2, CellType.NUMERIC).setCellValue((double) note.getMood());
                row.createCell(3, ct).setCellValue(note.getCreatedAt().format(DateFormats.DATE_TIME_FORMAT));
                row.createCell(4, ct).setCellValue(note.getUpdatedAt().format(DateFormats.DATE_TIME_FORMAT));
                return result;
            }
            case 11: {
                Row row = (Row) arg1;
                SettingsEntity settings = (SettingsEntity) arg2;
                row.getClass();
                settings.getClass();
                CellType ct = CellType.NUMERIC;
                // Settings row: theme, language and frequency are stored as numbers, and currency
                // and custom currency as text.
                row.createCell(0, ct).setCellValue((double) settings.getTheme());
                row.createCell(1, ct).setCellValue((double) settings.getLanguage());
                row.createCell(2, ct).setCellValue((double) settings.getFrequency());
                ct = CellType.STRING;
                row.createCell(3, ct).setCellValue(settings.getCurrency());
                row.createCell(4, ct).setCellValue(settings.getCustomCurrency());
                return result;
            }
            case 12: {
                Row row = (Row) arg1;
                HistoryEntity history = (HistoryEntity) arg2;
                row.getClass();
                history.getClass();
                // History row: the lent value as a number and the creation time as formatted text.
                row.createCell(0, CellType.NUMERIC)
                        .setCellValue((double) history.getLent());
                row.createCell(1, CellType.STRING)
                        .setCellValue(history.getCreatedAt()
                                .format(DateFormats.DATE_TIME_FORMAT));
                return result;
            }
            case 13: {
                Row row = (Row) arg1;
                AchievementEntity achievement = (AchievementEntity) arg2;
                row.getClass();
                achievement.getClass();
                CellType ct = CellType.NUMERIC;
                // Achievement row: value and times as numbers in columns 0 and 1.
                row.createCell(0, ct).setCellValue(achievement.getValue());
                row.createCell(1, ct).setCellValue(achievement.getTimes());
                ct = CellType.STRING;
                // A null last-achieved time is written as an empty string rather than passed to
                // format.
                String lastAchieved = "";
                LocalDateTime lastAchievedDate = achievement.getLastAchieved();
                if (lastAchievedDate != null) {
                    lastAchieved =
                            lastAchievedDate.format(
                                    DateFormats.DATE_TIME_FORMAT);
                }
                row.createCell(2, ct).setCellValue(lastAchieved);
                row.createCell(3, CellType.BOOLEAN)
                        .setCellValue(achievement.getReset());
                row.createCell(4, CellType.BOOLEAN)
                        .setCellValue(achievement.getNotify());
                // Category and unit are written by enum constant name, and the id goes last, in
                // column 7.
                row.createCell(5, ct).setCellValue(achievement.getCategory().name());
                row.createCell(6, ct).setCellValue(achievement.getUnit().name());
                row.createCell(7, CellType.NUMERIC).setCellValue(achievement.getId());
                return result;
            }
            // Ids below 5 or above 13 write nothing.
            default:
                return result;
        }
    }
}
