/*
 * Shows the device's CPE VOIP servers as a checkbox tree and stores the ticked server indices in
 * the owning list field. The constructor requests "DynOmciCpeVoipServer" objects, and the
 * registered listener passes them to listReceived, which builds the tree and shows the dialog.
 * Indices already in the field are ticked first. On OK, processSelections joins the ticked indices
 * with spaces, or writes "0" when none is ticked. Cancel just hides the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;

public class CZSDynOmciCpeVoipServerListSelectorDialog extends CZFWSimpleDlg implements ActionListener {
	private static final String title = "CPE VOIP Servers";

	private CZFWComponentContainer container;
	private JScrollPane scrollPane;
	private CZSListDelegate listDelegate;

	public CZSDynOmciCpeVoipServerListSelectorDialog(JDialog parent,
			CZFWComponentContainer container, CZFWBaseDevice device,
			CZSDynOmciCpeVoipServerListField field) {
		super(parent, title, true, null);

		this.container = container;
		this.device = device;
		// Set after super() so the field's "= null" initializer does not clear it.
		this.selectFiled = field;

		// Needs device already set; the delegate it creates is used by the next line.
		initDelegates();
		listDelegate.list();

		setSize(140, 50);
	}

	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();

		// Only the OK and Cancel commands are acted on.
		if (str.compareTo("CZFWStdBtn-Ok") == 0) {
			okWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
			cancelWasChosen();
		}
	}

	@Override
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		buttonSet.removeHelpButton();
		return buttonSet;
	}

	@Override
	protected JPanel createContextPanel() {
		JPanel contextPanel = new JPanel();
		contextPanel.setLayout(new BorderLayout());

		Box contextPanelBox = Box.createHorizontalBox();
		contextPanel.add(contextPanelBox, BorderLayout.CENTER);

		JPanel treePanel = new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
		treePanel.add(Box.createVerticalStrut(4));
		treePanel.add(Box.createVerticalStrut(4));

		scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The tree is placed in this pane later, once the server list arrives.
		treePanel.add(scrollPane);

		contextPanelBox.add(treePanel);

		return contextPanel;
	}

	private void list(BaseHandle parent, String objType) {
		container.sentPanelRequest();
		listDelegate.setParent(parent);
		listDelegate.setObjectType(objType);
		listDelegate.list();
	}

	/**
	 * Called from the delegate's listener; a null list means no tree and no visible dialog.
	 */
	protected void listReceived(List list) {
		if (list != null) {
			createSelectionTree(list);
		}
	}

	private void createSelectionTree(List list) {
		// Create Root node.
		CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);
		// Create hierarchy and insert Root to Hierarchy
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		hierarchy.addChild(CZFWHierarchy.root, root);

		CSDynOmciCpeVoipServerData voipServerData = null;
		CZFWCheckBoxNode choice = null;
		// Keyed by server index string so the field's tokens can be matched to nodes.
		voipServerList = new HashMap<String, CZFWCheckBoxNode>();
		String label = "";

		for (int i = 0; i < list.size(); i++) {
			voipServerData = (CSDynOmciCpeVoipServerData)list.get(i);
			// The index string doubles as the visible node label.
			label = voipServerData.getServerIndex().getCurrentValueAsString();
			choice = new CZFWCheckBoxNode(label, voipServerData);
			choice.setSelected(false);
			hierarchy.addChild(root, choice);
			voipServerList.put(
					voipServerData.getServerIndex().getCurrentValueAsString(),
					choice);
		}

		// Current field text, e.g. "1 4", ticks servers 1 and 4 before the tree is shown.
		String curValue = selectFiled.getText();
		if (curValue != null) {
			if (!curValue.equals(CZFWCommonConstants.CLEAR_TEXT)) {
				updateSelectionTree(curValue);
			}
		}

		CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
		// Applied before the tree is placed in the scroll pane and reloaded.
		tree.setExclusiveBranchModeDisabled();
		scrollPane.getViewport().add(tree.getJTree());
		((DefaultTreeModel) tree.getJTree().getModel()).reload();
		pack();
		// The dialog appears only here, after the data is in place.
		setVisible(true);
	}

	private void updateSelectionTree(String curValue) {
		CZFWCheckBoxNode choice = null;
		StringTokenizer strTok = new StringTokenizer(curValue);

		while (strTok.hasMoreElements()) {
			// Unknown tokens return null and are skipped.
			choice = (CZFWCheckBoxNode) voipServerList.get(strTok.nextElement());
			if (choice != null) {
				choice.setSelected(true);
			}
		}
	}

	private void processSelections() {
		StringBuffer selectValue = new StringBuffer(" ");
		CZFWCheckBoxNode choice = null;
		// HashMap order decides the order of indices in the result.
		Iterator choices = voipServerList.values().iterator();

		while (choices.hasNext()) {
			choice = (CZFWCheckBoxNode) choices.next();
			if (choice.isSelected()) {
				selectValue.append(((CSDynOmciCpeVoipServerData) choice.getData())
						.getServerIndex().getCurrentValueAsString());
				selectValue.append(" ");
			}
		}
		// For example, ticking 3 and 7 yields " 3 7 ", written as "3 7"; no ticks yields "0".
		if (!selectValue.toString().trim().equalsIgnoreCase("")) {
			selectFiled.setText(selectValue.toString().trim());
		} else {
			// nothing selected
			selectFiled.setText("0");
		}
	}

	private void initDelegates() {
		listDelegate = new CZSListDelegate(device.getData().getHandle(),
				"DynOmciCpeVoipServer");
		listDelegate.setComponent(getParent());
		listDelegate.setNotifyOnError(true);
		// Object type string matches the one passed to the delegate constructor.
		listDelegate.setObjectType("DynOmciCpeVoipServer");
		listDelegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object list) {
				listReceived((List) list);
			}
		});
	}

	private void okWasChosen() {
		// The selection is written to the field before hiding.
		processSelections();
		this.setVisible(false);
	}

	private void cancelWasChosen() {
		this.setVisible(false);
	}

	/*-------------------------------------------------------------------------
     * Members
     *-----------------------------------------------------------------------*/
    private CZFWBaseDevice device = null;
    /**
     * Source of the initial ticks and target of the result.
     */
    private CZSDynOmciCpeVoipServerListField selectFiled = null;
    /**
     * Null until the first list arrives.
     */
    private HashMap voipServerList = null;

}
