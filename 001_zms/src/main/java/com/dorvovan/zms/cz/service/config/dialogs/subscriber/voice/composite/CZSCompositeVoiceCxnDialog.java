/*
 * Abstract base for composite voice-connection config dialogs. Both constructors bind the
 * properties.compositeVoice bundle, and subclasses supply the title key and the data object. The
 * fake data is just a fresh object from createDataObject.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZSCompositeVoiceCxnDialog extends CZConfigDialog {

    public CZSCompositeVoiceCxnDialog(CZFWContext context, JFrame parent,
			int dialogType) {
        super(context, parent, dialogType, "properties.compositeVoice");
    }

    public CZSCompositeVoiceCxnDialog(CZFWContext context, JDialog parent,
			int dialogType) {
        super(context, parent, dialogType, "properties.compositeVoice");
    }

    
    abstract protected String getDialogTitleKey();

    public BaseData createFakeData() {
        return createDataObject();
    }

    public boolean showSubscriberPanel() {
        return true;
    }

    abstract protected BaseData createDataObject();

    protected BaseHandle createHandle() {
        // In add mode a new empty handle is made. Otherwise the handle of the first context item
        // is reused; it must be a BulkSubVoiceConnHandle, or the cast throws ClassCastException.
        BulkSubVoiceConnHandle handle = null;
        if (isAdd())
            handle = new BulkSubVoiceConnHandle();
        else
            handle = (BulkSubVoiceConnHandle)getContext().getFirst().getHandle();
        return handle;
    }

    /**
     * Any data object, including null, passes this check.
     */
    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    protected boolean showIdentityNameField() {
        return false;
    }

}
