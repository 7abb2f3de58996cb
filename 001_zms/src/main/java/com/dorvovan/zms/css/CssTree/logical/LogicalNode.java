package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssTree.common.IfNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.List;

/**
 * Base class for logical interfaces. It adds the line group id and resolves the physical location
 * string.
 */
public abstract class LogicalNode
    extends IfNode
{
    protected LogicalNode()
    {
    }

    public void updateAttrs()
    {
        setIfAttrs();
        CSLogicalData logical = (CSLogicalData) data;
        // data must already be a CSLogicalData (created by createData) before this is called.
        logical.setLineGroupId(lgId);
    }

    /**
     * Get physical port number or line group, it goes through all levels
     * from this interface to the very first level physical. Usually it is
     * used to determine which physical port an logical interface resides on
     * @param ifIndex
     * @return java.lang.String
     */
    public String getSSPString(int ifIndex)
    {
        // "?.?.?" is the unknown result. ifIndex 0 means no lower interface, so it returns at
        // once.
        String ssp = "?.?.?";
        if (ifIndex == 0)
            return ssp;

        DeviceNode devNode = getDeviceNode(this);
        try
        {
            // Check physical
            PhyNode phyNode = devNode.getPhyNode(ifIndex);
            if (phyNode != null)
            {
                return CSEntityDataUtil.getSSPDotStringFromPhysical(
                    (CSPhysicalData) phyNode.data);
            }

            // Check line group
            LgNode lgNode = devNode.getLgNode(ifIndex);
            if (lgNode != null)
                return getSSPStringFromLineGroup(lgNode);

            // Get lower layer ifIndex
            ssp = getSSPString( (int) devNode.getLowerLayer(ifIndex));
            if (ssp != null && !ssp.equals("?.?.?"))
                return ssp;
        }
        catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
        }
        return ssp;
    }

    /**
     * Method like getSSPString except it is specially dealing with line group
     * @param lgNode
     * @return
     * @throws ZMSException
     */
    private String getSSPStringFromLineGroup(LgNode lgNode)
        throws ZMSException
    {
        // Only the first two physicals of the line group are used. For example, two lines give
        // "9.1.1,9.2.1".
        List physicalList = getDeviceNode(this).getPhysicals(lgNode.lgId);
        if (physicalList == null || physicalList.size() <= 0)
            return "?.?.?";

        PhyNode phyNode = (PhyNode) physicalList.get(0);
        // Physical data may not exist yet. It is built on demand with the port id and type values
        // copied from the node.
        if (phyNode.data == null) {
            createPhysicalData(phyNode);
        }
        String ssp = CSEntityDataUtil.getSSPDotStringFromPhysical(
            (CSPhysicalData) phyNode.data);

        if (physicalList.size() <= 1)
            return ssp;

        // In case there are two lines (where ssp = 9.1.x,9.2.x)
        phyNode = (PhyNode) physicalList.get(1);
        if (phyNode.data == null)
            createPhysicalData(phyNode);

        String ssp1 = CSEntityDataUtil.getSSPDotStringFromPhysical(
            (CSPhysicalData) phyNode.data);

        ssp = new StringBuffer().append(ssp).append(',').append(ssp1).toString();
        return ssp;
    }

    private void createPhysicalData(PhyNode phyNode)
    {
        phyNode.createData();
        CSPhysicalData phyData = (CSPhysicalData) phyNode.data;
        phyData.setIfTypePortId(phyNode.port);
        phyData.setIfType(phyNode.ifType);
        phyData.setIfTypeExtension(phyNode.ifTypeExt);
        phyData.setIfIndex(phyNode.ifIndex);
    }

}
