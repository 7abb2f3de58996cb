/*
 * Represents an AAL2 proxy physical port under a card, holding at most one ATM node and forwarding
 * IP and bridge additions and lookups to it. createData derives its handle from the card's data,
 * and execute walks this node and then the ATM subtree.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.Aal2ProxyPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class Aal2ProxyPhyNode
	extends PhyNode
	implements AtmPhy
{
	/** Name of this node type. */
    public static final String NODE_NAME = "Aal2ProxyPhyNode";
    
    /** 
     * Atm node linked under this physical node. 
     */
    public AtmNode atm = null;
    
    public String getNodeName()
    { 
    	return NODE_NAME;
    }

	public final CSEntityData createData()
	{
		// The parent must be a card whose data was already created; the card handle supplies both
		// the group id and the parent.
		CardHandle cardHandle = (CardHandle)parent.data.getHandle();
	
		Aal2ProxyPhysicalHandle handle = new Aal2ProxyPhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);
	
		this.data = new CSAal2ProxyPhysicalData(handle);
	
		data.createAllAttributes();
	
		return data;
	}

	
    public AtmNode getAtmNode()
    {
    	return atm;
    }
	
	
	/****************************************/
	/* functions below will delegate to atm */
	/****************************************/

	public void addAtmNode(AtmNode newAtm)
	{
		newAtm.setParent(this);
		atm = newAtm;
	}
	
		
	public void addIpNode(IpNode ip) throws CSSException
	{
		// Needs an ATM node set through addAtmNode beforehand; the IP node is filed under that ATM
		// node.
		atm.addIpNode(ip);
	}
	
	
	public void addBridgeNode(BridgeNode bridge) throws CSSException
	{
		atm.addBridgeNode(bridge);
	}

	
	public IpNode getIpNode(int vpi, int vci)
	{
    	return atm.getIpNode(vpi, vci);
	}
	
	public BridgeNode getBridgeNode(int vpi, int vci)
	{
    	return atm.getBridgeNode(vpi, vci);
	}
	
    public void execute(NodeAction action) throws CSSException 
    {
    	action.execute(this);
    	// Visits this node first, then lets the ATM node walk its own children.
    	if (atm != null) atm.execute(action);
    }
	
	
}
