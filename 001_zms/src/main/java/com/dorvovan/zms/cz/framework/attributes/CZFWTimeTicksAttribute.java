package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;

import javax.swing.JTextField;

/**
 * CZFWTimeTicksAttribute is a class used to make conversions to display
 * time ticks units. This class does not support changing the value of
 * a time ticks value.
 */
public class CZFWTimeTicksAttribute extends CZFWTextAttribute
{
    /**
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 *
	 * @param
	 * category name of the category this attribute belongs to.
	 * attributeName
     */
    public CZFWTimeTicksAttribute(ZAnyType type, CZFWTextField tf, String category, String attributeName)
    {
        // Read-only view: setAttributeValueFromComponent is a no-op, so edits never reach the
        // attribute.
        super(type, tf, category, attributeName);
    }

	/**
	 * constructor: pass in the underlying data type, eg. ZStringType.
	 *
	 * @param
	 * category name of the category this attribute belongs to.
	 * attributeName
	 * nAccess access level: READ_ONLY, READ_WRITE, etc.
	 */
    public CZFWTimeTicksAttribute(ZAnyType type, CZFWTextField tf, String category, String attributeName, int nAccess)
    {
        super(type, tf, category, attributeName, nAccess);
    }

    /**
     * This creates a new identical object
     */
    public Object clone()
    {
    	// Unlike the parent's clone, this one keeps the access level.
    	return new CZFWTimeTicksAttribute((ZAnyType) getType().clone(),
									  (CZFWTextField) ((CZFWTextField) getEditableComponent()).sameComponentClone(),
									  getCategory(), getAttributeName(), getAccess());
    }

	 public void setAttributeValueFromComponent()
	 {
		 // Intentionally ignores the field text; time ticks cannot be changed from the UI.
		 return;
	 }

	 public void setAttributeValueFromComponent( boolean firePropertyChanged )
	 {
		return;
	 }

	 /**
	  * Sets the attribute value into the textfield. The conversion of
	  * from server unit into corresponding display (time ticks) units
	  * has been taken care of here.
	  */
	 public void setComponentValueFromAttribute()
	 {
		try
		{
			CZFWTextField tf = (CZFWTextField) getEditableComponent();

			// A non-numeric or null current value throws and is logged by the catch below, leaving
			// the field unchanged.
			long value = Long.parseLong(getType().getCurrentValueAsString());
			String displayValue = CZFWUnitConversion.convertTimeTicks(value);

			tf.setText(displayValue);

			// The tooltip repeats the converted text so long values can be read in full.
			getPanelComponent().setToolTipText(displayValue);

			// ensure the beginning of the text is visible rather than the end
			((JTextField)getPanelComponent()).setScrollOffset(0);
			((JTextField)getPanelComponent()).setCaretPosition(0);
		} catch (Exception e) {
			CZFWLog.addException(e);
		}
	 }
}
