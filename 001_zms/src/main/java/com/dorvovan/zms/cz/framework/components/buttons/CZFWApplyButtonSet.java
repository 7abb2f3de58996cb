package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p>A button  set with one button: Apply.  The Apply button set has
 * the Help button removed..</p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWApplyButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWApplyButtonSet.
     */
    public CZFWApplyButtonSet() {
        super();
        // Runs after the parent constructor has set up the set, so the Help button exists to
        // remove.
        super.removeHelpButton();
    }

    /** Creates a new CZFWApplyButtonSet using the specified ActionListener.
     * @param al - Action listener for the button on the button set.
     */
    public CZFWApplyButtonSet(ActionListener al) {
        super(al);
        // Same removal as the no-argument constructor; no help-ID constructor exists, since Help
        // is never shown.
        super.removeHelpButton();
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // Apply is the only button this set adds.
        super.addButton("CZFWStdBtn-Apply");
    }
}
