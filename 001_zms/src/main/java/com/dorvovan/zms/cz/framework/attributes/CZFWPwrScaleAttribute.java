/*
 * Shows an Integer raw power value in the text field as dB, and turns edited dB text back into a
 * raw integer. setComponentValueFromAttribute saves the text it displays in displayValue. On
 * write-back, text equal to that saved text counts as unedited, and the current raw value is
 * stored again instead of reconverting the rounded dB text. Changed text is parsed as a float and
 * passed through dbToRaw; text that fails is stored as typed.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWPwrScaleConversion;

import java.text.DecimalFormat;

/**
 * Text attribute that shows a raw power value scaled to dB.
 */
public class CZFWPwrScaleAttribute extends CZFWTextAttribute {
	/**
	 * @param type
	 * @param tf
	 * @param category
	 * @param attrName
	 */
	public CZFWPwrScaleAttribute(ZAnyType type, CZFWTextField tf, String category, String attrName)
	{
		super(type, tf, category, attrName);
	}

	/**
	 * @param type
	 * @param tf
	 * @param category
	 * @param attrName
	 * @param access
	 */
	public CZFWPwrScaleAttribute(ZAnyType type, CZFWTextField tf, String category, String attrName,
			int access)
	{
		super(type, tf, category, attrName, access);
	}

	/** 
	 * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
	 */
	public Object clone()
	{
		return new CZFWPwrScaleAttribute((ZAnyType) getType().clone(),
				(CZFWTextField) ((CZFWTextField) getEditableComponent()).sameComponentClone(),
				getCategory(), getAttributeName(), getAccess());
	}

	/** 
	 * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setComponentValueFromAttribute()
	 */
	public void setComponentValueFromAttribute()
	{
		CZFWTextField tf = (CZFWTextField) getEditableComponent();
		
		// The type's current value must be an Integer; any other class fails this cast.
		double value = ((Integer) getType().getCurrentVal()).doubleValue();
		double dbValue = CZFWPwrScaleConversion.rawToDb(value);
		// "0.#" keeps at most one decimal and drops a zero decimal. For example 3.14 shows as
		// "3.1" and 3.0 as "3", so converting the shown text back may not give the original raw
		// value.
		displayValue = df.format(dbValue);
		tf.setText(displayValue);
	}

	/** 
	 * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setAttributeValueFromComponent()
	 */
	public void setAttributeValueFromComponent()
	{
		CZFWTextField tf = (CZFWTextField) getEditableComponent();
		String strValue = tf.getText();
		// displayValue is null until the field has been filled once, and a String never equals
		// null, so before then any text counts as edited.
		if (!strValue.equals(displayValue))
		{
			try
			{
				float value = Float.parseFloat(strValue);
				int rawValue = CZFWPwrScaleConversion.dbToRaw(value);
				setValue(Integer.toString(rawValue));
			}
			catch (Exception e)
			{
				// Covers unparsable text such as "abc" and anything dbToRaw throws; the text then
				// goes to setValue unconverted.
				setValue(strValue);
			}
		}
		else
		{
			// The text was not edited, so the exact current raw value is kept and no rounding
			// error creeps in.
			setValue(getType().getCurrentValueAsString());
		}
	}

	public void setAttributeValueFromComponent(boolean fireEvent)
    {
        CZFWTextField tf = (CZFWTextField) getEditableComponent();
        String strValue = tf.getText();
        // Same logic as the no-argument form, with fireEvent passed to every setValue call.
        if (!strValue.equals(displayValue))
        {
            try
            {
                float value = Float.parseFloat(strValue);
                int rawValue = CZFWPwrScaleConversion.dbToRaw(value);
                setValue(Integer.toString(rawValue), fireEvent);
            }
            catch (Exception e)
            {
                setValue(strValue, fireEvent);
            }
        }
        else
        {
            setValue(getType().getCurrentValueAsString(), fireEvent);
        }
    }

	// Fields
	private static DecimalFormat df = new DecimalFormat("0.#");
	/**
	 * The last text written to the field by setComponentValueFromAttribute; it is compared with
	 * the field text to tell whether the user changed it.
	 */
	private String displayValue; 
}
