/*
 * Builds and fills the data object for one port-description entry under a device node. createData
 * derives a handle from the parent's device handle, giving it the parent's group and this node's
 * index as handle id; updateAttrs then copies index into that data as the description index, so
 * createData must run first. getPortDescription reads the description text from the node's attrs
 * map.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalPortDescriptionHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalPortDescriptionData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class PhysicalPortDescriptionNode extends DeviceNode{
	public static final String NODE_NAME="PhysicalPortDescriptionNode";
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public void execute(NodeAction op) throws CSSException
    {
        op.execute(this);
    }
    /**
     * Used twice: as the handle id in createData and as the description index in updateAttrs, so
     * both see the same value.
     */
    public int index;
    public CSEntityData createData() 
    {
        // The parent's data must already exist and hold a DeviceHandle, or this cast fails.
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        PhysicalPortDescriptionHandle handle = new PhysicalPortDescriptionHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        handle.setHandleId(index);
        data = new CSPhysicalPortDescriptionData(handle);
        data.createAllAttributes();
        return data;            
    }
    public final void updateAttrs()
    {
        CSPhysicalPortDescriptionData desc=(CSPhysicalPortDescriptionData)data;
        desc.setPortDescIndex(index);      
        
    }
    private static final String DORVOVAN_DESCRIPTION_TEXT = "dorvovanDescriptionText";
    
    public String getPortDescription(){
    	return attrs.get(DORVOVAN_DESCRIPTION_TEXT).toString();
    }
    /**
     * Returns this node itself; no new instance is built.
     */
    public DeviceNode create()
    {
        return this;
    }
}
