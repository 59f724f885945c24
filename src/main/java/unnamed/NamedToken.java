/*
 * Base for tokens that carry a validated name and a read-only flag, and rejects any name that
 * could be read as a number or an operator.
 */
package unnamed;

public abstract class NamedToken extends ExpressionToken {
    public String name = null;
    public boolean readOnly = false;

    public NamedToken(String string, boolean bl) {
        if (string.length() != 0) {
            char c2 = string.charAt(0);
            // The first character may not be a digit, '.', a comma, bracket, operator or
            // whitespace; later characters may be digits or '.'. So "x1" and "a.b" pass, while
            // "1x" and "a b" fail.
            if ((c2 < '0' || c2 > '9') && c2 != '.' && c2 != ',' && c2 != '(' && c2 != ')' && c2 != '^' && c2 != '*' && c2 != '/' && c2 != '+' && c2 != '-' && c2 != ' ' && c2 != '\t' && c2 != '\n') {
                for (int i = 1; i < string.length(); ++i) {
                    char c = string.charAt(i);
                    if (c != ',' && c != '(' && c != ')' && c != '^' && c != '*' && c != '/' && c != '+' && c != '-' && c != ' ' && c != '\t' && c != '\n') continue;
                    Preconditions.fail("invalid name: " + string);
                    throw null;
                }
                this.name = string;
                this.readOnly = bl;
                return;
            }
        }
        Preconditions.fail("invalid name: " + string);
        throw null;
    }
}
