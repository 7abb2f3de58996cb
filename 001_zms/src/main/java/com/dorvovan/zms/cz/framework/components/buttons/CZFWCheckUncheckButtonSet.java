package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * <p>A button set consisting of Check All button and Uncheck All
 * button.  The check buttons have the Help button removed.</p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public class CZFWCheckUncheckButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWCheckUncheckButtonSet.
     */
    public CZFWCheckUncheckButtonSet() {
        super();
        // Runs after the parent constructor, so the Help button exists to remove.
        removeHelpButton();
    }

    /** Creates a new CZFWCheckUncheckButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    public CZFWCheckUncheckButtonSet(ActionListener al) {
        super(al);
        removeHelpButton();
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the order of the buttons in the set: Check All, then Uncheck
        // All.
        addButton("CZFWStdBtn-CheckAll");
        addButton("CZFWStdBtn-UncheckAll");
    }
}
