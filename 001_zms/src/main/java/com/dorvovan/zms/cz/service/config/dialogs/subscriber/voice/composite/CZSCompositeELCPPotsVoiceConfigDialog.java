/*
 * Dialog for a voice connection from an ELCP endpoint to POTS, built the same way as the ELCP ISDN
 * dialog. It extends the AAL2 panel tree, without a CID panel, with an ELCP panel and a V52 user
 * port panel. The ELCP panel is seeded with the AAL2 VCL endpoint data from the ATM endpoint above
 * the first selected object. Only the title key "ELCPToPOTS" and the PSTN connection data class
 * differ from the ISDN variant.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.panels.CZSElcpPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZStreamlineV52Panel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositeELCPPotsVoiceConfigDialog extends CZSCompositeAAL2VoiceCxnDialog
{
	public CZSCompositeELCPPotsVoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public CZSCompositeELCPPotsVoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType);
	}

	/**
	 * Returns false so the base tree has no CID panel and the ELCP and V52 panels added below are
	 * the last root children.
	 */
	protected boolean hasCIDEndpoint() {
	    return false;
	}

	/**
     * Returns the dialog title key. This key is used to lookup the dialog title
     * for the specific implementing service dialog.
     *
     * @return dialog title key
     */
    protected String getDialogTitleKey()
    {
        return "ELCPToPOTS";
    }

    protected BaseData createDataObject()
    {
        return new CSBulkElcpAal2V52PstnSubVoiceConnData();
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // The base tree is built first, so the ELCP and V52 panels are appended after the
        // subscriber and VCL panels.
        CZFWHierarchy h = super.getHierarchy(attrList);

        // Setup hierarchical tree
        CZFWBaseObject parent = null;
        CSAal2VclAtmEndPointData pvcData = null;

    	// Depends on a selection at index 0 in the context and looks up its ancestor by the type
    	// name "AtmEndPoint".
    	parent = context.getSelection( 0 ).getParentInstance( "AtmEndPoint" );
    	// Any exception, including a null parent or data of another class, is swallowed and leaves
    	// pvcData null for the ELCP panel.
    	try { pvcData = (CSAal2VclAtmEndPointData)parent.getData(); } catch( Exception ex ) {}


        CZSElcpPanel elcpPanel = new CZSElcpPanel(attrList, getDialogType(), this, pvcData);

        h.addChild(CZFWHierarchy.root, elcpPanel); // Add the elcp panel
        // The V52 panel is the only panel here that is handed the dialog context.
        h.addChild(CZFWHierarchy.root, new CZStreamlineV52Panel(attrList, getDialogType(), getContext(), this));

	    return h;
	}
}
