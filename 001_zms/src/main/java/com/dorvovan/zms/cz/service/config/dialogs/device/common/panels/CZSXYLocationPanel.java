package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWXYAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWXYTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

/**
 * Location panel whose location attribute is an X/Y point instead of the attribute supplied by the
 * base panel.
 */
public class CZSXYLocationPanel extends CZSLocationPanel 
{
    //============================================
    // private static data
    //============================================
    /**
     * locKey resource bundle key for Location.
     */
    private static final String LOC_KEY = "X_Y";

    //============================================
    // Constructors
    //============================================
    /**
     * Constructor.
     * @param applicability hashtable of the required attributes for the
     * data object. Typically this is obtained from the the data 
     * object by calling data.makeAttrList().
     */
    public CZSXYLocationPanel(Map applicability, int op,
            CZFWPanelContainer container)
    {
        super(applicability, op, container);
    }

    /**
     * Creates an attribute with an X/Y location.
     * @return a location attibute.
     */
    protected CZFWBaseAttribute createLocationAttribute()
    {
        // Binds an X/Y text field to the "point" attribute, labelled from the X_Y display key.
        return new CZFWXYAttribute(new ZString("point"), 
                                           new CZFWXYTextField(), 
                                           getPanelName(),
                                           getDisplayString(LOC_KEY));
    }
}
