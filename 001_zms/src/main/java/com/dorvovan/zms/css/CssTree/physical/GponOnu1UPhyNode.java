/*
 * Represents a 1U GPON ONU as a physical node whose GPON port children are kept in a map keyed by
 * sub-port. createData builds its physical record under the parent card's handle and group id.
 * execute visits this node and then passes all ports to the action as one collection.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnu1UPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.HashMap;
import java.util.Map;

public class GponOnu1UPhyNode extends NonAtmPhyNode {
	
	public static final String NODE_NAME = "GponOnu1UPhyNode";

	private Map gponPortMap = new HashMap(5);
	
	public GponOnu1UPhyNode()
	{
		super("GponOnu1U_Physical");
	}

	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
		action.execute(gponPortMap.values());
	}

	public final CSEntityData createData()
	{
		CardHandle cardHandle = (CardHandle)parent.data.getHandle();
		GponOnu1UPhysicalHandle daHandle = new GponOnu1UPhysicalHandle();
		daHandle.setGroupId(cardHandle.getGroupId()
															.getCurrentValue());
		daHandle.setParentHandle(cardHandle);
		data = new CSGponOnu1UPhysicalData(daHandle);
		data.createAllAttributes();
		return data;
	}

	public void addGponPortNode(GponPort1UPhyNode gport)
	{
		gport.setParent(this);
		// A port whose sub-port is already present replaces the earlier port.
		gponPortMap.put(new Integer(gport.subPort), gport);
	}
	
	public GponPort1UPhyNode getGponPortNode(int subPortId)
	{
		// Returns null for a sub-port with no port added.
		return (GponPort1UPhyNode) gponPortMap.get(new Integer(subPortId));
	}
	
	/**
	 * Builds a new array in HashMap iteration order, not sub-port order.
	 */
	public GponPort1UPhyNode[] getGponPorts() {
		return (GponPort1UPhyNode[]) gponPortMap.values().toArray(
				new GponPort1UPhyNode[gponPortMap.size()]);
	}

}
