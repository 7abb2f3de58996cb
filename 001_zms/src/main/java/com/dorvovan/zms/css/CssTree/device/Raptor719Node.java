/*
 * Device node for a 21-slot chassis that sets its subtype from sysObjId. create returns a new node
 * with NUM_SLOTS slots, and createData builds device data with device id and group id fixed at 1.
 * updateAttrs runs the shared device update, then stores the subtype.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.Raptor719DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRaptor719DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Raptor719Node extends DeviceNode
{
    public static final String NAME="Raptor719DeviceNode";
    protected Raptor719Node(){}
    protected Raptor719Node(int slots)
    {
        super(slots);
    }
    public DeviceNode create()
    {
        return new Raptor719Node(NUM_SLOTS);     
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
        Raptor719DeviceHandle handle=new Raptor719DeviceHandle();
        handle.setDeviceId(1);
        handle.setGroupId(1);
        data=new CSRaptor719DeviceData(handle);
        return data;            
    }
    public final void updateAttrs()
    {           
        super.updateAttrs();
        CSDeviceData devData=(CSDeviceData) data;
        // Any sysObjId other than the one tested gives the a-variant; the matching one gives the
        // i-variant. The value is always overwritten after super.updateAttrs, so it wins over
        // anything that step stored.
        String subType="Raptor719a_Device";
        if(sysObjId.equals(".1.3.6.1.4.1.5504.1.6.7")){
        	subType="Raptor719i_Device";
        }
        devData.setDeviceSubType(subType);
    }
}
