/*
 * Shared location and interface index fields for POTS profile nodes, all starting at 0.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.css.CssTree.common.TreeNode;

public abstract class PotsProfileNode extends TreeNode {
	public int lgId = 0;
	public int shelf = 0;
	public int slot = 0;
	public int port = 0;
	public int subPort = 0;

	public int ifIndex = 0;

	protected PotsProfileNode() {
		;
	}
}
