/*
 * StateBase subclass that holds a StateValueImpl created anew for each instance.
 */
package unnamed;

public final class StateHolderView
extends StateBase {
    public final StateValue state;

    public StateHolderView() {
        StateValueImpl stateValue = new StateValueImpl();
        this.state = stateValue;
    }
}
