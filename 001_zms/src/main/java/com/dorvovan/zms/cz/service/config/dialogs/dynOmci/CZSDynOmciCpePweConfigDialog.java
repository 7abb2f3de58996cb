/*
 * Adds or edits one CPE PWE entry through a two-page config dialog with a main config panel and a
 * bit-set panel, each in its own scroll pane. getHierarchy creates the panels and panes and stores
 * them in fields. nodeSelected later uses those panes to show only the one that matches the tree
 * node the user picks. When adding, the handle is new under the selection's parent Device;
 * otherwise it is the selected entry's own handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweCABitSetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class CZSDynOmciCpePweConfigDialog extends CZConfigDialog
{
	/**
	 * Both constructors give the same fixed location (550, 300) and size (800 by 650), and close
	 * the dialog after a successful add.
	 */
	public CZSDynOmciCpePweConfigDialog(CZFWContext czFwContext, JFrame frame, int type)
	{
		super(czFwContext, frame, type, "properties.dynOmci", vsConfigDialogPreferences);
		
		this.setLocation(550, 300);
		this.setSize(800, 650);
		this.setCloseAfterAdd(true);
	}

	public CZSDynOmciCpePweConfigDialog(CZFWContext czFwContext, JDialog dialog, int type)
	{
		super(czFwContext, dialog, type, "properties.dynOmci", vsConfigDialogPreferences);
		
		this.setLocation(550, 300);
		this.setSize(800, 650);
		this.setCloseAfterAdd(true);
	}

	public BaseData createFakeData()
	{
		return new CSDynOmciCpePweData(new DynOmciCpePweHandle());
	}

	/**
	 * The scroll panes, not the panels, are added to the hierarchy; nodeSelected relies on the
	 * panes being stored in mainConfigPane and bitsetConfigPane.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		
		pweConfigPanel = new CZSDynOmciCpePweConfigPanel(getDialogType(), attrList, this);
		
		pweConfigBitSetPanel = new CZSDynOmciCpePweCABitSetPanel(attrList, getDialogType(), this); 
		
		mainConfigPane = new JScrollPane(pweConfigPanel);
		bitsetConfigPane = new JScrollPane(pweConfigBitSetPanel);
		h.addChild(CZFWHierarchy.root, mainConfigPane);
		h.addChild(CZFWHierarchy.root, bitsetConfigPane);

		return h;
	}

	protected BaseData createDataObject()
	{
		return new CSDynOmciCpePweData((DynOmciCpePweHandle) createHandle());
	}

	/**
	 * Adding takes the Device parent of the first selection to build a new handle. Any other
	 * dialog type casts the first selection's own handle, which throws ClassCastException if it is
	 * not a DynOmciCpePweHandle.
	 */
	protected BaseHandle createHandle()
	{
		DynOmciCpePweHandle handle;
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device")
					.getHandle();
			handle = new DynOmciCpePweHandle(deviceHandle);
		}
		else
		{
			handle = (DynOmciCpePweHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected String getHelpID()
	{
		return "ConfigDynOmciCpePwe";
	}
	
	protected String getDialogTitleKey()
	{
		return "DynOmciCpePwe";
	}
	
	public void dispose()
	{
		pweConfigBitSetPanel = null;
		super.dispose();
	}

	/**
	 * Expects configCard to already hold a panel, since the first step hides it; it then swaps in
	 * the panel for the chosen node. Exactly one scroll pane stays visible: the bit-set pane when
	 * the chosen panel is the bit-set panel, and the main pane otherwise.
	 */
	@Override
	public void nodeSelected(TreeNode node)
	{
		configCard.setVisible(false);
		
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
		this.configCard = (CZFWBasePanel) getPanel(treeNode);
		
		if (configCard instanceof CZSDynOmciCpePweCABitSetPanel)
		{
			mainConfigPane.setVisible(false);
			bitsetConfigPane.setVisible(true);
		}
		else
		{
			bitsetConfigPane.setVisible(false);
			mainConfigPane.setVisible(true);
		}
		
		configCard.setVisible(true);
		treeListener.setNodeSelected(treeNode);
		
		// A panel inside a scroll pane has a JViewport parent whose own parent is the scroll pane,
		// so this makes the enclosing pane visible as well.
		if (configCard.getParent() instanceof JViewport)
		{
			configCard.getParent().getParent().setVisible(true);
		}
		
		configPanelLabel.setText(configCard.getPanelName());

		treePanel.validate();
		treePanel.repaint();
	}
	
	/**
	 * The field is static so it can be passed to super(...) in the constructors, where instance
	 * fields cannot yet be used.
	 */
	private final static CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true,
			true, true, true, true, true);
	
	CZSDynOmciCpePweConfigPanel pweConfigPanel;
	CZSDynOmciCpePweCABitSetPanel pweConfigBitSetPanel;
	JScrollPane mainConfigPane;
	JScrollPane bitsetConfigPane;
}
