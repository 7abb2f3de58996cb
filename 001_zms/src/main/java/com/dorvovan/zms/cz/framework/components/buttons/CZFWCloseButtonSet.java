package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p> A button set consisting of a Close button.  </p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWCloseButtonSet extends CZFWStandardButtonSet {

    /**  Creates a new CZFWCloseButtonSet
     */
    public CZFWCloseButtonSet() {
        // Only delegates; the buttons themselves come from this class's addButtons override.
        super();
    }

    /**  Creates a new CZFWCloseButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button cet.
     */
    public CZFWCloseButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWCloseButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWCloseButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWCloseButtonSet using the ActionListener
     * and help ID.
     * @param al - Action listener for all buttons on this button cet.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWCloseButtonSet( ActionListener al, String helpID){
        super(al, helpID);
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // Close is the only button this set adds.
        super.addButton("CZFWStdBtn-Close");
    }
}
