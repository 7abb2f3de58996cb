/*
 * Models one DS1 line on a card as a tree node that builds its E1 or T1 physical record, reports
 * whether interface groups use the line, and passes actions down to attached IP and bridge nodes.
 * createData reads the parent card's line type to choose between createEOneData and
 * createTOneData, and both store their result in the shared data field. updateAttrs and isLineUsed
 * then read that data as CSDS1PhysicalData, so createData must run first. execute visits this
 * node, then its IP nodes, then its single bridge, and sets this node's lgId on each child before
 * it is visited.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1PhysicalHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.card.DsOneCard;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

import java.util.Enumeration;
import java.util.Vector;

public class DsOneTdmPhyNode extends PhyNode implements DsOnePhyNode,
		IpPhy {

	public DsOnePhyNode createDsOnePhyNode() {
		return new DsOneTdmPhyNode();
	}
	
	public static final String NAME = "DsOneTdmPhyNode";

	public String getNodeName() {
		return NAME;
	}

	public void addIpNode(IpNode node) {
		node.setParent(this);
		ips.add(node);
	}

	/**
	 * Only one bridge is kept; a second call replaces the first, and the replaced bridge still has
	 * this node as its parent.
	 */
	public void addBridgeNode(BridgeNode node) throws CSSException {
		node.setParent(this);
		bridge = node;
	}

	/**
	 * Only VPI 0 with VCI 0 maps to the bridge; any other pair, such as 0/35, gives null.
	 */
	public BridgeNode getBridgeNode(int vpi, int vci) {
		if (vpi == 0 && vci == 0) {
			return bridge;
		} else {
			return null;
		}
	}

	/**
	 * Same 0/0 rule; returns the first IP node added, and Vector.get throws
	 * ArrayIndexOutOfBoundsException when none has been added.
	 */
	public IpNode getIpNode(int vpi, int vci) {
		if (vpi == 0 && vci == 0) {
			return (IpNode) ips.get(0);
		} else {
			return null;
		}
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		if (ips.size() > 0) {
			for (int i = 0; i < ips.size(); i++) {
				IpNode ip = (IpNode) ips.get(i);
				// lowIfIndex is set before the action runs so each IP node sees this line's lgId
				// as its lower interface.
				ip.lowIfIndex = this.lgId;
			}
			action.execute(ips);
		}
		if (bridge != null) {
			// The bridge gets the same lgId, then runs the action through its own execute rather
			// than through action.execute.
			bridge.lowIfIndex = this.lgId;
			bridge.execute(action);
		}

	}

         public CSEntityData createData() {
            // The parent is cast to DsOneCard; any other parent type throws ClassCastException.
            int dsOneLineType  = ((DsOneCard)parent).getDsOneLineType();
              if(TypeUtils.isLineTypeE1(dsOneLineType))
                      data = createEOneData();
              else
                     data = createTOneData();
              
               //Set the default values 
               data.createAllAttributes();
               
               return data;
         }
  
         private final CSE1PhysicalData createEOneData()
         {             
               // The new handle takes the card's group id and points back to the card handle.
               CardHandle cardHandle   = (CardHandle)parent.data.getHandle();
              E1PhysicalHandle daHandle 
                = new E1PhysicalHandle();
              daHandle.setGroupId(cardHandle.getGroupId()
                                                              .getCurrentValue());
              daHandle.setParentHandle(cardHandle);
              data =  new CSE1PhysicalData(daHandle);
              data.createAllAttributes();
              return(CSE1PhysicalData)data;
         }
         
        private final CST1PhysicalData createTOneData()
         {
              CardHandle cardHandle   = (CardHandle)parent.data.getHandle();
             T1PhysicalHandle daHandle 
                = new T1PhysicalHandle();
             daHandle.setGroupId(cardHandle.getGroupId()
                                                          .getCurrentValue());
             daHandle.setParentHandle(cardHandle);
             data =  new CST1PhysicalData(daHandle);
             return       (CST1PhysicalData)data; 
         }
         
         public void updateAttrs()
         {
             super.updateAttrs();
             
              // The cast requires createData to have built the E1 or T1 data first; both are read
              // here as CSDS1PhysicalData.
              CSDS1PhysicalData phy = (CSDS1PhysicalData)data;
              phy.setIsLineUsed(this.isLineUsed());              
         }
         /**
          * Returns IN_USE (1) or UNUSED (2), not a boolean. A line whose object name contains "E1"
          * is checked against the device's V5.2 groups through getLink; any other line is checked
          * against its GR-303 groups through getLineMap. Both lookups use the line group id and 1.
          * The first group that returns non-null ends the scan: an E1 line with group id 7 that is
          * linked in the second V5.2 group returns 1 after two lookups.
          */
         public int isLineUsed() 
         {
         //Check whether any V5.2 (E1) or GR-303 (T1) interface group on the device uses this line
          CSDS1PhysicalData phy = (CSDS1PhysicalData)data;
          // The device is the grandparent: this node's parent is the card, and the card's parent
          // holds the v52Igs and gr303Igs collections.
          DeviceNode device  = (DeviceNode)parent.parent;
          V52IgNode v52 = null;
          Gr303IgNode gr303 = null;
          Enumeration igs = null;
          int retValue =  UNUSED;
          
          if(phy.getObjectName().indexOf("E1") >= 0) {
          igs = device.v52Igs.elements();
          
             while(igs.hasMoreElements())
             {
                 v52 = (V52IgNode)igs.nextElement();
                  
                  if(v52.getLink(phy.getLineGroupId().getCurrentValue(), 1) != null)               
                  {
                      retValue =  IN_USE;
                      break;
                  }
                  
             }     //end of while
          }
          else {
              igs = device.gr303Igs.elements();
              
             while(igs.hasMoreElements()) {
				gr303 = (Gr303IgNode) igs.nextElement();

				if (gr303.getLineMap(phy.getLineGroupId().getCurrentValue(), 1) != null) {
					retValue = IN_USE;
					break;
				}
			}  // end of while
        }
           
          return(retValue);
       }
         
         /**
          * True only when dorvovanSignalMode parses to 4; a missing value gives false, a non-numeric
          * one throws NumberFormatException.
          */
         public boolean isMessageOriented() {
             String sigMode = (String)attrs.get("dorvovanSignalMode");
             return sigMode == null ? false : Integer.parseInt(sigMode) == 4;
         }
         
	 /**
	  * Codes that updateAttrs stores through setIsLineUsed.
	  */
	 private final static int IN_USE = 1;
         private final static int UNUSED = 2;
	/**
	 * IP nodes in insertion order; getIpNode only ever returns element 0.
	 */
	public Vector ips = new Vector();

	protected BridgeNode bridge;
}
