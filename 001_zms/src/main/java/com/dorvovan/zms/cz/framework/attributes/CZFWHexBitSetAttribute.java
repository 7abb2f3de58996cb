/*
 * Binds one bit of a ZHexBitSet value to a single-selection group whose choices are "1" and "0".
 * setComponentValueFromAttribute reads the bit at bitPosition and selects the matching choice.
 * setAttributeValueFromComponent sets or clears that bit in the type object, then passes the value
 * back through setValue. The bit position is fixed at construction and carried into clones, and
 * action listener calls are ignored.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZHexBitSet;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWSingleSelectionGroupIfc;

import java.awt.event.ActionListener;

public class CZFWHexBitSetAttribute extends CZFWBaseAttribute
{
    public CZFWHexBitSetAttribute(ZHexBitSet hexBitSetType, int bitPosition,
        CZFWSingleSelectionGroupIfc comp, String category, String attrName)
    {
        // The group is cast to CZFWComponentIfc for the base class, so the object passed must also
        // implement that interface or a ClassCastException is thrown here.
        super(hexBitSetType, (CZFWComponentIfc) comp, category, attrName);
        this.bitPosition = bitPosition;
        
        // Only radio button groups get their starting text copied over by init; other
        // single-selection groups skip that step.
        if (comp instanceof CZFWRadioButtonGroup) 
            init(bitPosition, (CZFWRadioButtonGroup) comp);
    }

    public CZFWHexBitSetAttribute(ZHexBitSet hexBitSetType, int bitPosition,
        CZFWSingleSelectionGroupIfc comp, String category, String attrName, int access)
    {
        super(hexBitSetType, (CZFWComponentIfc) comp, category, attrName, access);
        this.bitPosition = bitPosition;

        if (comp instanceof CZFWRadioButtonGroup) 
            init(bitPosition, (CZFWRadioButtonGroup) comp);
    }
    
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
     */
    public Object clone()
    {
        // The clone gets the type's clone, a component made by sameComponentClone and the same bit
        // position, category, name and access, so it edits the same bit of its own type object.
        return new CZFWHexBitSetAttribute((ZHexBitSet) getType().clone(), bitPosition,
            (CZFWSingleSelectionGroupIfc) ((CZFWComponentIfc) getEditableComponent())
                .sameComponentClone(),
            getCategory(), getAttributeName(), getAccess());
    }
    
    /**
     * Copies the table component's selected text to the renderer and the radio button group.
     */
    private void init(int bitPosition, final CZFWRadioButtonGroup rbg)
    {
        renderer.setText(((CZFWComboBox) tableComponent).getSelectedText());
        
        {
            rbg.setTextAsSelected(((CZFWComboBox) tableComponent).getSelectedText());
        }
    }
    
    
    public String getBitPositionValue()
    {
        ZHexBitSet hexBitSetType = (ZHexBitSet) getType();
        // Gives "1" when the bit at bitPosition is set in the current value and "0" otherwise. For
        // example, if bit 3 is set and bitPosition is 3, the result is "1".
        return (hexBitSetType.getCurrentValueBit(bitPosition) ? "1" : "0");
    }
    
    
    public String getComponentText()
    {
        return ((CZFWSingleSelectionGroupIfc) tableComponent).getSelectedText();
    }
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setComponentValueFromAttribute()
     */
    public void setComponentValueFromAttribute()
    {
    	CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc) getEditableComponent();
        ZHexBitSet hexBitSetType = (ZHexBitSet) getType();
        // Selection is by value, so the group must hold choices keyed "1" and "0" for the bit to
        // show.
        group.setValueAsSelected(hexBitSetType.getCurrentValueBit(bitPosition) ? "1" : "0");
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setAttributeValueFromComponent()
     */
    public void setAttributeValueFromComponent()
    {
        setAttributeValueFromComponent(true);
    }
    
    public void setAttributeValueFromComponent(boolean fireEvent)
    {
   		CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc) getEditableComponent();

        ZHexBitSet hexBitSetType = (ZHexBitSet) getType();
    	// Putting the constant first means a null selection doesn't throw; null, or any value
    	// other than "1", clears the bit.
    	if ("1".equals(group.getSelectedValue()))
    	{
            hexBitSetType.setCurrentValueBit(bitPosition);
    	}
    	else
    	{
            hexBitSetType.unsetCurrentValueBit(bitPosition);
    	}
        
        // The bit was changed on the type object itself; the resulting value is then sent through
        // setValue with the caller's fireEvent flag, so the normal value-setting path runs after
        // the change.
        setValue(getValue(), fireEvent);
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
        // nothing to do
    }
    
    /**
     * This is a stub to act as a NoOp.  This class does not add listeners to the components.
     * @param l
     */
    public void removeActionListener(ActionListener l)
    {
        // nothing to do
    }

    // Instance fields
    private int bitPosition;

}
