/*
 * Turns model change events into child tree nodes under a container node and tells the tree model
 * about each insertion one child at a time. Incremental adds are placed through getPosition. The
 * first list-request fill sorts the whole list, appends it in order and then fires the
 * finished-expanding event. Device and sub-region containers that are hidden while empty are shown
 * again, and registered for notifications, once a list brings them children.
 */
package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBondedPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWIpSlaStaticPath;
import com.dorvovan.zms.cz.framework.model.CZFWSubRegionContainer;
import com.dorvovan.zms.cz.framework.model.CZFWV52UserPortContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.framework.utils.CZFWDataObjectSorter;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.framework.utils.CZFWTreeLabelIntAttrSorter;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;

import java.util.Vector;

/**
 * The CZTTreeContainerNode is used to represent a container  that
 * will contain instance nodes.
 * @see CZFWBaseObject
 * @see CZTTreeNode
 */
public class CZTTreeContainerNode extends CZTTreeNode 
{
	public CZTTreeContainerNode(CZFWBaseObject userObj, CZTTreeNode parent) {
		super(userObj, parent, true);
	}
	public CZTTreeContainerNode(CZFWBaseObject userObj, CZTTreeNode parent, boolean insert) {
		super(userObj, parent, insert);
	}
	private CZTTreeNode findNode(Vector treeNodes, CZFWBaseObject obj) {
		for (int i = 0; i < treeNodes.size(); i++) {
			CZTTreeNode node = (CZTTreeNode) treeNodes.get(i);
			if (node.getBaseObject() == obj) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Dispatches on the event type; an event of any other type is only traced at level 1 and is
	 * otherwise ignored.
	 */
	public void add(CZFWModelChangeEvent evt) {
	   Vector vec = evt.getList();
		Vector newNodes = new Vector();
		// A LIST_REQUEST on a node that already has children also takes this branch, so its
		// objects are placed by position rather than sorted, and no finished-expanding event is
		// fired.
		if(evt.getType() == CZFWModelChangeEvent.INTERNAL_ADD_REQUEST || getChildCount() > 0){
			for (int i = 0; i < vec.size(); i++) {
				CZFWBaseObject base = (CZFWBaseObject) vec.get(i);
				CZTTreeInstanceNode node = new CZTTreeInstanceNode(base, this, false);
				newNodes.add(node);
				int position = getPosition(node);
				insert(node, position);
				int[] childInd = new int[1];
				childInd[0] = position;
				// The model is notified per node, so each index matches the child list as it
				// stands right after that insert.
				getModel().nodesWereInserted(this,childInd);
			}
			processNewNodes(newNodes);
			return;
		}else if (evt.getType() == CZFWModelChangeEvent.LIST_REQUEST) {
			CZFWBaseObject container = getBaseObject();
			CZFWContainer containerObj = (CZFWContainer) container;
			if (container instanceof CZFWBaseDeviceContainer	|| container instanceof CZFWSubRegionContainer)
			{  
				// show the container again once it has children
				if (vec.size() > 0 && container.isHidden()) {
					container.hide(false);
					if (container instanceof CZFWBaseDeviceContainer) {
						containerObj.registerForAlarmStateNotifications();
					}
					if (containerObj.isNotificationServiceEnabled() == true) {
						containerObj.registerForEventNotifications();
					}
				}
            }
            // The sorter class depends on the container type: bonded physical containers sort on
            // "Card_Id_1", and all others except V5.2 user port containers sort on the container's
            // own sort attribute.
            CZFWDataObjectSorter sorter = null;
            if (container instanceof CZFWV52UserPortContainer) {
				sorter = new CZFWTreeLabelIntAttrSorter(container.getSortAttr());
            } else if (container instanceof CZFWBondedPhysicalContainer) {
    			sorter = new CZFWPhysicalDataObjectSorter("Card_Id_1");  
    		} else {
    			sorter = new CZFWDataObjectSorter(container.getSortAttr());
    		}
			Vector sorted = sorter.sort(vec);
            // New nodes are appended after any existing children, and setIndex receives the
            // 1-based place; on an empty node, two objects land at positions 0 and 1 with indexes
            // 1 and 2.
            int position = getChildCount();
			for (int i = 0; i < sorted.size(); i++) {
				CZFWBaseObject base = (CZFWBaseObject) sorted.get(i);
				if (base instanceof CZFWIpSlaStaticPath) {
					// Each static path object becomes eight nodes with action indexes 1 through 8,
					// which take eight consecutive positions.
					for (int j = 1; j <= 8; j++) {
						CSIpSlaStaticPathData statsData =
							new CSIpSlaStaticPathData((CSIpSlaStaticPathData) (base.getData()));
						statsData.setActionIndex(j);
						CZFWBaseObject newBase =
							new CZFWIpSlaStaticPath(statsData, base.getParent());
						// Each copy is built from the object's current data, which the previous
						// pass replaced, so after the loop the original object holds the copy with
						// action index 8.
						base.setData(statsData);
						CZTTreeInstanceNode node = new CZTTreeInstanceNode(newBase, this, false);
						node.setIndex(position + 1);
						newNodes.add(node);
						insert(node, position);
						int[] childInd = new int[1];
						childInd[0] = position;
						getModel().nodesWereInserted(this,childInd);
						position++;
					}
				} else {
					CZTTreeInstanceNode node = new CZTTreeInstanceNode(base, this, false);
					node.setIndex(position + 1);
					newNodes.add(node);
					insert(node, position);
					int[] childInd = new int[1];
            		childInd[0] = position;
            		getModel().nodesWereInserted(this,childInd);
					position++;
				}
			}
			processNewNodes(newNodes);
			fireFinishedExpandingEvent();
			return;
		}
		CZFWLog.level1Trace("Invalid event type for add "+evt.getType());
	}


	/**
	 * Shows the wait cursor on the admin service frame when on is true, and the default cursor
	 * otherwise.
	 */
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
