/*
 * An identity config panel for one community name. It adds a description field, an access combo
 * box, an access-list selector bound to the device, and, in add mode, a preferred-community-name
 * checkbox. In add mode the constructor also lists the device's existing community names with this
 * panel as the listener. When notify receives an empty list, it ticks the checkbox and disables
 * it; otherwise it enables the checkbox. isPrefCommunityName reports the checkbox and returns
 * false when there is no checkbox.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.community.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.device.CZSAccessListListSelector;
import com.dorvovan.zms.cz.service.config.components.device.CZSCommunityNameAccess;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Config panel used to display and edit community names.
 *
 */
public class CZSCNPanel extends CZSIdentityConfigPanel
    implements CZFWNotifyListener {

    /**
     * These are resource keys passed to getDisplayString for the labels.
     */
    private static final String DESC_KEY = "Description";
    private static final String ACCESS_KEY = "Access";
    private static final String ACCESS_LIST_IDX_KEY = "Access_List_Index";
    private static final String PREFCOMMNAME_KEY = "PreferredComName";

    /**
     * The checkbox exists only in add mode (op 1) and stays null otherwise.
     */
    private JCheckBox cBox;
    private DeviceHandle deviceHandle;

    /**
     * Public constructor.
     */

    public CZSCNPanel(Map applicability, int op,
                      DeviceHandle deviceHandle, CZFWPanelContainer container) {
        super("properties.community", applicability, op, 
              4, container);
	// This must be set before addPanelAttributes, because the access-list selector is built with
	// this handle.
	this.deviceHandle = deviceHandle;
        // The attributes are built here rather than in addAttributes, which is left empty, so that
        // deviceHandle is already set when they are built.
        addPanelAttributes();
	// The listing runs only in add mode, where the checkbox exists. It starts after the checkbox
	// has been created above.
	if(op == 1) { // add
	    CZSListDelegate listDelegate =
		new CZSListDelegate(deviceHandle, "CommunityName");
	    listDelegate.addNotificationListener(this);
	    listDelegate.list();
	}
    }

    protected void addAttributes() {
    }

    private void addPanelAttributes() {
        super.addAttributes(); // just to get Identity
        
        CZFWTextField tf = new CZFWTextField(25);
        CZFWTextAttribute ta = 
            new CZFWTextAttribute(new ZString("templateDescription"), 
                                  tf, getPanelName(), getDisplayString(DESC_KEY));
        addAttribute(ta);

        CZFWComboBox cb = new CZSCommunityNameAccess();
        CZFWComboBoxAttribute cba = 
            new CZFWComboBoxAttribute(new ZInteger("communityAccess"),
                                      cb, getPanelName(), 
                                      getDisplayString(ACCESS_KEY));
        addAttribute(cba);

	// getContainer() must be non-null here, because its parent dialog is passed to the selector.
	CZSAccessListListSelector listSelector = 
	    new CZSAccessListListSelector(deviceHandle, getContainer().getParentDialog(),
					  new ZInteger("communityAccessListIndex"), 
					  getPanelName(), 
					  getDisplayString(ACCESS_LIST_IDX_KEY));
        addAttribute(listSelector.getAttribute());

	if(getOp() == 1) { // add
	    JPanel cboxPanel = new JPanel();
	    BoxLayout boxLayout = new BoxLayout(cboxPanel, BoxLayout.X_AXIS);
	    cboxPanel.setLayout(boxLayout);
	    cBox = new JCheckBox();
	    cboxPanel.add(cBox);
	    cboxPanel.add(Box.createHorizontalStrut(1));
	    cboxPanel.add(new JLabel(getDisplayString(PREFCOMMNAME_KEY)));
	    CZFWAttributeLayout layout =
                (CZFWAttributeLayout) getLayout();
	    // An empty label fills the label slot, and the checkbox together with its text occupies
	    // the field slot.
	    layout.addAttribute(new JLabel(), cboxPanel);
	}
	// This is called after the optional checkbox row, so that row is part of the completed layout.
	addingComplete();
    }

    /**
     * An empty list ticks the checkbox and locks it. A null or non-empty list enables it and
     * leaves its state as it is. A value that is not a Vector throws ClassCastException.
     */
    public void notify(Object obj) {
	Vector commList = (Vector)obj;
	if((commList != null) && (commList.size() == 0)) {
	    if(cBox != null) {
		cBox.setSelected(true);
		cBox.setEnabled(false);
	    }
	}
	else if(cBox != null) { cBox.setEnabled(true); }
    }

    /**
     * Returns false in modify mode, where no checkbox is created.
     */
    public boolean isPrefCommunityName() {
	return cBox != null? cBox.isSelected() : false;
    }
}
