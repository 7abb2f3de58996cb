/*
 * Dialog for a voice connection from an ELCP endpoint to ISDN. It reuses the AAL2 panel tree from
 * its base class, with the CID panel turned off, and appends an ELCP panel and a V52 user port
 * panel at the root. The ELCP panel receives the AAL2 VCL endpoint data read from the ATM endpoint
 * above the first selected object in the context. createDataObject supplies the bulk
 * ELCP/AAL2/V52/ISDN connection data instance, and getDialogTitleKey supplies "ELCPToISDN".
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.panels.CZSElcpPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZStreamlineV52Panel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Creates Connection from elcp to Isdn
 *
 */
public class CZSCompositeELCPIsdnVoiceConfigDialog extends CZSCompositeAAL2VoiceCxnDialog
{
	public CZSCompositeELCPIsdnVoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public CZSCompositeELCPIsdnVoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType);
	}

	/**
	 * Returns false so the base tree has no CID panel. The ELCP and V52 panels added below are
	 * then the last root children.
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
        return "ELCPToISDN";
    }

    protected BaseData createDataObject()
    {
        return new CSBulkElcpAal2V52IsdnSubVoiceConnData();
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        // The base tree is built first, so the ELCP and V52 panels come after the subscriber and
        // VCL panels at the root.
        CZFWHierarchy h = super.getHierarchy(attrList);

        // Setup hierarchical tree
        CZFWBaseObject parent = null;
        CSAal2VclAtmEndPointData pvcData = null;

    	// Depends on the context having a selection at index 0, then walks up from it to the
    	// ancestor whose type name is "AtmEndPoint".
    	parent = context.getSelection( 0 ).getParentInstance( "AtmEndPoint" );
    	// Any exception is swallowed, and pvcData stays null. This covers a null parent as well as
    	// data that is not an AAL2 VCL endpoint, and in both cases the ELCP panel is built with
    	// null.
    	try { pvcData = (CSAal2VclAtmEndPointData)parent.getData(); } catch( Exception ex ) {}


        CZSElcpPanel elcpPanel = new CZSElcpPanel(attrList, getDialogType(), this, pvcData);

        h.addChild(CZFWHierarchy.root, elcpPanel); // Add the elcp panel
        // Unlike the other panels, the V52 panel also receives the dialog context.
        h.addChild(CZFWHierarchy.root, new CZStreamlineV52Panel(attrList, getDialogType(), getContext(), this));

	    return h;
	}
}
