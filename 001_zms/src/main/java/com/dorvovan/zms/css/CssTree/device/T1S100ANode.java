/*
 * Device node for a two-slot chassis. create returns a new node sized with NUM_SLOTS, createData
 * builds device data whose device id and group id are both 1, and execute defers to DeviceNode;
 * updateAttrs is inherited unchanged.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.S100AT1DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSS100AT1DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class T1S100ANode extends DeviceNode
{
    public static final String NODE_NAME="T1S100ADeviceNode";
    protected T1S100ANode(){}
    protected T1S100ANode(int slots)
    {
        super(slots);
    }
    public DeviceNode create()
    {
        return new T1S100ANode(NUM_SLOTS);
    }
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        super.execute(op);
    }
    public static final int NUM_SLOTS=2;

    public final CSEntityData createData() 
    {
        S100AT1DeviceHandle handle=new S100AT1DeviceHandle();
        // No attributes are created here, unlike the child entry nodes that call
        // createAllAttributes.
        handle.setDeviceId(1);
        handle.setGroupId(1);
        data=new CSS100AT1DeviceData(handle);
        return data;            
    }       
}
