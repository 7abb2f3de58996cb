/*
 * Binds an attribute to an XY coordinate text field. The constructors hand everything to the
 * compound text attribute base. clone rebuilds the attribute around a fresh copy of the field.
 * setComponentValueFromAttribute copies the attribute value into the field, except that values
 * CZFWLatLongUtils recognises as lat/long are swapped for a fixed placeholder.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.CZFWXYTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWLatLongUtils;

/**
 * Attribute edited through an XY coordinate text field.
 */
public class CZFWXYAttribute extends CZFWCompoundTextAttribute {
    /**
     * Text put into the field in place of any value that CZFWLatLongUtils.isLatLong accepts.
     */
    private static final String DEFAULT_COORDS = "0 0";

    public CZFWXYAttribute(ZString type, CZFWXYTextField xy, String category, String attributeName) {
        super(type, xy, category, attributeName);
    }

    public CZFWXYAttribute(ZString type, CZFWXYTextField xy, String category, String attributeName, int access) {
        super(type, xy, category, attributeName, access);
    }

    public CZFWXYAttribute(ZString type, CZFWXYTextField xy) {
        super(type, xy);
    }

    public CZFWXYAttribute(ZString type, CZFWXYTextField xy, int access) {
        super(type, xy, access);
    }

    public Object clone() {
        // The copy gets a cloned type and a separate field from sameComponentClone, so the two
        // attributes never share one Swing component; category, name and access are passed on as
        // they are.
        return new CZFWXYAttribute((ZString) getType().clone(),
                (CZFWXYTextField) ((CZFWXYTextField) getEditableComponent()).sameComponentClone(), getCategory(),
                getAttributeName(), getAccess());
    }
    
    public void setComponentValueFromAttribute() {
    	CZFWXYTextField xytf = (CZFWXYTextField)getEditableComponent();
    	if (CZFWLatLongUtils.isLatLong(getValue())) {
    		// lat/long values are shown as the default coordinates
    		xytf.setText(DEFAULT_COORDS);
    	} else {
    		// Values that are not lat/long are shown unchanged.
    		xytf.setText(getValue());
    	}
    	
    }
    
}
