/*
 * month.ordinal() is 0 for JANUARY, so R.array.months must hold twelve names in calendar order, or
 * lookups shift or throw.
 */
package unnamed;

import android.content.Context;

import com.telmelix.smokingtracker.R;

import java.time.Month;

// Localized month names, January first.
public final class DateLabels {
    public static String monthName(Context context, Month month) {
        return context.getResources().getStringArray(R.array.months)[month.ordinal()];
    }
}
