/*
 * Keeps a latitude or longitude as ZString text in database form, while its CZFWLatLongTextField
 * shows the display form. CZFWLatLongUtils converts both ways: dbToDisplay when the field is
 * filled and displayToDb when the field is read back. Both write-back methods use the same
 * conversion and differ only in whether the caller picks fireEvent.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.CZFWLatLongTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWLatLongUtils;

/**
 * An attribute holding a latitude or longitude value.
 */
public class CZFWLatLongAttribute extends CZFWCompoundTextAttribute {
    public CZFWLatLongAttribute(ZString type, CZFWLatLongTextField lonLat, String category,
        String attrName)
    {
        super(type, lonLat, category, attrName);
    }

    public CZFWLatLongAttribute(ZString type, CZFWLatLongTextField lonLat, String category,
        String attrName, int access)
    {
        super(type, lonLat, category, attrName, access);
    }

    public CZFWLatLongAttribute(ZString type, CZFWLatLongTextField lonLat)
    {
        super(type, lonLat);
    }

    public CZFWLatLongAttribute(ZString type, CZFWLatLongTextField lonLat, int access)
    {
        super(type, lonLat, access);
    }

    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setComponentValueFromAttribute()
     */
    public void setComponentValueFromAttribute()
    {
        CZFWLatLongTextField ltf = (CZFWLatLongTextField) getEditableComponent();
        
        // The stored text goes through dbToDisplay, so the field never holds the stored form
        // directly.
        ltf.setText(CZFWLatLongUtils.dbToDisplay(getValue()));
    }
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#setAttributeValueFromComponent()
     */
    public void setAttributeValueFromComponent()
    {
        CZFWLatLongTextField ltf = (CZFWLatLongTextField) getEditableComponent();
        // The field text is converted with displayToDb before storing. This must stay the inverse
        // of the conversion used when filling the field, or each read and write cycle would change
        // the value.
        setValue(CZFWLatLongUtils.displayToDb(ltf.getText()));
    }
    
    /** 
     * @see com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute#clone()
     */
    public Object clone()
    {
        // The clone gets a cloned ZString type and a component from sameComponentClone, plus the
        // same category, name and access.
        return new CZFWLatLongAttribute((ZString) getType().clone(),
            (CZFWLatLongTextField) ((CZFWLatLongTextField) getEditableComponent())
                .sameComponentClone(),
            getCategory(), getAttributeName(), getAccess());
    }
    
    
    public void setAttributeValueFromComponent(boolean fireEvent)
    {
        CZFWLatLongTextField ltf = (CZFWLatLongTextField) getEditableComponent();
        // Same conversion as the no-argument form, with the caller's fireEvent flag passed through
        // to setValue.
        setValue(CZFWLatLongUtils.displayToDb(ltf.getText()), fireEvent);
    }
}
