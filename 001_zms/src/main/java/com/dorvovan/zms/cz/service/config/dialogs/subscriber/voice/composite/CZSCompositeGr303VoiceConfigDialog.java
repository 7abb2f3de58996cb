/*
 * Dialog for an AAL2 to GR303 voice connection. It takes the full AAL2 panel tree from its base
 * class, including the CID panel because hasCIDEndpoint returns true, and then appends a GR303 CRV
 * panel at the root. createDataObject and getDialogTitleKey supply the AAL2/GR303 bulk data
 * instance and the "AAL2ToGR303" key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2Gr303SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZStreamlineGR303CRVPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositeGr303VoiceConfigDialog extends CZSCompositeAAL2VoiceCxnDialog
{
    public CZSCompositeGr303VoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositeGr303VoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType);
    }

	/**
	 * Returns true, so the base class adds the CID panel at the root before this class appends the
	 * GR303 panel.
	 */
	protected boolean hasCIDEndpoint() {
	    return true;
	}

	/**
     * Returns the dialog title key. This key is used to lookup the dialog title
     * for the specific implementing service dialog.
     *
     * @return dialog title key
     */
    protected String getDialogTitleKey()
    {
        return "AAL2ToGR303";
    }

    protected BaseData createDataObject()
    {
        return new CSBulkAal2Gr303SubVoiceConnData();
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // The GR303 panel is appended after the whole base tree, so it is the last root child,
        // after the CID panel.
        CZFWHierarchy h = super.getHierarchy(attrList);

        CZStreamlineGR303CRVPanel gr303Panel  = new CZStreamlineGR303CRVPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, gr303Panel);

        return h;
    }
}
