/*
 * Device node for a ten-slot chassis whose subtype is chosen from sysObjId alone. create yields a
 * fresh node with NUM_SLOTS slots, and createData builds device data with device and group id 1.
 * updateAttrs runs the shared device update before storing the subtype.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.Raptor319DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRaptor319DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Raptor319Node extends DeviceNode
{
    public static final String NAME="Raptor319DeviceNode";
    protected Raptor319Node(){}
    protected Raptor319Node(int slots)
    {
        super(slots);
    }
    public DeviceNode create()
    {
        return new Raptor319Node(NUM_SLOTS);
    }
    public String getNodeName()
    {
        return NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        super.execute(op);
    }
    public static final int NUM_SLOTS=10;

    public final CSEntityData createData() 
    {
        Raptor319DeviceHandle handle=new Raptor319DeviceHandle();
        handle.setDeviceId(1);
        handle.setGroupId(1);
        data=new CSRaptor319DeviceData(handle);
        return data;            
    }
    public final void updateAttrs()
    {        
        super.updateAttrs();
        CSDeviceData devData=(CSDeviceData)data;
        
        // The a-variant is the default for any sysObjId except the one tested below, which selects
        // the i-variant. The stored subtype is not read; it is replaced outright.
        String subType = "Raptor319a_Device";
        if(sysObjId.equals(".1.3.6.1.4.1.5504.1.6.5"))
        {
        	subType = "Raptor319i_Device";
        }
        // Set after super.updateAttrs, so it overrides any subtype that step stored.
        devData.setDeviceSubType(subType);
        
    }
    
}
