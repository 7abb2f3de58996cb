/*
 * Holds one RADIUS client entry of a device, identified by an index and an id. createData derives
 * its handle's group and parent from the parent device's handle and creates all attributes;
 * updateAttrs then copies index and id into that data. getHashKey joins the two numbers into one
 * text key.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RadiusClientHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class RadiusClientNode extends TreeNode
{
    public static final String NODE_NAME="RadiusClientNode";
    protected RadiusClientNode(){}
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        op.execute(this);
    }
    public final CSEntityData createData() 
    {
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        RadiusClientHandle handle = new RadiusClientHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSRadiusClientData(handle);
        data.createAllAttributes();
        return data;            
    }
    public final void updateAttrs()
    {      
        CSRadiusClientData client=(CSRadiusClientData)data;
        // Both values default to 0, so a node never given values writes index 0 and id 0.
        client.setClientIndex(index);
        client.setClientId(id);      
    }
    public int index=0;
    public int id=0;
    
    /**
     * Joins the pair with a dash: index 3 and id 7 give "3-7". The static form builds the same key
     * without needing a node.
     */
    public static String getHashKey(int index2, int id2) {
		return index2+"-"+id2;
	}
    public String getHashKey() {
		return getHashKey(index, id);
	}
}
