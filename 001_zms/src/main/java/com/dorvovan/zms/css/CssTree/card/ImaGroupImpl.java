/*
 * Keeps IMA state for an ImaCard: IMA physical nodes in a port-indexed array and IMA group nodes
 * in a table keyed by group index. Nodes added here are parented to the owning card. A DS1 node
 * that is added joins the card's DS1 list. If its group index and the card's line type place it in
 * an IMA group, it is linked into that group and marked as in use.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;

import java.util.Hashtable;

public class ImaGroupImpl {
	private ImaCard imaCard;
	private ImaPhyNode[] imaPhys;
	private Hashtable imaGroups;
	
	public ImaGroupImpl(ImaCard card, int numIma) {
		imaCard = card;
		imaPhys = new ImaPhyNode[numIma];
		imaGroups = new Hashtable();
	}

    public void addPhyNode(ImaPhyNode ima) {
        ima.setParent((CardNode)imaCard);
    	// Port is 1-based; a later node on the same port replaces the earlier one.
    	imaPhys[ima.port - 1] = ima;
    }    
             
    public ImaPhyNode getImaPhyNode(int port) {    
    	return imaPhys[port - 1];
    }
    
    public ImaGroupNode getImaGroupNode(int groupIndex) {    
    	return (ImaGroupNode)imaGroups.get(new Integer(groupIndex));
    }

    public void addImaGroupNode(ImaGroupNode node) {        
        node.setParent((CardNode)imaCard);
    	// Groups are keyed by index, so a second group with the same index replaces the first and
    	// the group count stays the same.
    	imaGroups.put(new Integer(node.index), node);    	
	}
    
    public int getNumOfImaGroups() {
    	return imaGroups.size();
    }
    
    private void createImaLink(DsOneAtmPhyNode dsOne) {
        String grpIdxStr = dsOne.getAttrValue("dorvovanImaGroupIndex");
        ImaGroupNode group = null;
        
        if(grpIdxStr == null) {
            // no group index given: use the first known group
            group = (ImaGroupNode)imaGroups.elements().nextElement();
        }else if(grpIdxStr.equals("0") == false) {
            // A non-numeric index makes the Integer constructor throw NumberFormatException.
            Integer groupIndex = new Integer(grpIdxStr);
            group = (ImaGroupNode)imaGroups.get(groupIndex);
        }
        
        if(group != null) {
            group.createImaLink(dsOne);
            dsOne.setLineUsed();
        }        
    }
	    
    public ImaPhyNode[] getImaPhyNodes() {
    	return imaPhys;
    }
    
    public Hashtable getImaGroupNodes() {
    	return imaGroups;
    }
        
    public boolean isProvisioned() {
		return true;
	}

    public void addPhyNode(DsOneAtmPhyNode dsOne) {    
		dsOne.setParent((CardNode)imaCard);

		// The DS1 node joins the card's list before the group check, so it is listed even when no
		// IMA link is made.
		imaCard.getDsOnePhyNodes().add(dsOne);
		String imaIdx = dsOne.getAttrValue("dorvovanImaGroupIndex");	
    	if(TypeUtils.isDs1InImaGroup(imaIdx, imaCard.getDsOneLineType())){
    		createImaLink(dsOne);
    	}        
	}
}
