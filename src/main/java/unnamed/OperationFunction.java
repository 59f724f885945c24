/*
 * Plays several roles, each chosen by the kind field. For math kinds it checks argument counts,
 * evaluates a function over a double array and names it in toString. Kind 28 silences the
 * profile-installer logging callbacks, while other kinds log under the "ProfileInstaller" tag. The
 * static deleteSpansInRange does not depend on kind: it deletes text around a collapsed cursor,
 * widened to cover every ComposedSpan it touches.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

public class OperationFunction implements InstallCallback, OpenHelperFactory, MathFunction, FloatMapper {

    /**
     * Nothing in this class assigns this shared field.
     */
    public static volatile OperationFunction instance;

    public OperationFunction(int basicFunctionId) {
        this.kind = basicFunctionId;
    }

    public final int kind;

    private void ignore(final int n, final Object a) {
    }

    private void reset() {
    }

    /**
     * Returns false without editing in any of these cases: text is null, a count is negative, the
     * selection is absent or not collapsed, the range cannot be measured in code points, or no
     * ComposedSpan overlaps the range. Otherwise it deletes the range and returns true.
     */
    public static boolean deleteSpansInRange(BatchEditTarget attachTo, Editable text, int countBefore, int countAfter, boolean inCodePoints) {
        if ((text == null) || (countBefore < 0) || (countAfter < 0)) return false;

        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        if ((selectionStart == -1) || (selectionEnd == -1) || selectionStart != selectionEnd) {
            return false;
        }

        int start;
        int end;

        // In code-point mode a surrogate pair counts as one unit: the walk steps over chars and
        // lowers the remaining count only after a whole pair or a single non-surrogate char.
        if (inCodePoints) {
            final int before = Math.max(countBefore, 0);
            final int length = text.length();
            boolean waitingForLowSurrogate = false;
            int startingOffsetInTextVar = -1;

            if (selectionStart < 0 || length < selectionStart || before < 0) {
                startingOffsetInTextVar = -1;
            } else {
                int index = selectionStart;
                int delCount = before;

                // Backward walk: a low surrogate must have its high surrogate just before it, and
                // a lone high or unpaired low surrogate leaves the start at -1. Example: for "a",
                // a pair and "b", with the cursor at 4 and countBefore 2, 'b' at 3 counts one. The
                // low surrogate at 2 waits, the high at 1 counts two, and start becomes 1.
                while (true) {
                    if (delCount == 0) {
                        startingOffsetInTextVar = index;
                        break;
                    }

                    index--;
                    // Running out of text early clamps the start to 0, unless half a pair has just
                    // been crossed.
                    if (index < 0) {
                        if (waitingForLowSurrogate) {
                            break;
                        } else {
                            startingOffsetInTextVar = 0;
                            break;
                        }
                    }

                    final char c = text.charAt(index);
                    if (waitingForLowSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            break;
                        } else {
                            waitingForLowSurrogate = false;
                            delCount--;
                        }
                    } else if (Character.isSurrogate(c)) {
                        if (Character.isHighSurrogate(c)) {
                            break;
                        }
                        waitingForLowSurrogate = true;
                    } else {
                        delCount--;
                        waitingForLowSurrogate = false;
                    }
                }
            }

            final int after = Math.max(countAfter, 0);
            final int length1 = text.length();
            waitingForLowSurrogate = false;
            int endingOffsetInTextVar = -1;

            int index = selectionEnd;
            int delCount = after;

            // Forward walk mirrors the backward one: a high surrogate needs a low one next, and
            // reaching the end early clamps to the length unless a pair was left half-crossed.
            if (selectionEnd >= 0 && length1 >= selectionEnd && after >= 0) {
                while (true) {
                    if (delCount == 0) {
                        endingOffsetInTextVar = index;
                        break;
                    }

                    if (index >= length1) {
                        // reaching the end is only valid outside a surrogate pair
                        if (!waitingForLowSurrogate) {
                            endingOffsetInTextVar = index;
                            break;
                        }

                        break;

                    } else {
                        final char ch = text.charAt(index);
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(ch)) {
                                break;
                            } else {
                                waitingForLowSurrogate = false;
                                delCount--;
                                index++;
                            }
                        } else if (Character.isSurrogate(ch)) {
                            if (Character.isLowSurrogate(ch)) {
                                break;
                            }
                            waitingForLowSurrogate = true;
                            index++;
                        } else {
                            delCount--;
                            index++;
                            waitingForLowSurrogate = false;
                        }
                    }
                }
            }

            if (startingOffsetInTextVar == -1 || endingOffsetInTextVar == -1) {
                return false;
            }

            start = startingOffsetInTextVar;
            end = endingOffsetInTextVar;
        } else {
            // In char mode the counts are plain UTF-16 units clamped to the text bounds. For
            // example, cursor 3, countBefore 5 and countAfter 2 on a 4-char text give the range 0
            // to 4.
            start = Math.max(selectionStart - countBefore, 0);
            end = Math.min(selectionEnd + countAfter, text.length());
        }

        var spans = text.getSpans(start, end, ComposedSpan.class);

        if ((spans == null) || (spans.length == 0)) return false;

        // Each overlapping span stretches the range to its full extent, so a composed unit is
        // deleted whole rather than cut.
        for (var span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);

            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }

        start = Math.max(start, 0);
        end = Math.min(end, text.length());

        attachTo.beginBatchEdit();
        text.delete(start, end);
        attachTo.endBatchEdit();

        return true;
    }

    /**
     * Arity per kind: constants take no argument, single-argument functions take one, log takes
     * one or two, mod and pow take two, and max and min take any count. Every other kind takes
     * two, matching the default pow in evaluate.
     */
    @Override
    public boolean acceptsArgCount(final int n) {
        return switch (this.kind) {
            case 2, 26 -> n == 0;
            case 0, 7, 8, 9, 16, 17 -> n == 1;
            case 19 -> n == 1 || n == 2;
            case 23, 27 -> n == 2;
            case 21, 22 -> n >= 0;
            default -> n == 2;
        };
    }

    @Override
    public double evaluate(final double[] params, final int argCount) {
        return switch (this.kind) {
            case 26 -> Math.PI;
            case 2 -> Math.E;
            case 0 -> hyperbolicCosine(params[0]);
            case 7 -> Math.exp(params[0]);
            // Logs other than the natural one use change of base. For example, log(8, 2) is ln 8 /
            // ln 2, which is 3; with one argument case 19 uses base 10.
            case 16 -> Math.log(params[0]) / Math.log(2);
            case 17 -> Math.log(params[0]);
            case 19 -> (argCount == 1) ? Math.log(params[0]) / Math.log(10) : Math.log(params[0]) / Math.log(params[1]);
            case 9 -> Math.floor(params[0]);
            case 23 -> mod(params[0], params[1]);
            case 27 -> Math.pow(params[0], params[1]);
            case 8 -> factorial(params[0]);
            // Max starts at -Double.MAX_VALUE so any finite argument replaces it; with no
            // arguments it yields Double.MAX_VALUE.
            case 21 -> {
                var value = Double.MAX_VALUE;
                if (argCount != 0) {
                    value = -Double.MAX_VALUE;
                    for (var i = 0; i < argCount; i++) {
                        if (value < params[i]) {
                            value = params[i];
                        }
                    }
                }
                yield value;
            }
            // With no arguments min yields Double.MIN_VALUE, the smallest positive double, not a
            // negative bound.
            case 22 -> {
                var value = Double.MAX_VALUE;
                if (argCount == 0) {
                    value = Double.MIN_VALUE;
                } else {
                    for (var i = 0; i < argCount; i++) {
                        if (params[i] < value) {
                            value = params[i];
                        }
                    }
                }
                yield value;
            }
            default -> Math.pow(params[0], params[1]);
        };
    }

    public float unitScale(float value) {
        return 1.0F;
    }

    @Override
    public OpenHelper convertRequest(final OpenHelperConfig request) {
        // Copies the five request fields into a new FrameworkOpenHelper; no state of this instance
        // is used.
        return new FrameworkOpenHelper(request.context, request.name, request.callback, request.noBackupDirectory, request.allowDataLoss);
    }

    @Override
    public void logDiagnosticCompressed() {
        switch (kind) {
            case 28: {
                return;
            }
            default: {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
            }
        }
    }

    @Override
    public void logInstallResult(int n, Object value) {
        // Kind 28 logs nothing. For other kinds, codes 6, 7 and 8 are logged as errors with value
        // cast to Throwable, so value must then be a Throwable or null. The rest are logged at
        // debug level, and unknown codes get an empty message.
        switch (kind) {
            case 28: {
                return;
            }
            default: {
                String message;
                switch (n) {
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                }

                if (n == 6 || n == 7 || n == 8) {
                    Log.e("ProfileInstaller", message, (Throwable) value);
                    return;
                }

                Log.d("ProfileInstaller", message);
                return;
            }
        }
    }

    public Signature[] getSigningSignatures(final PackageManager manager, final String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is absent; the signatures field is
        // returned as it is.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Calculate factorial of the integer part of the given number.
     */
    static double factorial(double value) {
        // The integer part is taken by truncation toward zero. So fact(4.7) is 4*3*2 = 24, and any
        // input below 2, negatives and NaN included, yields 1.
        double sum = 1;
        for (int i = (int) value; i > 1; i--) {
            sum *= i;
        }

        return sum;
    }

    /**
     * Calculate hyperbolic cosine.
     */
    private double hyperbolicCosine(double x) {
        // For example, cosh(0) = (1 + 1) / 2 = 1.
        return (Math.pow(Math.E, x) + Math.pow(Math.E, -x)) / 2.0;
    }

    /**
     * x % y
     */
    private double mod(double x, double y) {
        // Java's % keeps the sign of x, so mod(-7, 3) is -1, not 2.
        return x % y;
    }

    @Override
    public String toString() {
        // Kind 15 prints "null", and unknown kinds fall back to Object's toString.
        return switch (this.kind) {
            case 2 -> "e()";
            case 0 -> "cosh(x)";
            case 7 -> "exp(x)";
            case 17 -> "ln(x)";
            case 16 -> "lg(x)";
            case 19 -> "log(x):log(x, y)";
            case 9 -> "floor(x)";
            case 23 -> "mod(x, y)";
            case 27 -> "pow(x, y)";
            case 26 -> "pi()";
            case 15 -> "null";
            case 8 -> "fact(n)";
            case 21 -> "max(x1, x2, ..., xn)";
            case 22 -> "min(x1, x2, ..., xn)";
            default -> super.toString();
        };
    }
}
