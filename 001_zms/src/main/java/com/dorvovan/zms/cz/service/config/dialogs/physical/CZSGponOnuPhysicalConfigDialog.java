/*
 * Properties dialog for a GPON ONU physical port. It extends the inherited panel hierarchy with
 * three additions: a configuration panel wrapped in a scroll pane, a line status panel, and, on
 * MXK devices at card software 1.16.2 or above, a power status panel. Because one panel sits
 * inside a scroll pane, nodeSelected replaces the tree selection handling. It hides and shows that
 * scroll pane together with the panel card. When an empty grouping node is chosen, it moves the
 * selection back to the previously selected node.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOnuLineStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOnuPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOnuPhysicalStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOnuPowerStatusPanel;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CZSGponOnuPhysicalConfigDialog extends CZSPhysicalConfigDialog {
	
	/** Scroll pane wrapping the physical configuration panel */
	public JScrollPane configPane;

	public CZSGponOnuPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.gponOnuPhysical");
	}

	public BaseData createFakeData() {
		return new CSGponOnuPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSGponOnuPhysicalData((GponOnuPhysicalHandle) createHandle());
	}

	/**
	 * ADD yields a blank handle after a console note. Otherwise the first selection's handle is
	 * cast to the ONU physical type.
	 */
	protected BaseHandle createHandle() {
		GponOnuPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new GponOnuPhysicalHandle();
		} else {
			handle = (GponOnuPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		CZFWHierarchy h = super.getHierarchy(attrList);

		/* Create physical configuration panel */
		CZSGponOnuPhysicalConfigurationPanel panel = new CZSGponOnuPhysicalConfigurationPanel(attrList, dialogType, this);
		
		/* Add physical configuration scroll pane */
		configPane = new JScrollPane(panel);
		// The scroll pane, not the panel, goes into the hierarchy. The panel's parent is therefore
		// a viewport, which nodeSelected checks for so it can show the pane again.
		h.addChild(CZFWHierarchy.root, configPane);
		
		h.addChild(CZFWHierarchy.root, new CZSGponOnuLineStatusPanel(attrList, dialogType, this));
		
		CZFWBaseObject phyObj = getContext().getSelection(0);
		CZFWBaseDevice device =  (CZFWBaseDevice) phyObj.getParentInstance("Device");
		// The power status panel needs both an MXK device and card version 1.16.2 or above. For
		// example, an MXK at 1.16.1 gets no power panel, and a missing parent device skips the
		// check.
		if (device != null && TypeUtils.isMxK(device.getType())) {
    		String vers = CZFWVersion.getCardVersion(device);
    		if (!CZFWVersion.isCardSwVersion_LessThan_1_16_2(vers)) {
    			h.addChild(CZFWHierarchy.root, new CZSGponOnuPowerStatusPanel(attrList, dialogType, getContext(), this));
    		}
    	}
		return h;
	}
	
	protected CZConfigPanel getStatusPanel(Map attrList){
		return new CZSGponOnuPhysicalStatusPanel(attrList, dialogType, getContext(), this);
	}
	
	public void nodeSelected(TreeNode node) {
		// The current card and the scroll pane are both hidden first, so only the newly chosen one
		// ends up visible.
		configCard.setVisible(false);
		
		/* Make the configuration pane invisible */
		if ( configPane != null )
			configPane.setVisible ( false );

		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;

		configCard = (CZFWBasePanel) getPanel(treeNode);

		// If we selected a root node and our panel is a placeholder panel
		// (i.e. is relatively empty) put us back on our former panel
		if ( treeNode.getChildCount() > 0 && configCard.isEmptyPanel() ) {
			treeNode = (DefaultMutableTreeNode) treeListener.getOldNode();
			if ( treeNode != null ) {
				TreeNode treeNodes[] = treeNode.getPath();
				TreePath treePath = new TreePath(treeNodes);
				getPanelHierarchy().getTree().setSelectionPath(treePath);
				treeListener.setNodeSelected(treeNode);
				configCard = (CZFWBasePanel) getPanel(treeNode);
			}
		}


		configCard.setVisible(true);
		
		
		// When the card lives in a scroll pane's viewport, the scroll pane (the viewport's parent)
		// is made visible too, because it was hidden at the start of this method.
		if(configCard.getParent() instanceof JViewport){
			configCard.getParent().getParent().setVisible(true);
		}

		// The header label takes the new card's name, then the tree panel is laid out and
		// repainted so the switch shows.
		configPanelLabel.setText(configCard.getPanelName());
		treePanel.validate();
		treePanel.repaint();
	}
}
