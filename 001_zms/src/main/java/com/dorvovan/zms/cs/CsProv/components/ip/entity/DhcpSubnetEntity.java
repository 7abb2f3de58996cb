/*
 * Wraps a CSDHCPSubnetData record and derives its address counts and default-router interface. The
 * total is computed from the netmask when an external server is set, and otherwise from the sum of
 * four configured ranges. The assigned count sums the dynamic far-end IPs of the IP entities found
 * for the subnet's default router. The available count is total minus assigned, cached after its
 * first computation. Static helpers look subnets up by default router or subnet group, and
 * setIndex draws a new index from the live connection when not offline.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

/**
 * Entity for DHCP subnet.
 * 
 */
public class DhcpSubnetEntity extends AbstractEntity {
    /**
     * -1 marks "not yet computed"; once set, the value is not refreshed if the subnet data
     * changes.
     */
    private int numAvailableAddr = -1;
    /**
     * Filled only by loadDefRouter; getDefRouter returns null until that has found a match.
     */
    private IpEntity defRouter;

    public DhcpSubnetEntity() {
        super();
        defRouter = null;
    }

    /**
     * Constructor
     * 
     * @param oper
     * @param data
     */
    public DhcpSubnetEntity(TransactionOper oper, CSEntityData data) {
        super(oper, data);
    }

    protected final AbstractEntity createParent() {
        // The parent is always a DefaultEntity built with null data, whatever this subnet
        // contains.
        parent = new DefaultEntity(transOper, null);
        return (AbstractEntity) parent;
    }

    public int getNumOfAvailableAddrs() {
        if (numAvailableAddr == -1) {
            // Example: 100 total and 30 assigned gives 70, which later calls return without
            // recounting.
            numAvailableAddr = getTotNumOfAddrs() - getNumOfAssignedAddrs();
        }
        return numAvailableAddr;
    }

    public int getTotNumOfAddrs() {
        long tot;
        CSDHCPSubnetData subnet = (CSDHCPSubnetData) data;
        if (subnet.getExternalServer() != null
                && !(subnet.getExternalServer().getCurrentValueAsString()
                        .equals("0.0.0.0"))) {
            // A missing netmask counts as zero addresses.
            if (subnet.getNetmask() == null)
                return 0;
            else {
                int intVals[] = subnet.getNetmask().getCurrentValueAsIntArray();
                long numInD = (255 - intVals[0]) + 1;
                long numInC = (255 - intVals[1]) * 256;
                long numInB = (255 - intVals[2]) * 256 * 256;
                long numInA = (255 - intVals[3]) * 256 * 256 * 256;
                long totalNum = numInA + numInB + numInC + numInD;
                // consider network address and broadcast address
                totalNum = totalNum - 2;
                return (int) totalNum - 3;
            }
        } else {
            // Adds the sizes of all four ranges as counted by IpUtils.getNumOfAddr, then narrows
            // the long sum to int.
            tot = IpUtils.getNumOfAddr(subnet.getRange1Start()
                    .getCurrentValue(), subnet.getRange1End()
                    .getCurrentValue())
                    + IpUtils.getNumOfAddr(subnet.getRange2Start()
                            .getCurrentValue(), subnet.getRange2End()
                            .getCurrentValue())
                    + IpUtils.getNumOfAddr(subnet.getRange3Start()
                            .getCurrentValue(), subnet.getRange3End()
                            .getCurrentValue())
                    + IpUtils.getNumOfAddr(subnet.getRange4Start()
                            .getCurrentValue(), subnet.getRange4End()
                            .getCurrentValue());
            return (int) tot;
        }
    }

    public int getNumOfAssignedAddrs() {
        int tot = 0;
        // Uses the IP entities returned for the subnet's default router address; a null or empty
        // result gives 0 assigned.
        IpEntity[] ips = IpEntity.findNearEndByRouter(transOper, getDevHandle(), 
            ((CSDHCPSubnetData) data).getDefRouter().getCurrentValue()); 
        if (ips == null || ips.length <= 0)
            return tot;
        for (int i = 0; i < ips.length; i++)
            tot += ips[i].getNumOfDynFarEndIps();
        return tot;
    }

    /**
     * Loads a DhcpSubnetEntity by its default router, and returns null if not found
     * 
     * @param oper
     *            TransactionOper
     * @param dev
     *            deviceHandle
     * @param defRouter
     *            default router in DHCPSubnet
     * @return DhcpSubnetEntity
     */
    public static DhcpSubnetEntity loadByDefaultRouter(TransactionOper oper,
            DeviceHandle dev, String defRouter) {
        // When several subnets share the router address, only the first returned record is used.
        DhcpSubnetEntity subnet = null;
        BaseFilter filter = new BaseFilter("DHCPSubnet");
        filter.setQueryElement("defRouter", defRouter);
        BaseData[] list = listFromDB(oper, dev, filter);
        if (list != null && list.length > 0) {
            subnet = new DhcpSubnetEntity(oper, (CSDHCPSubnetData) list[0]);
        }
        return subnet;
    }

    /**
     * Returns the first record in the given subnet group, or null if the group has none.
     */
    public static DhcpSubnetEntity findBestFitSubnet(TransactionOper oper, DeviceHandle dev, int numIp, int subnetGroup) {
        DhcpSubnetEntity subnet = null;
        BaseFilter filter = new BaseFilter("DHCPSubnet");
        filter.setQueryElement("subnetGroup", subnetGroup + "");
        BaseData[] list = listFromDB(oper, dev, filter);
        if (list != null && list.length > 0) { 
            return new DhcpSubnetEntity(oper, (CSEntityData) list[0]);
        }
        return subnet;
    }
    

    /**
     * Sets the index. If it is not offline, gets the next index from the
     * current connection
     */

    public final void setIndex(){
        // In offline mode the index is left as it is.
        if (!transOper.getOffline()) {
            initNwsCmd();
            int nextIndex = nwsCmd.getCurConnection().getNextIndex(
                    "nextSubnetIndex");
            // A zero from the connection triggers exactly one more request, and the second result
            // is stored even if it is also zero.
            if (nextIndex == 0)
                nextIndex = nwsCmd.getCurConnection().getNextIndex(
                        "nextSubnetIndex");
            ((CSDHCPSubnetData) data).setIndex(nextIndex);
        }
    }

    public CSDHCPSubnetData getSubnet() {
        return (CSDHCPSubnetData) data;
    }

    public IpEntity getDefRouter() {
        return defRouter;
    }

    /**
     * A single match is taken even if it is a near-end host; among several, the first that is not
     * a near-end host wins. If none qualifies or the lookup returns null, defRouter stays null and
     * the next call searches again.
     */
    public IpEntity loadDefRouter() {
        if (defRouter == null) {
            String addr = ((CSDHCPSubnetData) data).getDefRouter()
                    .getCurrentValue();
            //save the ip entity who is not near-host
            IpEntity[] ips = IpEntity.findIpByAddr(transOper, getDevHandle(), addr);
            if (ips != null){
            	CSIpLogicalData tmpData = null;
        		if (ips.length==1)
                {
                    defRouter = ips[0];
                }
        		else{
	                for(int i=0; i<ips.length; i++){
	                	tmpData = (CSIpLogicalData)ips[i].getData();
	                	if (!IpUtils.isNearEndHost(tmpData)){
	                		// find the one who is not near-host
	                		defRouter = ips[i];                		
	                		break;
	                	}
	                }
        		}
            }
        }
        return defRouter;
    }

    /**
     * Builds the same defRouter filter that loadByDefaultRouter constructs inline.
     */
    public static BaseFilter createFilterByRouter(String addr) {
        BaseFilter filter = new BaseFilter("DHCPSubnet");
        filter.setQueryElement("defRouter", addr);
        return filter;
    }
}
