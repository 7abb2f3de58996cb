/*
 * Models an integral card that holds DS1 ports, the ADSL port array inherited from the parent, and
 * IMA state kept in an ImaGroupImpl. addPhyNode routes each incoming DS1 node into either the IMA
 * helper or ds1List, based on its group-index attribute and the card line type. Lookups by port,
 * interface type, ifIndex or logical group id search those two stores alongside the parent's own
 * ports. execute visits the parent first, then ds1List, the IMA phys, the IMA groups and the ADSL
 * ports, in that order. createData builds the handle and data object from the shelf's current
 * group id and copies the IMA group count into the data.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALC100T1ImaCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC100T1ImaCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is the MALC100T1Ima card node. Ds1 ports may be grouped into ima groups.
 * 
 */
public final class ImaMalc100CardNode extends MalcIntegralCardNode implements ImaCard, AtmCard
{
	public static final String NODE_NAME = "ImaMalc100CardNode";

	/**
	 * Holds the DS1s that belong to IMA groups, plus the group nodes; it is built with this card
	 * and 4.
	 */
	public ImaGroupImpl ima;
	/**
	 * Holds only DS1 nodes that are not in an IMA group; each one gets this card as its parent
	 * when it is added.
	 */
	protected List ds1List;

	protected ImaMalc100CardNode()
	{
		super( 32, 24 );
		this.ds1List = new ArrayList();
		// Set before the ImaGroupImpl is built, and read back through getCardLineType when
		// addPhyNode decides whether a DS1 belongs to an IMA group.
		cardLineType = 3;
		ima = new ImaGroupImpl(this, 4);
	}

	public CardNode create()
	{
		return new ImaMalc100CardNode();
	}
	
	public void addPhyNode(  DsOnePhyNode dsOne )
	{
		// A node routed to the IMA helper is cast to DsOneAtmPhyNode, so any other DsOnePhyNode
		// class that carries a group index throws ClassCastException here.
		String imaIdx = ((PhyNode)dsOne).getAttrValue("dorvovanImaGroupIndex");			
		//    	ds1 in ima group
		if(TypeUtils.isDs1InImaGroup(imaIdx,getCardLineType()))			
			ima.addPhyNode((DsOneAtmPhyNode)dsOne);
		else
		{
			((PhyNode)dsOne).setParent(this);
			ds1List.add( dsOne );
		}
	}
	
	public final DsOnePhyNode getDsOnePhyNode( int port, int subPort) 
    {
        PhyNode ds1Node;
        for( Iterator i=ds1List.iterator(); i.hasNext(); )
        {
            ds1Node = (PhyNode)i.next();
            // Searches ds1List only, so DS1 ports already placed in an IMA group are not found;
            // returns null when nothing matches.
            if( ds1Node.port == port && ds1Node.subPort == subPort )
            {
                return (DsOnePhyNode)ds1Node;
            }
        }
        
        return null;
    }

    public final DsOnePhyNode createDsOnePhyNode(int port)
    {
        return new DsOneAtmPhyNode();
    }

	public final void addPhyNode( DSLPhyNode phy )
    {
        // Copies the attributes onto the existing ADSL node at index port-1 instead of storing the
        // new node; port is 1-based, so 0 or a port past the array throws
        // ArrayIndexOutOfBoundsException.
        adsls[phy.port-1].attrs.putAll( phy.attrs );
    }
	
	public int getDsOneLineType()
	{
		return getCardLineType();
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.css.CssTree.card.AtmCard#getAtmPhyByLgId(int)
	 */
	public AtmPhy getAtmPhyByLgId( int lgId )
	{
		// Search order is IMA phys, then standalone DS1s, then the parent's ports; the first match
		// wins, and the result is null if none match.
		AtmPhy phy = null;
		//search if it is ima phy nodes
		phy = CardNode.searchAtmPhyByLgId( ima.getImaPhyNodes(), lgId );
		//search if it is ds1 phy
		if ( phy == null ) {
			phy = CardNode.searchAtmPhyByLgId( getDsOnePhyNodes(), lgId );			
		}
		
		if ( phy == null ) {
			phy = super.getAtmPhyByLgId(lgId);
		}
		return phy;
	}
			   
	public XdslPhyNode getXdslPhy( int port ) 
    {
	    return adsls[port-1];
	}
	
	public CSEntityData createData()
	{
		CardHandle handle = null;
		ShelfHandle shelfHandle = this.createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		handle = new MALC100T1ImaCardHandle(shelfHandle, groupId, slot);
        // The new data object is stored in the inherited data field as well as returned.
        data = new CSMALC100T1ImaCardData((MALC100T1ImaCardHandle)handle);
        data.createAllAttributes();
        ((CSMALC100T1ImaCardData)data).setNumImaGroups(ima.getNumOfImaGroups());
        setCardInterfaceType();
        return data;
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.css.CssTree.BaseNode#getNodeName()
	 */
	public String getNodeName()
	{
		return NODE_NAME;
	}

	/**
	 * Performs the execution of the NodeAction action for this node and
	 * all its children.
	 *
	 * @param  action                        This is the NodeAction to execute.
	 * @exception  CSSException  This is an exception that occurred during the
	 *      operation.
	 */
	public void execute( NodeAction action ) throws CSSException {
		super.execute( action );
		// Children are visited only after the card itself has been processed by the parent's
		// execute.
		action.execute( ds1List );
		action.execute( ima.getImaPhyNodes() );
		action.execute( ima.getImaGroupNodes() );
		action.execute( adsls ); 
	}
	
	
	public short checkProvisionState()
	{
		short retValue = super.checkProvisionState();
		
		// The DS1 and IMA checks run only when the parent returned 2; any other parent value is
		// returned unchanged.
		if( retValue == 2 )
		for( Iterator i=ds1List.iterator(); i.hasNext(); )
		{
			PhyNode ds1 = (PhyNode)i.next();
			if( !ds1.isProvisioned() )
			{
				retValue = 1;
				break;
			}
		}
		
		if( retValue == 2 && !ima.isProvisioned() )
			retValue = 1;
		
		return retValue;
	}
	
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
	{
		PhyNode phy = null;
		// ifType 18 looks up subPort 0 among the standalone DS1s, 107 goes to the IMA helper, and
		// any other type goes to the parent.
		if (ifType == 18)
			phy = (PhyNode)getDsOnePhyNode(port, 0);
		else if (ifType == 107)
			phy = ima.getImaPhyNode(port);			
		else
			phy = super.getPhyNode(port, ifType, ifTypeExt);
		return phy;
	}

	public PhyNode getPhyNode(int ifIndex)
	{
		// Tries the parent first, then the IMA phys, then ds1List.
		PhyNode phy = super.getPhyNode(ifIndex);

		if(phy == null)
		{
			phy =
			phy = CardNode.searchPhyFromList( ima.getImaPhyNodes(), ifIndex );
			if(phy == null)
				phy = CardNode.searchPhyFromList( ds1List, ifIndex );
		}

		return phy;
	}

	public void addPhyNode(ImaPhyNode ima)
	{
		this.ima.addPhyNode(ima);
	}

	public ImaPhyNode getImaNode(int port)
	{
		return ima.getImaPhyNode(port);
	}

	public ImaGroupNode getImaGroupNode(int groupIndex)
	{
		return ima.getImaGroupNode(groupIndex);
	}

	public void addImaGroupNode(ImaGroupNode node)
	{
		ima.addImaGroupNode(node);
	}

	public XdslPhyNode getXdslPhy(int port, int ifType)
	{
		// Returns the ADSL node only for ifType 94; port is 1-based, as in getXdslPhy(int).
		return ifType == 94 ? adsls[port-1] : null;
	}

	public List getDsOnePhyNodes()
    {
        // Returns the field itself, so changes a caller makes to the list change this card's DS1
        // set.
        return ds1List;
    }

	
}
