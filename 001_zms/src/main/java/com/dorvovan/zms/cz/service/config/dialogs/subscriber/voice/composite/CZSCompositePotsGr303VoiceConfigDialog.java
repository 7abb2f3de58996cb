/*
 * Dialog for a POTS to GR303 voice connection on the plain voice connection base, with no ATM or
 * AAL2 panels. Its tree has three root panels, added in order: subscriber admin, GR303 CRV, and
 * POTS FXS configuration. createDataObject and getDialogTitleKey supply the POTS/GR303 bulk data
 * instance and the "PotsToGR303" key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkPotsGr303SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZStreamlineGR303CRVPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsFxsConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositePotsGr303VoiceConfigDialog extends CZSCompositeVoiceCxnDialog
{
    public CZSCompositePotsGr303VoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositePotsGr303VoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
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
        return "PotsToGR303";
    }
    
    protected BaseData createDataObject()
    {
        return new CSBulkPotsGr303SubVoiceConnData();
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // A new tree is built here without a superclass getHierarchy, and the subscriber admin
        // panel is always added first.
        CZFWHierarchy h = new CZFWHierarchy();
        
        h.addChild(CZFWHierarchy.root, new CZSubscriberAdminPanel(attrList, getDialogType(), this));

        CZStreamlineGR303CRVPanel gr303Panel  = new CZStreamlineGR303CRVPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, gr303Panel);

        // The FXS configuration panel is added last, after the GR303 CRV panel, and is the only
        // panel that differs from the EBS GR303 dialog's tree.
        CZSPotsFxsConfigurationPanel fxsConfigPanel  = new CZSPotsFxsConfigurationPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, fxsConfigPanel);
        
        // The returned tree holds exactly these three root panels.
        return h;
    }
}
