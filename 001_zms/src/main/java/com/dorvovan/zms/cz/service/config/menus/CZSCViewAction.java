/*
 * Adds a context-menu action that asks the selected object to show its own view dialog. validate
 * enables it for a single, reachable instance whose isViewApplicable holds, excluding the
 * "CellRelayProxy_Physical" type. handleAction calls popupViewDlg on the context's first element
 * and passes it the whole context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCViewAction extends CZFWAction {

    public CZSCViewAction(String name, CZSService service) {

        this(name, null, null, service);
    }

    public CZSCViewAction(String name, Icon icon, String tooltip, CZSService service) {

        super(name, icon, tooltip, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("View");
    }

    private void initialize() {
    }

    public byte getActionType() {

        // Returns action type 93, which differs from the 91 returned by the unassign and upgrade
        // actions.
        return 93;
    }

    protected void validate() {
        CZFWBaseObject obj = getContext().getSelection(0);
        boolean isCellRelayProxy = obj.getType().equals("CellRelayProxy_Physical");
        setGrayOutPopup(false);
        setEnabled(!isCellRelayProxy && obj.isViewApplicable() && getContext().isSingleItem() &&
                getContext().containsOnlyInstances() && !obj.isUnreachable());
        // Graying tests only applicability and reachability. An unreachable
        // "CellRelayProxy_Physical" object or a multi-item selection can therefore be grayed while
        // disabled.
        if (obj.isViewApplicable() && obj.isUnreachable()) {
            setGrayOutPopup(true);
        }
    }

    protected void handleAction(ActionEvent e) {

        getContext().getFirst().popupViewDlg(getContext());
    }

}
