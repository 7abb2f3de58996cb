package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** A button set consisting of the following buttons: Add, Modify, View,
 * Delete, and Statistics.
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public final class CZFWAddModDeleteStatsButtonSet extends CZFWAddModDeleteButtonSet {

    /** Creates a new CZFWAddModDeleteStatsButtonSet
     */
    public CZFWAddModDeleteStatsButtonSet() {
        // Only delegates; the parent constructor leads to this class's addButtons override.
        super();
    }

    /** Creates a new CZFWAddModDeleteStatsButtonSet using the specified
     * ActionListener.
     * @param al - Action listener for all buttons in this button set.
     */
    public CZFWAddModDeleteStatsButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWAddModDeleteStatsButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddModDeleteStatsButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWAddModDeleteStatsButtonSet using the specified
     * ActionListener and help ID.
     * @param al - Action listerner for all buttons in this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddModDeleteStatsButtonSet( ActionListener al, String helpID){
        super(al, helpID);
    }

    /** Removes the Statistics button.
     */
    public void removeStatsButton(){
        // Removes by action-command key; if the button is already gone, nothing happens.
        super.removeButton("CZFWStdBtn-Statistics");
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The four parent buttons come first, so Statistics always ends up last in the row.
        super.addButtons();
        super.addButton("CZFWStdBtn-Statistics");
    }
}
