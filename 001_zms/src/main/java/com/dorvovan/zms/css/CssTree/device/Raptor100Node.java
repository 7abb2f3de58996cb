/*
 * Device node for a single-slot chassis that reconciles the stored device subtype with the
 * reported sysObjId. create returns a new instance sized with NUM_SLOTS, and createData builds
 * device data with device id 1 and group id 1. updateAttrs runs the shared device update first,
 * then rewrites the subtype's variant prefix so it matches sysObjId.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.Raptor100DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRaptor100DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Raptor100Node extends DeviceNode
{
    public static final String NAME="Raptor100DeviceNode";
    protected Raptor100Node(){}
    protected Raptor100Node(int slots)
    {
        super(slots);
    }
    public DeviceNode create()
    {
        return new Raptor100Node(NUM_SLOTS);
    }
    public String getNodeName()
    {
        return NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        super.execute(op);
    }
    public static final int NUM_SLOTS=1;

    public final CSEntityData createData() 
    {
        // Ids are fixed at 1, and no attributes are created here, unlike the child entry nodes.
        Raptor100DeviceHandle handle=new Raptor100DeviceHandle();
        handle.setDeviceId(1);
        handle.setGroupId(1);
        data=new CSRaptor100DeviceData(handle);
        return data;            
    }
    public final void updateAttrs()
    {        
        super.updateAttrs();
        CSDeviceData devData=(CSDeviceData)data;
        String subType=devData.getDeviceSubType().getCurrentValue();
        // For the first sysObjId an i-variant prefix becomes the a-variant prefix; for the second,
        // the reverse. The part after the ten-character prefix is kept, so only the i or a letter
        // changes. Any other sysObjId or prefix leaves the subtype as read.
        if(sysObjId.equals(".1.3.6.1.4.1.5504.1.6.10") && subType.startsWith("Raptor100i"))
        {
        	subType = "Raptor100a"+subType.substring("Raptor100i".length());        	
        }else if(sysObjId.equals(".1.3.6.1.4.1.5504.1.6.11") && subType.startsWith("Raptor100a")){
        	subType = "Raptor100i"+subType.substring("Raptor100a".length());
        }
        // Written back even when nothing changed.
        devData.setDeviceSubType(subType);
    }
}
