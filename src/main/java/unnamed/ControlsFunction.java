/*
 * Function from an Integer index to an entry of a controls list: mode 0 returns the existing
 * control at that index, and any other mode inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;

public final class ControlsFunction
implements Function {
    public final int mode;
    public final CTControlsImpl controls;

    public ControlsFunction(CTControlsImpl cTControlsImpl, int mode) {
        this.mode = mode;
        this.controls = cTControlsImpl;
    }

    @Override
    public final Object apply(Object object) {
        int mode = this.mode;
        CTControlsImpl cTControlsImpl = this.controls;
        int index = (Integer)object;
        switch (mode) {
            default: {
                return cTControlsImpl.insertNewControl(index);
            }
            case 0: 
        }
        return cTControlsImpl.getControlArray(index);
    }
}
