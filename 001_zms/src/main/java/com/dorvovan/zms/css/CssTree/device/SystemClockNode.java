/*
 * Builds the system clock entry of a device and links it to a physical port. createData derives
 * the handle from the parent device's handle; updateAttrs writes ifIndex and, if set, the clock
 * source, and fills in a physical key when the stored one is 1 or less. The key comes from
 * getPhysicalKey, which walks the device's cards for the port with that ifIndex.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SystemClockHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class SystemClockNode extends TreeNode
{
    public static final String NODE_NAME = "SystemClockNode";

    protected SystemClockNode()
    {
        ifIndex = 0;
    }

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
        SystemClockHandle handle = new SystemClockHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSSystemClockData(handle);
        data.createAllAttributes();
        return data;
    }

    public final void updateAttrs()
    {
        CSSystemClockData clock = (CSSystemClockData) data;

        clock.setIfIndex(ifIndex);
        if (src != null)
            clock.setClockSource(src);

        // Keys of 1 or less are replaced by a lookup; a larger key already stored is kept. Because
        // the lookup falls back to 1, a port not found now is looked up again on each later
        // update.
        if (clock.getPhysicalKey().getCurrentValue() <= 1)
        {
            long physicalKey = getPhysicalKey(ifIndex);
            // Written through the generic attribute setter as a decimal string; key 42 is stored
            // as "42".
            clock.setAttrValue("physicalKey", String.valueOf(physicalKey));
        }
    }

    /**
     * Looks up the instance key of the physical port with the given ifIndex
     * on the device's cards.
     * 
     * @param ifIndex
     * @return the instance key, or 1 if no such port is found
     */
    protected long getPhysicalKey(int ifIndex)
    {
        // getDeviceNode resolves the device this node belongs to; its cardNodes array may be null
        // or hold null entries.
        DeviceNode devNode = getDeviceNode(this);
        if (devNode.cardNodes == null)
            return 1;

        // The first card that has a port with this ifIndex and created data decides. With cards
        // [null, A without the port, B whose port has instance key 42], the loop skips the null,
        // finds nothing on A and returns 42 from B.
        for (int i = 0; i < devNode.cardNodes.length; i++)
        {
            CardNode cardNode = devNode.cardNodes[i];
            if (cardNode == null)
                continue;

            PhyNode phyNode = cardNode.getPhyNode(ifIndex);
            if (phyNode != null)
            {
                CSPhysicalData phyData = (CSPhysicalData) phyNode.data;
                // A port without data does not end the search; later cards are still checked.
                if (phyData != null)
                    return phyData.getInstanceKey().getCurrentValue();
            }
        }
        return 1;
    }

    /**
     * Set to 0 by the constructor and written into the data as given.
     */
    public int ifIndex;

    /**
     * Not written to the data while null, so no clock source is set in that case.
     */
    public String src = null;
}
