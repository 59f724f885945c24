/*
 * Supplies MainActivity's view model factory as a Function0. Kind 0 builds a ViewModelFactory from
 * the activity's Application, and any other kind returns whatever the activity's
 * viewModelFactoryLazy holds.
 */
package unnamed;

import com.telmelix.smokingtracker.activity.MainActivity;

import kotlin.jvm.functions.Function0;

// MainActivity's view model factory lambdas; kind selects which one runs.
public final class MainActivityLambda implements Function0 {
    public final int kind;
    public final MainActivity target;

    /**
     * The byte kind is widened into the int field.
     */
    public MainActivityLambda(MainActivity target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // viewModelFactoryLazy: the factory, made once.
                return new ViewModelFactory(this.target.getApplication());
            default:
                // 1: factoryProducer of the view model.
                return this.target.viewModelFactoryLazy.getValue();
        }
    }
}
