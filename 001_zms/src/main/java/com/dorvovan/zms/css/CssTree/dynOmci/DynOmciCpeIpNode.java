/*
 * Represents one IP service of an ONU as a tree node that feeds a CSDynOmciCpeIpData record.
 * createData builds the record under the parent node's entity handle, and updateAttrs then writes
 * the ONU ifIndex and the service type into it. Both steps read the shared data field, so they
 * must run in that order.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;

public final class DynOmciCpeIpNode extends IfNode {
			
		public static final String NODE_NAME ="DynOmciCpeIpNode";
		public int onuIfIndex;
		public int serviceType;
        	 
		public String getNodeName() {			    	
			return NODE_NAME;
		}

		public void execute(NodeAction action) throws CSSException {
			action.execute(this);
		}
			
		/**
		 * The key is the ifIndex and the service type joined by a dot: onuIfIndex 7 with
		 * serviceType 3 gives "7.3".
		 */
		public String getHashKey() {
			StringBuffer key = new StringBuffer();
			key.append(onuIfIndex).append(".");
			key.append(serviceType);
			
			return key.toString();
		}
		    
		public final CSEntityData createData() {	
	    	// The parent must already hold data, since its entity handle becomes the new handle's
	    	// parent and supplies the group id.
	    	EntityHandle onuHandle = parent.data.getEntityHandle();
	    	DynOmciCpeIpHandle handle = new DynOmciCpeIpHandle();         
			handle.setGroupId(onuHandle.getGroupId().getCurrentValue());
			handle.setParentHandle(onuHandle);
			 
			CSDynOmciCpeIpData cpeIp = new CSDynOmciCpeIpData(handle);
			cpeIp.createAllAttributes();
			data = cpeIp;
			return data;
		}
		    
		/**
		 * The cast assumes data was produced by createData; any other entity type in data throws a
		 * ClassCastException.
		 */
		public void updateAttrs() {
			CSDynOmciCpeIpData cpeIp = (CSDynOmciCpeIpData) data;
			cpeIp.setIfIndex(onuIfIndex);
			cpeIp.setServiceType(serviceType);
		}
}
