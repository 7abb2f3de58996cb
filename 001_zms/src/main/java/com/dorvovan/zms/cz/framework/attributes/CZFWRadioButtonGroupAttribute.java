/*
 * Binds an attribute value to a radio button group, which exposes both a selected value and a
 * selected text. Values reach the group through setValueAsSelected and come back through
 * getSelectedValue; a null selection leaves the stored value alone. The constructors that take a
 * category copy the table component's selected text to the renderer and the group. The short ones
 * give the group's selected text to the base class instead. Enabling reaches each button as well
 * as the base component, and action listener calls are ignored.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWSingleSelectionGroupIfc;

import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public class CZFWRadioButtonGroupAttribute extends CZFWBaseAttribute
{
    public CZFWRadioButtonGroupAttribute(ZAnyType type, CZFWRadioButtonGroup rbg, String category,
        String attrName)
    {
        super(type, rbg, category, attrName);
        
        {
            // The table component is read as a CZFWComboBox, and its selected text is set on both
            // the renderer and the group so the two start out showing the same choice.
            renderer.setText(((CZFWComboBox) tableComponent).getSelectedText());
            
            rbg.setTextAsSelected(((CZFWComboBox) tableComponent).getSelectedText());
        }
    }

    public CZFWRadioButtonGroupAttribute(ZAnyType type, CZFWRadioButtonGroup rbg, String category,
        String attrName, int access)
    {
        super(type, rbg, category, attrName, access);
        
        {
            renderer.setText(((CZFWComboBox) tableComponent).getSelectedText());
            
            rbg.setTextAsSelected(((CZFWComboBox) tableComponent).getSelectedText());
        }
    }
    
    public CZFWRadioButtonGroupAttribute(ZAnyType type, CZFWRadioButtonGroup rbg)
    {
        // The group's current selected text becomes the base class's extra starting argument.
        super(type, rbg, rbg.getSelectedText());
    }
    
    public CZFWRadioButtonGroupAttribute(ZAnyType type, CZFWRadioButtonGroup rbg, int access)
    {
        super(type, rbg, rbg.getSelectedText(), access);
    }


    
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
     */
    public Object clone()
    {
        // The clone gets a cloned type and a group from sameComponentClone, plus the same
        // category, name and access.
        return new CZFWRadioButtonGroupAttribute((ZAnyType) getType().clone(),
            (CZFWRadioButtonGroup) ((CZFWRadioButtonGroup) getEditableComponent())
                .sameComponentClone(), 
            getCategory(), getAttributeName(), getAccess());
    }
    
    public String getComponentText()
    {
        // Returns the display text of the selection, not the value key that
        // setAttributeValueFromComponent stores.
        return ((CZFWRadioButtonGroup) tableComponent).getSelectedText();
    }
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setComponentValueFromAttribute()
     */
    public void setComponentValueFromAttribute()
    {
        CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc) getEditableComponent();
        // The button is chosen by matching the stored value against the group's values, not its
        // texts.
        group.setValueAsSelected(getValue());
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setAttributeValueFromComponent()
     */
    public void setAttributeValueFromComponent()
    {
        CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc) getEditableComponent();
        String key = group.getSelectedValue();
        // With no selection the key is null. Skipping setValue then keeps the previous value
        // instead of storing null.
        if (key != null) {
            setValue(key);
        }
    }
    
    public void setAttributeValueFromComponent(boolean fireEvent)
    {
        CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc) getEditableComponent();
        String key = group.getSelectedValue();
        if (key != null) {
            // Same null rule as the no-argument form, with fireEvent passed through.
            setValue(key, fireEvent);
        }
    }
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#getSelectCellOnDrag()
     */
    public boolean getSelectCellOnDrag()
    {
        // Dragging across this cell doesn't select it.
        return false;
    }

    /**
     * This is a stub to act as a NoOp.  This class does not add listeners to the components.
     * @param l
     */
    public void addActionListener(ActionListener l)
    {
        // nothing to do.
    }

    /**
     * This is a stub to act as a NoOp.  This class does not add listeners to the components.
     * @param l
     */
    public void removeActionListener(ActionListener l)
    {
        // nothing to do.
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setEnabled(boolean)
     */
    public void setEnabled(boolean enable)
    {
        // The base class is updated first; the loop below then sets each radio button to the same
        // state.
        super.setEnabled(enable);
        
        // handle editable components for this group
        CZFWRadioButtonGroup rbg = (CZFWRadioButtonGroup) getPanelComponent();
        // There may be no panel component, in which case only the base state changes.
        if (rbg != null) {
            JRadioButton[] radioBtns = rbg.getRadioButtons();
            for (int i = 0; i < radioBtns.length; i++)
                radioBtns[i].setEnabled(enable);
        }
    }
}
