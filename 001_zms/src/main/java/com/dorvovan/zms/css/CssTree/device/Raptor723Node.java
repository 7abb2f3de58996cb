/*
 * Device node for another 21-slot chassis whose subtype follows sysObjId. create builds a new node
 * with NUM_SLOTS slots, and createData makes device data with device and group id 1. updateAttrs
 * runs the shared device update before writing the subtype.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.Raptor723DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRaptor723DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Raptor723Node extends DeviceNode
{
    public static final String NAME="Raptor723DeviceNode";
    protected Raptor723Node(){}
    protected Raptor723Node(int slots)
    {
        super(slots);
    }
    public DeviceNode create()
    {
        return new Raptor723Node(NUM_SLOTS);
    }
    public String getNodeName()
    {
        return NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        super.execute(op);
    }
    public static final int NUM_SLOTS=21;

    public final CSEntityData createData() 
    {
        Raptor723DeviceHandle handle=new Raptor723DeviceHandle();
        handle.setDeviceId(1);
        handle.setGroupId(1);
        data=new CSRaptor723DeviceData(handle);
        return data;            
    }      
    public final void updateAttrs()
    {        
        super.updateAttrs();
        
        // Defaults to the a-variant for every sysObjId except the one compared below, which
        // selects the i-variant. It is set after super.updateAttrs by casting data directly, so
        // any subtype from that step is replaced.
        String subType = "Raptor723a_Device";
        if(sysObjId.equals(".1.3.6.1.4.1.5504.1.6.9"))
        {
        	subType = "Raptor723i_Device";
        }
        ((CSDeviceData)data).setDeviceSubType(subType);        
        
    }  
    
}
