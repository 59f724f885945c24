/*
 * Fetches an installed package's signatures from PackageManager with the GET_SIGNATURES flag, 64.
 * An unknown package name raises NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureFetcher extends OperationFunction {
    @Override
    public final Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public PackageSignatureFetcher(int kind) {
        super(kind);
    }
}
