/*
 * Dialog for an AAL2 to V52 ISDN voice connection. It inherits its panel tree from
 * CZSCompositeV52VoiceConfigDialog and overrides only the title key and the data object class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCompositeV52IsdnVoiceConfigDialog extends CZSCompositeV52VoiceConfigDialog
{
    public CZSCompositeV52IsdnVoiceConfigDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositeV52IsdnVoiceConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType);
    }

    protected String getDialogTitleKey()
    {
        // The "AAL2ToV52ISDN" key replaces the parent class's title key.
        return "AAL2ToV52ISDN";
    }

    protected BaseData createDataObject()
    {
        // A new AAL2/V52/ISDN bulk data instance is returned on every call.
        return new CSBulkAal2V52IsdnSubVoiceConnData();
    }
}
