package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** A button set consisting of the following buttons: Apply, Deselect All and Close.
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public class CZFWApplyDeselectCloseButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWApplyDeselectCloseButtonSet
     */
    public CZFWApplyDeselectCloseButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /** Creates a new CZFWApplyDeselectCloseButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    public CZFWApplyDeselectCloseButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWApplyDeselectCloseButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWApplyDeselectCloseButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWApplyDeselectCloseButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listener for all buttons on this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWApplyDeselectCloseButtonSet( ActionListener al, String helpID){
        super(al, helpID);
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the order of the buttons in the set: Apply, Deselect All,
        // then Close.
        addButton("CZFWStdBtn-Apply");
        addButton("CZFWStdBtn-DeselectAll");
        addButton("CZFWStdBtn-Close");
    }
}
