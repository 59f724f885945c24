// Stand-in for androidx.viewbinding (no registry here serves it): the interface that
// the hand-written view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
