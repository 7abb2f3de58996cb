package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextArea;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;

import java.awt.event.ActionListener;

/**
 * Text-area attribute; unit fields are only set when the editable component is a
 * CZFWNumericTextField, so conversion stays inactive unless that holds.
 */
public class CZFWTextAreaAttribute extends CZFWBaseAttribute {
    
	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * type
	 * tf
	 * category name of the category this attribute belongs to.
	 * attributeName
	 */
    public CZFWTextAreaAttribute(ZAnyType type, CZFWTextArea tf, String category, String attributeName) {
    	super(type, tf, category, attributeName);
    	// Repeats the type assignment after the base constructor; the same pattern appears in
    	// every constructor here.
    	setType(type);
    }

	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * type
	 * tf
	 * category name of the category this attribute belongs to.
	 * attributeName
	 * nAccess access level: READ_ONLY, READ_WRITE, etc.
	 */
    public CZFWTextAreaAttribute(ZAnyType type, CZFWTextArea tf, String category, String attributeName, int nAccess) {
    	super(type, tf, category, attributeName, nAccess);
    	setType(type);
    }

	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * type
	 * tf
	 */
    public CZFWTextAreaAttribute(ZAnyType type, CZFWTextArea tf) {
    	// The component's current text is passed as the third base argument; tf must be non-null.
    	super(type, tf,  tf.getText());
    	setType(type);
    }

	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * type
	 * tf
	 * nAccess access level: READ_ONLY, READ_WRITE, etc.
	 */
    public CZFWTextAreaAttribute(ZAnyType type, CZFWTextArea tf, int nAccess) {
    	super(type, tf, tf.getText(), nAccess);
    	setType(type);
    }

    /**
     * This creates a new identical object
     */
    public Object clone() {
    	// The clone keeps this one's access level.
    	return (new CZFWTextAreaAttribute(
    			(ZAnyType)getType().clone(), (CZFWTextArea) ((CZFWTextArea)getEditableComponent()).sameComponentClone(), 
    			 getCategory(), getAttributeName(), getAccess()));
    }
    
	/**
	 * Gets the current text of the table component.

	 * @return current component text 
	 */
	 public String getComponentText(){
	   // Reads tableComponent, not the editable component, so the two may show different text.
	   return ((CZFWTextArea) tableComponent).getText();
	 }

	 /**
	  * Sets the attribute value into the textarea. The conversion of - 
	  * from server unit into corresponding display unit has been taken care of here.
	  * 
	  * Called when the attribute changes and the textarea needs to 
	  * be updated.
	  */
	 public void setComponentValueFromAttribute() {
		 CZFWTextArea tf = (CZFWTextArea)getEditableComponent();
	     String displayUnit = convertToDisplayUnit();
	     tf.setText(displayUnit);
	 }

	 /**
	  * Reads the textarea's text and sets the attribute value.
	  */
	 public void setAttributeValueFromComponent() {
		 // The text is stored as typed; no unit conversion is applied in this direction.
		 setValue(convertToServerUnit());
	 }

	 public void setAttributeValueFromComponent(boolean firePropertyChanged) {
		 setValue(convertToServerUnit(), firePropertyChanged);
	 }
	 
	 /**
	  * Clears the text of the component and the tool tip. 
	  */
	 public void clearComponentValue(){
		 CZFWTextArea tf = (CZFWTextArea)getEditableComponent();
	     tf.setText("");
	     // Also clears the tooltip on the panel component.
	     getPanelComponent().setToolTipText(null);
	 }
	 
	 /**
	  * Does nothing; the text area takes no action listeners.
	  */
	 public void addActionListener(ActionListener listener) {
	 	return;
	 }
	 /**
	  * Does nothing; the text area takes no action listeners.
	  */
	 public void removeActionListener(ActionListener listener) {
	   return;
	 }
	 
	 /**
	  * This is used to set up the server and display unit so that on load
	  * conversion will take place automatically. It won't set anything
	  * unless the component is numeric and the units are comparable.
	  * @param serverUnit
	  * @param displayUnit
	  */
	 public void setConversionUnits(int serverUnit, int displayUnit) {
	     // we don't support non numeric textfields
	  	if(getEditableComponent() instanceof CZFWNumericTextField && 
	     	CZFWUnitConversion.isComparableUnits(serverUnit, displayUnit)){
	         this.serverUnit = serverUnit;
	         this.displayUnit = displayUnit;
	     }
	 }    
	 
	 /**
	  * Returns the textarea's text as the server value; no conversion is done.
	  */
	 private String convertToServerUnit() {
		 CZFWTextArea tf = (CZFWTextArea) getEditableComponent();
		  
	     // serverValue is always null at the check below, so the raw text is always returned.
	     String serverValue = null;
	     
	     if (serverValue == null) { 
	         serverValue = tf.getText();
	     }
	     
	     return serverValue;
	 }

	 /**
	  * This indicates that the textfield and attribute value are different
	  * display and server units, respectively. In this case we need to convert
	  * the server unit to the appropriate display unit.
	  */
	 private String convertToDisplayUnit(){
	     Object obj = getType().getCurrentVal();
	     String displayValue = null;
	     // With both units at the -1 default, no conversion happens and the attribute's own value
	     // string is shown.
	     if(serverUnit != displayUnit && obj instanceof Number){
	         Number convertedValue = CZFWUnitConversion.convert(serverUnit, displayUnit, (Number) obj);
	         displayValue = convertedValue.toString();
	     }
	     if(displayValue == null)
	         displayValue = getValue();
	     return displayValue;
	 }

	 private int serverUnit = -1;
	 private int displayUnit = -1;
	    
}
