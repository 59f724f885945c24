package unnamed;

/**
 * Kept out of the build: the library cases of the merged ExportFunction, moved here unchanged.
 * They are kotlin CoroutineContext folds (fold/plus/minusKey) and kotlinx.coroutines ThreadContext
 * internals; nothing in the app builds them.
 */
public final class ExportFunctionLibraryCases implements PairFunction {
    public final int id;

    public ExportFunctionLibraryCases(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object arg1, Object arg2) {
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
}
