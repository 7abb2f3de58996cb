package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;

/**
 * An CZFW LEA controller object is an CFW instance.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLeaController
 *<br>
 * Description:            A CZFW LEA controller object class
 *<br>
 *-----------------------------------------------------------------------------
 */

public class CZFWLeaController extends CZFWInstance 
{
    /**
     * Tree node for one LEA controller; notifications are off, and getServiceType is not
     * overridden here.
     */
    public CZFWLeaController(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
    
    public CZFWLeaController()
    {
        super();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName()
    {
        // The cast assumes CSLeaControllerData; any other data type throws ClassCastException.
        CSLeaControllerData d = (CSLeaControllerData)getData();
        return d.getName().getCurrentValueAsString();
    }
    
    /**
     *
     *<br><br>Description: Is the notification service enabled on this object?
     * return false
     */
    public boolean isNotificationServiceEnabled()
    {
        // Returning false keeps this node out of the notification service.
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics()
    {
    }
}
