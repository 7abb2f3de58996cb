/*
 * Shows one bit of a ZBitSet as a single-selection group whose values are "1" and "0". Writing to
 * the component selects "1" or "0" from the bit at bitPosition. Reading from it sets or clears
 * that bit and stores the whole bit set again through setValue, so listeners see the updated
 * value.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWSingleSelectionGroupIfc;

import java.awt.event.ActionListener;

public class CZFWBitSetAttribute extends CZFWBaseAttribute {   
    /**
     * Index of the one bit this attribute edits inside the shared bit set.
     */
    private int bitPosition;
    
    public CZFWBitSetAttribute(ZBitSet bitSet, int bitPosition, CZFWSingleSelectionGroupIfc ssg,
                               String category, String attributeName) {
        super(bitSet, (CZFWComponentIfc)ssg, category, attributeName);
        this.bitPosition = bitPosition;
        
        
        // Only radio button groups get their starting selection synced; other groups keep their
        // own.
        if (ssg instanceof CZFWRadioButtonGroup)
            init(bitPosition, (CZFWRadioButtonGroup)ssg);                
    }
    
    public CZFWBitSetAttribute(ZBitSet bitSet, int bitPosition, CZFWSingleSelectionGroupIfc ssg,
                               String category, String attributeName, int access) {
        super(bitSet, (CZFWComponentIfc)ssg, category, attributeName, access);
        this.bitPosition = bitPosition;
        
        if (ssg instanceof CZFWRadioButtonGroup)
            init(bitPosition, (CZFWRadioButtonGroup)ssg);        
    }
    
    public Object clone() {
        // Clones the bit set and the editable component, keeping the bit position and access
        // level.
        return new CZFWBitSetAttribute((ZBitSet)getType().clone(),
                                       bitPosition,
                                       (CZFWSingleSelectionGroupIfc)
                                       ((CZFWComponentIfc)getEditableComponent()).sameComponentClone(),
                                       getCategory(), getAttributeName(), getAccess());
    }

	private void init(int bitPosition, CZFWRadioButtonGroup rbg)
    {
          // Copies the table component's selected text into both the renderer and the panel's
          // radio group, so all views start with the same text.
          renderer.setText(((CZFWComboBox)tableComponent).getSelectedText());
          rbg.setTextAsSelected(((CZFWComboBox)tableComponent).getSelectedText());
    }
      
	public String getBitPositionValue()
	{
		ZBitSet bitSet = (ZBitSet)getType();
		// Reports the single bit as a string, for example "1" when the bit at bitPosition is set.
		return bitSet.getCurrentValueBit(bitPosition) ? "1" : "0";
	}
    
	public String getComponentText()
	{
        return ((CZFWSingleSelectionGroupIfc)tableComponent).getSelectedText();
	}
	
	public void setComponentValueFromAttribute()
	{	CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc) getEditableComponent();
        ZBitSet bitSet = (ZBitSet) getType();
        // The group value is "1" for a set bit and "0" for a clear one.
        group.setValueAsSelected(bitSet.getCurrentValueBit(bitPosition) ? "1" : "0");
    }
    
	public void setAttributeValueFromComponent()
	{
        setAttributeValueFromComponent(true);		
	}
	
	public void setAttributeValueFromComponent(boolean firePropChanged)
	{
        CZFWSingleSelectionGroupIfc group = (CZFWSingleSelectionGroupIfc)getEditableComponent();
        ZBitSet bitSet = (ZBitSet)getType();
        
        // Only "1" sets the bit; any other selection, including null, clears it.
        if("1".equals(group.getSelectedValue()))
            bitSet.setCurrentValueBit(bitPosition);
        else
            bitSet.unsetCurrentValueBit(bitPosition);
        
        // Stores the bit set's full string again so isValid is reset and, if requested, listeners
        // are told of the change.
        setValue(getValue(), firePropChanged);
	}
	
    public boolean getSelectCellOnDrag()
    {
        // Unlike the base attribute, drag does not select this cell.
        return false;
    }
    
    public void addActionListener(ActionListener l) {}
	
	public void removeActionListener(ActionListener l) {}
	
}
