/*
 * Models an uplink card whose DS1 ports can be grouped into IMA groups, building on UpLinkCardNode
 * without ADSL ports. addPhyNode sorts DS1 nodes into ds1List or the ImaGroupImpl helper, using
 * the group-index attribute and the line type. Lookups try the parent first and then these stores.
 * createData chooses E1 or T1 handle and data classes from cardLineType. checkProvisionState
 * applies the IMA check whatever the parent returned.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1Ima8PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Ima8PortCardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDs1Ima8PortCardData;
import com.dorvovan.zms.cs.CsData.CSE1Ima8PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1Ima8PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImaUpLinkCardNode
	extends UpLinkCardNode
	implements ImaCard, AtmCard
{
	/**
	 * Holds standalone DS1s only; DS1s that belong to an IMA group live in ima instead.
	 */
	protected List ds1List = new ArrayList();
	/**
	 * Initialised together with the fields, so every constructor ends up with a helper.
	 */
	protected ImaGroupImpl ima = new ImaGroupImpl(this, 4);
	public static final String NODE_NAME = "ImaUpLinkCardNode";

	public ImaUpLinkCardNode()
	{
		super();
	}

	public ImaUpLinkCardNode(int numLGs, int numDsOnes)
	{
		super(numLGs);
	}

	public CardNode create()
	{
		// create passes 7 to the parent as the number of logical groups.
		return new ImaUpLinkCardNode(7, 8);
	}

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
	public void execute( NodeAction action ) throws CSSException 
	{
		super.execute( action );
		action.execute( ds1List );
		action.execute( ima.getImaPhyNodes() );
		action.execute( ima.getImaGroupNodes() );		
	}
	
	public void addPhyNode(  DsOnePhyNode dsOne )
	{
		//    	ds1 in ima group
		String imaIdx = ((PhyNode)dsOne).getAttrValue("dorvovanImaGroupIndex");			
		// A DS1 sent to the IMA helper is cast to DsOneAtmPhyNode; any other DsOnePhyNode class
		// that carries a group index throws ClassCastException.
		if(TypeUtils.isDs1InImaGroup(imaIdx,getCardLineType()))			
			ima.addPhyNode((DsOneAtmPhyNode)dsOne);
		else
		{
			((PhyNode)dsOne).setParent(this);
			ds1List.add( dsOne );
		}
	}
	
	public DsOnePhyNode getDsOnePhyNode( int port, int subPort) 
    {
        PhyNode ds1Node;
        for( Iterator i=ds1List.iterator(); i.hasNext(); )
        {
            ds1Node = (PhyNode)i.next();
            // Searches ds1List only and returns null if nothing matches.
            if( ds1Node.port == port && ds1Node.subPort == subPort )
            {
                return (DsOnePhyNode)ds1Node;
            }
        }
        
        return null;
    }

    public DsOnePhyNode createDsOnePhyNode(int port)
    {
        return new DsOneAtmPhyNode();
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
    
    public AtmPhy getAtmPhyByLgId( int lgId )
	{
		// Search order is parent ports, then aal5Proxy when its lgId matches; otherwise it tries
		// IMA phys and then standalone DS1s. If aal5Proxy exists but has a different lgId, the IMA
		// and DS1 searches still run.
		AtmPhy phy = super.getAtmPhyByLgId(lgId);
		if(phy != null)
		{
			return phy;
		}
		
		if(aal5Proxy != null && aal5Proxy.lgId == lgId)
		{
			phy = aal5Proxy;
		}
		else
		{
			phy = CardNode.searchAtmPhyByLgId( ima.getImaPhyNodes(), lgId );
			
			if ( phy == null ) {
				phy = CardNode.searchAtmPhyByLgId( getDsOnePhyNodes(), lgId );			
			}
		}
		
		return phy;
	}
	
	public int getDsOneLineType()
	{
		return getCardLineType();
	}
	
	public CSEntityData createData()
	{
		CardHandle handle = null;
		ShelfHandle shelfHandle = this.createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		// E1 mode gives the E1 handle and data classes, and any other line type gives the T1 ones.
		// Both are later cast to CSDs1Ima8PortCardData to set the group count, so both must be of
		// that type.
		if (TypeUtils.isE1Mode(this.cardLineType))
		{
			handle = new E1Ima8PortCardHandle(shelfHandle, groupId, slot);
	        data = new CSE1Ima8PortCardData((E1Ima8PortCardHandle)handle);			
		}
		else
		{
			handle = new T1Ima8PortCardHandle(shelfHandle, groupId, slot);
	        data = new CST1Ima8PortCardData((T1Ima8PortCardHandle)handle);			
		}
		data.createAllAttributes();
        ((CSDs1Ima8PortCardData)data).setNumImaGroups(ima.getNumOfImaGroups());
        return data;
	}

	
	public short checkProvisionState()
	{
		short retValue = super.checkProvisionState();
		// An unprovisioned IMA sets 1 whatever value the parent returned; the DS1 loop runs only
		// while the value is still 2.
		if( !ima.isProvisioned() )
			retValue = 1;
		
		if(retValue == 2)
		for( Iterator i=ds1List.iterator(); i.hasNext(); )
		{
			PhyNode ds1 = (PhyNode)i.next();
			if( !ds1.isProvisioned() )
			{
				retValue = 1;
				break;
			}
		}
		return retValue;
	}
	
	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
	{
		PhyNode phy = null;
		// ifType 18 searches the DS1s at subPort 0 and 107 the IMA helper; other types reach the
		// parent only for port 1 and otherwise give null. For example, port 2 with ifType 6
		// returns null.
		if (ifType == 18)
			phy = (PhyNode)getDsOnePhyNode(port, 0);
		else if(ifType == 107)
			phy = ima.getImaPhyNode(port);
		else if ( port == 1 )
			phy = super.getPhyNode(port, ifType, ifTypeExt);
		return phy;
	}
	
	public PhyNode getPhyNode(int ifIndex)
	{
		// Tries the parent first, then the IMA phys, then ds1List.
		PhyNode phy = super.getPhyNode(ifIndex);

		if(phy == null)
		{
			phy = CardNode.searchPhyFromList( ima.getImaPhyNodes(), ifIndex );
			if(phy == null)
				phy = CardNode.searchPhyFromList( ds1List, ifIndex );
		}

		return phy;
	}

	public List getDsOnePhyNodes()
    {
        // Returns the field itself, so callers see and change this card's DS1 set directly.
        return ds1List;
    }
}
