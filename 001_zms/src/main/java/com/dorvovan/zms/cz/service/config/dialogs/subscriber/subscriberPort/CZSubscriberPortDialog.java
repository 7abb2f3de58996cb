/*
 * Configuration dialog for one subscriber port, built on CZSimpleConfigDialog with the
 * properties.subscriber resource section and fixed preferences. For an ADD dialog the handle is a
 * new subscriber port handle with the current user's group and 0, under the device that is the
 * parent of the first selected object. For other dialog types the first selection's own handle is
 * reused. Both the data object and the fake data wrap a freshly created handle in a new
 * CSSubscriberPortData, and the single panel is a CZSubscriberPanel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSubscriberPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSubscriberPortDialog extends CZSimpleConfigDialog
{
    public CZSubscriberPortDialog(CZFWContext context, JDialog parent, int dialogType) 
    {
        super(context, parent, dialogType, "properties.subscriber", PREFERENCES);
    }

    public CZSubscriberPortDialog(CZFWContext context, JFrame parent, int dialogType) 
    {
        super(context, parent, dialogType, "properties.subscriber", PREFERENCES);
    }
    
    public BaseData createFakeData()
    {
    	// Builds exactly what createDataObject builds, with a new handle on each call.
    	return new CSSubscriberPortData((SubscriberPortHandle)createHandle());
    }
    
    protected BaseData createDataObject()
    {
        return new CSSubscriberPortData((SubscriberPortHandle)createHandle());
    }

    protected BaseHandle createHandle() 
    {
        SubscriberPortHandle handle;

        if (getDialogType() == CZFWBaseDialog.ADD) 
        {
            // Requires at least one selection whose parent's handle is a DeviceHandle; otherwise
            // the cast throws ClassCastException.
            DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParent().getHandle();
            handle = new SubscriberPortHandle(CZUser.instance.getCurrentGroup(), 0, deviceHandle);
        } 
        else 
        {
            // Non-ADD dialogs require the first selection's handle to be a SubscriberPortHandle.
            handle = (SubscriberPortHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected int getNumberOfPanels() 
    {
        return 1;
    }
    
    protected CZFWBasePanel createPanel(Map attrList) 
    {
        return new CZSubscriberPanel(attrList, getDialogType(), this);
    }

    /**
     * One shared, immutable preferences object used by both constructors.
     */
    private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, true, false, true, false, true);
}
