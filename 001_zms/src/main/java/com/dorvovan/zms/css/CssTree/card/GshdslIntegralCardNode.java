/*
 * Base for integral cards that hold both GSHDSL and ADSL ports. GSHDSL nodes are kept in their own
 * array and parented to the card, while ADSL records are merged into the inherited adsls array.
 * Lookups check the GSHDSL array for ifType 169 and otherwise defer to the base class. Most
 * methods are final, so subclasses only choose the port counts and build their data.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

public abstract class GshdslIntegralCardNode extends MalcIntegralCardNode {
    protected DSLPhyNode[] gshdsls;
 
    protected GshdslIntegralCardNode(int numGshdsl, int numAdsl) {
        // The first count is numGshdsl + numAdsl + 1, one more than both port sets together; with
        // 4 GSHDSL and 16 ADSL ports it is 21.
        super(numGshdsl + numAdsl + 1, numAdsl);
        gshdsls = new DSLPhyNode[numGshdsl];         
    }

    public final DSLPhyNode getDSLPhyNode(int port) {
        return gshdsls[port - 1];
    }
    
    public final DSLPhyNode createDSLPhyNode(int port) {
        return new DSLPhyNode();
    }
    

    public final void execute(NodeAction action) throws CSSException {
        super.execute(action);
        action.execute(gshdsls);
        action.execute(adsls);
     }
    
    
    public final short checkProvisionState() {
        
      short retValue = super.checkProvisionState();
      
      // Only a base result of 2 is refined: a missing or unprovisioned GSHDSL port turns it into
      // 1, and any other base result passes through unchanged.
      if (retValue == 2) {
          for(int i=0; i<gshdsls.length; i++) {
              if(gshdsls[i] == null) {
                  return (1);
              }else if(gshdsls[i].isProvisioned() == false) {                  
                  return (1);
              }
          }
      }
      
      return retValue;
    }
    
    
    public final PhyNode getPhyNode(int port, int ifType, int ifTypeExt){
        PhyNode phy = null;
        
        if(ifType == 169) {
            // Port is 1-based and unchecked, so a port outside 1..numGshdsl throws
            // ArrayIndexOutOfBoundsException.
            phy = gshdsls[port - 1];            
        }else {
            phy = super.getPhyNode(port, ifType, ifTypeExt);
        }
        
        return phy;
    }    
    
    public final AtmPhy getAtmPhyByLgId(int lgId) {
        AtmPhy phy;
        
        phy = (AtmPhy)searchPhyByLgId(gshdsls, lgId);
        if(phy == null) {
        	phy = super.getAtmPhyByLgId(lgId);
        }
        
        return phy;
    }
    
    public final XdslPhyNode getXdslPhy(int port) {
        // The single-argument form returns null; ADSL and GSHDSL ports are reached through the
        // two-argument form.
        return null;
    }
    
    public final void addPhyNode(DSLPhyNode phy) {
        // ADSL records only update the attributes of the existing adsls entry; every other ifType
        // is stored as a GSHDSL port, replacing any node already at that port.
        if(phy.ifType == 94) {
            adsls[phy.port - 1].attrs.putAll(phy.attrs);
        }else { // Gshdsl Port
            phy.setParent(this);                
            gshdsls[phy.port - 1] = phy;
        }
    }
     
    public final PhyNode getPhyNode(int ifIndex){
        PhyNode phy = null;
        
        // Search order is ether, rs232, the GSHDSL ports, then the ADSL ports.
        if(ether != null && ether.ifIndex == ifIndex) {
            phy = ether;
        }else if(rs232 != null && rs232.ifIndex == ifIndex) {
        	phy = rs232;
        }else {                    
            phy = searchPhyFromList(gshdsls, ifIndex);
            if(phy == null) {
    	        phy = searchPhyFromList(adsls, ifIndex);	   
            }		       
        }
        return phy;    	
    }

    public final XdslPhyNode getXdslPhy(int port, int ifType){
        XdslPhyNode phy = null;
        
        if(ifType == 94) {
            phy = adsls[port - 1];
        }else if(ifType == 169) {
            phy = gshdsls[port - 1];
        }
        return phy;    	
    }  
    
    
}
