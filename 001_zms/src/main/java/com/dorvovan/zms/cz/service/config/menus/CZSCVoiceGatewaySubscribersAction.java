/*
 * Device menu action that manages subscribers on a voice gateway card for MALC devices. validate()
 * expands the device's children if needed and scans the cached card list for a "MalcT1E1VG_Card".
 * If one is found, it sets the menu label to the manage or view text depending on the user's
 * subscriber write permission. handleAction() opens the subscriber port dialog, in read-only mode
 * 2 when that permission is missing.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSVGSubscriberPortMgmtDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;

public class CZSCVoiceGatewaySubscribersAction extends CZFWAction {

    public CZSCVoiceGatewaySubscribersAction(String name, CZSService service) {
        this(name, null, null, service);
    }

    public CZSCVoiceGatewaySubscribersAction(String name, Icon icon, String tooltip, CZSService service) {
        super(name, icon, tooltip, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false); // always start out disabled
        setActionFactoryType("ManageVGSubscribers");
    }

    protected void validate() {
        CZFWBaseObject obj = getContext().getSelection(0);

        // only MALC device instances qualify
        boolean validObj =
            (obj.isInstance() && obj.getData() != null) &&
            (obj.getData().getHandle().getSuperType().equals("Device")) &&
            (TypeUtils.isTrueMALC(obj.getData().getHandle().getTypeAsString()));
        // Objects that are not MALC device instances with data disable the entry and clear the
        // grey-out flag.
        if (!validObj) {
            setEnabled(false);
            setGrayOutPopup(false);
            return;
        }

        // The children are expanded only when they have not been loaded, so that the Card
        // container below can be found.
        if (obj.getChildren() == null)
            obj.expand();

        CZFWBaseObject cardContainer = obj.getChildOfType("Card");
        // If there is no card container, the method returns without changing the enabled or
        // grey-out state.
        if (cardContainer == null)
            return;

        // get cards ...
        CZFWListRequestDataModel cardsListRequestMgr = (CZFWListRequestDataModel) cardContainer.getListRequestMgr();
        // listCached reads the card list already held by the container's list manager.
        Vector cards = cardsListRequestMgr.listCached(cardContainer);

        // look for a voice gateway card
        CZFWCard card = null;
        boolean foundIt = false;
        // The scan stops at the first voice gateway card. The label and enabled state come from
        // that card's device and the user's permission.
        for (int i = 0; i < cards.size(); i++) {
            card = (CZFWCard) cards.get(i);
            if (card.getType().equals("MalcT1E1VG_Card")) {
                if (CZUser.instance.hasSubscriberWritePermission())
                    setName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice", "manageVGSubscribers"));
                else
                    setName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice", "viewVGSubscribers"));
                setEnabled(!obj.isUnreachable());
                setGrayOutPopup(obj.isUnreachable());
                foundIt = true;
                break;
            }
        }
        // When no voice gateway card is found, the entry is disabled and the grey-out flag is
        // cleared.
        if (!foundIt) {
            setEnabled(false);
            setGrayOutPopup(false);
        }
    }

    protected void handleAction(ActionEvent e) {
        CZFWBaseObject obj = getContext().getSelection(0);
        int dialogType = 0;
        if (!CZUser.instance.hasSubscriberWritePermission())
            dialogType = 2;
        // The MALC check is repeated on the selection's data before the dialog is built.
        if (CZFWModelUtils.isMALC(obj.getData()))
            new CZSVGSubscriberPortMgmtDialog(getContext(), CZFWParentFrame.getFrame(), dialogType);
    }

}
