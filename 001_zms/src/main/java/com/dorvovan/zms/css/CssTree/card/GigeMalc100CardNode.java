/*
 * Card node for an integral card that carries an array of xDSL ports plus several Ethernet-type
 * interfaces held in their own fields. addPhyNode sorts incoming Ethernet nodes by port and ifType
 * into the inherited ether field, an rpr field or one of two gige slots, and the lookup methods
 * check these fields before falling back to the base class. execute runs the base action, then the
 * xDSL array, the rpr node (also refreshing RPR map links on the parent device), both gige nodes
 * and the RPR config child. createData picks the handle and data classes from the card type code.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALC100GigeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP150ACardHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC100GigeCardData;
import com.dorvovan.zms.cs.CsData.xps.CSRaptorXP150ACardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

public final class GigeMalc100CardNode 
            extends MalcIntegralCardNode 
            implements NonAtmCard {
    public static final String NODE_NAME = "GigeMalc100CardNode";

    private EtherPhyNode rpr;
    private EtherPhyNode[] gige = new EtherPhyNode[2];
    private RprConfigNode rprConfig;
    
    protected GigeMalc100CardNode() {
        // The second argument is the ADSL port count, matching how GshdslIntegralCardNode calls
        // the same base constructor, so adsls holds 48 entries.
        super(53, 48);
    }

    public CardNode create() {
        return new GigeMalc100CardNode();
    }

    public final void addPhyNode(DSLPhyNode phy) {
        // Stores no new node: the parsed attributes are copied into the adsls entry that already
        // exists, so that entry must be non-null; port is 1-based, so port 1 writes adsls[0].
        adsls[phy.port - 1].attrs.putAll(phy.attrs);    
    }        
    
    public XdslPhyNode getXdslPhy(int port) {
        return adsls[port - 1];
    }

    public void addPhyNode(EtherPhyNode ether) {
        ether.setParent(this);
    	// ifType 161 goes to the base class; any other ifType is filed by port. Port 1 fills ether
    	// for ifType 6 or rpr for ifType 225 and is otherwise dropped, port 2 fills gige[0], and
    	// every other port fills gige[1].
    	if(ether.ifType == 161) {    	
    		super.addPhyNode(ether);
    	}else {
    		if(ether.port == 1) {
    			if(ether.ifType == 6) {
    				this.ether =  ether;
    			}else if(ether.ifType == 225) {
    				rpr = ether;
    			}   					    			
    		}else if(ether.port == 2) {
    			gige[0] = ether;
    		}else {
    			gige[1] = ether;
    		}    		    	
    	}        
    }
    
    /**
     * Follows the same routing as addPhyNode, e.g. port 3 with ifType 6 returns gige[1]; if the
     * chosen field is empty, or port 1 has another ifType, the base getPhyNode is tried with
     * ifTypeExt 0 and its result is cast to EtherPhyNode.
     */
    public EtherPhyNode getEtherPhyNode(int port, int ifType) {
    	EtherPhyNode phy = null;
    	if(port == 1) {
    		if(ifType == 6) {
    			phy = ether;	    					
    		}else if(ifType == 225) {
    			phy = rpr;
    		}   					    			
    	}else if(ifType != 161 && port == 2) {
    		phy = gige[0];
    	}else if(ifType != 161) {
    		phy = gige[1];
    	}
    	
    	if(phy == null) {
    		phy = (EtherPhyNode)super.getPhyNode(port, ifType, 0);
    	}
    	
    	return phy;
    }

    public CSEntityData createData(){
    	CardHandle handle = null;
    	ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();	
    	// Types 5236 and 5240 each get their own handle and data; any other type leaves data null,
    	// yet setCardInterfaceType still runs, so callers can receive null.
    	switch(cardDorvovanType) {
    		case 5236:
    			handle = new MALC100GigeCardHandle(shelfHandle, groupId, slot);
    			data = new CSMALC100GigeCardData((MALC100GigeCardHandle)handle);
    			data.createAllAttributes();
    			break;
    		case 5240:
    			handle = new RaptorXP150ACardHandle(shelfHandle, groupId, slot);
    			data = new CSRaptorXP150ACardData((RaptorXP150ACardHandle)handle);
    			data.createAllAttributes();
    			break;
        	default:
    			data = null;
    			break;
    	}
    	setCardInterfaceType();
    	return data;
    }    
    
	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {

		super.execute(action);
		// The xDSL array is run separately from super.execute, before the extra Ethernet fields.
		action.execute(adsls);
		if(rpr !=  null) {
			rpr.execute(action);
			// Casts the parent's data to CSDeviceData, so the parent's data must be of that type
			// whenever rpr is set.
			MapLinkUtils.updateRprLinksFromDevice((CSDeviceData)this.parent.data, rpr.ifIndex);
		}
		if(gige[0] != null) {
			gige[0].execute(action);
		}
		if(gige[1] != null) {
			gige[1].execute(action);
		}
	    if(rprConfig != null) {
            rprConfig.execute(action);
        }
				
	}
	
    public short checkProvisionState() {
        // Returns 2 without inspecting any port.
        return 2;        
    }
    
    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt){
        PhyNode phy = null;
        // Unlike getEtherPhyNode, gige[0] and gige[1] match here only with ifType 6 on ports 2 and
        // 3, and port 1 matches only ifType 225, so ether itself is found through the base class.
        if(ifType == 225 && port == 1) {
        	phy = rpr;
        }else if(gige[0] != null && ifType == 6 && port == 2) {
        	phy = gige[0];
        }else if(gige[1] != null && ifType == 6 && port == 3) {
        	phy = gige[1];
        }
        
        if(phy == null) {
        	phy = super.getPhyNode(port, ifType, ifTypeExt);
        }
        	
        return phy;
    }
    public PhyNode getPhyNode(int ifIndex){
        // The base class is searched first; rpr and the gige slots are checked only when it finds
        // nothing.
        PhyNode phy = super.getPhyNode(ifIndex);
        if(phy == null) {
        	if(rpr != null && rpr.ifIndex == ifIndex) {
        		phy = rpr;
        	}else if(gige[0] != null && gige[0].ifIndex == ifIndex) {
        		   phy = gige[0];
        	}else if(gige[1] != null && gige[1].ifIndex == ifIndex) {
        				phy = gige[1];
        	}
        }
        return phy;
    }
    
    public XdslPhyNode getXdslPhy(int port, int ifType){
        // Only ifType 94 maps to the adsls array; any other ifType yields null.
        return (ifType == 94 ? adsls[port - 1] : null);
    }
    
    public void AddChild(RprConfigNode node){
        // Keeps a single RPR config child; a later call replaces the earlier one.
        node.setParent(this);
        rprConfig = node;
    }
    
    public RprConfigNode getRprConfig(){
        return rprConfig;
    }   

}
