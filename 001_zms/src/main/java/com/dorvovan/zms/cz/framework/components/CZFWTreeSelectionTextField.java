package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is a text field with a tree selection button. When this button is
 * pressed a dialog pops up which shows a tree containing a single object.
 * The title of this dialog is determined by the given String "dlgTitle."
 * This tree has a root node CZFWBaseObject obj.
 * <P>
 * This class is used by extending it.
 * The following methods must be overriden by subclass:
 * <UL>
 *    <LI> <code>getAttrString(Object val)</code> -
 *               returns a String representation of "val", this string
 *               will be displayed in the "selection" text field.
 *    <LI> <code>getDisplayString(Object val)</code> -
 *               null implementation provided by this class. Returns a
 *               String representation of "val", this string
 *               will be displayed in the "displayString" text field.
 *    <LI> <code>action(String actionName)</code>
 *               null implemetation provided by this class.  All ActionEvent
 *               when popup menu of this object tree selection text field are
 *               selected will activate this method.  The name of the
 *               selected action is given by the parameter "actionName".
 *    <LI> <code>retrieveObject(String value)</code> -
 *               null implementation provided by this class.  Allow the tree
 *               selection text field to have some validation for data entered
 *               in the text field attribute.
 * </UL>
 * <P>
 * Interactive display layout:
 * <UL>
 * <LI> <code>|--------------------------|_ _|[...]|</code>
 * <LI>               --------------      |    |
 * <LI>                 Attr Field        |    |
 * <LI>                                   |    |
 * <LI>           ------------------      -----
 * <LI>              Display Field         |
 * <LI>                                    |
 * <LI>                                 Tree Button
 * </UL>
 */
@SuppressWarnings({"serial","unchecked"})
public abstract class CZFWTreeSelectionTextField extends JPanel
    implements CZFWComponentIfc, CZFWNotifyListener
{

/**
 * Constructor for CZFWTreeSelectionTextField
 * <BR> One of the following constructors must be called to create a
 * CZFWTreeSelectionTextField.
 * <P>
 *
 * @param      parent frame to which the dialog shoud be modal to
 * @param      attrLength column length of the selection attribute
 *                        field
 * @param      attrMaxLength maximum characters the attribute
 *                           field may contain
 * @param      obj root object of the tree to be displayed by the
 *                 dialog.
 * @param      dlgTitle Title of the dialog
 */
public CZFWTreeSelectionTextField( JFrame parent,
                                   int attrLength, int attrMaxLength,
                                   CZFWBaseObject obj, String dlgTitle)
{
    // Passing zero for both description lengths hides the display field, because the main
    // constructor hides it whenever descripLength is 0.
    this(parent, attrLength, attrMaxLength, 0, 0, obj, dlgTitle);
}

/**
 * Constructor for CZFWTreeSelectionTextField
 * <BR> One of the following constructors must be called to create a
 * CZFWTreeSelectionTextField.
 * <P>
 *
 * @param      parent frame to which the dialog shoud be modal to
 * @param      attrLength column length of the selection attribute
 *                        field
 * @param      attrMaxLength maximum characters the attribute
 *                           field may contain
 * @param      descripLength column length of the display name
 *                           field
 * @param      descripMaxLength maximum characters the display
 *                             field name may contain
 * @param      obj root object of the tree to be displayed by the
 *                 dialog.
 * @param      dlgTitle Title of the dialog
 */
public CZFWTreeSelectionTextField( JFrame parent,
                                   int attrLength, int attrMaxLength,
                                   int descripLength, int descripMaxLength,
                                   CZFWBaseObject obj, String dlgTitle)
{
    // The filter and hierarchy are passed as null, so the dialog is built with neither unless
    // setFilter or setHierarchy is called before the first button press.
    this(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
           descripMaxLength, obj, null, null );
}

/**
 * Constructor for CZFWTreeSelectionTextField
 * <BR> One of the following constructors must be called to create a
 * CZFWTreeSelectionTextField.
 * <P>
 *
 * @param      parent dialog to which the dialog shoud be modal to
 * @param      attrLength column length of the selection attribute
 *                        field
 * @param      attrMaxLength maximum characters the attribute
 *                           field may contain
 * @param      descripLength column length of the display name
 *                           field
 * @param      descripMaxLength maximum characters the display
 *                             field name may contain
 * @param      obj root object of the tree to be displayed by the
 *                 dialog.
 * @param      dlgTitle Title of the dialog
 */
public CZFWTreeSelectionTextField( JDialog parent,
                                   int attrLength, int attrMaxLength,
                                   int descripLength, int descripMaxLength,
                                   CZFWBaseObject obj, String dlgTitle)
{
    this(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
           descripMaxLength, obj, null, null );
}

public CZFWTreeSelectionTextField( JDialog parent,
                                   int attrLength, int attrMaxLength,
                                   CZFWBaseObject obj,
                                   CZTTreeSelectionFilter filter,
                                   CZFWModelHierarchy hierarchy,
                                   String dlgTitle)
{
    // Delegates with zero description lengths, so the display field starts hidden.
    this(parent, attrLength, attrMaxLength, 0, 0, obj, filter,
            hierarchy, dlgTitle);
}
/**
 * Constructor for CZFWTreeSelectionTextField
 * <BR> One of the following constructors must be called to create a
 * CZFWTreeSelectionTextField.
 * <P>
 *
 * @param      parent dialog to which the dialog shoud be modal to
 * @param      attrLength column length of the selection attribute
 *                        field
 * @param      attrMaxLength maximum characters the attribute
 *                           field may contain
 * @param      obj root object of the tree to be displayed by the
 *                 dialog.
 * @param      dlgTitle Title of the dialog
 */
public CZFWTreeSelectionTextField( JDialog parent,
                                   int attrLength, int attrMaxLength,
                                   int descripLength, int descripMaxLength,
                                   CZFWBaseObject obj,
                                   CZTTreeSelectionFilter filter,
                                   CZFWModelHierarchy hierarchy,
                                   String dlgTitle)
{
    this(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
           descripMaxLength,obj, filter, hierarchy );
}

/**
 * Constructor for CZFWTreeSelectionTextField
 * <BR> One of the following constructors must be called to create a
 * CZFWTreeSelectionTextField.
 * <P>
 * This constructor differs from the other constructors in that it
 * takes in a filter which must be implemented to limit the objects
 * displayed in the dialog.
 *
 * @param      parent frame to which the dialog shoud be modal to
 * @param      attrLength column length of the selection attribute
 *                        field
 * @param      attrMaxLength maximum characters the attribute
 *                           field may contain
 * @param      obj root object of the tree to be displayed by the
 *                 dialog.
 * @param      dlgTitle Title of the dialog
 */
public CZFWTreeSelectionTextField( JFrame parent,
                                   int attrLength, int attrMaxLength,
                                   int descripLength, int descripMaxLength,
                                   CZFWBaseObject obj,
                                   CZTTreeSelectionFilter filter,
                                   CZFWModelHierarchy hierarchy,
                                   String dlgTitle)
{
    this(parent, dlgTitle, attrLength, attrMaxLength, descripLength,
            descripMaxLength, obj, filter, hierarchy);
}

/**
 * Copy Constructor for CZFWTreeSelectionTextField.
 * @param that
 */
public CZFWTreeSelectionTextField(CZFWTreeSelectionTextField that)
{
       // The copy is laid out from the same parent, title, lengths, root, filter and hierarchy,
       // but not from the selected object, listeners, read-only state or hidden-field flags.
       this( that.getMyParent(), that.dialogTitle, that.attrLength,
           that.attrMaxLength, that.descripLength, that.descripMaxLength,
           that.baseObj, that.filter, that.hierarchy);

}

/**
 * Sets the filter applied to the tree selection dialog.
 */
public void setFilter(CZTTreeSelectionFilter filter )
{
    this.filter = filter;
}

// Returns the filter that the next dialog creation will use; changing it has no effect on a dialog
// that already exists.
public CZTTreeSelectionFilter getTreeFilter()
{
    return this.filter;
}

/**
 * This method is to show the Actions menu on the popup menu of
 * each NamedObject in the tree.  Refer to just which actions
 * are provided, see action( String actionName ) in
 * CZFWTreeSelectionTextField class.
 * <P>
 * WARNING : If set to true, the CZFWTreeSelectionTextField class
 *           must implement the action( String actionName ) method.
 * <P>
 * After setting this to true, be sure to also create the popup
 * menu for each CZFWBaseObject.
 *
 * @see CZFWTreeSelectionDialog
 */
public void showActionsOnTree( boolean showing )
{
    // Read only when the dialog is first created, so a change after the first button press is not
    // passed to a dialog that is still cached.
    this.showActions = showing;
}

/* *******************************************************************************
 *
 * Methods to be overriden by subclass of CZFWTreeSelectionTextField: getAttrString,
 * getDisplayString, action and retrieveObject
 *
 * ******************************************************************************/

/**
 * Returns the string that is then placed in the "selection"
 * text field.  This must be implemented by the class extending
 * CZFWTreeSelectionTextField.
 *
 */
protected abstract String getAttrString( Object val );

/**
 * Returns a String representation of "val", this string
 * will be displayed in the "displayString" text field.
 * This method may be overridden by class extending
 * CZFWTreeSelectionTextField.
 */
protected String getDisplayString( Object val )
{
    return null;
}

/**
 * All ActionEvent when popup menu of this object tree selection
 * text field are selected will activate this method.  The name
 * of the selected action is given by the parameter "actionName".
 * <P>
 * Empty implementation; subclasses that show actions override it.
 */
protected void action(String actionName) { }

/**
 * Parses the string value for the object to be displayed in the tree.
 * Provides for developer defined parsing of the text in the "selection"
 * text field.
 * <P>
 * If overriden then all events from textChangedEvent
 * will cause a retrieval of the object to display in the tree object.
 *
 */
public void setValue(String value)
{
  // default no parse is provided
  retrieveObject( value );
}

/**
 * Empty implementation that does nothing.
 * The class extending CZFWTreeSelectionTextField should override this
 * method to provided further parsing of the input and retrieval of the
 * object represented by the String.
 *
 */
public void retrieveObject( String value )
{
}

/**
 * String title of the tree selection dialog.
 * <P>
 * "This may be useful for the "action" implementation to know which
 * CZFWTreeSelectionTextField called it.
 *
 */
public String getDlgTitle()
{
    return dialogTitle;
}

/**
 * This method sets the hierarchy for the Tree Selection Dialog, defines
 * how the objects in the tree are going to be organized
 */
public void setHierarchy( CZFWModelHierarchy hierarchy )
{
    this.hierarchy = hierarchy;
}

/**
 * This method gets the hierarchy of the Tree Selection Dialog, defines
 * how the objects in the tree are organized
 */
public CZFWModelHierarchy getHierarchy()
{
    return hierarchy;
}

// Returns the root used for the next dialog creation, not necessarily the one shown by a cached
// dialog.
public CZFWBaseObject getRoot()
{
    return this.baseObj;
}

/**
 *  Returns the parent of the dialog
 **/
public Component getMyParent()
{
    return parent;
}

/**
 * Enables or disables the tree selection button. When disabled
 * the popup dialog is not accessible and the user must type the value
 * into the "selection" text field.
 * @param  value   if true enables this field, otherwise disables
 */
public void setTreeEnabled( boolean value )
{
    button.setEnabled( value );
}

/**
 * Returns true if the tree button is enabled and the user can
 * select values from the popup tree dialog.
 */
public boolean isTreeEnabled( )
{
    return button.isEnabled();
}

/**
 * This method sets the text value of the component.
 * @param value  text value of the component
 */
public void setText( String value )
{
    selection.setText( value );
}

/**
 * This method sets the text value of the display, this is a visible
 * but disabled text field that shows the description of the object
 * represented by the text in the "selection" field
 *
 * @param value  text value of the component
 */
public void setDisplayText( String value )
{
    displayString.setText( value );
}

/**
 * This method returns the component's text value.
 * @return  character sequence value
 */
public String getText()
{
    return selection.getText();
}

/**
 * This method returns the component's textfield, representing the
 * selection value of the object tree in the dialog
 * @return  the textfield
 */
public CZFWTextField getTextField( )
{
    return selection;
}

/**
 * This method returns the component's textfield, representing the
 * display value of the object tree in the dialog
 * @return  the textfield
 */
public CZFWTextField getDisplayTextField( )
{
    return displayString;
}

/**
 * Resets the "selection" text attribute and description to the clear text.
 */
public void clear()
{
    displayString.setText( CZFWCommonConstants.CLEAR_TEXT );
    selection.setText( CZFWCommonConstants.CLEAR_TEXT );
}

// Treats both the framework clear text and the empty string as clear, since text can be set
// directly through setText.
public boolean isClear()
{
    return (selection.getText().equals(CZFWCommonConstants.CLEAR_TEXT) ||
            selection.getText().equals( "" ));
}

/**
 * Clears only the description string, not the "selection"
 *
 */
public void clearDisplayString()
{
    displayString.setText( CZFWCommonConstants.CLEAR_TEXT );
}

/**
 * Clears only the "selection" string, not the description
 *
 */
public void clearAttrString()
{
    selection.setText( CZFWCommonConstants.CLEAR_TEXT );
}

/**
 * Returns a clone of the "selection" text field.
 *
 */
public Object clone()
{
    // The clone is of the inner selection field only, not of this whole panel, so the copy has no
    // tree button or display field.
    return selection.clone();
}

/**
 * Returns a clone of the "selection" text field.
 *
 */
public Object sameComponentClone()
{
    return clone();
}

/**
 * Forward the listener events to the type text field.
 * @param value
 */
public void textChanged( String value )
{
    // The selection field is updated before setValue, so a retrieveObject override sees the new
    // text already in place.
    selection.textChanged( value );
    setValue( value );
}

/**
 * @see CZFWComponentIfc
 * @param listener
 */
public void addClonedListener( CZFWComponentIfc listener )
{
    // For a tree-selection listener, both inner fields are paired, selection to selection and
    // display to display; any other listener type is ignored.
    if ( listener instanceof CZFWTextField )
    {
        selection.addClonedListener( listener );
    }
    else if ( listener instanceof CZFWTreeSelectionTextField )
    {
        CZFWTreeSelectionTextField listenerComp =
            (CZFWTreeSelectionTextField )listener;
        selection.addClonedListener( listenerComp.getTextField() );
        displayString.addClonedListener( listenerComp.getDisplayTextField() );
    }
}

/**
 * Registers a listener object that will be notified of any
 * changes to the object's attribute value.
 *
 * @param listener  object which is interested in changes of the
 *                  attribute value of this object.
 * @see java.beans.PropertyChangeEvent
 * @see java.beans.PropertyChangeListener
 */
public void addAttributeChangeListener(PropertyChangeListener listener)
{
    selection.addAttributeChangeListener( listener );
}

/* *********************************************************************************
 *
 * Methods relating to the functoning of this text field and for setting its
 * properties and layout
 *
 * ******************************************************************************/

/**
 * Provides the listener protocol interface of the CZFWNotifyListener
 * interface.
 *
 * @param value the Object that becomes the selected object
 * @see CZFWNotifyListener
 */
public void notify( Object value )
{
    // setSelectedObject clears both fields when value is null, and the next two lines then
    // overwrite them with whatever the subclass returns for null.
    setSelectedObject( value );
    displayString.setText( getDisplayString( value ) );
    selection.setText( getAttrString( value ) );

    // Listeners are called after the fields are updated, so they can read the new text; the index
    // loop re-reads size on each pass, so listeners added during notification are also called.
    for ( int i = 0; i < notifyListeners.size(); i++ )
    {
       ((CZFWNotifyListener)notifyListeners.get(i)).notify( value );
    }
}

/**
 * If root of the object tree shown in the dialog is visible
 * then true, otherwise not visible.
 * Not visible, means the first level of children are the visible
 * nodes.
 *
 */
public void setRootVisible( boolean isRootVis )
{
    this.isRootVisible = isRootVis;
}

// Only a change of state does anything, so repeated calls with the same value cost nothing.
public void setReadOnly(boolean value)
{
    if (readOnly != value)
    {
        readOnly = value;

        if (readOnly)
        {
            // This assumes the button already exists, which layoutComponent ensures after
            // construction.
            this.button.setVisible(false);

            selection.setBackground( disabledColor );
            displayString.setBackground( disabledColor );
        }
        else
        {
            // Recreates and adds a button if it was cleared, but the new one gets no action
            // listener, so pressing it opens nothing.
            if (this.button == null)
            {
                createTreeButton();
                add(this.button);
            }
            this.button.setVisible(true);

            selection.setBackground( enabledColor );
            displayString.setBackground( enabledColor );
        }
    }
}

public boolean isReadOnly()
{
    return readOnly;
}

/**
 * Returns the row the tree dialog expands when it is created.
 * <P>
 * Sublcass should override this method to change the default value 1.
 *
 */
public int getRowToExpand()
{
    // Row 1 is the first row below the root when the root is visible.
    return 1;
}

public void setSameComponentClone(CZFWTreeSelectionTextField sameClone)
{
    this.sameClone = sameClone;
}

/**
 * Turns the dialog's wait cursor on or off if the dialog is not
 * null.
 */
protected void setWaitCursor( boolean value )
{
    if ( dialog != null )
    {
        dialog.setWaitCursor( value );
    }
}

/**
 * Disposes the Tree Selection Dialog if it is not null.
 */
public void disposeDialog()
{
    // The reference is dropped after closing, so the next button press builds a fresh dialog.
    if ( dialog != null )
    {
        dialog.closeTheDialog();
        dialog = null;
    }
}

// After this call every field reference is null, and most methods, including setEnabled and
// getText, will throw if used.
public void dispose()
{
    disposeDialog();
    parent = null;
    displayString = null;
    baseObj = null;
    dialogTitle = null;
    hierarchy = null;
    filter = null;
    object = null;
    sameClone = null;
    disabledColor = null;
    enabledColor = null;
    if( button != null )
    {
        button.removeAll();
        button = null;
    }
    if( selection != null )
    {
        selection.removeAll();
        selection = null;
    }
    if( notifyListeners != null )
    {
        notifyListeners.clear();
        notifyListeners = null;
    }
    removeAll();
}

/**
 * Returns the Tree selection dialog for this component.
 * @return CZFWTreeSelectionDialog
 */
public CZFWTreeSelectionDialog getTreeSelectionDialog()
{
    return dialog;
}

/**
 * Sets the reference for the Object which may selected from the
 * Tree Dialog.
 * @param object
 **/
public void setSelectedObject( Object object )
{
    this.object = object;
    // A null selection also clears both text fields, so nothing stale remains from the old
    // selection.
    if ( object == null )
    {
        clear();
    }
}

/**
 * Gets the reference for the Object which may selected from the
 * Tree Dialog.
 **/
public Object getSelectedObject()
{
    return object;
}

protected void setDlgSize( int width, int height )
{
  this.dlgWidth = width;
  this.dlgHeight = height;
}

protected boolean hideAttrField()
{
    return this.hideAttr;
}

public void hidAttrField( boolean value )
{
    hideAttr = value;
    // Visibility is switched right away, but whether the field was added to the panel was decided
    // at layout time from the flag's value then.
    getTextField().setVisible( !value );
}

public void hidDisplayField ( boolean value )
{
    displayAttr = value;
    // Same as hidAttrField: this only toggles visibility and does not add the field if it was
    // skipped during layout.
    getDisplayTextField().setVisible( !value );
}

protected boolean hidDisplayField()
{
    return this.displayAttr;
}


/* *********************************************************************************
 *         END OF : Methods relating to the functoning of this text field
 ****
 **********************************************************************************/

protected CZFWTreeSelectionTextField ( Component parent, String dlgTitle,
                                       int attrLength, int attrMaxLength,
                                       int descripLength, int descripMaxLength,
                                       CZFWBaseObject obj,
                                       CZTTreeSelectionFilter filter,
                                       CZFWModelHierarchy hierarchy)
{
/* save parameter values */
    this.parent = parent;
    this.filter = filter;
    this.hierarchy = hierarchy;
    this.baseObj = obj;
    this.attrLength = attrLength;
    this.attrMaxLength = attrMaxLength;
    this.descripLength = descripLength;
    this.descripMaxLength = descripMaxLength;

    notifyListeners = new Vector();

    // The title always begins with the localized "TreeSelect" prefix; a caller title that already
    // starts with it is used as is, so the prefix is never doubled.
    dialogTitle = CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",
                                          "properties.framework",
                                          "TreeSelect");
    if ( dlgTitle != null )
    {
        if ( dlgTitle.startsWith( dialogTitle ) )
        {
            dialogTitle = dlgTitle;
        }
        else
        {
            dialogTitle = dialogTitle + " " + dlgTitle;
        }
    }

    // The editable background is captured first, then the non-editable one, so enabledColor and
    // disabledColor come from the platform's look rather than fixed values.
    selection = new CZFWTextField( attrLength, attrMaxLength );
    enabledColor = selection.getBackground();
    selection.setEditable( false );
    disabledColor = selection.getBackground();  // background of a non-editable field
    // The field stays non-editable but is painted with the editable background, so it does not
    // look read-only until setReadOnly is called.
    selection.setBackground( enabledColor );

    displayString = new CZFWTextField( descripLength, descripMaxLength );
    displayString.setEditable( false );
    displayString.setBackground( enabledColor );

    // Both fields start with the framework clear text rather than empty strings.
    clear();

    if ( descripLength == 0 )
    {
        displayString.setVisible( false );
    }

    // Must run last: layout reads displayString's visibility and the hide flags set above, and it
    // creates the button.
    layoutComponent();
}

public void setEnabled( boolean value )
{
    super.setEnabled( value );
    // Depends on the button created during layout; disabling leaves the backgrounds to the
    // component's own disabled look, and enabling restores enabledColor.
    button.setEnabled( value );
    selection.setEnabled( value );
    displayString.setEnabled( value );
    if( value )
    {
        selection.setBackground( enabledColor );
        displayString.setBackground( enabledColor );
    }
}

public void addNotifyListener( CZFWNotifyListener listener )
{
    notifyListeners.add( listener );
}

public void removeNotifyListener( CZFWNotifyListener listener )
{
    notifyListeners.remove( listener );
}

// The new root is always stored; an existing dialog is disposed and dropped, so the next press
// builds a fresh dialog showing that root.
public void refreshDialogTree( CZFWBaseObject root )
{
    setRoot( root );
    if ( dialog != null )
    {
        dialog.dispose();
        dialog = null;
    }
}

// Returns null when the parent is neither a JDialog nor a JFrame, so displayTreeSelectionDialog
// would throw for any other parent.
protected CZFWTreeSelectionDialog createTreeSelectionDialog()
{
    CZFWTreeSelectionDialog dialog = null;
    if ( getMyParent() instanceof JDialog )
    {
        dialog =  new CZFWTreeSelectionDialog( (JDialog)getMyParent(),
                                    dialogTitle, true, this,
                                    baseObj, hierarchy, filter, false );
    }
    else if ( getMyParent() instanceof JFrame )
    {
        dialog =  new CZFWTreeSelectionDialog( (JFrame)getMyParent(),
                                    dialogTitle, true, this,
                                    baseObj, hierarchy, filter, false );
    }
    return dialog;
}

private void displayTreeSelectionDialog()
{
    // An existing dialog that still has a model is reused and refreshed, so settings applied only
    // at creation, such as size, actions and expanded row, keep their first values.
    if ( dialog != null && dialog.getModel() != null )
    {
        dialog.refreshTree();
    }
    else
    {
        dialog = createTreeSelectionDialog();
        dialog.expandRow( getRowToExpand() );
        dialog.showActions( showActions );
        // Zero means no size was set; if either value is nonzero, both are applied, so an unset
        // one is taken as 0.
        if ( dlgWidth != 0 || dlgHeight != 0 )
        {
            dialog.setSize( dlgWidth, dlgHeight );
        }
    }
    // Applied on every show, so setRootVisible changes take effect even for a cached dialog.
    dialog.setRootVisible( isRootVisible );
    dialog.setVisible( true );
}


protected void layoutComponent()
{

    setLayout( new BoxLayout( this, BoxLayout.X_AXIS) );

    if ( displayString.isVisible() && !hidDisplayField() )
    {
        add( displayString );
    }
    if ( !hideAttrField() )
    {
        add( selection );
    }

    // Leaves a 4-pixel horizontal gap between the text fields and the button.
    add( Box.createRigidArea( new Dimension(4,0) ) );
    button = createTreeButton();
    addTreeButtonActionListener();
    add( button );

}

protected void addTreeButtonActionListener()
{
    button.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                CZFWTreeSelectionTextField.this.displayTreeSelectionDialog();
            }
        } );
}

protected JButton createTreeButton()
{
    // Also assigns the field, so callers that ignore the return value, like setReadOnly, still get
    // the new button stored.
    button = new JButton( "..." );
    button.setPreferredSize( new Dimension(25,15) );
    button.setAlignmentY( 0.50f ); // moves the button to the vertical center
    return button;
}

protected JButton getTreeButton()
{
    return this.button;
}

public void setRoot(CZFWBaseObject obj)
{
    this.baseObj = obj;
}

// Uses the same prefix rule as the constructor; a null title leaves the current title unchanged,
// and an existing dialog keeps its old title.
public void setTitle(String title)
{
    String select = CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",
                                            "properties.framework",
                                            "TreeSelect");
    if ( title != null )
    {
        if ( title.startsWith( select ) )
        {
            dialogTitle = title;
        }
        else
        {
            dialogTitle = select + " " + title;
        }
    }
}

/* *********************************************************************************
 *
 * Dynamics Data Fields
 *
 **********************************************************************************/


/**
 * Parent Component used to modal the dialog and to find out parent's type:
 * either JFrame or JDialog.
 */
private Component parent;


/**
 * Popup tree selection dialog's button.
 */
private JButton button;

/**
 * Text Field which displays selection attribute of the Object selected from
 * the tree.
 */
private CZFWTextField selection;

/**
 * Text Field containing a descriptive name of the selected object represented
 * in "selection".
 */
private CZFWTextField displayString;
private CZFWBaseObject baseObj;

private String dialogTitle;

/**
 * Determines the hierarchical structure of the objects in the tree
 * selection dialog.
 */
private CZFWModelHierarchy hierarchy;

/**
 * Filter applied to the tree selection dialog. This will limit the
 * objects shown in the dialog
 */
private CZTTreeSelectionFilter filter;

/* ###########################
   Behaviour Fields
   ########################### */

/**
 * A dynamic reference to the Object selected by the user through in the
 * popup Tree Dialog.
 */
private Object object;

/**
 * The tree selection dialog. This variable is null if it has not been used.
 */
protected CZFWTreeSelectionDialog dialog;

/**
 * If the same component is used for both user read (NIB) component and
 * the user write (TIB) component, then sameClone is the same component
 * which is used for the user read component.
 * <P>
 * Allow both user read component (NIB) and user write component (TIB)
 * to mutually synchronize their values.
 */
protected CZFWTreeSelectionTextField sameClone;

private int attrLength;
private int attrMaxLength;
private int descripLength;
private int descripMaxLength;

private boolean readOnly = false;
/**
 * If true then the root of the model will be visible, otherwise only the
 * children level will be visible.
 * Defaults to true.
 */
private boolean isRootVisible = true;

private boolean showActions = false;

private boolean hideAttr = false;
private boolean displayAttr = false;

private int dlgWidth;
private int dlgHeight;

/**
 * Background colors for the enabled and read-only states.
 */
private Color disabledColor;
private Color enabledColor;

/**
 * This vector contains all the interested CZFWNotifyListeners.
 * They will be notified if the selection of this component is changed.
 */
private Vector notifyListeners;

}
