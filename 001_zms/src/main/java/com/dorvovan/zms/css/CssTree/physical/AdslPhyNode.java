package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.profile.AdslProfileNode;

public class AdslPhyNode
		extends XdslPhyNode
{

	/** Logical name for this object type. */
	public static final String NODE_NAME = "AdslPhyNode";
    
	/** profile node under adsl physical, normally one adsl physical node has one adsl profile. */
    public AdslProfileNode config = null;

    /** fast&interleaved adsl physical node linked under adsl physical, normally one 
     * adsl physical node has one fast node(if enabled during provisioning), and one interleaved node
     * (if enabled during provisioning). 
     */
    public AdslFastPhyNode fast;
    public AdslInterleavedPhyNode interleaved = null;


    public AdslPhyNode()
    {
        fast = null;
    }

    public void addProfile(AdslProfileNode node)
    {
        node.setParent(this);
        config = node;
    }

    public void addChild(AdslFastPhyNode node)
    {
        node.setParent(this);
        fast = node;
    }

    public void addChild(AdslInterleavedPhyNode node)
    {
        node.setParent(this);
        interleaved = node;
    }

    public String getNodeName()
    {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException
    {
        // Children are visited in the order profile, alarm, fast, interleaved, then the ATM
        // subtree, all after this node.
        action.execute(this);

        if (config != null) action.execute(config);
        if (alarm != null) action.execute(alarm);
        if (fast != null) action.execute(fast);
        if (interleaved != null) action.execute(interleaved);

        // atm is under adsl
        if(atm != null) atm.execute(action);
    }


    /** Creates the associated data object for bookkeeping. */
    public CSEntityData createData()
    {
        // parent here can only be card
        CardHandle cardHandle = (CardHandle)parent.data.getHandle();
        
        AdslPhysicalHandle handle = new AdslPhysicalHandle();
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(cardHandle);

        data = new CSAdslPhysicalData(handle);
        data.createAllAttributes();

        return data;
    }

    
    // set data object attributes
    public void updateAttrs()
    {
    	super.updateAttrs();
    	// The bond group lookup runs after the base attributes are set, so it can use this node's
    	// ifIndex.
    	updateBondGroupInfo();
    }
    
    /** Function to return the DeviceNode of the parent hierarchy */
	protected DeviceNode getDeviceNode() 
	{
		// Walks up the tree to the nearest DeviceNode and returns null if none is found.
		TreeNode parentNode = this;
		do
		{
			parentNode = parentNode.parent;
		} while (parentNode != null && !(parentNode instanceof DeviceNode));

		return (DeviceNode)parentNode;
	}

    private void updateBondGroupInfo()
    {
    	long grpIdx = 0;
    	long grpLgIdx = 0;
    	// If no DeviceNode ancestor is found, dev is null and the lookup below throws.
    	DeviceNode dev = getDeviceNode();
    	
    	// If the port is in a bond group then test for the bond group logical
    	grpIdx = getGroupIndex(dev);
    	// A group index of 0 means the port is not a bond group member; both indexes are then
    	// stored as 0.
    	if (grpIdx != 0)
    	{
        	grpLgIdx = dev.getHigherLayer(grpIdx);
        	// A bond group with no logical layer above it is traced and stored with a logical
        	// index of 0.
        	if (grpLgIdx == 0)
        	{
        		Debug.trace("ConfigSyncService", 1, "Found bondGroup but no bondGroupLG for " + this);
        	}
    	}
    	
    	((BondedPhysicalData)data).setBondGroupIdx((int)grpIdx);
    	((BondedPhysicalData)data).setBondGroupLgIdx((int)grpLgIdx);
    }
    
    /** @return 0 if group membership cannot be found, else the group index. */
    private long getGroupIndex(DeviceNode dev)
    {
    	long higherIdx = 0;

    	try
    	{    	
	    	// Get the interface stacked directly above this port
		    higherIdx = dev.getHigherLayer(this.ifIndex);
		    if (higherIdx == 0)
		    {
			    Debug.trace("ConfigSyncService", 1, "Unable to find higher stack for " + this);
		    	return 0;
		    }
		    
		    // Go one layer higher; if that is a bond group interface then we're done
		    higherIdx = dev.getHigherLayer(higherIdx);
		    if (higherIdx == 0)
		    {
			    Debug.trace("ConfigSyncService", 1, "Unable to find higher stack for parent of " + this);
		    	return 0;
		    }
		    	
		    // Check if this is a member of a bond group
			IfTranslateRecord ifTrans = dev.getIfTranslate(higherIdx);
	    	// Only an ifTypeExt of 31 counts as a bond group; any other type returns 0.
	    	if (ifTrans.getIfTypeExt() == 31)
	    		return higherIdx;
    	} 
    	catch (SyntaxException e)
    	{
    		// Lookup failures are traced and treated as not being in a group, so updateAttrs still
    		// completes.
    		Debug.trace("ConfigSyncService", 1, e + " occurred trying to determine if an ADSL port is in a bond group. IfIndex = " + this.ifIndex);
    	}
    	
    	return 0;
	}

}
