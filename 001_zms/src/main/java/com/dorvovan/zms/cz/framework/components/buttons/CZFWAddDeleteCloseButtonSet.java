package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p> A button set consisting of the following buttons: Add, Delete, Close. </p>
 * <br>
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWAddDeleteCloseButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWAddDeleteCloseButtonSet
     */
    public CZFWAddDeleteCloseButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /** Creates a new CZFWAddDeleteCloseButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    public CZFWAddDeleteCloseButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWAddDeleteCloseButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddDeleteCloseButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWAddDeleteCloseButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listener for all buttons on this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddDeleteCloseButtonSet( ActionListener al, String helpID){
        super(al, helpID);
    }
    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the order of the buttons in the set: Add, then Delete, then
        // Close.
        super.addButton("CZFWStdBtn-Add");
        super.addButton("CZFWStdBtn-Delete");
        super.addButton("CZFWStdBtn-Close");
    }
}
