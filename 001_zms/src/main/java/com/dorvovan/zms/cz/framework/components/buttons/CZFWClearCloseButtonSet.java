package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** A button set consisting of the following buttons: Clear and Close.
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWClearCloseButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWClearCloseButtonSet
     */
    public CZFWClearCloseButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /** Creates a new CZFWClearCloseButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    public CZFWClearCloseButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWClearCloseButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWClearCloseButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWClearCloseButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listerner for all buttons on this button cet.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWClearCloseButtonSet( ActionListener al, String helpID){
        super(al, helpID);
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the order of the buttons in the set: Clear, then Close.
        super.addButton("CZFWStdBtn-Clear");
        super.addButton("CZFWStdBtn-Close");
    }
}
