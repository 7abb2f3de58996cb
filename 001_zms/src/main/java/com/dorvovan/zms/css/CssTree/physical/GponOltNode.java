/*
 * Represents a GPON OLT port that holds its ONU nodes by sub-port and counts the rows of a
 * per-port serial-number table read over SNMP. execute refreshes that count before the inherited
 * pass over this node, then hands all ONU nodes to the action as one collection. updateAttrs
 * copies the count into the CSGponOltPhysicalData built by createData. The count comes from a
 * get-next walk of a table indexed by this port's lgId, using the device's IP address and
 * preferred community.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GponOltNode extends NonAtmPhyNode {
	
	public static final String NODE_NAME = "GponOltNode";

	/**
	 * Keyed by Integer sub-port; a second ONU with the same sub-port replaces the first.
	 */
	private Map onuMap = new HashMap(64);
	
	/**
	 * Holds the last result of getNumOfUnassignedSN; it stays 0 until execute runs.
	 */
	private int numUnassignedSN = 0;
	
	public GponOltNode()
	{
		this("GponOlt_Physical");
	}
	
	public GponOltNode(String objType)
	{
		super(objType);
	}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute(NodeAction action) throws CSSException
	{
		
		// Need to get number of unassigned serial numbers
		// on this OLT first.
		numUnassignedSN = getNumOfUnassignedSN();
		// The count is refreshed first so that updateAttrs, if it is called during this pass,
		// writes the current value rather than the one from the previous pass.
		super.execute(action);
		action.execute(onuMap.values());
	}
	
	public void addGponOnuNode(GponOnuNode onu)
	{
		onu.setParent(this);
		onuMap.put(new Integer(onu.subPort), onu);
	}
	public GponOnuNode getGponOnuNode(int subPortId)
	{
		return (GponOnuNode) onuMap.get(new Integer(subPortId));
	}
	
	/**
	 * Scans the ONU values in order and returns the first ONU whose ifIndex matches, or null if
	 * none does.
	 */
	public GponOnuNode getGponOnuNodeUsingIfIndex(int ifIndex)
	{
		Iterator valuesIterator = onuMap.values().iterator();
		GponOnuNode onuNode;
		while (valuesIterator.hasNext()) {
			onuNode = (GponOnuNode)valuesIterator.next();
			if (onuNode.ifIndex==ifIndex)
				return onuNode;
		}
		return null;
	}
	
    private GponOltPhysicalHandle createHandle()
    {
        CardHandle cardHandle   = (CardHandle)parent.data.getHandle();
        GponOltPhysicalHandle daHandle 
            = new GponOltPhysicalHandle();
        // The handle id comes from this node's port field, and the group id comes from the card.
        daHandle.setHandleId(port);
        daHandle.setGroupId(cardHandle.getGroupId().
                getCurrentValue());
        daHandle.setParentHandle(cardHandle);
        return daHandle;
        
    }
    
    public CSEntityData createData()
    {
        
        data = new CSGponOltPhysicalData(createHandle());
        data.createAllAttributes();
        return data;
    }

    public GponOnuNode[] getGponOnus() {
    	// Returns a new array in HashMap iteration order, which is not sub-port order.
    	return (GponOnuNode[]) onuMap.values().toArray(
    			new GponOnuNode[onuMap.size()]);
    }
    
	public void updateAttrs()
	{
		super.updateAttrs();
		((CSGponOltPhysicalData)data).setNumOfUnassignedSN(numUnassignedSN);
	}
	
	/**
	 * Returns 0 without any SNMP traffic when redundancyParam1 is "1". Otherwise it walks get-next
	 * from the per-port OID and counts each binding until one has variable type 5, the walk leaves
	 * the subtree, or no binding comes back. Any exception is logged and the count reached so far
	 * is returned, so a failure partway through gives a partial total.
	 */
	protected int getNumOfUnassignedSN() 
	{
		int unassignedSNcount = 0;
		
		// check the state of the olt. if the state of the olt is at inactive redundant
		// status then don't discover the unassigned serial numbers on this olt
		String redundancyValue = getAttrValue("redundancyParam1"); 
		if (redundancyValue != null && redundancyValue.equals("1")) {
			Debug.trace("NetworkService", 2, getAttrValue("ifAlias")
					+ " is an inactive redundant OLT.  Unassigned serial numbers will not be polled.");
			return unassignedSNcount;
		}
		
		try {
			Debug.trace("NetworkService", 2,
					"Starting to retrieving unassigned serial numbers for " + getAttrValue("ifAlias"));
			CSDeviceData device = (CSDeviceData) getDeviceNode().data;
	
			// get community name and host
			String communityName = device.getPrefCommName().getCurrentValue();
			String ipAddress = device.getIpString();
	
			// prepare OID
			String snOIDString = ".1.3.6.1.4.1.5504.5.14.1.5.1.4." + lgId;
			SnmpOID snOID = new SnmpOID(snOIDString);

			// prepare the SNMP target for the get-next walk
			SnmpTarget snmpTarget = new SnmpTarget();
			snmpTarget.setTargetHost(ipAddress);
			snmpTarget.setCommunity(communityName);
			snmpTarget.setTargetPort(161);
			snmpTarget.setSnmpVersion(SnmpTarget.VERSION2C);
			snmpTarget.setObjectID(snOIDString);
			
			// use MIB walk to count number of unassigned serial numbers in the olt
			SnmpVarBind varBind;
			while ((varBind = snmpTarget.snmpGetNextVariableBinding()) != null) {
				// isInSubTree stops the walk at the first OID outside the port's subtree, so rows
				// of other ports are not counted.
				if (varBind.getVariable().getType() == 5 ||
						!SnmpTarget.isInSubTree(snOID, varBind.getObjectID())) {
					break;
				} else {
					unassignedSNcount++;
					Debug.trace("NetworkService", 2,
							"Retrieved serial number " + varBind.getVariable().toString());
				}
			}
		} catch (Exception e) {
			Debug.katch("ConfigSyncService", e);
		}
		Debug.trace("NetworkService", 2,
				"Finished retrieving unassigned serial numbers for " + getAttrValue("ifAlias"));

		return unassignedSNcount;
	}
}
