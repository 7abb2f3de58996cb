package com.dorvovan.zms.css.CssTree.card;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * The card node, this is a parent class, specific cards will extend this node
 * 
 */
public abstract class CardNode extends TreeNode
{
    /**
     * Holds LG nodes for the card, keyed on Integer(lgId).
     */
    public Hashtable lgs;
    
    /** the shelf and slot. 0 indicates 'not set' */
    public int shelf, slot;
    
    /**
     * Zero means no redundant partner; setRedundantInfo flags the card as redundant only when this
     * is positive.
     */
    public int redunSlot = 0;
    public int cardGroupKey, cardDorvovanType, cardInterfaceType;
    public int cardLineType;
    public int cgId;
    public int maxVpi = 255;
    /**
     * Default ATM limits: 255 is the largest 8-bit VPI and 8191 the largest 13-bit VCI.
     */
    public int maxVci = 8191;
           
    public String swRunningVersion = "";
    public String swPreviousVersion = "";
    
    protected CardNode()
    {
    	// Without a size the LG table stays null, so AddChild and getLgNode throw until a subclass
    	// creates it.
    	lgs = null;
    	init();
    }
    
    protected CardNode(int numLGs)
    {
    	// Load factor 1.0 lets numLGs entries fit without rehashing; for example 48 entries in a
    	// table of capacity 48.
    	lgs = new Hashtable(numLGs, 1.0f);
        init();
    }

    /**
     * Initializes this object.
     */
    protected void init()
    {
        shelf = 0;
        slot = 0;
        cardGroupKey = 0;
        // Value 1 marks these fields as not yet set; updateAttrs swaps an interface type of 1 for
        // cardDorvovanType.
        cardLineType = 1;
        cardDorvovanType = 1;
        cardInterfaceType = 1;
        cgId = 0;
    }
    
    /** Adds the LG to the hashtable, for later lookup  */
    public void AddChild(LgNode node)
    {
    	node.setParent(this);
        lgs.put(new Integer(node.lgId), node);
    }
    
    public LgNode getLgNode(int lgId)
    {
        return (LgNode) lgs.get(new Integer(lgId));
    }
    
    public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}
	
	public final int getCardDorvovanType()
	{
		return cardDorvovanType;
	}

	public final int getCardInterfaceType()
	{
		return cardInterfaceType;
	}


	public final int getCardLineType()
	{
		return cardLineType;
	}

	
	
	public final int getCgId()
	{
		return cgId;
	}
	
	/**
	 * Creates the shelf handle for this card.
	 */
	public final ShelfHandle createShelfHandle()
	{
        // first create the shelf handle
		DeviceHandle devHandle=(DeviceHandle) parent.data.getHandle();

        
        ShelfHandle shelfHandle= new ShelfHandle();
        shelfHandle.setGroupId(devHandle.getGroupId().getCurrentValue());
        // Always shelf 1, whatever the shelf field holds; the parent's data must be a device
        // handle.
        shelfHandle.setShelfId(1);
        shelfHandle.setParentHandle(devHandle);

		
		return shelfHandle;
	}
	
	/**
	 * creates a new node of the same type.
	 */
	public abstract CardNode create();

	/**
	 * puts the attributes into the corresponding CSCardData
	 */
	public void updateAttrs()
	{
		CSCardData card=(CSCardData) this.data;	
				
		card.setSlotIndex(slot);
		card.setCardShelfIndex(shelf);
		card.setCardInserted(1);

		// An unset interface type (1) is replaced with the Dorvovan type and kept on the node, so
		// later calls see the new value.
		if(cardInterfaceType == 1)
			cardInterfaceType = cardDorvovanType;

		card.setCardInterfaceType(cardInterfaceType);
		card.setCardSwType(cardDorvovanType);
		card.setCardDorvovanType(cardDorvovanType);
		// Needs parent to be a DeviceNode and, when cgId is above 0, its card group data already
		// created.
		setRedundantInfo();

		short pstate = checkProvisionState();
		card.setCardProvisionState(pstate);

		card.setMaxVpi(maxVpi);
		card.setMaxVci(maxVci);

		// Empty or null versions are skipped, so earlier values in the card data stay as they
		// were.
		if(swRunningVersion != null && swRunningVersion.length() > 0)
			card.setSwRunningVersion(swRunningVersion);
		if(swPreviousVersion != null && swPreviousVersion.length() > 0)
			card.setSwPreviousVersion(swPreviousVersion);
	}


    /** Sets the redundant attributes in card data.
     */
    public void setRedundantInfo()
    {
        DeviceNode device=(DeviceNode) parent;
		CSCardData card=(CSCardData) this.data;	
        // A cgId of 0 means no card group; a positive id must resolve to a group node with data,
        // or a NullPointerException follows.
        if (cgId > 0)
        {
            // if there is a card group, set those properties.
            CardGroupNode cg=device.getCardGroupNode(cgId);
            card.setCardGroupKey(cg.data.getInstanceKey().getCurrentValue());
            card.setRedundantSlot(redunSlot);
            // The isRedundant flag uses 1 for redundant and 2 for not redundant.
            if(redunSlot > 0)
            	card.setIsRedundant(1);
            else
              	card.setIsRedundant(2);
        }
        else
        {
            card.setCardGroupKey(0L);
            card.setIsRedundant(2);
            card.setRedundantSlot(0);
        }
    }
    
    public abstract short checkProvisionState();

    /**
     * Get the Physical Interface object for the supplied ifIndex and channel.
     * 
     * @param ifIndex
     * @param channel
     */
    public abstract PhyNode getPhyNode(int ifIndex, int channel);
  
    public abstract PhyNode getPhyNode(int ifIndex);

    /**
     * Searches the given list for a PhyNode that matches the given ifIndex.
     *
     * @param phys The list of physical interfaces to search
     * @param ifIndex
     *
     * @return PhyNode
     */
    public static PhyNode searchPhyFromList(PhyNode[] phys, int ifIndex)
	{
		for (int i=0; i < phys.length; i++)
		{
			// Null array slots are skipped; the first match wins.
			if( phys[i] != null
                && phys[i].ifIndex == ifIndex )
			{
				return phys[i];
			}
		}

		return null;
	}

    /**
     * Searches the given list for a PhyNode that matches the given ifIndex.
     *
     * @param phyMap The list of physical interfaces to search
     * @param ifIndex
     *
     * @return PhyNode
     */
    public static PhyNode searchPhyFromList(Hashtable phyMap, int ifIndex)
	{
        PhyNode phy = null;

        Enumeration nodes=phyMap.elements();
        while( nodes.hasMoreElements() )
        {
            phy = (PhyNode)nodes.nextElement();
            // Unlike the array form there is no null check; Hashtable cannot hold null values
            // anyway.
            if( phy.ifIndex == ifIndex )
            return phy;
        }

		return null;
	}

    /**
     * Searches the given list for a PhyNode that matches the given ifIndex.
     *
     * @param phys The list of physical interfaces to search
     * @param ifIndex
     *
     * @return PhyNode
     */
    public static PhyNode searchPhyFromList(Collection phys, int ifIndex)
	{
		PhyNode phy = null;

		Iterator it=phys.iterator();

		while( it.hasNext() )
		{
			phy = (PhyNode)it.next();
			// A null element in the collection throws NullPointerException.
			if( phy.ifIndex == ifIndex )
			{
				return phy;
			}
		}

		return null;
	}

	/**
     * Searches the given list for a PhyNode that matches the given lgId
     *
     * @param phys The list of physical interfaces to search
     * @param lgId
     *
     * @return PhyNode or null if the lgId does not exist
     */
    public static PhyNode searchPhyByLgId(Object[] phys, int lgId){
        
       for(int i=0;i<phys.length;i++){
        
            if (phys[i]!=null && ((PhyNode) phys[i]).lgId==lgId) {
                return (PhyNode) phys[i];
            }
        }
		
        return null;
    }

	/**
     * Searches the given list for a PhyNode that matches the given lgId
     *
     * @param phyMap The list of physical interfaces to search
     * @param lgId
     *
     * @return PhyNode or null if the lgId does not exist
     */
	public static PhyNode searchPhyByLgId(Hashtable phyMap, int lgId)
	{
        PhyNode phy = null;

        Enumeration nodes=phyMap.elements();
        while( nodes.hasMoreElements() )
        {
            phy = (PhyNode)nodes.nextElement();
            if( phy.lgId == lgId )
            return phy;
        }

        return null;
	 }

	/**
     * Searches the given list for a PhyNode that matches the given lgId
     *
     * @param phys The collection of physical interfaces to search.
     * Must contain only PhyNodes.
     * @param lgId
     *
     * @return PhyNode or null if the lgId does not exist
     */
    public static PhyNode searchPhyByLgId(Collection phys, int lgId){
        
		PhyNode phy = null;
		
		Iterator it=phys.iterator();
		
		while( it.hasNext() )
		{
			phy = (PhyNode)it.next();
			if( phy.lgId == lgId )
			{
				return phy;
			}
		}

		return null;
    }
    
    /**
     * Searches the given list for an AtmPhy that matches the given lgId
     * 
     * @param phys
     * @param lgId
     * 
     * @return AtmPhy or null if the lgId does not exist
     */
    public static AtmPhy searchAtmPhyByLgId(AtmPhy[] phys, int lgId)
    {
        
        for(int i=0;i<phys.length;i++)
        {        
            if (phys[i]!=null && ((PhyNode) phys[i]).lgId==lgId) 
            {
                return phys[i];
            }
        }
        return null;
    }

    /**
     * Searches the given list for an AtmPhy that matches the given lgId
     * @param atmPhys list of AtmPhys to search
     * @param lgId 
     * @return AtmPhy or null if the lgId does not exist
     */    
    public static AtmPhy searchAtmPhyByLgId(Collection atmPhys, int lgId)
    {
    	PhyNode atmPhy = null;
    	
        Iterator it=atmPhys.iterator();
        
        while( it.hasNext() )
        {
        	atmPhy = (PhyNode)it.next();
            if( atmPhy.lgId == lgId )
                return (AtmPhy)atmPhy;
        }
        return null;
    }
    
    
    /**
     * Get the Physical Interface object for the supplied ifIndex and ifType.
     * 
     * @param ifIndex
     * @param ifType
     */
    public PhyNode getPhyNode(int ifIndex, int ifType, int channel)
    {
        // Default implementation
        return getPhyNode(ifIndex, ifType);
    }

		/**
     * Get the SNMP Phy Interface object for the supplied ifIndex, ifType
     * and subPort. 
     * 
     * @param ifIndex
     * @return PhyNode
     */
    public PhyNode getPhyNode(int ifIndex, int ifType, int channel, int subPort)
    {
        // Default implementation
        return getPhyNode(ifIndex, ifType, channel);
    }

    /**
     * Returns the card's interface type, read from the device over SNMP.
     */
    public static int getCardInterfaceTypeFromDevice( String deviceIp, String communityString, int cardType, int slot )
    {
        // Default to cardDorvovanType if the query fails
        int cardSubType = cardType;
        try
        {
            MibOperations mibOper = MibCache.getMibs();
            String cardInterfaceTypeOID = mibOper.getMibNode("cardSubType").getNumberedOIDString();
            // The OID becomes cardSubType.1.<slot>, for example slot 5 gives "<cardSubType
            // OID>.1.5".
            cardInterfaceTypeOID += ".1.";
            SnmpTarget cardTarget = new SnmpTarget();

            cardTarget.setTargetHost(deviceIp);
            cardTarget.setCommunity(communityString);
            // 161 is the standard SNMP agent port.
            cardTarget.setTargetPort(161);
            cardTarget.addObjectID(cardInterfaceTypeOID + slot);
            SnmpInt snmpInt = (SnmpInt) cardTarget.snmpGetVariable();
            // A null reply or SNMP error keeps the cardType default; a non-integer reply throws
            // ClassCastException, which is caught below.
            if (snmpInt != null && snmpInt.getError() == 0)
            {
                cardSubType = snmpInt.intValue();
            }
        }
        catch(Exception e)
        {
            Debug.trace("ConfigSyncService", 1, "Unable to retrieve cardSubType for slot "+slot+" using cardType("+cardType+")"  );
        }
        return cardSubType;
    }
    
    protected DeviceNode getDeviceNode()
    {
        // Assumes a card's parent is always a DeviceNode; another parent type throws
        // ClassCastException.
        return (DeviceNode)parent;
    }
    
}; // class CardNode
