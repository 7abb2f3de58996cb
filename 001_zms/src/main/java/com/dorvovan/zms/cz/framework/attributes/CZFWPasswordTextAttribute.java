/*
 * An attribute bound to a CZFWPasswordTextField. It reads the field's contents through
 * getPassword, wrapping the char array in a new String each time, and writes the stored value back
 * with setText. Action listeners are passed through to the field.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;

import java.awt.event.ActionListener;

public class CZFWPasswordTextAttribute extends CZFWBaseAttribute {
	/**
	 * @param type
	 * @param passwdTF
	 * @param cat
	 * @param nm
	 */
	public CZFWPasswordTextAttribute(ZAnyType type, CZFWPasswordTextField passwdTF, String cat, String nm)
	{
		super(type, passwdTF, cat, nm);
	}

	/**
	 * @param type
	 * @param passwdTF
	 * @param cat
	 * @param nm
	 * @param access
	 */
	public CZFWPasswordTextAttribute(ZAnyType type, CZFWPasswordTextField passwdTF,
			String cat, String nm, int access)
	{
		super(type, passwdTF, cat, nm, access);
	}

	public CZFWPasswordTextAttribute(ZAnyType type, CZFWPasswordTextField passwdTF)
	{
		// The short constructors give the base class the field's current contents as an extra
		// argument, so the attribute starts from what the field already holds.
		super(type, passwdTF, new String(passwdTF.getPassword()));
	}

	public CZFWPasswordTextAttribute(ZAnyType type, CZFWPasswordTextField passwdTF,
			int access)
	{
		super(type, passwdTF, new String(passwdTF.getPassword()), access);
	}
	
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
     */
    public Object clone()
    {
        // The clone gets a cloned type and a field from sameComponentClone, plus the same
        // category, name and access.
        return new CZFWPasswordTextAttribute((ZAnyType) getType().clone(),
            (CZFWPasswordTextField) ((CZFWPasswordTextField) getEditableComponent())
                .sameComponentClone(),
            getCategory(), getAttributeName(), getAccess());
    }

	public String getComponentText()
	{
		// Reads tableComponent rather than the editable component, so the table component must be
		// a CZFWPasswordTextField or the cast fails.
		return new String(((CZFWPasswordTextField) tableComponent).getPassword());
	}

	/** 
	 * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setComponentValueFromAttribute()
	 */
	public void setComponentValueFromAttribute()
	{
		CZFWPasswordTextField tf = (CZFWPasswordTextField) getEditableComponent();
		// The stored value is put in the field as plain text.
		tf.setText(getValue());
	}

	/** 
	 * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setAttributeValueFromComponent()
	 */
	public void setAttributeValueFromComponent()
	{
		CZFWPasswordTextField tf = (CZFWPasswordTextField) getEditableComponent();
		// getPassword returns a char array, which is turned into a String because setValue takes a
		// String.
		setValue(new String(tf.getPassword()));
	}
    
    public void setAttributeValueFromComponent(boolean fireEvent)
    {
        CZFWPasswordTextField tf = (CZFWPasswordTextField) getEditableComponent();
        // Same read as the no-argument form, with the caller's fireEvent flag passed to setValue.
        setValue(new String(tf.getPassword()), fireEvent);
    }

	public void addActionListener(ActionListener listener)
	{
		CZFWPasswordTextField tf = (CZFWPasswordTextField) getEditableComponent();
		// Listeners are registered on the password field itself, so its action events go straight
		// to them.
		tf.addActionListener(listener);
	}

	public void removeActionListener(ActionListener listener)
	{
		CZFWPasswordTextField tf = (CZFWPasswordTextField) getEditableComponent();
		// Removal also goes to the field, matching where addActionListener registered the
		// listener.
		tf.removeActionListener(listener);
	}
}
