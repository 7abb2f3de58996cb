/*
 * Card node for a GPON card whose physical list holds OLT nodes; each OLT owns ONU nodes, and each
 * ONU owns GPON port nodes. Interface records are turned into OLT nodes. Lookups walk this
 * three-level tree either by ifIndex or by port, ifType extension and sub-port. createData chooses
 * among four handle and data pairs by card type code and fills in the attributes.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MalcGponCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx4GponCardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx4NewGponCardHandle;
import com.dorvovan.zms.common.handles.mxk.Mx8GponCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcGponCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx4GponCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx4NewGponCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx8GponCardData;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.GponOltNode;
import com.dorvovan.zms.css.CssTree.physical.GponOnuNode;
import com.dorvovan.zms.css.CssTree.physical.GponPortNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;

import java.util.Iterator;

public class GponCardNode extends NonAtmCardNode {
    public static final String NAME = "Gpon Card";
    
    public GponCardNode() {
        super();
    }
    
    public GponCardNode(int numPorts) {
        super(numPorts);
    }
    
    public CardNode create() {
        return new GponCardNode();
    }

    public PhyNode getPhyNode(int ifIndex){        
        // Depth-first walk over every OLT, then each of its ONUs, then each ONU's ports; the first
        // match wins and null means nothing matched. Every phyList entry is cast to GponOltNode,
        // and the ONU and port arrays must be non-null.
        Iterator oltIt = phyList.iterator();
        GponOnuNode[] onus = null;
        GponPortNode[] gponPorts = null;
        
        while(oltIt.hasNext()) {
            GponOltNode olt = (GponOltNode)oltIt.next();
            if(olt.ifIndex == ifIndex) {
                return olt;
            }else {
                onus = olt.getGponOnus();
                for(int i=0; i<onus.length; i++) {
                    if(onus[i].ifIndex == ifIndex) {
                        return onus[i];
                    }else {
                        gponPorts = onus[i].getGponPorts();
                        for(int j=0; j<gponPorts.length; j++) {
                            if(gponPorts[j].ifIndex == ifIndex) {
                                return gponPorts[j];
                            }
                        }
                    }
                }    
            }
        }
        return null;
    }
    
    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt, int subPort) {
        // ifType 1 is resolved through the OLT at this port, which is looked up with extension 26
        // and sub-port 0. Extension 26 returns the OLT, 25 an ONU, and 27 a port under an ONU; any
        // other extension with ifType 1 falls through to the base lookup.
        if(ifType == 1) {
            GponOltNode olt = (GponOltNode)super.getPhyNode(port, 1, 26, 0); 
            if(olt == null) {
                return null;
            }else {
                if(ifTypeExt == 26) {
                    return olt;
                }else if(ifTypeExt == 25) {
                    return olt.getGponOnuNode(subPort);
                }else if(ifTypeExt == 27) {
                    // the ONU sub-port is the last two digits of the port's sub-port
                    int onuSubPort = subPort % 100;
                    // For example, subPort 305 selects ONU 5, while the full value 305 is still
                    // passed to that ONU to pick its port.
                    GponOnuNode onu = olt.getGponOnuNode(onuSubPort);
                    if(onu != null) {
                        return onu.getGponPortNode(subPort);
                    }else {
                        return null;
                    }
                }
            }            
        }
        
        return super.getPhyNode(port, ifType, ifTypeExt, subPort);
    }

    public void addPhyNode(InterfaceRecord record) {
        // Each interface record becomes a new OLT node, and its fields are copied before it joins
        // the card's list.
        GponOltNode node = new GponOltNode();
        PhyNodeFactory.copyFromRecordToNode(record, node);
        addPhyNode(node);
    }
    
	public String getNodeName() {
		return NAME;
	}

	public CSEntityData createData(){
		ShelfHandle shelfH = createShelfHandle();
		int groupId = shelfH.getGroupId().getCurrentValue();
		// Codes 10205, 10201 and 10203 select the three specific variants; any other code falls
		// back to the MALC GPON handle, so data is never null here.
		if(cardDorvovanType == 10205){
			Mx4NewGponCardHandle cardH = new Mx4NewGponCardHandle(shelfH, groupId, slot);
			data = new CSMx4NewGponCardData(cardH);
		} else if(cardDorvovanType == 10201){
			Mx4GponCardHandle cardH = new Mx4GponCardHandle(shelfH, groupId, slot);
			data = new CSMx4GponCardData(cardH);
		} else if(cardDorvovanType == 10203){
			Mx8GponCardHandle cardH = new Mx8GponCardHandle(shelfH, groupId, slot);
			data = new CSMx8GponCardData(cardH);
		} else {
			MalcGponCardHandle cardH = new MalcGponCardHandle(shelfH, groupId, slot);
			data = new CSMalcGponCardData(cardH);
		}
		data.createAllAttributes();
		return data;
	}

}
