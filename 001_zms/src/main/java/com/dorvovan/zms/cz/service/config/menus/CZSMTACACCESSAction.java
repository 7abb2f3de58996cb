/*
 * Popup action that opens the MTAC access dialog in modify mode. validate() enables it for a
 * running MTAC card that is not in Standby, for any MTAC-capable line card, and for an
 * MTAC-capable 1U device. Unreachable valid objects are grayed rather than enabled, and
 * handleAction passes the whole context to the dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZSMTACACCESSDialog;

import java.awt.event.ActionEvent;

public class CZSMTACACCESSAction extends CZFWAction
{
    public CZSMTACACCESSAction(String pLabel, CZSService pService)
    {
        super(pLabel, pService);
        setActionFactoryType("MtacAccess");
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
    }

    /**
     * Enables the action for running MTAC cards, MTAC capable line cards
     * and MTAC capable 1U devices.
     */
    protected void validate()
    {

        CZFWBaseObject obj = getContext().getSelection(0);

        boolean valid = false;

        // Mark if MTAC card is not running or in a standby service state
        boolean standby = false;
        boolean cardRunning = false;

        // Only card data supplies a service state; for other data serviceStatus stays empty and
        // cardRunning stays false, so only the capability checks below can pass.
        CSEntityData dataObj = (CSEntityData)obj.getData();
        CSCardData cardData = null;
        String serviceStatus = "";
        if (dataObj != null && dataObj instanceof CSCardData)
        {
            cardData = (CSCardData)dataObj;
            serviceStatus = cardData.getCardServiceState();
        }

        // Standby is checked first, so a standby card is never counted as running even if
        // isCardRunning would report true.
        if (serviceStatus.equals("Standby"))
        {
            standby = true;
        }
        else if (cardData != null && cardData.isCardRunning())
        {
            cardRunning = true;
        }

        String objType = obj.getObjectType();
        // Example: an MTAC card in Standby fails here and can still qualify only as an
        // MTAC-capable line card.
        if (!standby && cardRunning && (objType.equals("MTAC") || TypeUtils.isMtacCard(objType)))
        {
            valid = true;
        }

        if (!valid)
        {
            // These capability checks ignore both the running and the standby state.
            if (TypeUtils.isMtacCapableLineCard(cardData))
            {
                valid = true;
            }
            else if (TypeUtils.isMtacCapable1UDevice(objType))
            {
                valid = true;
            }
        }

        if (valid)
        {
            // Valid reachable objects are enabled without gray-out; unreachable ones are disabled
            // and grayed.
            setEnabled(!obj.isUnreachable());
            setGrayOutPopup(obj.isUnreachable());
        }
        else
        {
            setEnabled(false);
        }
    }

    /**
     * Executes the action.
     */
    protected void handleAction(ActionEvent e)
    {
        // Uses the shared parent frame rather than the service frame, and opens the dialog in MOD
        // mode.
        new CZSMTACACCESSDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
    }
}
