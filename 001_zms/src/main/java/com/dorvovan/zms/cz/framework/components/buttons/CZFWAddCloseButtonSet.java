package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p>A button set consisting of an Add button and a Close button.</p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWAddCloseButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWAddCloseButtonSet
     */
    public CZFWAddCloseButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /** Creates a new CZFWAddCloseButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    public CZFWAddCloseButtonSet(ActionListener al) {
        super(al);
    }

    /** Creates a new CZFWAddCloseButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddCloseButtonSet(String helpID) {
        super(helpID);
    }

    /** Creates a new CZFWAddCloseButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listener for all buttons on this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddCloseButtonSet(ActionListener al, String helpID) {
        super(al, helpID);
    }
    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the left-to-right order of the buttons in the set.
        super.addButton("CZFWStdBtn-DlgAdd");
        // Close is added last, so it follows the Add button.
        super.addButton("CZFWStdBtn-Close");
    }
}
