package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextFieldButton;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;

import java.awt.event.ActionListener;

/**
 * Edits the description field inside a text-field button; no unit conversion is applied either
 * way.
 */
public class CZFWTextButtonAttribute extends CZFWBaseAttribute
{
    /**
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * category name of the category this attribute belongs to.
	 * attributeName
     */
    public CZFWTextButtonAttribute(ZAnyType type, CZFWTextFieldButton tf, String category, String attributeName)
    {
        super(type, tf, category, attributeName);
        setType(type);
    }

	/** 
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 * 
	 * @param 
	 * category name of the category this attribute belongs to.
	 * attributeName
	 * nAccess access level: READ_ONLY, READ_WRITE, etc.
	 */
    public CZFWTextButtonAttribute(ZAnyType type, CZFWTextFieldButton tf, String category, String attributeName, int nAccess)
    {
        super(type, tf, category, attributeName, nAccess);
        setType(type);
    }

    /**
     * Returns a new plain Object, not a copy of this attribute.
     */
    public Object clone()
    {
    	// Not a copy: callers casting the result to an attribute will get a ClassCastException.
    	return new Object();
    }

	 public void setAttributeValueFromComponent()
	 {
		 // Stores the description field's text unchanged.
		 setValue(convertToServerUnit());
	 }
	
	 public void setAttributeValueFromComponent( boolean firePropertyChanged )
	 {
		 setValue(convertToServerUnit(), firePropertyChanged);
	 }
	 
	 /**
	  * Does nothing; no action listener is added.
	  */
	 public void addActionListener( ActionListener listener )
	 {
		 return;
	 }
	 /**
	  * Does nothing; no action listener is removed.
	  */
	 public void removeActionListener( ActionListener listener )
	 {
		 return;
	 }
	 
	 public String getComponentText()
	 {
		 CZFWTextFieldButton tfb = (CZFWTextFieldButton) getEditableComponent();
		 // Text comes from the description field, not the button component itself.
		 CZFWTextField tf = tfb.getDescriptionField();
		 return tf.getText();
	 }
	 
	 /**
	  * This is used to set up the server and display unit so that on load
	  * conversion will take place automatically. It won't set anything
	  * unless the component is numeric and the units are comparable.
	  * @param serverUnit
	  * @param displayUnit
	  */
	 public void setConversionUnits( int serverUnit, int displayUnit )
	 {
     	// Units are stored only for a numeric editable component, but the conversions below never
     	// read them.
     	if( getEditableComponent() instanceof CZFWNumericTextField && 
     		CZFWUnitConversion.isComparableUnits( serverUnit, displayUnit))
     	{
     		this.serverUnit = serverUnit;
     		this.displayUnit = displayUnit;
     	}
	}    
	 
	 /**
	  * Sets the attribute value into the description field of the
	  * text field button.
	  * 
	  * Called when the attribute changes and the textfield needs to 
	  * be updated.
	  */
	 public void setComponentValueFromAttribute()
	 {
		 CZFWTextFieldButton tfb = (CZFWTextFieldButton) getEditableComponent();
		 CZFWTextField tf = tfb.getDescriptionField();
		 
	     String displayUnit = convertToDisplayUnit();
	     tf.setText(displayUnit);
	 }
	 
	 /**
	  * Returns the attribute value for display; no conversion is done.
	  */
	 private String convertToDisplayUnit()
	 {	     
	     String displayValue = null;
	     // Always true, so the attribute's value string is always used.
	     if( displayValue == null )
	         displayValue = getValue();
	     return displayValue;
	 }

	 /**
	  * Returns the description field's text as the server value; no conversion is done.
	  */
	 private String convertToServerUnit()
	 {
		 String serverValue = null;
		 CZFWTextFieldButton tfb = (CZFWTextFieldButton) getEditableComponent();
		 CZFWTextField tf = tfb.getDescriptionField();
	     
		 // Always true, so the description field text is returned as is.
		 if( serverValue == null )
		 {
	         serverValue = tf.getText();
	     }
	     
	     return serverValue;
	 }
	    
    private int serverUnit = -1;
    private int displayUnit = -1;
}
