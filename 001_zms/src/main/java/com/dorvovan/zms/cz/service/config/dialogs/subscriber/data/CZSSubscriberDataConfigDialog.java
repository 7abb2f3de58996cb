/*
 * Configuration dialog for a subscriber data connection. It builds the handle and data object the
 * dialog edits and shows them through an identity panel and a security panel. In add mode the
 * handle is new and hangs under the subscriber port that is the parent of the first selection.
 * Otherwise it is the handle of the selected object itself. Both constructors disable the template
 * button and make the dialog close after an add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.data;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubDataConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.data.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.data.panels.CZSSecurityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSSubscriberDataConfigDialog extends CZConfigDialog {
	/**
	 * Owned by a frame, this constructor passes no preferences to the superclass, while the
	 * dialog-owned one below passes DEF_PREFERENCES.
	 */
	public CZSSubscriberDataConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.subscriber");
		templateButton.setEnabled(false);
		setCloseAfterAdd(true);
	}
	public CZSSubscriberDataConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.subscriber", DEF_PREFERENCES);
		templateButton.setEnabled(false);
		setCloseAfterAdd(true);
	}

	/**
	 * Builds a sample data connection with fixed values, so it reads no selection and needs no
	 * context.
	 */
	public BaseData createFakeData() {
		CSSubDataConnData sub = new CSSubDataConnData(new SubDataConnHandle());
		sub.setDataIfIndex(23);
		sub.setLoginId("Hotwater");
		sub.setUserPassword("meaningful");
		sub.setMaxAddrAllowed(5);
		return sub;
	}
	/**
	 * Both panels hang directly under the root, identity first and then security, and each gets
	 * the same attribute map and dialog type.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		h.addChild(CZFWHierarchy.root, new CZSIdentityPanel(attrList, getDialogType(), getContext(), this));
		h.addChild(CZFWHierarchy.root, new CZSSecurityPanel(attrList, getDialogType(), this));
		return h;
	}
	/**
	 * The data object wraps whatever createHandle returns, so it follows the same add-or-modify
	 * choice and selection.
	 */
	protected BaseData createDataObject() {
		return new CSSubDataConnData((SubDataConnHandle)createHandle());
	}
	protected BaseHandle createHandle() {
		SubDataConnHandle handle;
		if (getDialogType() == CZFWBaseDialog.ADD) {
			// In add mode the first selection's parent must hold a SubscriberPortHandle; any other
			// handle makes this cast fail.
			SubscriberPortHandle subHandle = (SubscriberPortHandle)context.getSelection(0).getParent().getHandle();
			handle = new SubDataConnHandle(CZUser.instance.getCurrentGroup(), 0, subHandle);
		} else {
			// Outside add mode the selected object must itself carry the data connection handle
			// being edited.
			handle = (SubDataConnHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}
	protected String getDialogTitleKey() {
		return "DataDialogTitle";
	}
	public static void main(String[] args) {
		new CZSSubscriberDataConfigDialog(null, new JDialog(), CZFWBaseDialog.MOD);
	}

	/**
	 * the preferences that are appropriate for this dialog
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(
	    true,
	    true,
	    true,
	    true,
	    true,
	    true
	);
}
