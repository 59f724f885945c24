/*
 * Binder interface whose implementations receive an array of names through onInvalidated; its
 * descriptor is built when the class loads by turning each '$' into '.'.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] names) throws RemoteException;
}
