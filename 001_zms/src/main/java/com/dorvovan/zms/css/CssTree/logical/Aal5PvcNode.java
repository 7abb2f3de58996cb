package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;

import java.util.Vector;

public final class Aal5PvcNode extends PvcNode
{
	/** Name of this node */
	public final static String NODE_NAME = "Aal5PvcNode";	
	
	/** This Pvc Node's children */
	public Vector ips = new Vector();
	/**
	 * Holds several IP and bridge children, but only one PPP child; adding a second PPP replaces
	 * the first.
	 */
	public Vector bridges = new Vector();
	public PppNode ppp = null;
	
	
	public Aal5PvcNode()
	{
		super();		
	}	
	
	/**
	 * Adds the given ip node to this node.
	 * 
	 * @param ip : the IpNode to add to this node
	 */
	public final void addChild(IpNode ip)
	{
		ip.setParent(this);
		ips.add(ip);
	}
	
	/**
	 * Adds the given PPPNode to this node.
	 * 
	 * @param ppp : the PPPNode to add to this node
	 */
	public final void addChild(PppNode ppp)
	{
		ppp.setParent(this);
		this.ppp = ppp;
	}
	
	/**
	 * Adds the given bridge node to this node.
	 * 
	 * @param bridge : the BridgeNode to add to this node
	 */
	public final void addChild(BridgeNode bridge)
	{
		bridge.setParent(this);
		bridges.add(bridge);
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
		// Order matters: this node first, then PPP so its ifIndex is known, then the IPs that
		// stack on it.
		action.execute(this);
		if (ppp != null)
		{
			ppp.execute(action);
		}
		if (ips.size() > 0)
		{
			// IPs sit on the PPP layer if there is one, otherwise on the ATM logical
			for(int i = 0; i < ips.size(); i++)
			{
				// The choice is made again at every execute, so adding or removing the PPP later
				// changes the IPs' lower layer.
				if (ppp != null)
				{
					((IpNode)ips.get(i)).lowIfIndex = ppp.ifIndex;
				}
				else
				{
					((IpNode)ips.get(i)).lowIfIndex = getLowerIfIndex();
				}
			}
			action.execute(ips);
		}
		if (bridges.size() > 0)
		{
			// Bridges always sit directly on the ATM logical, even when a PPP child exists.
			for(int i = 0; i < bridges.size(); i++)
				((BridgeNode)bridges.get(i)).lowIfIndex = getLowerIfIndex();
			
			action.execute(bridges);
		}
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
		Aal5VclAtmEndPointHandle handle = new Aal5VclAtmEndPointHandle();
		handle.setGroupId(atmHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmHandle);		
		data = new CSAal5VclAtmEndPointData(handle);
		data.createAllAttributes();
		
		return data;
	}
	
	
	/**
	 * The parent must be an AtmNode; the value is its rfc, then aal5, then own ifIndex, whichever
	 * is first positive.
	 */
	private int getLowerIfIndex()
	{	
		return ((AtmNode)parent).getLogicalsLowerIfIndex();
	}
	
}
