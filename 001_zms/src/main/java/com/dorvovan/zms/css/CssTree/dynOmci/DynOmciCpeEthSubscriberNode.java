/*
 * Represents one Ethernet subscriber port of an ONU as a tree node that feeds a
 * CSDynOmciCpeEthSubscriberData record. createData builds the record under the parent node's
 * entity handle, and updateAttrs then copies the ONU ifIndex and port number into it. A NodeAction
 * dispatches on this type through execute.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeEthSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;

public final class DynOmciCpeEthSubscriberNode extends IfNode {
			
		public static final String NODE_NAME ="DynOmciCpeEthSubscriberNode";
		public int onuIfIndex;
		public int portNumber;
        	 
		public String getNodeName() {			    	
			return NODE_NAME;
		}

		public void execute(NodeAction action) throws CSSException {
			action.execute(this);
		}
			
		/**
		 * The key is the ONU ifIndex and the port number joined by a dot, so onuIfIndex 7 and
		 * portNumber 2 give "7.2".
		 */
		public String getHashKey() {
			StringBuffer key = new StringBuffer();
			key.append(onuIfIndex).append(".");
			key.append(portNumber);
			
			return key.toString();
		}
		    
		public final CSEntityData createData() {	
	    	// The parent's own entity handle serves as the ONU handle and becomes the new handle's
	    	// parent, and its current group id is copied onto the new handle.
	    	EntityHandle onuHandle = parent.data.getEntityHandle();
	    	DynOmciCpeEthSubscriberHandle handle = new DynOmciCpeEthSubscriberHandle();         
			handle.setGroupId(onuHandle.getGroupId().getCurrentValue());
			handle.setParentHandle(onuHandle);
			 
			CSDynOmciCpeEthSubscriberData ethSubscriber = new CSDynOmciCpeEthSubscriberData(handle);
			ethSubscriber.createAllAttributes();
			data = ethSubscriber;
			return data;
		}
		    
		/**
		 * This depends on createData having set data first; if data is null, the first setter call
		 * throws a NullPointerException.
		 */
		public void updateAttrs() {
			CSDynOmciCpeEthSubscriberData ethSubscriber = (CSDynOmciCpeEthSubscriberData) data;
			ethSubscriber.setIfIndex(onuIfIndex);
			ethSubscriber.setPortNumber(portNumber);
		}
}
