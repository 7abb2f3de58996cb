/*
 * Models a card in a device tree that keeps every physical interface node in one insertion-ordered
 * list, with external relays kept in a table keyed by relayId. addPhyNode(InterfaceRecord) picks a
 * node class from the record's ifType and ifTypeExt, while the typed addPhyNode overloads append
 * to the list directly. Lookups scan the list and descend into GPON nesting, from OLT to ONU to
 * port, when no top-level node matches. execute runs the action on the superclass, then on the
 * list, then on the relays.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1uFamilyCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uFamilyCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponOltNode;
import com.dorvovan.zms.css.CssTree.physical.GponOnu1UPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponOnuNode;
import com.dorvovan.zms.css.CssTree.physical.GponPort1UPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponPortNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MX_1U_CardNode extends UpLinkCardNode implements NonAtmCard, VdslCard, PotsCard
{
	protected MX_1U_CardNode()
    {
		super(50);
    }
	
    public CardNode create()
    {
    	return new MX_1U_CardNode();
    }


    public CSEntityData createData()
    {

        CardHandle handle = null;
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();

        // One handle and data class is used whatever the card type.
        handle = new Mx1uFamilyCardHandle(shelfHandle, groupId, slot);
        data = new CSMx1uFamilyCardData((Mx1uFamilyCardHandle)handle);
        data.createAllAttributes();

        return data;
    }
    
    public String getNodeName()
    {
        return NODE_NAME;
    }
    
    public short checkProvisionState()
    {
        return 2;
    }

    public void execute(NodeAction action) throws CSSException 
    {
    	super.execute(action);
    	action.execute(phyList);
    	action.execute(relays);
    }
    
    public void addPhyNode(NonAtmPhyNode phyNode) 
    {
    	phyNode.setParent(this);
        phyList.add(phyNode);
    }
    
    public PhyNode getPhyNode(int port, int ifType)
    {
    	// The shorter overloads fill ifTypeExt and subPort with 0.
    	return getPhyNode(port, ifType, 0, 0);
    }

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
    {
    	return getPhyNode(port, ifType, ifTypeExt, 0);
    }
    
    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort)
    {
    	Iterator it = phyList.iterator();
    	
    	PhyNode phy = null;
    	while(it.hasNext())
    	{
    		phy = (PhyNode)it.next();
    		// All four keys must match; with duplicates, the node added first wins.
    		if((phy.port == port) && (phy.subPort == subPort) &&
    		   (phy.ifType == ifType) && (phy.ifTypeExt == ifTypeExt))
    		{
    			return phy;
    		}
    	}

    	// ONUs are not in the list: they are found through the OLT on the same port, keyed as
    	// ifType 1, ifTypeExt 26, subPort 0. The recursive call has ifTypeExt 26, so it stops
    	// after the list scan.
    	if(ifTypeExt == 25)
    	{
    		GponOltNode olt = (GponOltNode) getPhyNode(port, 1, 26, 0);
    		if(olt == null)
    		{
    			return null;
    		}
    		return olt.getGponOnuNode(subPort);
    	}
    	else if(ifTypeExt == 27)
    	{
    		if (getCardDorvovanType() == 10500)
    		{
        		GponOltNode olt = (GponOltNode) getPhyNode(port, 1, 26, 0);
        		if(olt == null)
        		{
        			return null;
        		}
        		// ONU index is subPort mod 100
        		int onuSubPort = subPort % 100;
        		GponOnuNode onu = olt.getGponOnuNode(onuSubPort);
        		if(onu != null)
        		{
        			return onu.getGponPortNode(subPort);
        		}
    		}
    		else 
    		{
        		// On other card types a GPON port sits under an ONU node stored in the list as
        		// ifType 1, ifTypeExt 25.
        		GponOnu1UPhyNode onu = (GponOnu1UPhyNode) getPhyNode(port, 1, 25, 0);
        		if(onu != null)
        		{
        			return onu.getGponPortNode(subPort);
        		}
    		}
    	}
    	
    	return null;
    }
    
    public PhyNode getPhyNode(int ifIndex) 
    {
    	Iterator it = phyList.iterator();
    	
    	PhyNode phy = null;
    	while(it.hasNext())
    	{
    		phy = (PhyNode)it.next();
    		// Each top-level node is checked before its nested nodes. An OLT is searched through
    		// every ONU and each ONU's ports, and an ONU node through its ports, so the returned
    		// arrays must hold no null entries.
    		if(phy.ifIndex == ifIndex)
    		{
    			return phy;
    		}
    		else
    		{
                if(phy.ifTypeExt == 26)
                {
                    GponOltNode olt = (GponOltNode) phy;
                    GponOnuNode onus[] = olt.getGponOnus();
                    for(int i = 0; i < onus.length; i++)
                    {
                        if(onus[i].ifIndex == ifIndex)
                        {
                            return onus[i];
                        }
                        GponPortNode gponPorts[] = onus[i].getGponPorts();
                        for(int j = 0; j < gponPorts.length; j++)
                        {
                            if(gponPorts[j].ifIndex == ifIndex)
                            {
                                return gponPorts[j];
                            }
                        }
                    }    			
                }
                else if(phy.ifTypeExt == 25)
                {
                    GponOnu1UPhyNode onu = (GponOnu1UPhyNode) phy;

                    GponPort1UPhyNode gponPorts[] = onu.getGponPorts();
                    for(int j = 0; j < gponPorts.length; j++)
                    {
                        if(gponPorts[j].ifIndex == ifIndex)
                        {
                            return gponPorts[j];
                        }
                    }    			
                }
    		}
    	}

    	// The superclass is searched only when no listed or nested node matches.
    	return super.getPhyNode(ifIndex);
    }
    
    public void addPhyNode(InterfaceRecord record) 
    {
    	String objType = null;
    	int ifType = record.getIfType();
    	int ifTypeExt = record.getIfTypeExt();

    	switch(ifType)
    	{
    	case 1:
    		// Each GPON node is added through the addPhyNode overload picked by its static type.
    		// An ifType 1 record with any other ifTypeExt falls into the case-6 check below.
    		switch(ifTypeExt)
    		{
    		case 26:
    			GponOltNode oltNode = new GponOltNode();
    			PhyNodeFactory.copyFromRecordToNode(record, oltNode);
    			addPhyNode(oltNode);
    			return;
    		case 25:
    			GponOnuNode onuNode = new GponOnuNode();
    			PhyNodeFactory.copyFromRecordToNode(record, onuNode);
    			addPhyNode(onuNode);
    			return;
    		case 27:
    			GponPortNode portNode = new GponPortNode();
    			PhyNodeFactory.copyFromRecordToNode(record, portNode);
    			addPhyNode(portNode);
    			return;
    		}
	        //falls through  
    	case 6:
			try
			{
				// A port is treated as bonded when the device's higher-layer interface translates
				// to ifType 161. A SyntaxException is only logged and leaves objType null, so the
				// port is added as a plain node.
				long hiIfIndex = getDeviceNode().getHigherLayer(record.ifIndex);
				IfTranslateRecord ifTran = getDeviceNode().getIfTranslate(hiIfIndex);
				if((ifTran != null) && (ifTran.getIfType() == 161))
				{
					objType = "Ether_Physical";
				}
			}
			catch (SyntaxException e)
			{
	            Debug.trace("ConfigSyncService", 1, 
	                    "Unable to determine if ethernet port "
	                            + record.getIfIndex() + " is in a LinkAgg group.");
			}
			break;
		}
		
		if(objType == null)
		{
			objType = NonAtmPhyNode.getObjectType(record.getIfType(), record.getIfTypeExt());
			// Records with no known object type are dropped without notice.
			if(objType != null)
			{
				NonAtmPhyNode node = new NonAtmPhyNode(objType);
		    	PhyNodeFactory.copyFromRecordToNode(record, node);
		        addPhyNode(node);
			}
		}
		else
		{
			BondedPhyNode node = new BondedPhyNode(objType);
	    	PhyNodeFactory.copyFromRecordToNode(record, node);
	        addPhyNode(node);
		}
    }
    
    public void addChild(CardExternalRelayNode node) 
    {
    	node.setParent(this);
    	// Adding a relayId that is already present replaces the earlier relay.
    	relays.put(new Integer(node.relayId), node);
    }
    
    public CardExternalRelayNode getRelay(int relayId) 
    {
    	// Returns null for an unknown relayId.
    	return (CardExternalRelayNode) relays.get(new Integer(relayId));
    }

    /**
     * Holds every directly added node; GPON ONUs and ports found through an OLT or ONU are not in
     * it.
     */
    private List phyList = new LinkedList();
    private Hashtable relays = new Hashtable();
    public static final String NODE_NAME = "MX_1U_CardNode";

    public XdslPhyNode getXdslPhy(int port, int ifType)
    {

    	// Looks up ifTypeExt 0 and subPort 0; a match of another class throws ClassCastException.
    	return (XdslPhyNode)getPhyNode(port, ifType);
    }
    
    public void addPhyNode(DSLPhyNode dsl)
    {
        // The DSL node is matched by ifIndex and only its attrs are merged into the found node;
        // with no match it is discarded.
        PhyNode vdsl = getPhyNode(dsl.ifIndex);
        if (vdsl != null)
        	vdsl.attrs.putAll(dsl.attrs);
    }
    
    public void addPhyNode(VdslPhyNode phy)
    {
        phy.setParent(this);
        phyList.add(phy);
    }

    public VdslPhyNode getVdslPhyNode(int port)
    {
        // Looks up VDSL ports as ifType 97 with ifTypeExt 0 and subPort 0.
        return (VdslPhyNode) getPhyNode(port, 97);
    }
    
    public void addPhyNode(PotsPhyNode pots)
    {
        pots.setParent(this);
        phyList.add(pots);
    }

    public PotsPhyNode getPotsPhyNode(int port)
    {
    	// Looks up POTS ports as ifType 102, with the same 0 defaults for ifTypeExt and subPort.
    	return (PotsPhyNode) getPhyNode(port, 102);
    }
    
}
