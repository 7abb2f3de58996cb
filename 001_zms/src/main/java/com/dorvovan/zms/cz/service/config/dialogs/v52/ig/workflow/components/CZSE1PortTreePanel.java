package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.tree.CZFWTreeSelectionModel;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * This class is part of the interface group configuration workflow dialog. It
 * displays the e1 ports that are available for assignment to IGs using a check
 * box and a tree. The user may select and deselect ports in this displayed
 * tree to be linked to this interface group.
 * 
 * 
 */
public class CZSE1PortTreePanel extends JPanel {
	/**
	 * Creates an instance of this class and attaches a <code>JTree</code>
	 * and <code>CZTTree</code>. It will list the <code>E1_Physical</code>
	 * types on the V5.2 capable cards of the selected <code>Device</code>.
	 * <p>
	 * Using the information in the array <code>linkList</code> (which hopefully
	 * was successfully retrieved already), the check boxes will be checked and
	 * enabled/disabled for this <code>Interface Group</code> or for a different
	 * one.
	 * 
	 * @param parent the parent <code>JDialog</code> that this comopnent is
	 * added to
	 * @param device the <code>CZFWBaseDevice</code> that is selected for
	 * association with an <code>Interface Group</code>
	 * @param linkList the <code>Vector</code> of <code>LinkData</code> that
	 * currently exist for this <code>Interface Group</code>. The objects are
	 * not guaranteed to be retrieved successfully, this would be validated
	 * elsewhere.
	 */
	public CZSE1PortTreePanel(JDialog parent, CZFWBaseDevice device, Vector linkList) {
		this.parent = parent;

		this.linksList = linkList;
		// Default maximum is 8 links.
		// BAN has 16.
		// MALC has 32.
		addComponents(device);
		// Runs after addComponents, so the flags and the limit are still at their defaults while
		// the tree builds; a port built during construction is counted against linkCounter but not
		// checked against the limit.
		isBAN = CZFWModelUtils.isBAN(device.getData());
		isMALC = CZFWModelUtils.isTrueMALC(device.getData());
		// Link limit per device kind: 8 by default, 16 for BAN, 32 for MALC. BAN is tested first,
		// so a device matching both checks gets 16.
		max_allowed_links = 8;
		if (isBAN) {
			max_allowed_links = 16;
		} else if (isMALC) {
			max_allowed_links = 32;
		}
	}

	/**
	 * Method in the API that is used to register a listener to be informed when
	 * this panel has changed the selection state of a link. This is through the
	 * user selecting or de-selecting a link.
	 * 
	 * @param l the <code>CZFWNotifyListener</code> to be informed.
	 */
	public void setLinkAddNotificationListener(CZFWNotifyListener l) {
		linkAddListener = l;
	}

	/**
	 * Returns a Vector of <code>CSV52LinkData</code> that represent links that
	 * have been de-selected or unchecked. Any link in the original vector
	 * passed to this class, that is no longer checked in the tree, will be
	 * included in the returned list.
	 * 
	 * @return a <code>Vector</code> of <code>CSV52LinkData</code>.
	 */
	public Vector getDeletions() {
		Vector v = new Vector();

		// Only ports built by CheckBoxPhysicalContainer are listed, so a link whose line group id
		// has no shown port is never returned as a deletion.
		for (int i = 0; i < physicalObjects.size(); i++) {
			CheckBoxPhysical node = (CheckBoxPhysical) physicalObjects.get(i);
			// A port with no link data was never linked to this group, so unchecking it has
			// nothing to delete.
			if (node.isSelected() == false && node.getLinkData() != null) {
				v.add(node.getLinkData());
			}
		}
		return v;
	}

	private CZFWModelHierarchy createHierarchy() {
		// Maps each device and card type to the container kind holding its children; a type
		// missing here shows no cards or ports below it.
		CZFWModelHierarchy hier = new CZFWModelHierarchy(new PortModelFactory());
		hier.addChildContainer("S100AE1_Device", "card");
		hier.addChildContainer("S100AE1_Card", "physical");
		hier.addChildContainer("BAN_Device", "card");
		hier.addChildContainer("E1Tdm63Port_Card", "physical");
		hier.addChildContainer("MALC19_Device", "card");
		hier.addChildContainer("MALC23_Device", "card");
		hier.addChildContainer("MALC319_Device", "card");
		hier.addChildContainer("Mx19_Device", "card");
		hier.addChildContainer("Mx23_Device", "card");
		hier.addChildContainer("Mx3U_Device", "card");
		hier.addChildContainer("E1V52Uni16Port_Card", "physical");
		hier.addChildContainer("E1V52Ima16Port_Card", "physical");
		hier.addChildContainer("E1Oc12GigEUplink_Card", "physical");
		hier.addChildContainer("RprGigE_Card", "physical");
		hier.addChildContainer("RprFastGige_Card", "physical");
		hier.addChildContainer("MalcT1E1VG_Card", "physical");
		return hier;
	}

	private void addComponents(CZFWBaseDevice device) {
		setLayout(new BorderLayout());

		Box contextPanelBox = Box.createHorizontalBox();
		this.add(contextPanelBox, BorderLayout.CENTER);

		JPanel treePanel = new JPanel();
		treePanel.setLayout(new javax.swing.BoxLayout(treePanel, javax.swing.BoxLayout.Y_AXIS));
		treePanel.add(Box.createVerticalStrut(4));
		treePanel.add(Box.createVerticalStrut(4));
		contextPanelBox.add(treePanel);

		CZFWListRequestDataModel model = new CZFWListRequestDataModel(createHierarchy());
		CZTTree tree = new CZTTree(device, model);
		tree.getTree().setShowsRootHandles(true);
		tree.getRootNode().expand();
		tree.setTreeCellRenderer(new TreeRenderer());

		CZFWTreeSelectionModel selModel = new CZFWTreeSelectionModel();
		selModel.setSelectionMode(CZFWTreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.getTree().setSelectionModel(selModel);

		tree.getTree().addMouseListener(new CZFWTreeMouseListener(new CheckBoxMouseListener(tree.getTree()), tree.getTree()));
		treePanel.add(tree);
	}

	private String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", key);
	}

	private CSV52LinkData findV52Link(int lgId) {
		CSV52LinkData data;
		// Returns the first link whose DSN line group id matches, or null when none does; null
		// later means the port is not linked to this group.
		for (int i = 0; i < linksList.size(); i++) {
			data = (CSV52LinkData) linksList.get(i);
			int dataLgId = data.getDsnLgId().getCurrentValue();
			if (dataLgId == lgId) {
				return data;
			}
		}
		return null;
	}

	private class PortModelFactory extends CZFWModelFactory {
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {

			// Only the "physical" and "card" container kinds are replaced; any other kind falls
			// back to the base factory.
			if (type.equals("physical")) {
				return new CheckBoxPhysicalContainer(CZSE1PortTreePanel.this, parent);
			} else if (type.equals("card")) {
				return new CardContainer(CZSE1PortTreePanel.this, parent);
			}
			return super.createContainer(type, parent);
		}
	}

	private static class CardContainer extends CZFWCardContainer {
		private final CZSE1PortTreePanel panel;

		public CardContainer(CZSE1PortTreePanel panel, CZFWBaseObject parent) {
			super(parent);
			this.panel = panel;
			// Empty slots would add childless rows to a tree meant only for picking ports.
			setShowEmptySlots(false);
		}

		public boolean validate(BaseData data) {
			// Cards that cannot carry V5.2 are dropped together with their ports.
			return CZFWModelUtils.isV52CapableCard(data);
		}

		public CZFWBaseObject createInstance(BaseData data, int slot, boolean retrieveStatus) {
			return new Card(panel, data, this, slot, retrieveStatus);
		}
	}

	private static class Card extends CZFWCard {
		private final CZSE1PortTreePanel panel;

		public Card(CZSE1PortTreePanel panel, BaseData data, CZFWBaseObject parent, int slot, boolean retrieveStatus) {
			super(data, parent, slot, retrieveStatus);
			this.panel = panel;
		}

		public void setServiceStatus(String status) {
			super.setServiceStatus(status);
			// Of a redundant pair only the card whose status is "Active" stays visible, so each
			// port is listed once.
			if (isRedundant()) {
				hide(!getServiceStatus().equals("Active"));
			}
		}
	}

	private static class CheckBoxPhysicalContainer extends CZFWPhysicalContainer {
		private final CZSE1PortTreePanel panel;

		public CheckBoxPhysicalContainer(CZSE1PortTreePanel panel, CZFWBaseObject parent) {
			super("E1_Physical", parent);
			this.panel = panel;
		}

		public CZFWBaseObject createInstance(BaseData data) {
			int lgId = ((CSPhysicalData) data).getLineGroupId().getCurrentValue();
			// The link lookup decides the port's first checked state and whether it counts as used
			// by another group.
			CZFWPhysical instance = new CheckBoxPhysical(panel, data, this, panel.findV52Link(lgId));
			instance.graphicsInit();
			// Recorded here so getDeletions can later walk every port that was built.
			panel.physicalObjects.add(instance);
			return instance;
		}

		public boolean validate(BaseData data) {
			// Line group ids are recorded for the whole panel even when the base check fails, so a
			// later port on the same id is also refused.
			boolean valid = super.validate(data);
			// Only the first Physical for each line group id is accepted.
			Integer lgId = (Integer) ((CSPhysicalData) data).getLineGroupId().getCurrentVal();
			if (panel.lgIds.contains(lgId)) {
				valid = false;
			} else {
				panel.lgIds.add(lgId);
			}
			return valid;
		}
	}

	private static class CheckBoxPhysical extends CZFWPhysical {
		private boolean isSelected;

		private CSV52LinkData linkData;

		private final CZSE1PortTreePanel panel;

		public CheckBoxPhysical(CZSE1PortTreePanel panel, BaseData data, CZFWBaseObject parent, CSV52LinkData link) {
			super(data, parent);
			this.panel = panel;
			linkData = link;
			// A port starts checked exactly when a link of this group already uses its line group.
			isSelected = linkData != null;
			// Ports used by another group or unreachable are shown greyed and cannot be toggled by
			// a click.
			setEnabled(!isUsedByAnotherIG() && !isUnreachable());
			fireModifyEvent();

			// Other devices count every used line, including ones held by another group, toward
			// the limit; BAN and MALC count only this group's lines.
			if (!panel.isBAN && !panel.isMALC) {
				// For any other device, use a check on used or not.
				if (isUsed()) {
					panel.linkCounter++;
				}
			} else {
				if (isUsedByThisIG()) {
					panel.linkCounter++;
				}
			}

		}

		public String createName() {
			String name = super.createName();
			if (isUsedByAnotherIG()) {
				name = new StringBuffer().append(name).append(" : ").append(panel.getString("UsedByIg")).toString();
			}
			return name;
		}

		public void setSelected(boolean value) {

			// Setting the same value again changes nothing, so linkCounter moves only on a real
			// state change.
			if (isSelected != value) {
				isSelected = value;
				if (isSelected) {
					// Both branches increment, so on BAN and MALC any newly checked port counts
					// one link.
					if (panel.isBAN || panel.isMALC) {
						if (isUsedByAnotherIG()) {
							panel.linkCounter++;
						} else {
							panel.linkCounter++;
						}
					} else {
						panel.linkCounter++;
					}

					// Going over the limit shows a device specific message and calls back with
					// false, which unchecks the port and lowers the counter again; the click then
					// shows no change.
					if (panel.linkCounter > panel.max_allowed_links) {
						if (panel.isBAN) {
							CZFWOptionDialog.showInfo(panel.parent, panel.getString("BAN_Exceeded_Max_Links"));
						} else if (panel.isMALC) {
							CZFWOptionDialog.showInfo(panel.parent, panel.getString("MALC_Exceeded_Max_Links"));
						} else {
							CZFWOptionDialog.showInfo(panel.parent, panel.getString("S100_Exceeded_Max_Links"));
						}
						setSelected(false);
					}
				} else {
					// Every uncheck lowers the count by one, balancing the increment made when the
					// port was checked.
					panel.linkCounter--;
				}
			}

		}

		public boolean isSelected() {
			return isSelected;
		}

		public CSV52LinkData getLinkData() {
			return linkData;
		}

		private boolean isUsed() {
			return ((CSE1PhysicalData) getData()).getIsLineUsed().getCurrentValue() == 1;
		}

		private boolean isUsedByAnotherIG() {
			// A used line with no link in this group's list is taken to belong to another group.
			return isUsed() && linkData == null;
		}

		private boolean isUsedByThisIG() {
			return isUsed() && linkData != null;
		}
	}

	/**
	 * The renderer component for this tree.
	 */
	public class TreeRenderer implements TreeCellRenderer {
		private JLabel label = new JLabel();

		private JCheckBox checkBox = new JCheckBox();

		JPanel panel;

		public TreeRenderer() {
			super();
			checkBox.setMargin(new Insets(0, 0, 0, 0));
		}

		/** Standard tree cell method. */
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

			CZTTreeNode node = (CZTTreeNode) value;
			CZFWBaseObject obj = (CZFWBaseObject) node.getUserObject();
			// Ports render as check boxes and every other node as a plain label. The same two
			// components are reused for every row, so each call must set every property it depends
			// on.
			if (obj instanceof CheckBoxPhysical) {
				checkBox.setText(obj.getName());
				checkBox.setSelected(((CheckBoxPhysical) obj).isSelected());
				checkBox.setForeground(tree.getForeground());
				checkBox.setBackground(tree.getBackground());
				checkBox.setEnabled(obj.isEnabled());
				return checkBox;
			} else {
				label.setText(obj.getName());
				return label;
			}
		}

	}

	/**
	 * The mouse listener that detects when the tree nodes are checked.
	 */
	public class CheckBoxMouseListener implements CZFWTreeMouseListenerIfc {
		JTree tree;

		public CheckBoxMouseListener(JTree tree) {
			super();
			this.tree = tree;
		}

		public void singleClick(Object node) {
			if (node != null) {
				CZFWBaseObject tNode = (CZFWBaseObject) ((DefaultMutableTreeNode) node).getUserObject();
				if (tNode instanceof CheckBoxPhysical) {
					// Disabled ports ignore clicks, so lines held by another group or unreachable
					// cannot be toggled here.
					if (tNode.isEnabled() == true) {
						CheckBoxPhysical obj = (CheckBoxPhysical) tNode;
						boolean oldValue = obj.isSelected();
						obj.setSelected(!obj.isSelected());
						// The listener fires only when the state really changed, not when the link
						// limit rolled the check back. It must be set before the first click,
						// since it is called without a null check.
						if (obj.isSelected() != oldValue) {
							linkAddListener.notify(obj.getData());
						}
					}
				}

			}
		}

		public void doubleClick(Object node) {
		}

		public void rightMouseClick(Object node, MouseEvent evt, TreePath path) {
		}

	}

	// Class fields.
	private Vector lgIds = new Vector();

	private Vector physicalObjects = new Vector();

	private Vector linksList;

	private CZFWNotifyListener linkAddListener;

	/**
	 * Number of links counted against max_allowed_links; raised and lowered by CheckBoxPhysical.
	 */
	private short linkCounter = 0;

	private JDialog parent;

	private boolean isBAN;

	private boolean isMALC;

	private int max_allowed_links;

}
