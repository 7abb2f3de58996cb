package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p>A button set consisting of an Add button and a Delete button.</p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWAddDeleteButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWAddDeleteButtonSet
     */
    public CZFWAddDeleteButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /** Creates a new CZFWAddDeleteButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    public CZFWAddDeleteButtonSet(ActionListener al) {
        super(al);
    }

    /** Creates a new CZFWAddDeleteButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddDeleteButtonSet(String helpID) {
        super(helpID);
    }

    /** Creates a new CZFWAddDeleteButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listener for all buttons on this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddDeleteButtonSet(ActionListener al, String helpID) {
        super(al, helpID);
    }
    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the order of the buttons in the set.
        super.addButton("CZFWStdBtn-Add");
        // Delete is added last, so it follows the Add button.
        super.addButton("CZFWStdBtn-Delete");
    }
}
