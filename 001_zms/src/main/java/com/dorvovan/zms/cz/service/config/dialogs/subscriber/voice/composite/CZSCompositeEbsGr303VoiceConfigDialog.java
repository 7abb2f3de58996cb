/*
 * Dialog for an EBS to GR303 voice connection. It extends the plain voice connection base rather
 * than the AAL2 one, so it has no ATM or AAL2 panels. Its tree holds just two root panels, a
 * subscriber admin panel followed by a GR303 CRV panel. createDataObject and getDialogTitleKey
 * supply the bulk EBS/GR303 data instance and the "EbsToGR303" key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkEbsGr303SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZStreamlineGR303CRVPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositeEbsGr303VoiceConfigDialog extends CZSCompositeVoiceCxnDialog
{
    public CZSCompositeEbsGr303VoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositeEbsGr303VoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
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
        return "EbsToGR303";
    }

    protected BaseData createDataObject()
    {
        return new CSBulkEbsGr303SubVoiceConnData();
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // Builds the tree from scratch rather than calling a superclass getHierarchy. The
        // subscriber admin panel is therefore added unconditionally, with no showSubscriberPanel
        // check.
        CZFWHierarchy h = new CZFWHierarchy();
        
        // No v52 panel
        
        h.addChild(CZFWHierarchy.root, new CZSubscriberAdminPanel(attrList, getDialogType(), this));

        CZStreamlineGR303CRVPanel gr303Panel  = new CZStreamlineGR303CRVPanel(attrList, getDialogType(), this);
        // Added second, so the GR303 CRV panel follows the subscriber admin panel at the root.
        h.addChild(CZFWHierarchy.root, gr303Panel);

        return h;
    }
}
