package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

/**
 * Text-field attribute that converts between server and display units for numeric fields, and
 * between bit strings and number ranges for ZBitSet types in range fields.
 */
public class CZFWTextAttribute extends CZFWBaseAttribute {
    
	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * type
	 * tf
	 * category name of the category this attribute belongs to.
	 * attributeName
	 */
    public CZFWTextAttribute(ZAnyType type, CZFWTextField tf, String category, String attributeName) {
    	super(type, tf, category, attributeName);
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
    public CZFWTextAttribute(ZAnyType type, CZFWTextField tf, String category, String attributeName, int nAccess) {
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
    public CZFWTextAttribute(ZAnyType type, CZFWTextField tf) {
    	// The field's current text is passed to the base constructor; tf must be non-null.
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
    public CZFWTextAttribute(ZAnyType type, CZFWTextField tf, int nAccess) {
    	super(type, tf, tf.getText(), nAccess);
    	setType(type);
    }

    /**
     * This creates a new identical object
     */
    public Object clone() {
    	// The clone keeps this one's access level and conversion units.
    	CZFWTextAttribute copy = new CZFWTextAttribute(
    			(ZAnyType)getType().clone(), (CZFWTextField) ((CZFWTextField)getEditableComponent()).sameComponentClone(), 
    			 getCategory(), getAttributeName(), getAccess());
    	copy.serverUnit = serverUnit;
    	copy.displayUnit = displayUnit;
    	return copy;
    }
    
	/**
	 * Gets the current text of the table component.

	 * @return current component text 
	 */
	 public String getComponentText(){
	   return ((CZFWTextField) tableComponent).getText();
	 }

	 /**
	  * Sets the attribute value into the textfield. The conversion of - 
	  * from server unit into corresponding display unit has been taken care of here.
	  * Also, similar operation is done for bitwise input format display.
	  * 
	  * Called when the attribute changes and the textfield needs to 
	  * be updated.
	  */
	 public void setComponentValueFromAttribute() {
	     CZFWTextField tf = (CZFWTextField)getEditableComponent();
	     
	     String displayUnit = convertToDisplayUnit();
	     tf.setText(displayUnit);
	 }

	 /**
	  * Reads the textfield's new text and sets the attribute value. The conversion of 
	  * display unit which is a possibility into corresponding server unit has been
	  * taken care of here.
	  */
	 public void setAttributeValueFromComponent() {
		 setValue(convertToServerUnit());
	 }
	
	 public void setAttributeValueFromComponent( boolean firePropertyChanged ) {
		setValue(convertToServerUnit(), firePropertyChanged);
	}

	 /**
	  * Clears the text of the component and the tool tip. 
	  */
	 public void clearComponentValue(){
		 CZFWTextField tf = (CZFWTextField)getEditableComponent();
	     tf.setText("");
	     getPanelComponent().setToolTipText(null);
	 }
	 
	 /**
	  * @see CZFWBaseAttribute#getErrorString()
	  */
	 public String getErrorString(){
	     // Power-scale attributes and non-numeric fields keep the base message; only numeric
	     // fields get the min/max range message.
	     if(this instanceof CZFWPwrScaleAttribute || !(getEditableComponent() instanceof CZFWNumericTextField)){
	         return super.getErrorString();
	     }
	     
	     CZFWNumericTextField ntf = (CZFWNumericTextField) getEditableComponent();
	     ntf.getText();
	     // Bounds are shown in display units so they match what the user typed.
	     String minValue = convertToDisplayUnit(getType().getMinVal());
	     String maxValue = convertToDisplayUnit(getType().getMaxVal());
	     
	     StringBuffer buf = new StringBuffer(64);
	     buf.append(CZRResBundle.getString("properties.framework-errors", "TheValueOf"));
	     buf.append(" ").append("\'").append(getAttributeName()).append("\' ");
	     buf.append(CZRResBundle.getString("properties.framework-errors", "ShouldBeInBetween"));
	     buf.append(" ").append(minValue).append(" ").append(CZRResBundle.getString("properties.framework-errors", "and"));
	     buf.append(" ").append(maxValue);
	     
	     return buf.toString();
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
	  * This indicates that the textfield and attribute value are different
	  * display and server units, respectively. In this case we need to convert
	  * the display unit to the appropriate server unit.
	  */
	 private String convertToServerUnit() {
		  CZFWTextField tf = (CZFWTextField) getEditableComponent();
		  
	     String serverValue = null;
	     // Conversion only runs when units differ and the field parses as a number; otherwise
	     // later steps decide the value.
	     if(serverUnit != displayUnit && tf instanceof CZFWNumericTextField){
	         CZFWNumericTextField ntf = (CZFWNumericTextField)tf;
	         if(ntf.getTextAsNumber() != null){
		         Number convertedValue = CZFWUnitConversion.convert(displayUnit, serverUnit, ntf.getTextAsNumber());
		         serverValue = convertedValue.toString();
	         }
	     }
	     
	     // A range text like a list of numbers is turned into the binary string the ZBitSet
	     // expects.
	     if(serverValue == null && getType() instanceof ZBitSet && tf instanceof CZFWIntegerRangeTextField){
	    	 // integer range text field
	    	 CZFWIntegerRangeTextField ntf = (CZFWIntegerRangeTextField)tf;
	    	 if(ntf.getText() != null){
	    		 serverValue = StringRangeParser.numericRangeToBinary(ntf.getText());
	    	 }
	     }
	     
	     // Final fallback is the raw field text.
	     if(serverValue == null)
	         serverValue = tf.getText();
	     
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
	     // The unit conversion result takes priority; the range form is only tried if no
	     // conversion happened.
	     if(serverUnit != displayUnit && obj instanceof Number){
	         Number convertedValue = CZFWUnitConversion.convert(serverUnit, displayUnit, (Number) obj);
	         displayValue = convertedValue.toString();
	     }
	     
	     CZFWTextField tf = (CZFWTextField) getEditableComponent();
	     if(displayValue == null && getType() instanceof ZBitSet && tf instanceof CZFWIntegerRangeTextField){
	    	 // integer range text field
	    	 CZFWIntegerRangeTextField ntf = (CZFWIntegerRangeTextField)tf;
	    	 if(getType().getCurrentValueAsString() != null){
	    		 displayValue = StringRangeParser.binaryToNumericRange(getType().getCurrentValueAsString());
	    	 }
	     }
	     
	     if(displayValue == null)
	         displayValue = getValue();
	     return displayValue;
	 }
	 
	 /**
	  * This indicates that the textfield requires conversion. In this case we need to convert
	  * the server unit to the appropriate display unit.
	  */
	 private String convertToDisplayUnit(Object value) {
	   // A null value throws here. Unlike the no-argument form, a ZBitSet range field overrides
	   // any unit conversion, and the value is first turned from bit-set form to binary.
	   String displayValue = value.toString();
	   if(serverUnit != displayUnit && value instanceof Number){
	   	   Number convertedValue = CZFWUnitConversion.convert(serverUnit, displayUnit, (Number) value);
	       displayValue = convertedValue.toString();
	   }

	   CZFWTextField tf = (CZFWTextField) getEditableComponent();
	   if(getType() instanceof ZBitSet && tf instanceof CZFWIntegerRangeTextField){
		// integer range text field
		CZFWIntegerRangeTextField ntf = (CZFWIntegerRangeTextField)tf;
		if(value.toString() != null){
		  ZBitSet type = (ZBitSet) getType();
		  String binary = ZBitSet.getBinBitStrFromBitSetStr(value.toString());
		  displayValue = StringRangeParser.binaryToNumericRange(binary);
		}
	   }
	   return displayValue;
	 }


	 private int serverUnit = -1;
	 private int displayUnit = -1;
	    
}
