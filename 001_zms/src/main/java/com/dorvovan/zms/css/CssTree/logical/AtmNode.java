package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.Hashtable;

/**
 * Manages all ATM PVCs for a given physical layer.
 */
public final class AtmNode extends LogicalNode
{
	/** Name of this node */
	public final static String NODE_NAME = "AtmNode";
	
	/** atm node's children */
	public Hashtable aal2s = new Hashtable();
	/**
	 * PVC tables are keyed by PvcNode.getHashKey(vpi, vci), VPI and VPL tables by vpi, and CES by
	 * ifIndex. A repeated key replaces the earlier child.
	 */
	public Hashtable aal5s = new Hashtable();
	public Hashtable others = new Hashtable();
	public Hashtable vpis = new Hashtable();
	public Hashtable vpls = new Hashtable();
	public Hashtable ces = new Hashtable();
	
	/* ifIndex's of aal5 and rfc logicals.  These are needed because atmNode might not
	 * yet be associated with any pvcs, and thus may not be aware of what ifIndex's
	 * will be created for its children just yet. */
	public int rfcIfIndex = 0;
	/**
	 * A value of 0 means unset; getLogicalsLowerIfIndex then falls back to the next candidate.
	 */
	public int aal5IfIndex = 0;
	
	/** Creates a new instance of AtmNode */
	public AtmNode()
	{		
	}
	
	/**
	 * Adds the given aal2 pvc node to this node.
	 *
	 * @param aal2 : the aal2 pvc node to add to this node
	 */
	public void addChild(Aal2PvcNode aal2)
	{
		aal2.setParent(this);
		aal2s.put(PvcNode.getHashKey(aal2.vpi,aal2.vci),aal2);
	}
	
	/**
	 * Adds the given aal5 pvc node to this node.
	 *
	 * @param aal5 : the aal5 pvc node to add to this node
	 */
	public void addChild(Aal5PvcNode aal5)
	{
		aal5.setParent(this);
		aal5s.put(PvcNode.getHashKey(aal5.vpi,aal5.vci),aal5);
	}

	/**
	 * Adds the given other pvc node to this node.
	 *
	 * @param other : the other pvc node to add to this node
	 */
	public void addChild(OtherPvcNode other)
	{
		other.setParent(this);
		others.put(PvcNode.getHashKey(other.vpi,other.vci),other);
	}

	/**
 	 * Adds the given ATMVPINode to this node.
	 * 
	 * @param node : the ATMVPINode to add to this
	 */
	public void addChild(AtmVpiNode node)
	{
		node.setParent(this);
		vpis.put(new Integer(node.vpi),node);		
	}	

	/**
 	 * Adds the given ATMVPLNode to this node.
	 * 
	 * @param node : the ATMVPLNode to add to this
	 */
	public void addChild(AtmVplNode node)
	{
		node.setParent(this);
		vpls.put(new Integer(node.vpi),node);		
	}	
	
	/**
 	 * Adds the given CESNode to this node.
	 * 
	 * @param node : the CESNode to add to this
	 */
	public void addChild(CesNode node)
	{
		node.setParent(this);
		ces.put(new Integer(node.ifIndex),node);		
	}
	
	/**
	 * Returns the Aal2Pvc with the given IDs.
	 * 
	 * @param vpi : vpi of the desired pvc
	 * @param vci : vci of the desired pvc 
	 */
	public Aal2PvcNode getAal2Pvc(int vpi, int vci)
	{
		return (Aal2PvcNode)aal2s.get(PvcNode.getHashKey(vpi,vci));
	}
	
	/**
	 * Returns the Aal5Pvc with the given IDs.
	 * 
	 * @param vpi : vpi of the desired pvc
	 * @param vci : vci of the desired pvc 
	 */	
	public Aal5PvcNode getAal5Pvc(int vpi, int vci)
	{
		return (Aal5PvcNode)aal5s.get(PvcNode.getHashKey(vpi,vci));
	}
	
	/**
	 * Returns the OtherPvc with the given IDs.
	 * 
	 * @param vpi : vpi of the desired pvc
	 * @param vci : vci of the desired pvc 
	 */	
	public OtherPvcNode getOtherPvc(int vpi, int vci)
	{
		return (OtherPvcNode)others.get(PvcNode.getHashKey(vpi,vci));
	}	
	
	/**
 	 * Returns the AtmVpiNode with the given VPI.
	 * 
	 * @param vpi : vpi of the desired node
	 */
	public AtmVpiNode getAtmVpi(int vpi)
	{
		return (AtmVpiNode)vpis.get(new Integer(vpi));
	}
	
	/**
 	 * Returns the AtmVplNode with the given VPI.
	 * 
	 * @param vpi : vpi of the desired node
	 */
	public AtmVplNode getAtmVpl(int vpi)
	{
		return (AtmVplNode)vpls.get(new Integer(vpi));
	}	
	
	/**
 	 * Returns the CESNode with the given ifIndex.
	 * 
	 * @param ifIndex : ifIndex of the desired CESNode
	 */	
	public CesNode getCes(int ifIndex)
	{
		return (CesNode)ces.get(new Integer(ifIndex));
	}
	
	/**
	 * Returns the Pvc with the given type and IDs.
	 * 
	 * @param type : type of the desired pvc child
	 * @param vpi : vpi of the desired pvc
	 * @param vci : vci of the desired pvc
	 */
	public PvcNode getPvc(int type, int vpi, int vci)
	{
		PvcNode node = null;
		
		// Only types 6, 3 and 4 are looked up. Any other type, or a pair that is not present,
		// gives null.
		switch (type)
		{
		case 6:
			node = getAal2Pvc(vpi,vci);
			break;
		case 3:
			node = getAal5Pvc(vpi,vci);
			break;
		case 4:
			node = getOtherPvc(vpi,vci);
			break;
		}
			
		return node;
	}
	
	/**
	 * Returns true if ifIndex or logical group ID matches, or if shelf,
	 * slot, and port match if the logical layer is not yet known.
	 * 
	 * @param pvc : the PvcNode that wants to know if it's a child of this node
	 */
	public final boolean isMyChild(PvcNode pvc)
	{
		// Matching on shelf, slot and port alone is enough, so a PVC may be accepted before any
		// ifIndex or lgId is known. An lgId of 0 never counts as a match.
		return ((ifIndex == pvc.ifIndex) ||
			    ((lgId > 0) && (lgId == pvc.lgId)) || 
				((shelf == pvc.shelf) && (slot == pvc.slot) && (port == pvc.port)));
	}
	
	public void addIpNode(IpNode ip) throws SyntaxException
	{
		
		 // The parent must be a PhyNode. When its ifType is 53, IPs go under the "other" PVCs,
		 // otherwise under AAL5. If no PVC has that vpi/vci the lookup gives null and the add
		 // throws NullPointerException.
		 if(((PhyNode)this.parent).ifType == 53)
		 {
		 	OtherPvcNode other = 
		 		(OtherPvcNode)others.get(PvcNode.getHashKey(ip.getIpIfVpi(),ip.getIpIfVci()));
		 	 other.addChild(ip);
		 }
		 else
		 {
		 	Aal5PvcNode aal5 =
		 		(Aal5PvcNode)aal5s.get(PvcNode.getHashKey(ip.getIpIfVpi(),ip.getIpIfVci()));
		 	 aal5.addChild(ip);
		 }
	}
	
	public void addBridgeNode(BridgeNode bridge) throws SyntaxException
	{
		 if(((PhyNode)this.parent).ifType == 53)
		 {
		 	OtherPvcNode other = 
		 		(OtherPvcNode)others.get(PvcNode.getHashKey(bridge.getBridgeIfVpi(),bridge.getBridgeIfVci()));
		 	 other.addChild(bridge);
		 }	 
		 else
		 {
		 	Aal5PvcNode aal5 =
		 		(Aal5PvcNode)aal5s.get(PvcNode.getHashKey(bridge.getBridgeIfVpi(),bridge.getBridgeIfVci()));
		 	 aal5.addChild(bridge);
		 	 
		 }
	}
	
	public IpNode getIpNode(int vpi, int vci)
	{
		IpNode ip = null;
		
		if(((PhyNode)this.parent).ifType == 53)
		{
			OtherPvcNode other = 
		 		(OtherPvcNode)others.get(PvcNode.getHashKey(vpi,vci));
		 	// Only the first IP is returned. A PVC with no IPs throws
		 	// ArrayIndexOutOfBoundsException instead of returning null.
		 	if(other != null) ip = (IpNode)other.ips.get(0);
		}
		else
		{	Aal5PvcNode aal5 =
		 		(Aal5PvcNode)aal5s.get(PvcNode.getHashKey(vpi,vci));
		 	if(aal5 != null) ip = (IpNode) aal5.ips.get(0); 
	 	} 

		return ip;
	}
	
	public BridgeNode getBridgeNode(int vpi, int vci)
	{
		BridgeNode bridge = null;
		
		if(((PhyNode)this.parent).ifType == 53)
		{
			OtherPvcNode other = 
		 		(OtherPvcNode)others.get(PvcNode.getHashKey(vpi,vci));
		 	if(other != null) bridge = other.getBridge();
		}
		else
		{	Aal5PvcNode aal5 =
		 		(Aal5PvcNode)aal5s.get(PvcNode.getHashKey(vpi,vci));
		 	// Same first-element rule as getIpNode: a matching AAL5 PVC with no bridges throws
		 	// instead of returning null.
		 	if(aal5 != null) bridge = (BridgeNode) aal5.bridges.get(0); 
	 	} 

		return bridge;
	}
	
	/**
	 * Returns the ifIndex of the logical below this one.
	 */
	public final int getLogicalsLowerIfIndex()
	{
		// Precedence is rfc, then aal5, then this node's own ifIndex. For example, rfc=0 and
		// aal5=12 gives 12.
		if (rfcIfIndex > 0)
		{
			return rfcIfIndex;
		}
		else if (aal5IfIndex > 0)
		{
			return aal5IfIndex;
		}
		return ifIndex;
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
		// This node is visited first so children can read its handle. VPIs and VPLs are processed
		// before the PVCs and CES.
		action.execute(this);
		action.execute(vpis);
		action.execute(vpls);
		action.execute(aal2s);
		action.execute(aal5s);
		action.execute(others);
		action.execute(ces);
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
		// Unlike the other nodes, the handle comes from the Device entity of the physical parent,
		// not from the parent's own handle.
		DeviceHandle devHandle = 
			(DeviceHandle)parent.data.getEntityHandle().getHandle("Device");
		ATMLogicalHandle handle = new ATMLogicalHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSATMLogicalData(handle);
		((CSATMLogicalData)data).createAllAttributes();
		// setIfAttrs must run after createAllAttributes so it is not overwritten by the defaults.
		setIfAttrs();
		((CSATMLogicalData)data).setAal5IfIndex(aal5IfIndex);
		((CSATMLogicalData)data).setRfc1483IfIndex(rfcIfIndex);
		
		return data;
	}
	
	/**
	 * Updates this node's {@link CSATMLogicalData} with the values of this node.
	 */
	public final void updateAttrs()
	{
		super.updateAttrs();
		
		CSATMLogicalData atm = (CSATMLogicalData)data;
		atm.setAal5IfIndex(aal5IfIndex);
		atm.setRfc1483IfIndex(rfcIfIndex);
	}
}
