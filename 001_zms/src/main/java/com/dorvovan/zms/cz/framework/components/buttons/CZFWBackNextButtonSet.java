package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p>A button set consisting of a Back button, Next button, and Apply button.</p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWBackNextButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWBackNextButtonSet
     */
    public CZFWBackNextButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /** Creates a new CZFWBackNextButtonSet using the specified ActionListener.
     * @param al - Action listener for all of the buttons in this button set.
     */
    public CZFWBackNextButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWBackNextButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWBackNextButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWBackNextButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listener for all buttons in this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWBackNextButtonSet( ActionListener al, String helpID ){
        super(al, helpID);
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the order of the buttons in the set: Back, Next, then Apply.
        super.addButton("CZFWStdBtn-Back");
        super.addButton("CZFWStdBtn-Next");
        super.addButton("CZFWStdBtn-Apply");
    }
}
