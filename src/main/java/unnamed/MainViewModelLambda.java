/*
 * Supplies the owner pieces of a view model lookup: kind 0 returns the activity's ViewModelStore,
 * and any other kind returns its default CreationExtras. Both are read on each call rather than
 * stored.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

// Store and extras producers of MainActivity's view model; kind selects which one runs.
public final class MainViewModelLambda implements Function0 {
    public final int kind;
    public final ComponentActivity target;

    public MainViewModelLambda(ComponentActivity target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.target.getViewModelStore();
            default:
                return this.target.getDefaultViewModelCreationExtras();
        }
    }
}
