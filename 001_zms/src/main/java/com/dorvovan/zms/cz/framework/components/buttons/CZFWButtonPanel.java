package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This is the ButtonPanel it's a Panel
 * that will contain one or more group buttons.
 * You must have one or also Standard Buttons
 * or one or more also Custom Buttons.
 *
 * The main panel is represented by the jPanel
 * in which the Standard and the Custom are displayed
 * in a form determined by one of the many possible
 * Layout Policies.
 *
 */
public class CZFWButtonPanel extends JPanel {
	 private static final long serialVersionUID = 14L;
    /**
     * @see CZFWStandardButtonSet
     * @see CZFWButtonSet
     */
    private CZFWButtonSet stdBtnSet;
    /**
     * @see CZFWCustomButtonSet
     * @see CZFWButtonSet
     */
    private CZFWCustomButtonSet custBtnSet;

    /**
     * This is the constructor of the CZFWButtonPanel with the Standard set.
     * @param theSbs It will be the standard set see CZFWStandardButtonSet.
     * @see CZFWStandardButtonSet
     */
    public CZFWButtonPanel(CZFWStandardButtonSet theSbs) {
        // Null for the custom set and the policy; the policy falls back to right-justified in the
        // full constructor.
        this(theSbs, null, null);
    }

    /**
     * This is the constructor of the CZFWButtonPanel with the Standard set.
     * @param theSbs It will be the standard set see CZFWStandardButtonSet.
     * @param theBlp It will be the Layout Policy see CZFWButtonLayoutPolicy.
     * @see CZFWStandardButtonSet
     * @see CZFWButtonLayoutPolicy
     */
    public CZFWButtonPanel(CZFWStandardButtonSet theSbs,CZFWButtonLayoutPolicy theBlp) {
        this(theSbs, null, theBlp);
    }

    /**
     * This is the constructor of the CZFWButtonPanel with the Custom set.
     * @param theCbs It will be the Custom set see CZFWCustomButtonSet.
     * @see CZFWCustomButtonSet
     */
    public CZFWButtonPanel(CZFWCustomButtonSet theCbs) {
        // No standard set, so getButton searches only the custom set.
        this(null, theCbs, null);
    }

    /**
     * This is the constructor of the CZFWButtonPanel with the Custom set.
     * @param theCbs It will be the Custom set see CZFWCustomButtonSet.
     * @param theBlp It will be the Layout Policy see CZFWButtonLayoutPolicy.
     * @see CZFWCustomButtonSet
     * @see CZFWButtonLayoutPolicy
     */
    public CZFWButtonPanel(CZFWCustomButtonSet theCbs, CZFWButtonLayoutPolicy theBlp) {
        this(null, theCbs, theBlp);
    }

    /**
     * This is the constructor of the CZFWButtonPanel with the Standard set
     * and Custom set sets.
     * @param theSbs It will be the standard set see CZFWStandardButtonSet.
     * @param theCbs It will be the Custom set see CZFWCustomButtonSet.
     * @see CZFWStandardButtonSet
     * @see CZFWCustomButtonSet
     */
    public CZFWButtonPanel(CZFWStandardButtonSet theSbs, CZFWCustomButtonSet theCbs) {
        this(theSbs, theCbs, null);
    }

    /**
     * This is the constructor of the CZFWButtonPanel with the Standard set
     * and Custom set sets.
     * @param theSbs It will be the standard set see CZFWStandardButtonSet.
     * @param theCbs It will be the Custom set see CZFWCustomButtonSet.
     * @param theBlp It will be the Layout Policy see CZFWButtonLayoutPolicy.
     * @see CZFWStandardButtonSet
     * @see CZFWCustomButtonSet
     * @see CZFWButtonLayoutPolicy
     */
    public CZFWButtonPanel(CZFWStandardButtonSet theSbs, CZFWCustomButtonSet theCbs, CZFWButtonLayoutPolicy theBlp) {
        // Store the ButtonSets for future reference.
        this.stdBtnSet = theSbs;
        // Either set may be null; getButton and getAllComponents skip a null set.
        this.custBtnSet = theCbs;
        //According to the Layout Policy set the main panel (this Panel)
        if ( theBlp == null ) {
            // With no policy given, the right-justified layout is used.
            theBlp = new CZFWRightJustifiedButtonLayoutPolicy();
        }
        // Layout must run before getViewComponents, which copies what the layout produced into
        // panelComponents.
        theBlp.layoutButtons( this, theSbs, theCbs );
        // panelComponents is already a non-null Vector here, because field initializers run before
        // the constructor body.
        theBlp.getViewComponents( panelComponents );
    }

    /**
     * This method return a button that matches the given Action Command.
     * @param theActionCommand is a String representing the Action Command }.
     * @return If exist the respective button it will be returned.
     * so CZFWStandardButtonSet () or CZFWCustomButtonSet () in other words it will return null.
     * @see CZFWStandardButtonSet
     * @see CZFWCustomButtonSet
     */
    public JButton getButton(String theActionCommand) {
        // The standard set is searched first, so if both sets share an action command, the
        // standard button wins.
        JButton theBtn = null;
        if ( this.stdBtnSet != null ) {
            theBtn = this.stdBtnSet.getButton( theActionCommand );
        }
        if ( theBtn != null ) {
            return theBtn;
        }
        if ( this.custBtnSet != null ) {
            theBtn = this.custBtnSet.getButton( theActionCommand );
        }
        return theBtn;
    }

    /**
     * This method removes the Button that respects Action Command.
     * @param theActionCommand is a String representing the Action Command }.
     */
    public void removeButton(String theActionCommand) {
        // Only buttons reachable through one of the two sets can be removed.
        JButton theButton = getButton(theActionCommand);
        if ( theButton == null ) {
            return;
        }
        // Removes the button from every direct child JPanel; the button set itself still holds the
        // button.
        int theNComp = this.getComponentCount();
        for ( int i=0; i < theNComp; i++) {
            if ( this.getComponent( i ) instanceof JPanel ) {
                JPanel thePanel = (JPanel)this.getComponent( i );
                thePanel.remove( theButton );
            }
        }
    }

    /**
     * This method adds a button in a given position.
     * @param theJButton is the button that it's will be added.
     * @param theIndex is a int representing the position.
     */
    public void addButton(JButton theJButton, int theIndex) {
        if ( theJButton == null ) {
            return;
        }
        // The index applies inside each direct child JPanel; a null button is ignored.
        int theNComp = this.getComponentCount();
        for ( int i=0; i < theNComp; i++) {
            if ( this.getComponent( i ) instanceof JPanel ) {
                JPanel thePanel = (JPanel)this.getComponent( i );
                thePanel.add( theJButton, theIndex );
            }
        }
    }

    /**
     * Provides a list of all components in this button panel.
     * @return An Enumeration of all components in this button panel.
     */
    public Enumeration getAllComponents() {
        // Order of the result: standard buttons, custom buttons, layout panels, then this panel
        // last.
        Vector v = new Vector(20);
        if ( this.stdBtnSet != null ) {
            this.stdBtnSet.getButtons( v );
        }
        if ( this.custBtnSet != null ) {
            this.custBtnSet.getButtons( v );
        }
        this.getPanelComponents( v );
        return v.elements();
    }

    /** Sets the "is opaque" property of all components in the button panel.
     * @param isOpaque - True if this component should be opaque, false otherwise.
     */
    public void setOpaque( boolean isOpaque ){
        // Applies only to the panels from the layout policy, each cast to JComponent; the buttons
        // are not changed here.
        if ( this.panelComponents != null ){
            for ( int i=0; i < this.panelComponents.size(); i++ ){
                ((JComponent)this.panelComponents.get( i )).setOpaque( isOpaque );
            }
        }
        super.setOpaque( isOpaque );
    }

    /** Sets the background color of all contained components.
     */
    public void setBackground( Color theColor ) {
        // Reaches direct children only, then this panel itself.
        Component[] comps = this.getComponents();
        for ( int i=0; i < comps.length; i++){
            comps[ i ].setBackground( theColor );
        }
        super.setBackground( theColor );
    }

    /** Sets the foreground color of all contained components.
     */
    public void setForeground( Color theColor ) {
        Component[] comps = this.getComponents();
        for ( int i=0; i < comps.length; i++){
            comps[ i ].setForeground( theColor );
        }
        super.setForeground( theColor );
    }

    /** Sets the font of all contained components.
     */
    public void setFont( Font theFont ) {
        // Reaches direct children only; validate then redoes the layout for the new font sizes.
        Component[] comps = this.getComponents();
        for ( int i=0; i < comps.length; i++){
            comps[ i ].setFont( theFont );
        }
        super.setFont( theFont );
        this.validate();
    }

    /** Returns a list of all panel-level components in this button panel.
     * This method exist because the computed layout policy can return to us
     * a number of components. The getPanelComponents method does not return
     * buttons that are part of a button set.
     */
    private void getPanelComponents( Vector v ){
        Enumeration e = this.panelComponents.elements();
        while ( e.hasMoreElements() ){
            v.addElement( e.nextElement() );
        }
        // This panel is always included, even when the layout produced no extra components.
        v.addElement( this );
    }
    private Vector panelComponents = new Vector(4);

}
