/*
 * Dialog for a POTS to DS1 voice connection whose panel tree holds only a subscriber admin panel
 * at the root. createDataObject and getDialogTitleKey supply the POTS/DS1 bulk data instance and
 * the "PotsToDsOne" key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkPotsDsOneSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositePotsDsOneVoiceConfigDialog extends CZSCompositeVoiceCxnDialog
{
    public CZSCompositePotsDsOneVoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositePotsDsOneVoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType);
    }

    /**
     * Returns the dialog title key. This key is used to lookup the dialog title
     * for the specific implementing service dialog.
     *
     * @return dialog title key
     */
    protected String getDialogTitleKey()
    {
        return "PotsToDsOne";
    }
    
    protected BaseData createDataObject()
    {
        return new CSBulkPotsDsOneSubVoiceConnData();
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // The tree is built from scratch, so no ATM, AAL2 or endpoint panels appear.
        CZFWHierarchy h = new CZFWHierarchy();

        // The only panel, added unconditionally.
        h.addChild(CZFWHierarchy.root, new CZSubscriberAdminPanel(attrList, getDialogType(), this));

        return h;
    }
}
