/*
 * Context-menu action that opens the dialog for changing a bond group's type. Unlike the other
 * actions in this package, it starts enabled and asks only for context validation. validate()
 * rejects multiple selections and objects under bonded T1/E1 cards, then accepts N2N and EFM
 * bonds, bond groups whose data type is one of three listed types, and EtherXtend devices.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.CZSChangeBondGroupTypeDialog;

import java.awt.event.ActionEvent;

public class CZSChangeBondGroupTypeAction extends CZFWAction {

    public CZSChangeBondGroupTypeAction(String name, CZSService service) {
        super(name, service);
        // User validation is switched off and context validation on, so validate() decides
        // enablement from the selection alone.
        needsUserValidation(false);
        needsContextValidation(true);
        setIncludeInPopup(true);
        setEnabled(true);
    }

    protected void validate() {
        if (!getContext().isSingleItem()) {
            setGrayOutPopup(false);
            setEnabled(false);
            return;
        }

        CZFWBaseObject selectedObject = getContext().getSelection(0);
        String selectedType = selectedObject.getType();

        if ((selectedObject == null) || (selectedType == null)) {
            setGrayOutPopup(false);
            setEnabled(false);
            return;
        }

        // Make sure the parent card isn't a bonded T1/E1 card.
        CZFWBaseObject selectedObjectsCardParent = selectedObject.getParentInstance("Card");
        if (selectedObjectsCardParent != null) {
            if (selectedObjectsCardParent.getType().equals("MalcT1E1Bonded_Card")
                || selectedObjectsCardParent.getType().equals("MxT1E1Bonded_Card")) {
                setGrayOutPopup(false);
                setEnabled(false);
                return;
            }
        }

        // N2N and EFM bond groups always qualify
        if (selectedType.equals("N2NBond_Physical")
            || selectedType.equals("EFMBond_Physical")) {
            setGrayOutPopup(true);
            setEnabled(true);
            return;
        }

        // A BondGroup_Physical qualifies by the type of its data handle, not by its own type.
        if (selectedType.equals("BondGroup_Physical")) {
            BaseData data = selectedObject.getData();
            String dataType = data.getHandle().getTypeAsString();
            if ((dataType.equals("MalcGshdslBonded_Card"))
                || (dataType.equals("MxBondedGshdsl_Card"))
                || (dataType.equals("EtherXtend_Device"))) {
                setGrayOutPopup(true);
                setEnabled(true);
                return;
            }
        }

        if (selectedType.equals("EtherXtend_Device")) {
            setGrayOutPopup(true);
            setEnabled(true);
            return;
        }
        // Any other type falls through to the disabled state.
        setEnabled(false);
        setGrayOutPopup(false);
    }

    protected void handleAction(ActionEvent e) {
        // This dialog is parented on the service's frame rather than the shared parent frame.
        new CZSChangeBondGroupTypeDialog(getContext(), getService().getFrame());
    }

}
