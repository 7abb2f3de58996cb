/*
 * Models a card with at most one Ethernet and one RS232 physical node and no port lists. Each add
 * method makes this card the node's parent and replaces any earlier node of that kind. The getters
 * ignore port and type and return the stored node, which is null until one is added. execute
 * visits the card, then Ethernet, then RS232, skipping whichever is missing. Provisioning starts
 * at 2 and drops to 1 unless both nodes are present and provisioned.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSInfoServCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

public final class InfoServCardNode
	extends CardNode
	implements EtherCard, RS232Card
{
	/**
	 * Passed to the parent by create as the number of logical groups.
	 */
	public static final int MAX_LGS = 2;
	public static final String NAME = "InfoServCardNode";

	protected EtherPhyNode ether;
	protected RS232PhyNode rs232;

	public InfoServCardNode()
	{
		super();
		this.ether = null;
		this.rs232 = null;
	}

	/**
	 * Used by create; the public constructor leaves the group count to the parent's default.
	 */
	protected InfoServCardNode(int numLGs)
	{
		super(numLGs);
		this.ether = null;
		this.rs232 = null;
	}

	public CardNode create()
	{
		return new InfoServCardNode(MAX_LGS);
	}

	public String getNodeName()
	{
		return NAME;
	}

	/**
	 * Performs the execution of the NodeAction action for this node and
	 * all its children.
	 *
	 * @param  action                        This is the NodeAction to execute.
	 * @exception  CSSException  This is an exception that occurred during the
	 *      operation.
	 */
	public void execute( NodeAction action ) throws CSSException
	{
		super.execute( action );
		if(ether != null)
			ether.execute(action);
		if(rs232 != null)
			rs232.execute(action);
	}

	public void addPhyNode(EtherPhyNode ether)
	{
		ether.setParent( this );
		this.ether = ether;
	}

	public EtherPhyNode getEtherPhyNode(int port, int ifType)
	{
		return ether;
	}

	public void addPhyNode(RS232PhyNode rs232)
	{
		rs232.setParent( this );
		this.rs232 = rs232;
	}

	public RS232PhyNode getRS232PhyNode(int port)
	{
		return rs232;
	}

	public CSEntityData createData()
	{
		ShelfHandle shelfHandle = this.createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		InfoServCardHandle handle = new InfoServCardHandle(shelfHandle,
														   groupId,
														   this.slot);
		data = new CSInfoServCardData(handle);
		data.createAllAttributes();
		return data;
	}
	
	public short checkProvisionState()
	{
		short retValue = 2;
		
		// A missing node gives 1 before isProvisioned is called, so neither call is made on null.
		if( ether == null || rs232 == null )
		{
			retValue = 1;
		}
		else if( !ether.isProvisioned() || !rs232.isProvisioned() )
		{
			retValue = 1;
		}
		
		return retValue;
	}
	
	public PhyNode getPhyNode(int port, int ifType)
	{
		PhyNode phy = null;
		// Only port 1 is recognised: ifType 33 returns rs232, 6 returns ether, and anything else
		// returns null even when nodes exist. For example, port 2 with ifType 6 returns null.
		if (port == 1)
		{
			if (ifType == 33)
				phy  = rs232;
			else if (ifType == 6)
				phy  = ether;
		}
		return phy;
	}
	
    public PhyNode getPhyNode(int ifIndex)
    {
        PhyNode phy = null;
        
        // RS232 is checked before Ethernet, so if both share an ifIndex the RS232 node is
        // returned.
        if( rs232 != null && rs232.ifIndex == ifIndex )
            phy = rs232;
        else if( ether != null && ether.ifIndex == ifIndex )
            phy = ether;
        
        return phy;
    }
}
