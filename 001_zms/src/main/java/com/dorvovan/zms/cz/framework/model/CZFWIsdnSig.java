package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;

/**
 * An CZFW ISDN-SIG object is an CFW instance.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWIsdnSig
 *<br>
 * Description:            A CZFW ISDN-SIG object class
 *<br>
 *-----------------------------------------------------------------------------
 */

public class CZFWIsdnSig extends CZFWInstance 
{
    /**
     * Tree node for one ISDN-SIG entry, named from the data's name attribute.
     */
    public CZFWIsdnSig(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
    
    public CZFWIsdnSig()
    {
        super();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName()
    {
        // The cast assumes CSIsdnSigData; any other data type throws ClassCastException.
        CSIsdnSigData d = (CSIsdnSigData)getData();
        return d.getName().getCurrentValueAsString();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType()
     */
    public String getServiceType()
    {
        return "Config";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics()
    {
    }
}
