/*
 * Works out the running Java major version once, from the java.version property, and falls back to
 * 6 when no number can be read.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        int n;
        String string = System.getProperty("java.version");
        int n2 = -1;
        try {
            String[] stringArray = string.split("[._]", 3);
            n2 = n = Integer.parseInt(stringArray[0]);
            // Old-style strings lead with 1 and put the major version second, so "1.8.0" gives 8
            // while "11.0.2" gives 11.
            if (n == 1) {
                n2 = n;
                if (stringArray.length > 1) {
                    n2 = Integer.parseInt(stringArray[1]);
                }
            }
        }
        catch (NumberFormatException numberFormatException) {
            n2 = -1;
        }
        n = n2;
        // A string such as "21-ea" splits into one unparsable field, so the leading digits are
        // read instead, giving 21. A string with no leading digit stays at -1.
        if (n2 == -1) {
            char c;
            try {
                StringBuilder stringBuilder = new StringBuilder();
                n = 0;
                while (n < string.length() && Character.isDigit(c = string.charAt(n))) {
                    stringBuilder.append(c);
                    ++n;
                }
                n = Integer.parseInt(stringBuilder.toString());
            }
            catch (NumberFormatException numberFormatException) {
                n = -1;
            }
        }
        if (n == -1) {
            n = 6;
        }
        JAVA_MAJOR_VERSION = n;
    }
}
