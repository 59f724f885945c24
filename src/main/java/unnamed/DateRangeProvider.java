/*
 * Builds an inclusive date-time range around owner.selectedDate each time invoke runs, returned as
 * a Pair of start and end. kind picks the span: 0 for the day, 1 for the year, 2 for the
 * Monday-to-Sunday week, and any other value for the month. Each start is midnight of the first
 * day and each end is LocalTime.MAX on the last day, and the selected date is read fresh on every
 * call.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeProvider implements Function0<Object> {
    public final int kind;
    public final MonthFormatContext owner;

    public DateRangeProvider(MonthFormatContext owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                LocalDate date = owner.selectedDate;
                if (date == null) {
                    // selectedDate must be set before invoke is called. Otherwise
                    // throwUninitializedPropertyAccessException reports it by name.
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                LocalDateTime start = date.atStartOfDay();
                // LocalTime.MAX is 23:59:59.999999999, so the end covers the whole last day
                // instead of stopping at its midnight.
                LocalDateTime end = date.atTime(LocalTime.MAX);
                return new Pair(start, end);
            }
            case 1:
            {
                LocalDate date = owner.selectedDate;
                if (date == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                LocalDateTime start = date.withDayOfYear(1).atStartOfDay();
                // lengthOfYear gives 365 or 366, so the end lands on the last day of the date's
                // own year, leap years included.
                LocalDateTime end = date.withDayOfYear(date.lengthOfYear()).atTime(LocalTime.MAX);
                return new Pair(start, end);
            }
            case 2:
            {
                LocalDate date = owner.selectedDate;
                if (date == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                DayOfWeek monday = DayOfWeek.MONDAY;
                // with(MONDAY) moves within the same Monday-based week: a Wednesday goes back two
                // days, a Sunday back six, and a Monday stays put; adding six days then reaches
                // that week's Sunday.
                LocalDateTime start = date.with(monday).atStartOfDay();
                LocalDateTime end = date.with(monday).plusDays(6L).atTime(LocalTime.MAX);
                return new Pair(start, end);
            }
            default:
            {
                LocalDate date = owner.selectedDate;
                if (date == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                LocalDateTime start = date.withDayOfMonth(1).atStartOfDay();
                // lengthOfMonth handles short months, so a February date in a leap year ends on
                // day 29.
                LocalDateTime end = date.withDayOfMonth(date.lengthOfMonth()).atTime(LocalTime.MAX);
                return new Pair(start, end);
            }
        }
    }
}
