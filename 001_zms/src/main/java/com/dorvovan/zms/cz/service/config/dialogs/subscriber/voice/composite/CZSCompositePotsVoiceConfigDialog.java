package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * POTS over AAL2; it uses the inherited panel tree unchanged, with a CID panel.
 */
public class CZSCompositePotsVoiceConfigDialog extends CZSCompositeAAL2VoiceCxnDialog
{
    public CZSCompositePotsVoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositePotsVoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType);
    }

	/**
	 * Adds the CID panel to the inherited tree.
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
        return "POTSToAAL2";
    }
    
    protected BaseData createDataObject()
    {
        return new CSBulkAal2PotsSubVoiceConnData();
    }
}
