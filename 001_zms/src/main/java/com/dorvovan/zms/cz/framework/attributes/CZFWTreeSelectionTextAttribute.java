package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;

import java.awt.event.ActionListener;

/**
 * Tree-selection text attribute; the clear-text marker is never stored as a value.
 */
public class CZFWTreeSelectionTextAttribute extends CZFWBaseAttribute
{
    /**
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * The text field is initialised with the clear text.
	 * 
	 * @param 
	 * category name of the category this attribute belongs to.
	 * attributeName
     */
    public CZFWTreeSelectionTextAttribute(ZAnyType type, CZFWTreeSelectionTextField tf, String category, String attributeName)
    {
        super(type, tf, category, attributeName);
        CZFWTreeSelectionTextField ttf = tf;
        // The field starts with the clear marker, which setValue treats as "no selection".
        ttf.setText(CZFWCommonConstants.CLEAR_TEXT);
    }

	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * The text field is initialised with the clear text.
	 * 
	 * @param 
	 * category name of the category this attribute belongs to.
	 * attributeName
	 * nAccess access level: READ_ONLY, READ_WRITE, etc.
	 */
    public CZFWTreeSelectionTextAttribute(ZAnyType type, CZFWTreeSelectionTextField tf, String category, String attributeName, int nAccess)
    {
        super(type, tf, category, attributeName, nAccess);
        CZFWTreeSelectionTextField ttf = tf;
        ttf.setText(CZFWCommonConstants.CLEAR_TEXT);
    }
    
	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * The text field is initialised with the clear text.
	 * 
	 * @param 
	 * type
	 * tf
	 */
    public CZFWTreeSelectionTextAttribute(ZAnyType type, CZFWTreeSelectionTextField tf) {
    	super(type, tf,  tf.getText());
    	CZFWTreeSelectionTextField ttf = tf;
        ttf.setText(CZFWCommonConstants.CLEAR_TEXT);
    }

	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * The text field is initialised with the clear text.
	 * 
	 * @param 
	 * type
	 * tf
	 * nAccess access level: READ_ONLY, READ_WRITE, etc.
	 */
    public CZFWTreeSelectionTextAttribute(ZAnyType type, CZFWTreeSelectionTextField tf, int nAccess) {
    	super(type, tf, tf.getText(), nAccess);
    	CZFWTreeSelectionTextField ttf = tf;
        ttf.setText(CZFWCommonConstants.CLEAR_TEXT);
    }

    /**
     * This creates a new identical object
     */
    public Object clone()
    {
    	// Keeps the access level in the copy.
    	return new CZFWTreeSelectionTextAttribute((ZAnyType) getType().clone(),
								      (CZFWTreeSelectionTextField) ((CZFWTreeSelectionTextField) getEditableComponent()).sameComponentClone(),
								      getCategory(), getAttributeName(), getAccess());
    }

	 /**
	  * Gets the current text of the table component.
	 
	  * @return current component text 
	  */
	 public String getComponentText(){
	   // Reads tableComponent, not the editable component.
	   return ((CZFWTreeSelectionTextField) tableComponent).getText();
	 }

	 /**
	  * Sets the attribute value into the textfield.
	  * 
	  * Called when the attribute changes and the textfield needs to 
	  * be updated.
	  */
	 public void setComponentValueFromAttribute() {
	     CZFWTextField tf = (CZFWTextField)getEditableComponent();
	     tf.setText(getValue());
	 }

	 /**
	  * Reads the textfield's new text and sets the attribute value.
	  */
	 public void setAttributeValueFromComponent() {
	     CZFWTextField tf = (CZFWTextField)getEditableComponent();
	     setValue(tf.getText());
	 }

	 public void setAttributeValueFromComponent( boolean firePropertyChanged )
	 {
	     CZFWTextField tf = (CZFWTextField)getEditableComponent();
	     setValue(tf.getText(), firePropertyChanged);
	 }
	 
	 public void setValue(String v) {
	   // The clear marker only marks the attribute invalid and keeps the old value; a null
	   // argument throws.
	   if (v.equals(CZFWCommonConstants.CLEAR_TEXT)) {
		 isValid = false;
	   }
	   else {
		 super.setValue(v);
	   }
	 }

	 public void setValue(String v, boolean firePropertyChange) {
	   // Same clear-marker rule as the one-argument form, with control over the property-change
	   // event.
	   if (v.equals(CZFWCommonConstants.CLEAR_TEXT)) {
		 isValid = false;
	   }
	   else super.setValue(v, firePropertyChange);
	 }

	 /**
	  * This method adds an action listener to the textfield.
	  * For the reference of action listener, see Swing components.
	  */
	 public void addActionListener(ActionListener listener) {
	   CZFWTextField tf = (CZFWTextField) getEditableComponent();
	   tf.addActionListener(listener);
	 }
	 /**
	  * This method removes an action listener from the textfield.
	  * For the reference of action listener, see Swing components.
	  */
	 public void removeActionListener(ActionListener listener) {
	   CZFWTextField tf = (CZFWTextField) getEditableComponent();
	   tf.removeActionListener(listener);
	 }
}
