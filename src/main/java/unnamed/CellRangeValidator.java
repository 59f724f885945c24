/*
 * Static index checks for a MatrixBase that throw NumberRangeException carrying the error kind,
 * the bad value and the allowed bounds. checkRange builds on checkRow and checkColumn to validate
 * one row plus a column span.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class CellRangeValidator {

    public static final int ZERO;

    static {
        ZERO = 0;
        NumberFormat numericFormat = NumberFormat.getInstance(Locale.getDefault());
        numericFormat.setMaximumFractionDigits(10);
        numericFormat.setGroupingUsed(false);
        NumberFormat integerFormat = NumberFormat.getInstance(Locale.getDefault());
        integerFormat.setMaximumFractionDigits(10);
        integerFormat.setGroupingUsed(false);
    }

    /**
     * Valid columns run from 0 to columnCount minus 1. With 5 columns, column 5 throws with bounds
     * 0 and 4.
     */
    public static void checkColumn(MatrixBase matrix, int column) {
        if (column < 0 || column >= matrix.columnCount()) {
            Integer value = column;
            Integer minimum = 0;
            Integer maximum = matrix.columnCount() - 1;
            RangeErrorType errorType = RangeErrorType.COLUMN_INDEX;
            throw new NumberRangeException(errorType, value, minimum, maximum);
        }
    }

    /**
     * Rows follow the same rule, from 0 to rowCount minus 1. An empty matrix reports a maximum of
     * -1.
     */
    public static void checkRow(MatrixBase matrix, int row) {
        if (row < 0 || row >= matrix.rowCount()) {
            Integer value = row;
            Integer minimum = 0;
            Integer maximum = matrix.rowCount() - 1;
            RangeErrorType errorType = RangeErrorType.ROW_INDEX;
            throw new NumberRangeException(errorType, value, minimum, maximum);
        }
    }

    public static void checkRange(MatrixBase matrix,
                                  int row,
                                  int firstColumn,
                                  int lastColumn) {
        // Checking row 0 first makes any matrix with no rows fail before the requested row is
        // looked at.
        checkRow(matrix, 0);
        checkRow(matrix, row);

        if (row < 0) {
            Integer value = row;
            Integer minimum = 0;
            RangeErrorType errorType = RangeErrorType.INITIAL_ROW_AFTER_FINAL_ROW;
            throw new NumberRangeException(errorType, value, minimum, 1);
        }

        checkColumn(matrix, firstColumn);
        checkColumn(matrix, lastColumn);
        // Both ends already lie inside the matrix, but a span such as 3 to 1 still fails here,
        // with the first column reported as the minimum.
        if (lastColumn < firstColumn) {
            Integer value = lastColumn;
            Integer minimum = firstColumn;
            RangeErrorType errorType = RangeErrorType.INITIAL_COLUMN_AFTER_FINAL_COLUMN;
            throw new NumberRangeException(errorType, value, minimum, 1);
        }
    }
}
