/*
 * Two shared constants that print as their word via toString; equality is by reference, as equals
 * is not overridden.
 */
package unnamed;

public final class UpdatePolicy {
    public static final UpdatePolicy ALWAYS = new UpdatePolicy("always");
    public static final UpdatePolicy NEVER = new UpdatePolicy("never");
    public final String value;

    public UpdatePolicy(String value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.value;
    }
}
