/*
 * Tree node that builds alarm config data under a physical node and copies its ifIndex into that
 * data. createData takes the parent's PhysicalHandle, creates a BondGroupAlarmConfigHandle with
 * that handle's current group id and that handle as parent, and wraps it in a
 * CSBondGroupAlarmConfigData with all attributes created. updateAttrs then relies on that data to
 * set the if index.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.BondGroupAlarmConfigHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class BondGroupAlarmConfigNode extends DSLProfileNode {

	   public int ifIndex;
	   protected BondGroupAlarmConfigNode bgAlarmConfigNode;

	   /**
	     * Node name.
	     */
	   public static final String NODE_NAME = "BondGroupAlarmConfigNode";

	   @Override
	   public String getNodeName() {
	      return NODE_NAME;

	   }

	   @Override
	   public void execute(NodeAction action) throws CSSException {
	      action.execute(this);

	   }

	   @Override
	   public CSEntityData createData() {
	      PhysicalHandle phyHandle = (PhysicalHandle) parent.data
	            .getHandle();
	      BondGroupAlarmConfigHandle handle = new BondGroupAlarmConfigHandle();
	      handle.setGroupId(phyHandle.getGroupId().getCurrentValue());

	      handle.setParentHandle(phyHandle);
	      data = new CSBondGroupAlarmConfigData(handle);
	      data.createAllAttributes();
	      return data;
	   }

	   /**
	    * Makes this node the parent of the given node and keeps it as the single child reference,
	    * so a second call replaces the first.
	    */
	   public void addProfile(BondGroupAlarmConfigNode node) {
	      node.setParent(this);
	      bgAlarmConfigNode = node;
	   }

	   public BondGroupAlarmConfigNode getBondGroupAlarmConfigNode() {
	      return bgAlarmConfigNode;
	   }

	   /**
	    * Replaces the inherited version, so the name field is not written to data here and only
	    * ifIndex is. The cast fails unless data is the CSBondGroupAlarmConfigData that createData
	    * builds.
	    */
	   @Override
	   public void updateAttrs() {
	      ((CSBondGroupAlarmConfigData) data)
	            .setIfIndex(ifIndex);
	   }
	}
