/*
 * Context-menu action that opens the card port list dialog for port containers, cards, bond groups
 * and some device types. validate() runs two checks in sequence: the first looks at port
 * containers under GM6400 parents, and the second, for a single instance selection, can replace
 * that result by type. The last value decides whether the action is enabled.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardPortListDialog;

import java.awt.event.ActionEvent;

public class CZSCViewPortsStatusAction extends CZFWAction
{

    public CZSCViewPortsStatusAction(String name, CZSService service) {
        super(name, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false); // always start out disabled
        setActionFactoryType("ViewPortsStatus");
    }

    protected void validate() {
        boolean valid = false;
        CZFWBaseObject obj = null;

        // The first check looks only at the first selected item and runs whatever the selection
        // size.
        obj = getContext().getSelection(0);

        // port containers on GM6400 devices
        if (obj.getType().indexOf("Port") > 0) {
            if (TypeUtils.isGM6400(obj.getParentHandle().getTypeAsString())) {
                if ((obj instanceof CZFWPhysicalContainer))
                    valid = true;
            }
        }
        // single selected cards, bond groups and devices
        if (getContext().isSingleItem() && getContext().containsOnlyInstances()) {
            // This block can overwrite the first result. A single GM6400 port container matches
            // none of its branches, so it keeps valid = true from the first check.
            obj = getContext().getSelection(0);

            if ((obj.getType().indexOf("Card") > 0)) {

                CZFWCard cardObj = (CZFWCard) obj;
                String cardType = cardObj.getType();
                // GM6400 cards are always excluded. Any other card qualifies only when card
                // disabling applies to it.
                if (TypeUtils.isGM6400Card(cardType)) {

                    valid = false;

                } else {

                    valid = cardObj.isCardDisableApplicable();

                }

            } else if (TypeUtils.isBondGroup(obj.getType()))
                valid = true;
            else if (TypeUtils.isMalcRaptorXP(obj.getType()))
                valid = true;
            else if (TypeUtils.isMx1U(obj.getType()))
                valid = true;

        }

        // Unreachable objects leave the entry disabled with the grey-out flag set.
        if (valid && (obj != null)) {
            setEnabled(!obj.isUnreachable());
            setGrayOutPopup(obj.isUnreachable());
        } else {
            setEnabled(false);
        }
    }

    protected void handleAction(ActionEvent e) {
        new CZSCardPortListDialog(this.getContext(), CZFWParentFrame.getFrame());
    }
}
