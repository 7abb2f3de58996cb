/*
 * Sets up the composite dialog for AAL2 to V52 voice connections. It picks the title key from the
 * first selected item's type, supplies a CSBulkAal2V52SubVoiceConnData as the data object, and
 * adds a V52 user-port panel to the panel tree that the parent builds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZStreamlineV52Panel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositeV52VoiceConfigDialog extends CZSCompositeAAL2VoiceCxnDialog {
    public CZSCompositeV52VoiceConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
        super(context, parent, dialogType);

    }

    public CZSCompositeV52VoiceConfigDialog(CZFWContext context, JDialog parent,
			int dialogType) {
        super(context, parent, dialogType);

    }

    protected String getDialogTitleKey() {
        String vcType = getContext().getSelection(0).getType();
        // The match is case-sensitive on "Isdn": any type containing it gives the ISDN title key,
        // while a null type or any other type gives the PSTN key.
        if ((null != vcType) && (vcType.indexOf("Isdn") > -1))
            return "AAL2ToV52ISDN";
		// TODO check other types here??
		return "AAL2ToV52PSTN";
    }
    
	protected boolean hasCIDEndpoint()
	{
		return true;
	}

    protected BaseData createDataObject() {
        return new CSBulkAal2V52SubVoiceConnData();
    }
    
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = super.getHierarchy(attrList);
		
		// The user-port panel is built only after the parent's tree exists. It gets the same
		// attributes, dialog type and context, and is added under the root next to the parent's
		// panels.
		CZStreamlineV52Panel userPortPanel = 
			new CZStreamlineV52Panel(attrList, getDialogType(), getContext(), this);
		h.addChild(CZFWHierarchy.root,userPortPanel);
		return h;
	}
}
