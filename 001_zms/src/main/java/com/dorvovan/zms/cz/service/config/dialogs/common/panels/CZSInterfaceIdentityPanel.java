/*
 * Builds the identity panel for an interface. When the card software version passes the check, it
 * adds a name field, an append-default check box and a description field; ifIndex and ifType
 * fields are always added. For a Bridge_Logical selection it also shows a read-only
 * Shelf-Slot-Port field and registers with the device's shelf-slot-port retriever, whose notify
 * calls refresh that field and which dispose unregisters. addAttributes runs from the
 * CZSIdentityConfigPanel constructor chain, before this class's constructor body.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextButtonAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextFieldButton;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;

import java.util.Hashtable;
import java.util.Map;

public class CZSInterfaceIdentityPanel extends CZSIdentityConfigPanel implements CZFWNotifyListener {
    /**
     * constructor
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZSInterfaceIdentityPanel(Map applicability, int op, CZFWPanelContainer container) {
        // Chains to the constructor that stores enableQConfig, the default attribute access and
        // the label key, and then calls addAttributes.
        super("properties.interface", applicability, op, container, null, true);
    }

    /**
     * Use this version of the constructor, if you don't have a container and need to create a panel that mirrors ('peers
     * to') another panel.
     * 
     * @param peer - the panel this one mirrors
     */
    public CZSInterfaceIdentityPanel(CZAbstractObjectConfigPanel peer) {
        super("properties.interface", peer);
    }

    /**
     * adds the attributes to the panel
     */
    protected void addAttributes() {
        // Templates get neither the version-dependent fields nor the Shelf-Slot-Port field, only
        // ifIndex and ifType.
        if (!isTemplate()) {
            // The version is read from the Device ancestor of the first selection, so a
            // non-template panel needs a selection at index 0.
            String swRunningVersion = CZFWVersion.getCardVersion(context.getSelection(0).getParentInstance("Device"));
            if (!CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion)) {
                // Falls back to the default label key when none was set, as the base addAttributes
                // does.
                if (labelKey == null) {
                    labelKey = LABEL_NAME_KEY;
                }

                // Unlike the base name field (14 and 32), this uses an interface-name field built
                // with 16 and 35.
                CZFWTextField tf = new CZFWIfNameTextField(16, 35);
                CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString(labelKey),
                        attributeAccess);

                ta.setQuickConfig(enableQConfig);
                setNameAttrDisplayMode(ta.getDisplayMode());
                ta.getDisplayMode().setBulkModify(false);
                addAttribute(ta);

                CZFWCheckBox chb = new CZFWCheckBox(1, 2, getString("AppendDefault"), getString("AppendDefault"));
                // The label text is cleared so the check box shows only its own caption. Its
                // quick-config is always on, not tied to enableQConfig.
                CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("isActive"), chb, getPanelName(), "");
                chba.getAttributeLabel().setText("");
                addAttribute(chba);
                chba.setQuickConfig(true);
                chba.getDisplayMode().setBulkModify(false);

                CZFWTextFieldButton tfb = new CZFWTextFieldButton(16, 64, getOp());
                CZFWTextButtonAttribute tba = new CZFWTextButtonAttribute(new ZString("portDesc"), tfb, getPanelName(),
                        getString("Description"), attributeAccess);
                tba.setQuickConfig(enableQConfig);
                // The description goes through the same hook as the name, so a subclass that
                // changes the name's display mode changes this one too.
                setNameAttrDisplayMode(tba.getDisplayMode());
                tba.getDisplayMode().setBulkModify(false);
                addAttribute(tba);
            }

            if (context != null && context.getFirst() != null) {
                BaseData data = context.getFirst().getData();
                // Only the Bridge_Logical type gets the Shelf-Slot-Port field, and the cast to
                // CSLogicalData relies on that type.
                if (data.getHandle().getTypeAsString().equals("Bridge_Logical")) {

                    CSLogicalData logical = (CSLogicalData) data;
                    
                    sspTf = new CZFWTextField(16);
                    sspTf.setReadOnly(true);
                    getPanelLayout().addAttribute(new CZFWLabel("Shelf-Slot-Port"), sspTf);
                    device = (CZFWDevice) context.getFirst().getInstance("Device");
                    // The first text comes from the logical data itself; later updates arrive
                    // through notify.
                    sspTf.setText(logical.getSSPString());
                    if (device != null && device.getShelfSlotPortRetriever() != null) {
                        device.getShelfSlotPortRetriever().addNotifyListener(this);
                    }
                }

            }

        }

        CZFWNumericTextField ifTxt = new CZFWNumericTextField(16);
        addAttribute(new CZFWTextAttribute(new ZString("ifIndex"), ifTxt, getPanelName(), getString("IfIndex"),
                1));

        CZFWNumericTextField typeTxt = new CZFWNumericTextField(16);
        addAttribute(new CZFWTextAttribute(new ZInteger("ifType"), typeTxt, getPanelName(), getString("Type"),
                1));
    }

    /**
     * Updates the shelf-slot-port field from the device's line group map; dispose() stops listening.
     * 
     * @see com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener#notify(java.lang.Object)
     */
    public void notify(Object o) {
        // There is nothing to update unless addAttributes created the field and found a device.
        if (sspTf == null || context == null || device == null) {
            return;
        }

        BaseData data = context.getFirst().getData();

        CSLogicalData logical = (CSLogicalData) data;

        Hashtable lgIdMap = device.getShelfSlotPortRetriever().getLgIdMap();

        if (lgIdMap != null) {
            Integer lgId = (Integer) logical.getLineGroupId().getCurrentVal();
            CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgIdMap.get(lgId);
            // With no entry for this line group ID the field keeps its previous text; only a
            // missing map clears it.
            if (portList != null) {
                sspTf.setText(portList.getDotDisplayString());
            }
        } else {
            sspTf.setText("");
        }

    }

    public void dispose() {
        if (device != null && device.getShelfSlotPortRetriever() != null) {
            device.getShelfSlotPortRetriever().removeNotifyListener(this);
        }
        super.dispose();
    }

    /**
     * These fields have no initializers, so the values that addAttributes sets during the super
     * constructor are not reset afterwards.
     */
    private CZFWDevice device;
    private CZFWTextField sspTf;

}
