/*
 * Handles add events for a node that stands for one model instance. Each added object becomes an
 * instance child node or a container child node, and each insertion is reported to the tree model.
 * Instance children are placed by getPosition, while container children are placed at a running
 * insertion point.
 */
package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWSubRegionContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;

import java.util.Vector;

/**
 * The CZTTreeInstanceNode is used to represent a instance that
 * should be represented by a user object of CZFWBaseObject.
 * @see CZFWBaseObject
 * @see CZTTreeNode
 */
public class CZTTreeInstanceNode extends CZTTreeNode {
	public CZTTreeInstanceNode(CZFWBaseObject userObj, CZTTreeNode parent, boolean insert) {
		super(userObj, parent, insert);
	}
	public CZTTreeInstanceNode(CZFWBaseObject userObj, CZTTreeNode parent) {
		super(userObj, parent, true);
	}
	public CZTTreeInstanceNode() {
		this(null, null);
	}
	public void add(CZFWModelChangeEvent evt) {
		CZFWBaseObject obj = (CZFWBaseObject) getUserObject();
		Vector newNodes = new Vector();
		// If the object is still loading, the node stays marked as not expanded.
		if (obj.isFinishedLoading() == false) {
			expanded = false;
		}
		if (shouldProcessAddEvent()) {
			hasExpanded(true);
			int beginCount = getChildCount();
			Vector vec = evt.getList();
			// The insertion point starts at the child count and moves past each instance and each
			// shown container; hidden device or sub-region containers do not move it, so the next
			// item goes in ahead of them.
			int start = beginCount;
			for (int i = 0; i < vec.size(); i++) {
				CZFWBaseObject base = (CZFWBaseObject) vec.get(i);
				if (base.isInstance()) {
					CZTTreeInstanceNode node = new CZTTreeInstanceNode(base, this, false);
					newNodes.add(node);
					int position = getPosition(node);
					insert(node, position);
        			int[] childInd = new int[1];
            		childInd[0] = position;
            		getModel().nodesWereInserted(this,childInd);
					start++;
				} else {
					CZTTreeContainerNode node = new CZTTreeContainerNode(base, this, false);
					newNodes.add(node);
					insert(node, start);
					int[] childInd = new int[1];
            		childInd[0] = start;
            		getModel().nodesWereInserted(this,childInd);
					// Example with no prior children: a plain container first gets position 0 and
					// index 0, then a device container gets position 1 and index 2, is hidden, and
					// start stays 1.
					node.setIndex(start+i);
					if (base instanceof CZFWBaseDeviceContainer
						|| base instanceof CZFWSubRegionContainer) {
						if (base.isHidden() == false) {
							base.hide(true);
						}
					} else {
						start++;
					}
				}
			}
			processNewNodes(newNodes);
		}
		// This event fires even when the add event is not processed.
		fireFinishedExpandingEvent();
	}


	public void setWaitCursor(boolean on) {
        if (on) 
        {
            CZSAdminService.instance().getFrame().setCursor(CZFWCursor.getWaitCursor());
        }
        else 
        {
            CZSAdminService.instance().getFrame().setCursor(CZFWCursor.getDefaultCursor());
        }
	}
}
