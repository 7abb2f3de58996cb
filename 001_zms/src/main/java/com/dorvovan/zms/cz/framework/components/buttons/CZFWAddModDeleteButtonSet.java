package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/** <p> A button set consisting of the following buttons: Add, Modify, View,
 * and Delete.</p>
 *
 * @see      CZFWButtonSet, CZFWStandardButtonSet
 */
public class CZFWAddModDeleteButtonSet extends CZFWStandardButtonSet {

    /** Creates a new CZFWAddModDeleteButtonSet
     */
    public CZFWAddModDeleteButtonSet() {
        super();
    }

    /** Creates a new CZFWAddModDeleteButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons in this button set.
     */
    public CZFWAddModDeleteButtonSet( ActionListener al ){
        super(al);
    }

    /** Creates a new CZFWAddModDeleteButtonSet using the specified help ID.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddModDeleteButtonSet( String helpID ){
        super(helpID);
    }

    /** Creates a new CZFWAddModDeleteButtonSet using the specified ActionListener
     * and help ID.
     * @param al - Action listener for all buttons on this button set.
     * @param helpID - Help ID for the Help button, if present.
     */
    public CZFWAddModDeleteButtonSet( ActionListener al, String helpID){
        super(al, helpID);
    }

    /** This convenience method removes the Add button.
     */
    public void removeAddButton(){
        // Removes by action-command key; if the button is already gone, nothing happens.
        removeButton("CZFWStdBtn-Add");
    }

    /** This convenience method removes the Modify button.
     */
    public void removeModifyButton(){
        // Removes by action-command key; if the button is already gone, nothing happens.
        removeButton("CZFWStdBtn-Modify");
    }

    /** This convenience method removes the View button.
     */
    public void removeViewButton(){
        // The View button is part of this set even though the class name does not mention it.
        removeButton("CZFWStdBtn-View");
    }

    /** This convenience method removes the Delete button.
     */
    public void removeDeleteButton(){
        // Removes by action-command key; if the button is already gone, nothing happens.
        removeButton("CZFWStdBtn-Delete");
    }

    /** Adds all of the buttons in the set in the order in which they
     * should appear.
     */
    protected void addButtons() {
        // The order of these calls is the button order, and the Statistics subclass appends after
        // Delete.
        addButton("CZFWStdBtn-Add");
        addButton("CZFWStdBtn-Modify");
        addButton("CZFWStdBtn-View");
        addButton("CZFWStdBtn-Delete");
    }
}
