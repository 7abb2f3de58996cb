/*
 * Models a PPP logical interface in the config tree. It reads its VPI and VCI from string
 * attributes, builds its CS data record under the parent's device handle, and sets the lower
 * interface index from the ATM node two levels up. createData must run before updateAttrs, because
 * updateAttrs casts the data that createData built. execute visits this node and then its single
 * LCP child.
 */
package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PppLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppLogicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssTree.ppp.PppLcpNode;

public final class PppNode
		extends LogicalNode
{
	/**
	 * Single LCP child, replaced on each addChild; while it is null, execute visits only this
	 * node.
	 */
	public PppLcpNode lcp = null;
	public static final String NODE_NAME = "PppNode";
	
	 /** Name of Attribute for vpi */
	public static final String VPI = "pppIfVpi";
	
	/** Name of Attribute for vci */
	public static final String VCI = "pppIfVci";
	
	/**
	 * Get the vpi of ppp interface.
	 * 
	 * @return vpi
	 * @exception SyntaxException
	 *                if can't get a valid value.
	 */
	public int getPppIfVpi() throws SyntaxException
	{
		// Stays 0 when the attribute is absent, so a missing VPI reads the same as VPI 0. For
		// example, "8" gives 8, while "abc" throws a SyntaxException naming the node location and
		// the bad value.
		int retValue = 0;
		String zVpi = (String) this.attrs.get(PppNode.VPI);
		try
		{
			if (zVpi != null)
			{
				retValue = Integer.parseInt(zVpi);
			}
		}
		catch (NumberFormatException exp)
		{
			StringBuffer stBuf = new StringBuffer();
			stBuf.append("Ppp : shelf/slot/port/subport/lgId/ifIndex=");
			stBuf.append(this.shelf).append("/");
			stBuf.append(this.slot).append("/");
			stBuf.append(this.port).append("/");
			stBuf.append(this.subPort).append("/");
			stBuf.append(this.lgId).append("/");
			stBuf.append(this.ifIndex).append("\n");
			stBuf
					.append(PppNode.VPI).append("=")
					.append(zVpi);
			String msg = stBuf.toString();
			throw new SyntaxException(msg);
		}
		return retValue;
	}

	/**
	 * Get the vci of ppp interface.
	 * 
	 * @return vci
	 * @exception SyntaxException
	 *                if can't get a valid value.
	 */
	public int getPppIfVci() throws SyntaxException
	{
		// Same rules as the VPI getter: an absent attribute gives 0, and unparsable text throws
		// with the node location.
		int retValue = 0;
		String zVci = (String) this.attrs.get(PppNode.VCI);
		try
		{
			if (zVci != null)
			{
				retValue = Integer.parseInt(zVci);
			}
		}
		catch (NumberFormatException exp)
		{
			StringBuffer stBuf = new StringBuffer();
			stBuf.append("Ppp : shelf/slot/port/subport/lgId/ifIndex=");
			stBuf.append(this.shelf).append("/");
			stBuf.append(this.slot).append("/");
			stBuf.append(this.port).append("/");
			stBuf.append(this.subPort).append("/");
			stBuf.append(this.lgId).append("/");
			stBuf.append(this.ifIndex).append("\n");
			stBuf
					.append(PppNode.VCI).append("=")
					.append(zVci);
			String msg = stBuf.toString();
			throw new SyntaxException(msg);
		}
		return retValue;
	}
	

	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute(NodeAction action) throws CSSException 
    {
    	action.execute(this);
    	if (lcp != null) lcp.execute(action);
	}
	
	public boolean isOnAal5() throws SyntaxException
	{
		// True when either value is nonzero, so VPI 0 with VCI 35 gives true. The VCI is not
		// parsed when the VPI is already nonzero, so a bad VCI is reported only when the VPI is 0.
		return (getPppIfVpi()!=0 || getPppIfVci()!=0);
	}


	public final CSEntityData createData()
	{
		// The parent's data must already exist; its group id and its "Device" handle become this
		// handle's group and parent.
		EntityHandle parentHandle = parent.data.getEntityHandle();

		PppLogicalHandle handle = new PppLogicalHandle();
		handle.setGroupId(parentHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(parentHandle.getHandle("Device"));

		this.data = new CSPppLogicalData(handle);

		data.createAllAttributes();

		return data;
	}


	
	public void updateAttrs() 
	{
		super.updateAttrs();
		CSPppLogicalData ppp = (CSPppLogicalData)data;
		
		// Assumes the grandparent is an AtmNode; any other type makes this cast throw.
		AtmNode atmNode = (AtmNode)parent.parent;
		int lowerIfIdx = atmNode.rfcIfIndex;
		// Prefers the RFC index, then the AAL5 index, then the ATM interface index; for example,
		// rfc 0 and aal5 1200 gives 1200.
		if (lowerIfIdx == 0) {
			lowerIfIdx = atmNode.aal5IfIndex;
			if (lowerIfIdx == 0) {
				lowerIfIdx = atmNode.ifIndex;
			}
		}
		ppp.setLowerIfIndex(lowerIfIdx);
	}

	/**
	 * Add a node to this node.
	 * 
	 * @param node
	 *            the updating node.
	 */
	public void addChild(PppLcpNode node)
	{
		node.setParent(this);
		lcp = node;
	}

}
