/*
 * Key that pairs a Uri with a boolean and is equal only to another UriFlagKey with an equal Uri
 * and the same flag.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagKey {
    public final Uri uri;
    public final boolean flag;

    public UriFlagKey(Uri uri, boolean bl) {
        this.uri = uri;
        this.flag = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // An exact class match is required, so null and objects of other classes compare
            // unequal.
            Class<?> clazz = object != null ? object.getClass() : null;
            if (!UriFlagKey.class.equals(clazz)) {
                return false;
            }
            UriFlagKey uriFlagKey = (UriFlagKey)object;
            return this.uri.equals(uriFlagKey.uri) && this.flag == uriFlagKey.flag;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the Uri hash plus the flag hash: a Uri hash of 10 with true gives 310 + 1231 =
        // 1541.
        return Boolean.hashCode(this.flag) + (this.uri.hashCode() * 31);
    }
}
