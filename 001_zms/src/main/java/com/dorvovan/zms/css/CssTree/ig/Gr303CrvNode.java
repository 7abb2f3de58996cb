package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class Gr303CrvNode extends TreeNode {

	public static final String NAME = "Gr303CrvNode";

	public String name = null;

	/**
	 * Used by Gr303IgNode as the map key, so two CRV nodes with the same value replace each other
	 * there.
	 */
	public int crv = 0;

	protected Gr303CrvNode() {
	}

	public void setName(String s) {
		this.name = s;
	}

	public String getName() {
		return name;
	}

	public void setCrv(int i) {
		crv = i;
	}

	public int getCrv() {
		return crv;
	}

	public String getNodeName() {
		return NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * Method called by the engine to dynamically create a data object to
	 * represent this node, in order to work with the node on the back end
	 * I.e. database.
	 *
	 * @return - the newly created data type to represent this node.
	 */
	public CSEntityData createData() {
		// The parent must be a Gr303IgNode with data already made; its handle becomes this CRV's
		// parent handle.
		Gr303IgHandle igHandle = (Gr303IgHandle) parent.data.getHandle();
		Gr303CRVHandle handle = new Gr303CRVHandle();
		handle.setGroupId(igHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(igHandle);
		CSGr303CRVData crvData = new CSGr303CRVData(handle);
		crvData.createAllAttributes();
		data = crvData;
		return data;
	}

	/**
	 * Method called by the engine to update the data objects attributes that
	 * correspond to this node. I.e. set from the nodes attributes, to the
	 * data objects attributes.
	 */
	public void updateAttrs() {
		CSGr303CRVData crvData = (CSGr303CRVData) data;
		// The IG name and CRV index are copied on each update, overwriting the data's values.
		crvData.setIgName(name);
		crvData.setCrvIndex(crv);
	}
}
