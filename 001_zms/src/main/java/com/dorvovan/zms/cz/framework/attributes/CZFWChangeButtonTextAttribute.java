/*
 * Connects a typed value to a composite field made of a button and a text field, reading and
 * writing only the inner text field. The text is copied in either direction through getValue and
 * setValue, so validation and change events work as in the base attribute. Action listeners are
 * attached to the editable component itself.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWChangeButtonTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.awt.event.ActionListener;

public class CZFWChangeButtonTextAttribute extends CZFWBaseAttribute
{
    public CZFWChangeButtonTextAttribute(ZAnyType type,
                                         CZFWChangeButtonTextField tf,
                                         String category,
                                         String attributeName)
    {   super(type, tf, category, attributeName);
    }

    /**
     * Constructor with an explicit access level
     */
    public CZFWChangeButtonTextAttribute(ZAnyType type,
                                         CZFWChangeButtonTextField tf,
                                         String category,
                                         String attributeName,
                                         int access)
    {   super(type, tf, category, attributeName, access);
    }
    
    public Object clone() {

        // Clones the type and the editable component, keeping category, name and access.
        return new CZFWChangeButtonTextAttribute((ZAnyType)getType().clone(),
                                       (CZFWChangeButtonTextField)
                                       ((CZFWChangeButtonTextField)getEditableComponent()).sameComponentClone(),
                                       getCategory(), getAttributeName(), getAccess());
    }

	public void addActionListener(ActionListener l)
	{
		CZFWTextField tf = (CZFWTextField) getEditableComponent();
		tf.addActionListener(l);
	}
    
	public void removeActionListener(ActionListener l)
	{
		CZFWTextField tf = (CZFWTextField)getEditableComponent();
		tf.removeActionListener(l);
	}
	
	public String getComponentText()
	{   String text = ((CZFWChangeButtonTextField)tableComponent).getText().getText();        
	    return text;
	}
	
	
	public void setComponentValueFromAttribute()
	{   CZFWTextField tf = ((CZFWChangeButtonTextField) getEditableComponent()).getText();
	    tf.setText(getValue());
	}
	
	public void setAttributeValueFromComponent()
	{   CZFWTextField tf = ((CZFWChangeButtonTextField) getEditableComponent()).getText();
	    // This overload always fires a property change; the one below lets the caller turn that
	    // off.
	    setValue(tf.getText());
	}
	
	public void setAttributeValueFromComponent(boolean firePropChanged)
	{   CZFWTextField tf = ((CZFWChangeButtonTextField) getEditableComponent()).getText();
	    setValue(tf.getText(), firePropChanged);
	}

}
