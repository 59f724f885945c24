/*
 * Reads a JSON value from a TokenReader in one of two modes chosen by variant. Variant 0 accepts
 * only a number, a string read as a number, or null. Any other variant builds a tree of ArrayList
 * and OrderedTreeMap containers holding strings, numbers, booleans and nulls. Numbers go through
 * NumberPolicies.readNumber with the stored precision. The tree is built with an explicit stack of
 * open containers instead of recursion, so nesting depth is bounded by heap rather than call
 * stack.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonValueAdapter extends ValueAdapter {

    /**
     * Shared number-only reader with precision 2 and variant 0, wrapped in a SingleAdapterFactory.
     */
    public static final SingleAdapterFactory
            NUMBER_ADAPTER = new SingleAdapterFactory(new JsonValueAdapter(2, 0), 0);

    public static final ObjectAdapterFactory ANY_ADAPTER = new ObjectAdapterFactory(1);

    public JsonValueAdapter(final int jd, final int i) {
        super();
        this.variant = i;
        this.precision = jd;
    }

    public final int precision;
    public final int variant;


    /**
     * Turns the token kind into a scalar: a string, a number via readNumber, a boolean, or null
     * once the null token is consumed. Any other kind is passed to reportError, and null is
     * returned after that.
     */
    public Serializable readPrimitive(int n, final TokenReader parser) throws ReadException {
        switch (ClassNameFormatter.kindIndex(n)) {
            case 5 -> {
                return parser.nextString();
            }
            case 6 -> {
                return NumberPolicies.readNumber(this.precision, parser);
            }
            case 7 -> {
                return parser.nextBoolean();
            }
            case 8 -> {
                parser.skipNull();
                return null;
            }
            default -> {
                CoroutineIntrinsics.reportError("Unexpected token: ".concat(ClassNameFormatter.kindName(n)));
                return null;
            }
        }
    }

    @Override
    public final Object readValue(TokenReader parser) throws ReadException {
        int current = this.variant;


        // Default is written before case 0 but still matches only values other than 0. Its block
        // always returns or loops, so control never falls through into case 0.
        switch (current) {
            default: {
                int token = parser.peekToken();

                // only arrays and objects are containers; anything else is read directly
                Object result = switch (ClassNameFormatter.kindIndex(token)) {
                    case 0 -> {
                        parser.beginArray();
                        yield new ArrayList<>();
                    }
                    case 2 -> {
                        parser.beginObject();
                        yield new OrderedTreeMap(true);
                    }
                    default -> null;
                };

                if (result == null) {
                    return this.readPrimitive(token, parser);
                }

                // enclosing containers, kept to avoid recursion on deep nesting
                ArrayDeque<Object> stack = new ArrayDeque<>();

                // Invariant: result is the innermost open container and stack holds its ancestors
                // in opening order. Example for [1,{"a":2}]: the array is result and 1 is added.
                // The object is added to it and becomes result while the array is pushed, and
                // "a":2 is put. The object's end pops back to the array, and the array's end, with
                // the stack empty, returns it.
                while (true) {
                    if (parser.hasNext()) {
                        // object members are preceded by their name
                        String name = result instanceof Map ? parser.nextName() : null;

                        token = parser.peekToken();

                        Object value = switch (ClassNameFormatter.kindIndex(token)) {
                            case 0 -> {
                                parser.beginArray();
                                yield new ArrayList<>();
                            }
                            case 2 -> {
                                parser.beginObject();
                                yield new OrderedTreeMap(true);
                            }
                            default -> null;
                        };

                        // This must be taken before the scalar read, because after it value is
                        // non-null for every scalar except null and could no longer tell a scalar
                        // from a new container.
                        boolean opened = value != null;

                        if (value == null) {
                            value = readPrimitive(token, parser);
                        }

                        if (result instanceof List) {
                            ((List) result).add(value);
                        } else {
                            ((Map) result).put(name, value);
                        }

                        if (opened) {
                            stack.addLast(result);
                            result = value;
                        }
                        continue;
                    }

                    if (result instanceof List) {
                        parser.endArray();
                    } else {
                        parser.endObject();
                    }

                    if (stack.isEmpty()) {
                        return result;
                    }

                    result = stack.removeLast();
                }
            }
            case 0: {
                int n = parser.peekToken();

                switch (ClassNameFormatter.kindIndex(n)) {
                    // Kind 5 is accepted too, so a string token goes to readNumber just as a
                    // number token does.
                    case 5, 6 -> {
                        return NumberPolicies.readNumber(this.precision, parser);
                    }
                    case 8 -> {
                        parser.skipNull();
                        return null;
                    }
                    default -> {
                        throw new SyntaxException("Expecting number, got: " + ClassNameFormatter.kindName(n) + "; at path " + parser.getPath(false));
                    }
                }
            }


        }

    }
}
