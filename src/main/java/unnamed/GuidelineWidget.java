/*
 * Holds one anchor along a single axis and gives the layout solver the equations that fix its
 * position. setOrientation decides whether that anchor is the left or the top one. The offsets or
 * ratio set before addToSolver decide which equation is emitted. updateFromSolver then writes the
 * solved value into a zero-thickness widget spanning the parent.
 */
package unnamed;

public final class GuidelineWidget
extends ConstraintWidget {
    /**
     * Set by setAnchorMargin and cleared at the end of the next addToSolver, so a fixed margin
     * holds for one pass only.
     */
    public boolean resolved;
    public int endOffset;
    public int orientation;
    /**
     * Ratio and both offsets use -1 for unset; addToSolver uses startOffset, then endOffset, then
     * ratio, taking the first one set.
     */
    public float ratio;
    public int startOffset;
    public ConstraintAnchor anchor;

    public GuidelineWidget() {
        this.ratio = -1.0f;
        this.startOffset = -1;
        this.endOffset = -1;
        this.anchor = this.topAnchor;
        this.orientation = 0;
        // The anchors list and every slot of anchorArray point at the active anchor, so a lookup
        // by any side reaches the same object.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int n = this.anchorArray.length;
        int n2 = 0;
        while (n2 < n) {
            this.anchorArray[n2] = this.anchor;
            ++n2;
        }
    }

    @Override
    public final void updateFromSolver(EquationSystem system, boolean bl) {
        if (this.parent == null) {
            return;
        }
        int n = EquationSystem.getAnchorValue(this.anchor);
        // Orientation 1 takes the solved value as x and spans the parent's height; any other
        // orientation takes it as y and spans the width.
        if (this.orientation == 1) {
            super.positionX = n;
            super.positionY = 0;
            super.setHeight(this.parent.getHeight());
            super.setWidth(0);
            return;
        }
        super.positionX = 0;
        super.positionY = n;
        super.setWidth(this.parent.getWidth());
        super.setHeight(0);
    }

    public final void setAnchorMargin(int n) {
        this.anchor.setResolvedValue(n);
        this.resolved = true;
    }

    public final void setOrientation(int n) {
        if (this.orientation == n) {
            return;
        }
        this.orientation = n;
        this.anchors.clear();
        this.anchor = this.orientation == 1 ? this.leftAnchor : this.topAnchor;
        this.anchors.add(this.anchor);
        int n2 = 0;
        n = this.anchorArray.length;
        while (n2 < n) {
            this.anchorArray[n2] = this.anchor;
            ++n2;
        }
    }

    @Override
    public final void addToSolver(EquationSystem system, boolean bl) {
        ConstraintWidget container = (WidgetContainer)this.parent;
        if (container == null) {
            return;
        }
        ConstraintAnchor beginAnchor = container.getAnchor(2);
        ConstraintAnchor endAnchor = container.getAnchor(4);
        // The parent counts as wrapping content when its behaviour on this axis is 2. Only then
        // are the bounds that keep the guide inside the parent added, each with strength 5.
        boolean parentWrapsContent = this.parent != null && this.parent.dimensionBehaviors[0] == 2;
        if (this.orientation == 0) {
            beginAnchor = container.getAnchor(3);
            endAnchor = container.getAnchor(5);
            parentWrapsContent = this.parent != null && this.parent.dimensionBehaviors[1] == 2;
        }
        // A resolved margin enters as a constant, so margin 40 pins the guide at 40 whatever
        // offsets or ratio are set.
        if (this.resolved && this.anchor.hasResolvedValue) {
            EquationVariable guide = system.createVariable(this.anchor);
            system.addConstant(guide, this.anchor.getResolvedValue());
            if (this.startOffset != -1) {
                if (parentWrapsContent) {
                    system.addGreaterThan(system.createVariable(endAnchor), guide, 0, 5);
                }
            } else if (this.endOffset != -1 && parentWrapsContent) {
                EquationVariable end = system.createVariable(endAnchor);
                system.addGreaterThan(guide, system.createVariable(beginAnchor), 0, 5);
                system.addGreaterThan(end, guide, 0, 5);
            }
            this.resolved = false;
            return;
        }
        if (this.startOffset != -1) {
            EquationVariable guide = system.createVariable(this.anchor);
            // A start offset of 16 places the guide 16 past the parent's begin anchor, with
            // strength 8.
            system.addEquality(guide, system.createVariable(beginAnchor), this.startOffset, 8);
            if (parentWrapsContent) {
                system.addGreaterThan(system.createVariable(endAnchor), guide, 0, 5);
            }
        } else if (this.endOffset != -1) {
            EquationVariable guide = system.createVariable(this.anchor);
            EquationVariable end = system.createVariable(endAnchor);
            // The offset is negated, so an end offset of 16 places the guide 16 before the
            // parent's end anchor.
            system.addEquality(guide, end, -this.endOffset, 8);
            if (parentWrapsContent) {
                system.addGreaterThan(guide, system.createVariable(beginAnchor), 0, 5);
                system.addGreaterThan(end, guide, 0, 5);
            }
        } else if (this.ratio != -1.0f) {
            // The row weights the guide by -1 and the parent's end anchor by the ratio; the begin
            // anchor is not used.
            EquationVariable guide = system.createVariable(this.anchor);
            EquationVariable end = system.createVariable(endAnchor);
            float f = this.ratio;
            EquationRow row = system.createRow();
            row.variables.put(guide, -1.0f);
            row.variables.put(end, f);
            system.addRow(row);
        }
    }

    @Override
    public final boolean isHelper() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(int n) {
        // After mapping through EnumOrdinals, ordinals 2 and 4 answer only for orientation 0 and
        // ordinals 1 and 3 only for orientation 1; every other request gets null.
        switch (EnumOrdinals.ordinal(n)) {
            default: {
                return null;
            }
            case 4: 
            case 2: {
                if (this.orientation != 0) return null;
                return this.anchor;
            }
            case 3: 
            case 1: {
                if (this.orientation != 1) return null;
                return this.anchor;
            }
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.resolved;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.resolved;
    }
}
