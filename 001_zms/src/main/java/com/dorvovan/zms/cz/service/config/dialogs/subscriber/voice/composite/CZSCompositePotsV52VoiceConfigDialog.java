/*
 * Dialog for a POTS to V52 voice connection, using the plain voice connection base. Its tree holds
 * a subscriber admin panel followed by a V52 user port panel. createDataObject and
 * getDialogTitleKey supply the POTS/V52 bulk data instance and the "PotsToV52" key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkPotsV52SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZStreamlineV52Panel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositePotsV52VoiceConfigDialog extends CZSCompositeVoiceCxnDialog
{
    public CZSCompositePotsV52VoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositePotsV52VoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType);
    }

    protected BaseData createDataObject()
    {
        return new CSBulkPotsV52SubVoiceConnData();
    }

    /**
     * Returns the dialog title key. This key is used to lookup the dialog title
     * for the specific implementing service dialog.
     *
     * @return dialog title key
     */
    protected String getDialogTitleKey()
    {
        return "PotsToV52";
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // The tree is built from scratch, so the subscriber admin panel is added with no
        // showSubscriberPanel check.
        CZFWHierarchy h = new CZFWHierarchy();

        h.addChild(CZFWHierarchy.root, new CZSubscriberAdminPanel(attrList, getDialogType(), this));

        // The V52 panel also receives the dialog context, as in the ISDN V52 dialog.
        h.addChild(CZFWHierarchy.root, new CZStreamlineV52Panel(attrList, getDialogType(), getContext(), this));

        return h;
    }
}
