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

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

/**
 * One class for many two-argument functions; id selects the behavior, and any id above 16 runs the
 * default case.
 */
public final class ExportFunction implements PairFunction {
    public final int id;

    public ExportFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object arg1, Object arg2) {
        UnitResult result = UnitResult.INSTANCE;
        switch (id) {
            case 0: {
                // Joins with ", ": "" and a gives "a", then "a" and b gives "a, b".
                String str = (String) arg1;
                KeyedItem element = (KeyedItem) arg2;
                // The getClass() calls throw NullPointerException on null arguments.
                str.getClass();
                element.getClass();
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            }
            case 1: {
                ExecutionContext acc = (ExecutionContext) arg1;
                KeyedItem element2 = (KeyedItem) arg2;
                ExecutionContext result2 = (ExecutionContext) element2;
                acc.getClass();
                result2.getClass();
                // If the context is empty after the element's key is removed, the element alone is
                // the result.
                ExecutionContext minusKey = acc.minusKey(element2.getKey());
                EmptyContext combined = EmptyContext.INSTANCE;
                if (minusKey == combined) {
                    return result2;
                }
                // An element under ContextKey is moved to the outermost JoinedContext, and the new
                // element goes inside it.
                ContextKey key = ContextKey.INSTANCE;
                ContextElement interceptor = (ContextElement) minusKey.get(key);
                if (interceptor == null) {
                    return new JoinedContext(element2, minusKey);
                }
                ExecutionContext left = minusKey.minusKey(key);
                if (left == combined) {
                    return new JoinedContext(interceptor, result2);
                }
                return new JoinedContext(interceptor,
                        new JoinedContext(element2, left));
            }
            case 2:
                {
                    // Returns the accumulator unchanged.
                    Boolean prev = (Boolean) arg1;
                    prev.booleanValue();
                    KeyedItem next = (KeyedItem) arg2;
                    return prev;
                    }
            // Cases 3 and 4 both add the element to the context.
            case 3: {
                ExecutionContext acc = (ExecutionContext) arg1;
                KeyedItem element = (KeyedItem)arg2;
                return acc.plus(element);
            }
            case 4: {
                ExecutionContext acc = (ExecutionContext) arg1;
                KeyedItem element = (KeyedItem) arg2;
                return acc.plus(element);
            }
            // Long localized date of start; end is only null-checked.
            case 5: {
                LocalDateTime start = (LocalDateTime) arg1;
                LocalDateTime end = (LocalDateTime) arg2;
                start.getClass();
                end.getClass();
                LocalDate date = start.toLocalDate();
                date.getClass();
                String formatted = date
                        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                                .withLocale(Locale.getDefault()));
                formatted.getClass();
                return formatted;
            }
            // Year of start only.
            case 6: {
                LocalDateTime start = (LocalDateTime) arg1;
                LocalDateTime end = (LocalDateTime) arg2;
                start.getClass();
                end.getClass();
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
                // For "sl" and "uk" the format is day.month/day.month, e.g. 05.03/12.03; otherwise
                // it is month/day-month/day, e.g. 03/05-03/12.
                String lang = ((Locale) Locale.getDefault()).getLanguage();
                if (CoreFunctions.areEqual(lang, "sl") || CoreFunctions.areEqual(lang, "uk")) {
                    return String.format("%02d.%02d/%02d.%02d", Arrays.copyOf(new Object[]{
                            startDate.getDayOfMonth(), startDate.getMonthValue(),
                            endDate.getDayOfMonth(), endDate.getMonthValue()
                    }, 4));
                }
                return String.format("%02d/%02d-%02d/%02d", Arrays.copyOf(new Object[]{
                        startDate.getMonthValue(), startDate.getDayOfMonth(),
                        endDate.getMonthValue(), endDate.getDayOfMonth()
                }, 4));
            }
            // Columns are fixed by index, so reordering these calls shifts the exported columns.
            case 8: {
                Row row = (Row) arg1;
                CostEntity cost = (CostEntity) arg2;
                row.getClass();
                cost.getClass();
                CellType ct = CellType.NUMERIC;
                row.createCell(0, ct).setCellValue((double) cost.getPrice());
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
                row.createCell(0, ct).setCellValue(note.getTitle());
                row.createCell(1, ct).setCellValue(note.getContent());
                row.createCell(2, CellType.NUMERIC).setCellValue((double) note.getMood());
                row.createCell(3, ct).setCellValue(note.getCreatedAt().format(DateFormats.DATE_TIME_FORMAT));
                row.createCell(4, ct).setCellValue(note.getUpdatedAt().format(DateFormats.DATE_TIME_FORMAT));
                return result;
            }
            // Numeric codes come first, then the currency strings.
            case 11: {
                Row row = (Row) arg1;
                SettingsEntity settings = (SettingsEntity) arg2;
                row.getClass();
                settings.getClass();
                CellType ct = CellType.NUMERIC;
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
                row.createCell(0, ct).setCellValue(achievement.getValue());
                row.createCell(1, ct).setCellValue(achievement.getTimes());
                ct = CellType.STRING;
                // An achievement never reached exports an empty last-achieved date.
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
                // Category and unit export by enum name, so renaming a constant changes the
                // exported text.
                row.createCell(5, ct).setCellValue(achievement.getCategory().name());
                row.createCell(6, ct).setCellValue(achievement.getUnit().name());
                row.createCell(7, CellType.NUMERIC).setCellValue(achievement.getId());
                return result;
            }
            // Counts elements and ignores their content.
            case 14: {
                int count = (Integer) arg1;
                KeyedItem element = (KeyedItem) arg2;
                return count + 1;
            }
            // Counts ThreadLocalElements from 0: none leaves 0, exactly one returns that element
            // itself, and two or more return the count, e.g. 2.
            case 15: {
                KeyedItem element = (KeyedItem) arg2;
                if (element instanceof ThreadLocalElement) {
                    int count = (arg1 instanceof Integer) ? (Integer) arg1 : 1;
                    return (count == 0) ? element : count + 1;
                }
                return arg1;
            }
            // Keeps the first ThreadLocalElement found, or null if there is none.
            case 16: {
                ThreadLocalElement acc = (ThreadLocalElement) arg1;
                KeyedItem element = (KeyedItem) arg2;
                if (acc != null) return acc;
                if (element instanceof ThreadLocalElement) {
                    return (ThreadLocalElement) element;
                }
                return null;
            }
            // Sets each thread-local to its element's value and stores the old value at the same
            // index for later restoring; the arrays must fit one slot per ThreadLocalElement.
            default: {
                ThreadContextAccumulator acc = (ThreadContextAccumulator) arg1;
                KeyedItem element = (KeyedItem) arg2;
                if (element instanceof ThreadLocalElement) {
                    ThreadLocalElement tel = (ThreadLocalElement) element;
                    ExecutionContext ctx = acc.context;
                    ThreadLocal tl = tel.threadLocal;
                    Object old = tl.get();
                    tl.set(tel.value);
                    acc.values[acc.index] = old;
                    acc.elements[acc.index++] = tel;
                }
                return acc;
            }
        }
    }
}
