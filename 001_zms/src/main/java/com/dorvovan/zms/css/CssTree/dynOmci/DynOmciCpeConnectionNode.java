/*
 * Represents one dynamic OMCI CPE connection as a tree node and turns its public integer fields
 * into a CSDynOmciCpeConnectionData record. A NodeAction reaches the node through execute.
 * createData must run before updateAttrs, because updateAttrs casts the data field that createData
 * fills in. createData also needs the parent node and that parent's data to be set already, or a
 * NullPointerException follows.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeConnectionHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpeConnectionNode extends TreeNode {
			
		public static final String NODE_NAME ="DynOmciCpeConnectionNode";
		/**
		 * updateAttrs copies each of these six values into the data record, but bridgeIfIndex is
		 * left out of the hash key.
		 */
		public int gemPortIfIndex;
		public int bridgeIfIndex;
		public int tpType;
		public int tpIndex;
		public int vlanId;
		public int slanId;        	
        	 
		public String getNodeName() {			    	
			return NODE_NAME;
		}

		public void execute(NodeAction action) throws CSSException {
			action.execute(this);
		}
			
		/**
		 * Delegates to the static overload, so a key computed before the node exists matches the
		 * key of a node built from the same values.
		 */
		public String getHashKey() {
			return getHashKey(gemPortIfIndex, tpType, tpIndex, vlanId, slanId);
		}
		    
		/**
		 * Convenience method for getting the hashkey of this node before it is
		 * instantiated
		 * 
		 * @return the hashkey expected for a node with these values
		 */
		public static String getHashKey(int gemPort, int tpType, int tpIndex, int vlan, int slan) {
			// Joins the five values with dots in a fixed order: gemPort 5, tpType 1, tpIndex 2,
			// vlan 100 and slan 0 give "5.1.2.100.0". Callers must pass the arguments in this
			// order to match getHashKey().
			StringBuffer key = new StringBuffer();
			key.append(gemPort).append(".");
			key.append(tpType).append(".");
			key.append(tpIndex).append(".");
			key.append(vlan).append(".");
			key.append(slan);

			return key.toString();
	    }
		    
		public final CSEntityData createData() {	
	    	// the device handle is the parent of the parent node's entity handle
	    	EntityHandle devHandle = parent.data.getEntityHandle().getParentHandle();
	    	DynOmciCpeConnectionHandle handle = new DynOmciCpeConnectionHandle();         
			// The new handle takes the device's current group id and is linked to the device
			// itself, not to the parent node's own entity.
			handle.setGroupId(devHandle.getGroupId().getCurrentValue());
			handle.setParentHandle(devHandle);
			 
			CSDynOmciCpeConnectionData cpeConn = new CSDynOmciCpeConnectionData(handle);
			cpeConn.createAllAttributes();
			data = cpeConn;
			return data;
		}
		    
		public void updateAttrs() {
			CSDynOmciCpeConnectionData cpeConn = (CSDynOmciCpeConnectionData) data;
			// The GEM port value is stored as the record's ifIndex.
			cpeConn.setIfIndex(gemPortIfIndex);
			cpeConn.setBridgeIfIndex(bridgeIfIndex);
			cpeConn.setTpType(tpType);
			cpeConn.setTpIndex(tpIndex);
			cpeConn.setVlanId(vlanId);
			cpeConn.setSlanId(slanId);			
		}
}
