package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Represents an aal2VclAtmEndPoint, which is a PVC (Permanent Virtual Connection).
 * Contains {@link AtmCidNode} and {@link Aal2ElcpNode} instances.
 */
public final class Aal2PvcNode extends PvcNode
{	
	/** Name of this node */
	public final static String NODE_NAME = "Aal2PvcNode";	
	
	/** This Pvc Node's children */
	public AtmCidNode[] cids = new AtmCidNode[256];
	/**
	 * Fixed tables indexed directly by the child's cid or portId, so those values must lie in
	 * 0..255; anything outside throws ArrayIndexOutOfBoundsException. Unused slots stay null.
	 */
	public Aal2ElcpNode[] elcps = new Aal2ElcpNode[256];
	
	/**
	 * Adds the given AtmCidNode to this node.
	 * 
	 * @param atmCid : the AtmCidNode to add to this node
	 */
	public final void addChild(AtmCidNode atmCid)
	{
		atmCid.setParent(this);
		// A second CID with the same cid replaces the first without warning.
		cids[atmCid.cid] = atmCid;
	}
	
	/**
	 * Adds the given Aal2ElcpNode to this node.
	 * 
	 * @param aal2Elcp : the Aal2ElcpNode to add to this node
	 */
	public final void addChild(Aal2ElcpNode aal2Elcp)
	{
		aal2Elcp.setParent(this);
		// Slotted by portId, not by vci; two ELCPs on the same port overwrite each other.
		elcps[aal2Elcp.portId] = aal2Elcp;
	}	
	
	/**
	 * Returns true if the low layer index of the given AtmCidNode is this node's ifIndex.  The
	 * "low layer index" of an ATM child is that child's Aal2PvcNode's ifIndex.
	 * 
	 * @param atmCid : the AtmCidNode that wants to know if it's a grandchild of this node
	 */
	public final boolean isMyChild(AtmCidNode atmCid)
	{
		// A child belongs here only if all three of ifIndex, vpi and vci match; ifIndex alone is
		// not enough.
		return (ifIndex == atmCid.ifIndex &&
				vpi == atmCid.vpi &&
				vci == atmCid.vci);
	}
	
	/**
	 * Returns true if the low layer index of the given Aal2ElcpNode is this node's ifIndex.  The
	 * "low layer index" of an ATM child is that child's Aal2PvcNode's ifIndex.
	 * 
	 * @param aal2Elcp : the Aal2ElcpNode that wants to know if it's a grandchild of this node
	 */
	public final boolean isMyChild(Aal2ElcpNode aal2Elcp)
	{
		return (ifIndex == aal2Elcp.ifIndex &&
				vpi == aal2Elcp.vpi &&
				vci == aal2Elcp.vci);
	}	
	
	/**
	 * Returns the AtmCidNode with the given ID.
	 * 
	 * @param id : ID of an AtmCidNode
	 */
	public final AtmCidNode getAtmCid(int id)
	{
		// Returns null for an unused slot and throws for an id outside 0..255.
		return cids[id];
	}
	
	/**
	 * Returns the Aal2ElcpNode with the given ID.
	 * 
	 * @param id : ID of an Aal2ElcpNode
	 */
	public final Aal2ElcpNode getAal2Elcp(int id)
	{
		return elcps[id];
	}	
	
	/**
	 * Adds this node to the given parent.
	 * 
	 * @param atm : the parent to which to add this
	 */
	public void addToParent(AtmNode atm)
	{
		atm.addChild(this);
	}
	
	/**
	 * Returns the name of this node.
	 */
	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	/**
	 * Lets the given action be applied to this node and its children.
	 *
	 * @param action : the node action to apply to this
	 * @exception CSSException : throwed by the given {@link NodeAction}
	 */
	public void execute(NodeAction action) throws CSSException
	{
		// This node is visited before its children, so its data exists when the CIDs and ELCPs
		// build theirs from it. The arrays may hold null slots.
		action.execute(this);
		action.execute(cids);
		action.execute(elcps);
	}	
	
	/**
	 * Creates a {@link CSEntityData} for this node's usage, its attributes initialized to the
	 * working values when the method is called in this node. If an implementation of this method
	 * decides not to create the object at this moment, it may return null.  This decision is 
	 * entirely up to the subclass.
	 *
	 * <p>The default implementation is implemented, of course, to return null.
	 */
	public CSEntityData createData()
	{
		ATMLogicalHandle atmHandle = (ATMLogicalHandle)parent.data.getHandle();
		Aal2VclAtmEndPointHandle handle = new Aal2VclAtmEndPointHandle();
		handle.setGroupId(atmHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmHandle);		
		data = new CSAal2VclAtmEndPointData(handle);
		// The parent must be an AtmNode whose data already exists, since its handle is cast to
		// ATMLogicalHandle.
		data.createAllAttributes();
		
		return data;
	}
}
