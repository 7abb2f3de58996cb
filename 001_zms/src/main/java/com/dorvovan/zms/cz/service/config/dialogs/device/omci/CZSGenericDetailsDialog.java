/*
 * Shows the contents of a generic profile in a list dialog 450 pixels wide and 600 tall.
 * createPanel places a details list panel inside a titled frame and requests its list straight
 * away. createIdentityPanel shows the parent generic profile's name in a read-only field. The name
 * is read from the context's first object, which must carry CSGponOnuGenProfileData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSGenericDetailsPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSGenericDetailsDialog extends CZFWBaseListPanelDialog implements ChangeListener {

	private int dialogType;
	private CZFWTextField nameTf;

	/**
	 * The static prefs is initialised with the class, so it is ready when it is passed to super
	 * here. The height comes from getDialogHeight.
	 */
	public CZSGenericDetailsDialog(CZFWContext context, JDialog parent, int op) {
		super(context, parent, "properties.omci", prefs);
		setSize(450, getDialogHeight());
		dialogType = op;
	}

	protected int getDialogHeight() {
		return 600;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		CZFWBasePanel panel;

		panel = new CZFWBasePanel("");
		panel.setBorder(new EmptyBorder(8, 8, 8, 8));
		// Axis 0 is BoxLayout.X_AXIS, which lays children out left to right.
		panel.setLayout(new BoxLayout(panel, 0));

		// The dialog is passed twice, once as the owner and once as a change listener, and
		// stateChanged does nothing.
		CZSGenericDetailsPanel detailsPanel = new CZSGenericDetailsPanel(0, getContext(), this, this);

		JPanel Outer = new JPanel();

		Outer.setLayout(new BorderLayout());
		Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("ModifySpecProfile")));

		panel.add(Outer);
		Outer.add(detailsPanel, BorderLayout.CENTER);
		detailsPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		// Issues the list request while the panel is being built, so content is fetched as soon as
		// the dialog is constructed.
		detailsPanel.makeListRequest();
		return panel;
	}// end createPanel

	protected JPanel createIdentityPanel() {
		JPanel parentPanel = null;

		parentPanel = new JPanel();
		CZFWAttributeLayout parentLayout = new CZFWAttributeLayout(parentPanel);
		// Sets the minimum size to the preferred size so the layout cannot shrink the 16-column
		// field.
		nameTf = new CZFWTextField(16);
		nameTf.setEditable(false);
		nameTf.setMinimumSize(nameTf.getPreferredSize());
		parentLayout.addAttribute("Parent Generic Profile Name", nameTf);

		// Display current name
		String listName = ((CSGponOnuGenProfileData)getContext().getFirst().getData()).getName().getCurrentValueAsString();
		nameTf.setText(listName);
		return parentPanel;

	}

	/**
	 * Exposes the read-only name field. It is null until createIdentityPanel has run.
	 */
	public CZFWTextField getNameField() {
		return nameTf;
	}

	public void stateChanged(ChangeEvent e) {
	}

	/**
	 * Returns null, so this dialog supplies no list config panel.
	 */
	protected CZListConfigPanel getListConfigPanel() {
		return null;
	}

	/**
	 * Reports the parent of the first selection as the object this dialog acts under.
	 */
	protected CZFWBaseObject getActualParent() {
		return getContext().getSelection(0).getParentInstance();
	}

	protected String getTitleString() {
		return getResourceString("GenDetails");
	}

	protected boolean isDataValid(BaseData newData) {
		return true;
	}

	protected String getHelpID()
	{
	    return "GenDetails";
	}

	protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, false, false, false, false);
}// end CZSGenericDetailsDialog
