/*
 * Handles menu-item clicks in one of two modes, set by the constructor. The two-argument
 * constructor sets kind 1, which wraps the item through ActionModeMenuItem and forwards it to the
 * given listener. The no-argument constructor sets kind 0, where delegate must be set to a Method
 * and originalListener to its receiver before any click arrives.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    public final int kind;

    public Object delegate;
    public Object originalListener;

    public MenuItemClickAdapter(ActionModeMenuItem actionModeMenuItem, MenuItem.OnMenuItemClickListener originalListener) {
        this.kind = 1;
        delegate = actionModeMenuItem;
        this.originalListener = originalListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:
                Object obj = this.originalListener;
                Method method = (Method)delegate;
                try {
                    // A boolean-returning method supplies the click result, while any other return
                    // type counts as handled and returns true. Reflection failures are rethrown
                    // wrapped in RuntimeException.
                    if(method.getReturnType() == Boolean.TYPE) {
                        return (Boolean)method.invoke(obj, item);
                    }

                    method.invoke(obj, item);
                    return true;
                }
                catch(Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                return ((MenuItem.OnMenuItemClickListener)this.originalListener).onMenuItemClick(((ActionModeMenuItem) this.delegate).wrap(item));
        }
    }

    /**
     * A single MenuItem parameter, matching the one argument that kind 0 passes to method.invoke.
     */
    public static final Class[] PARAM_TYPES = new Class[]{MenuItem.class};
    public MenuItemClickAdapter() {
        this.kind = 0;
    }
}
