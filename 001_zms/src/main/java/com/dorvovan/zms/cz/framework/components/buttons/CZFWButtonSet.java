package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

/** <p> A CZFWButtonSet consists of a group of related buttons.  The buttons
 * are sorted primarily horizontally (across columns) and secondarily
 * vertically (down rows).</p>
 *
 * <p>The CZFWButtonSet is an abstract class that provides the foundation
 * for standard and custom button sets.</p>
 *
 *
 * @see      CZFWCustomButtonSet, CZFWStandardButtonSet
 */
public abstract class CZFWButtonSet {

    /** Creates a new CZFWButtonSet.
     */
    protected CZFWButtonSet( int numRows ) {
        // A row count below 1 is raised to 1, so row 0 always exists.
        if ( numRows < 1 ){
            numRows = 1;
        }
        this.buttons = new Vector[ numRows ];
        for ( int i=0; i < numRows; i++ ){
            // Each row is its own Vector; getButton, getButtons and removeButton work row by row,
            // starting from row 0.
            this.buttons[ i ] = new Vector(8);
        }
    }

    /** Creates a new CZFWButtonSet using the specified ActionListener.
     * @param al - Action listener for all buttons on this button set.
     */
    protected CZFWButtonSet( ActionListener al, int numRows ) {
        this( numRows );
        // A null listener is not stored, so getActionListener stays null and nothing is added to
        // the list.
        if (al != null) {
            this.actionListener = al;
            this.actionListeners.addElement( al );
        }
    }

    /** There is one button per CZFWButtonSet per unique action command string
     * value.  The same button may appear in multiple button sets and have
     * a different action command value per button set.
     * @param actionCommand - The string representing the action command of the button
     *             that will be returned.
     * @return button specified by actionCommand, or null if not found
     */
    public JButton getButton(String actionCommand) {
        if (actionCommand == null) {
            return(null);
        }
        // The first match wins, searching row by row and left to right within a row.
        for ( int row=0; row < this.buttons.length; row++ ){
            Enumeration     e = this.buttons[ row ].elements();
            JButton thisBtn = null;
            while (e.hasMoreElements()) {
                thisBtn = (JButton) e.nextElement();
                if (actionCommand.equals( thisBtn.getActionCommand() )) {
                    return(thisBtn);
                }
            }
        }
        return null;
    }

    /** Returns the action listener that was passed to the constructor.
     */
    public ActionListener getActionListener() {
        return(this.actionListener);
    }

    /** Adds another action listener that also receives the action events
     * fired by this button set.
     * @param al - The additional action listener that also wants to receive action
     *             events from this button set.
     */
    public void addActionListener(ActionListener al) {
        // Null is not rejected here; fireActionEvent skips null entries.
        this.actionListeners.addElement( al );
    }

    /** Sets the width for all buttons in the button set.  Also sets the minimum
     * size to match, which ensures that the width will work if the buttons
     * in this set are laid out by a GridBagLayout.
     * @param width - The desired width of all the buttons.
     * @row row - The row that will be affected (if valid)
     */
    public void setWidth(int width, int row) {
        // An out-of-range row is ignored silently.
        if ( !this.validRow( row ) ){
            return;
        }
        Enumeration     e = this.buttons[ row ].elements();
        while (e.hasMoreElements()) {
            JButton currBtn = (JButton) e.nextElement();
            // Only the width changes; the current preferred height is kept.
            currBtn.setPreferredSize(new Dimension(width, currBtn.getPreferredSize().height));
            // The minimum size is set to the preferred size so GridBagLayout does not shrink the
            // button below the width.
            currBtn.setMinimumSize( currBtn.getPreferredSize() );
        }
    }

    /** Sets the width for all buttons in the button set.  Also sets the minimum
     * size to match, which ensures that the width will work if the buttons
     * in this set are laid out by a GridBagLayout.
     * @param width - The desired width of all the buttons.
     */
    public void setWidth(int width) {
        for ( int row=0; row < this.buttons.length; row++ ){
            this.setWidth( width, row );
        }
    }

    /** Searches for the longest button and sets the width for all buttons in the
     * button set to be the longest button's width.  Also sets the minimum
     * size to match, which ensures that the width will work if the buttons
     * in this set are laid out by a GridBagLayout.
     * @row row - The row that will be set.
     */
    public void setWidthToLargest( int row ) {
        if ( !this.validRow( row ) ){
            return;
        }
        // The widest button in this row only; other rows are untouched.
        int largestWidth = this.getLargestWidth( row );
        this.setWidth( largestWidth, row );
    }

    /** Searches for the longest button and sets the width for all buttons in the
     * button set to be the longest button's width.  Also sets the minimum
     * size to match, which ensures that the width will work if the buttons
     * in this set are laid out by a GridBagLayout.
     */
    public void setWidthToLargest() {
        // The widest button across all rows is applied to every row; for example, widths 60 and 90
        // give 90 for all.
        int largestWidth = this.getLargestWidth();
        this.setWidth( largestWidth );
    }

    /**Sets the enabled state of the button specified as the actionCommand
     * parameter.  If the button does not exist, no action is taken.
     * @param actionCommand The string representing the action command of the
     *                      button whose enabled state is to be set.
     * @param value The enabled value to give to the button.
     */
    public void setEnabled(String actionCommand, boolean value) {
        JButton btn = this.getButton( actionCommand );
        if (btn != null) {
            btn.setEnabled( value );
        }
    }

    /** Puts a list of all of the buttons in this button set (zero through all
     * rows) into the given Vector.
     * @param v - The Vector that will contain all the buttons.
     */
    public void getButtons( Vector v ){
        for ( int row=0; row < this.buttons.length; row++ ){
            // Each row index here is valid, so getButtons(row) never returns null inside this
            // loop.
            Enumeration e = this.getButtons( row );
            while ( e.hasMoreElements() ){
                v.addElement( e.nextElement() );
            }
        }
    }

    /** Removes the button with the specified action command from the button
     * set if the button exists in the set
     * @param actionCommand - The string representing the action command of the button
     *             that will be removed.
     */
    public void removeButton(String actionCommand) {
        // A null command removes nothing.
        if (actionCommand == null) {
            return;              // Returns without executing.
        }
        for ( int i=0; i < this.buttons.length; i++ ){
            // pos tracks the element's index in the row, for removeElementAt.
            int pos = 0;
            Enumeration e = this.buttons[ i ].elements();
            while (e.hasMoreElements()) {
                JButton thisBtn = (JButton) e.nextElement();
                if (actionCommand.equals( thisBtn.getActionCommand() )) {
                    this.buttons[ i ].removeElementAt( pos );
                }
                pos++;
            }
        }
    }

    /** Adds a new button to the button set.
     * @param label - The text of the button to add.
     * @param actionCommand - The string representing the action command of the button to add.
     */
    public void addButton( String label, String actionCommand, int row ){
        // Goes through the row-aware add, so the set's mouse and key listeners are attached.
        JButton btn = new JButton(label);
        btn.setActionCommand( actionCommand );
        this.addButton( btn, row );
    }

    /** Adds a new button to the button set at the specified column.
     * @param column - The position within the row at which the button is to be added.
     * @param label - The text of the button to add.
     * @param actionCommand - The string representing the action command of the button to add.
     */
    public void addButton( int column, String label, String actionCommand ){
        JButton btn = new JButton(label);
        btn.setActionCommand( actionCommand );
        // Always row 0; an invalid column makes insertElementAt throw.
        this.addButton( btn, 0, column );
    }

    /** Adds a new button to the button set.
     * @param label - The text of the button to add.
     * @param actionCommand - The string representing the action command of the button to add.
     */
    public void addButton( String label, String actionCommand ){
        JButton btn = new JButton(label);
        btn.setActionCommand( actionCommand );
        // Appended to the end of row 0.
        this.addButton( btn, 0 );
    }

    /** Returns the number of rows in this button set.
     */
    protected int getNumRows(){
        return this.buttons.length;
    }

    /** Gets an Enumeration of all of the buttons contained within the
     * designated row in the button set if the row number is valid.
     * @param row - The row in the button set in which the
     *           wanted buttons exist.
     * @return An Enumeration with buttons if the same row exists.
     * null otherwise.
     */
    protected Enumeration getButtons( int row ){
        if ( this.validRow( row ) ){
            return this.buttons[ row ].elements();
        }
        // Callers must handle null for a row that does not exist.
        return null;
    }

    /** Gets an Enumeration of all of the buttons contained within the
     * button set.  This is a convenience method that allows for button
     * set classes that have only one row to work.
     * @return An Enumeration with all of the buttons in the first row.
     */
    public Enumeration getButtons(){
        // Row 0 always exists, so this never returns null.
        return getButtons( 0 );
    }

    /** Adds a new button to the button set at the end of the specified row.
     * @param btn - The button to be added.
     * @param row - The row that will contain the new button.
     */
    protected void addButton( JButton btn, int row ) {
        // A null button or an invalid row is ignored silently.
        if ( btn != null && this.validRow( row ) ) {
            // These listeners route clicks and keys to fireActionEvent, which notifies every
            // registered listener.
            btn.addMouseListener( this.mouseListener );
            btn.addKeyListener( this.keyListener );
            this.buttons[ row ].addElement( btn );
        }
    }

    /** Adds a new button to the button set at the specified column.
     * @param btn - The button to be added.
     * @param row - The row that will contain the new button.
     * @param column - The position within the row at which the button is to be added.
     */
    protected void addButton( JButton btn, int row, int column ) {
        if ( btn != null && this.validRow( row ) ) {
            btn.addMouseListener( this.mouseListener );
            btn.addKeyListener( this.keyListener );
            // The column must be between 0 and the row size, or insertElementAt throws.
            this.buttons[ row ].insertElementAt( btn, column );
        }
    }

    /** Adds a new button to the button set.
     * @param btn - The button to be added.  The button will be added to the
     *         end of the row specified.
     * @param al - The action listener for the button being added.
     * @param row - The row that will contain the new button.
     */
    protected void addButton(JButton btn, ActionListener al, int row) {
        if ( btn != null && this.validRow( row )) {
            if ( al != null) {
                // This overload attaches the listener directly to the button instead of the set's
                // mouse and key listeners.
                btn.addActionListener( al );
            }
            this.buttons[ row ].addElement( btn );
        }
    }

    /** Notifies any listeners by passing along an ActionEvent.
     * @param e - The ActionEvent which is passed along to any listeners.
     */
    protected void fireActionEvent(ActionEvent e) {
        // Listeners are notified in the order they were registered.
        for (int i=0; i < this.actionListeners.size(); i++) {
            ActionListener al = (ActionListener) this.actionListeners.elementAt( i );
            if (al != null) {
                al.actionPerformed( e );
            }
        }
    }

 /** Finds the width of the largest button in the button set.
     * @row row - The row that will be examined.
     * @return The preferred width of the button with the largest width in
     *             the given row.
     */
    protected int getLargestWidth(int row) {
        if ( !this.validRow( row ) ){
            // An invalid row, like an empty row, reports width 0.
            return 0;
        }
        int largestWidth = 0;
        Enumeration     e = this.buttons[ row ].elements();
        while (e.hasMoreElements()) {
            JButton thisButton = (JButton) e.nextElement();
            if (thisButton.getPreferredSize().width > largestWidth) {
                largestWidth = thisButton.getPreferredSize().width;
            }
        }
        return(largestWidth);
    }

 /** Finds the width of the largest button in the button set.
     * @return The preferred width of the button with the largest width.
     */
    protected int getLargestWidth() {
        // With no buttons in any row, the result is 0.
        int largestWidth = 0;
        for ( int row=0; row < this.buttons.length; row++ ){
            int largestWidthInRow = this.getLargestWidth( row );
            if ( largestWidthInRow > largestWidth ) {
                largestWidth = largestWidthInRow;
            }
        }
        return( largestWidth );
    }

    /**
     * Valid rows are 0 through buttons.length - 1.
     */
    private boolean validRow( int row ){
        return ( row >= 0 ) && ( row < this.buttons.length );
    }

    private static class ButtonSetMouseListener extends MouseAdapter {

        private ButtonSetMouseListener( CZFWButtonSet buttonSet ) {
            this.buttonSet = buttonSet;
        }

        /** Checks the point where the mouse was released to see if it was within the
         * current button.  If it was, an ActionEvent is created and sent to the
         * listeners.
         */
        public void mouseReleased( MouseEvent e ){
            // Ignore double or triple clicks; only single clicks are handled.
            if ( e.getClickCount() == 1 ) {
                // The source is cast to JButton, so this listener must only be attached to
                // JButtons.
                JButton b        = (JButton) e.getSource();
                Point    p        = e.getPoint();
                // Fires only if the release point is still over the button and the button is
                // enabled.
                if ( b.contains( p ) && b.isEnabled() ) {
                    // The mouse event's modifiers are carried over into the ActionEvent.
                    this.buttonSet.fireActionEvent( new ActionEvent( b,
                            ActionEvent.ACTION_PERFORMED,
                            b.getActionCommand(),
                            e.getModifiers() ));
                }
            }
        }
        private final CZFWButtonSet buttonSet;
    }

    private static class ButtonSetKeyLisener extends KeyAdapter {

        private ButtonSetKeyLisener( CZFWButtonSet buttonSet ) {
            this.buttonSet = buttonSet;
        }

        public void keyPressed( KeyEvent keyEvent ) {
            // Enter calls doClick, which goes through the button's own listeners.
            if ( keyEvent.getKeyCode() == KeyEvent.VK_ENTER ) {
                JButton but = (JButton) keyEvent.getSource();
                but.doClick();
            }
        }

        public void keyReleased( KeyEvent keyEvent ) {
            JButton b        = (JButton) keyEvent.getSource();
            int mnemonic = b.getMnemonic();
            // Fires on Alt plus the mnemonic key, on Space, or on Enter; the button's enabled
            // state is not checked here.
            if ( ( ( keyEvent.getKeyCode() == mnemonic )
                && ( KeyEvent.ALT_MASK == ( keyEvent.getModifiers() & KeyEvent.ALT_MASK )))
                || keyEvent.getKeyCode() == KeyEvent.VK_SPACE
                || keyEvent.getKeyCode() == KeyEvent.VK_ENTER ) {
                this.buttonSet.fireActionEvent( new ActionEvent( b,
                            ActionEvent.ACTION_PERFORMED,
                            b.getActionCommand(),
                            keyEvent.getModifiers()) );
            }
        }
        private final CZFWButtonSet buttonSet;
    }

    /**Listener for keystrokes.  This is used to catch the
     * keystrokes from the user, specifically the ALT keystroke and mnemonic
     * key combination, Space and Enter.*/
    private ButtonSetKeyLisener keyListener = new ButtonSetKeyLisener(this);

    /**Listener for mouse releases.  This is used to catch single
     * clicks released over a button.*/
    private ButtonSetMouseListener mouseListener = new ButtonSetMouseListener(this);

    /**Vector of all of the buttons in the button set.*/
    private Vector[] buttons;

    /**Unique listener for the button set.*/
    private ActionListener actionListener;

    /**List of listeners for the button set.*/
    private Vector actionListeners = new Vector();
}
