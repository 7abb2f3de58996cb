package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p> A button set consisting of a Clear button.  The Clear button set
 * has the Help button removed.</p>
 * <br>
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWClearButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWClearButtonSet
     */
    public CZFWClearButtonSet() {
        super();
        // Runs after the parent constructor, so the Help button exists to remove.
        super.removeHelpButton();
    }

    /** Creates a new CZFWClearButtonSet using the specified ActionListener.
     * @param al - Action listener for the button in this button set.
     */
    public CZFWClearButtonSet(ActionListener al) {
        super(al);
        super.removeHelpButton();
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // Clear is the only button this set adds.
        super.addButton("CZFWStdBtn-Clear");
    }
}
