/*
 * Holds the state of one property animation: the target, the accessor that writes the value,
 * listener lists and thresholds. update pushes a value to the target through valueType and then
 * prunes null listener entries. The constructor sets minVisibleChange from which shared property
 * constant it is given, and getAnimationHandler gives each thread its own lazily created
 * FrameHandler.
 */
package unnamed;

import java.util.ArrayList;

public final class SpringAnimation {
    public static final AnimatableProperty SCALE_X = new AnimatableProperty(1);
    public static final AnimatableProperty SCALE_Y = new AnimatableProperty(2);
    public static final AnimatableProperty ROTATION = new AnimatableProperty(3);
    public static final AnimatableProperty ROTATION_X = new AnimatableProperty(4);
    public static final AnimatableProperty ROTATION_Y = new AnimatableProperty(5);
    public static final AnimatableProperty ALPHA = new AnimatableProperty(0);
    public float value;
    public float minimumValue;
    public boolean started;
    public long lastFrameTime;
    public final ArrayList endListeners;
    public final ArrayList updateListeners;
    public final AnimatedTarget property;
    public final PropertyAccessor valueType;
    public final float minVisibleChange;
    public SpringParams spring;
    public float endThreshold;
    public boolean ended;

    public static FrameHandler getAnimationHandler() {
        ThreadLocal threadLocal = FrameHandler.THREAD_INSTANCE;
        if (threadLocal.get() == null) {
            // Created only on a thread's first call; later calls on that thread get the same
            // handler.
            threadLocal.set(new FrameHandler(new CostsBinding(3)));
        }
        return (FrameHandler) threadLocal.get();
    }

    public final void update(float f) {
        this.valueType.setValue(this.property, f);
        int i2 = 0;
        while (true) {
            ArrayList arrayList = this.updateListeners;
            if (i2 < arrayList.size()) {
                if (arrayList.get(i2) != null) {
                    arrayList.get(i2).getClass();
                    Checks.abort();
                    return;
                }
                i2++;
            } else {
                // Walks backward so removing a null entry does not shift the indexes still to be
                // checked.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    if (arrayList.get(size) == null) {
                        arrayList.remove(size);
                    }
                }
                return;
            }
        }
    }

    public SpringAnimation(AnimatedTarget target, PropertyAccessor accessor) {
        this.value = 0.0f;
        // minimumValue and, further down, endThreshold both start at Float.MAX_VALUE until set.
        this.minimumValue = Float.MAX_VALUE;
        this.started = false;
        this.lastFrameTime = 0L;
        this.endListeners = new ArrayList();
        this.updateListeners = new ArrayList();
        this.property = target;
        this.valueType = accessor;
        // Matching is by reference against the shared constants: rotations get 0.1, alpha
        // 0.00390625 (1/256), scale 0.002, and any other accessor 1.0.
        if (accessor != ROTATION && accessor != ROTATION_X && accessor != ROTATION_Y) {
            if (accessor == ALPHA) {
                this.minVisibleChange = 0.00390625f;
            } else if (accessor != SCALE_X && accessor != SCALE_Y) {
                this.minVisibleChange = 1.0f;
            } else {
                this.minVisibleChange = 0.002f;
            }
        } else {
            this.minVisibleChange = 0.1f;
        }
        this.spring = null;
        this.endThreshold = Float.MAX_VALUE;
        this.ended = false;
    }
}
