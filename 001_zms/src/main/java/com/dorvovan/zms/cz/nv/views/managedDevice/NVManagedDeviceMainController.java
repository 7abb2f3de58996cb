/*
 * Controller for the managed-device view, opened on a card container whose parent is the device.
 * After the base setup, the constructor initializes the device's alarm state. createAppFrame
 * builds the frame over the client data and links it back to this controller, which the frame's
 * window-closing hook needs in order to call swap. requestConfigSync opens a full-update dialog on
 * a context built around the device. dispose deletes the device's children before the inherited
 * cleanup runs.
 */
package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.nv.views.common.NVMainController;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.configSync.dialogs.CZFullUpdateDialog;

@SuppressWarnings("serial")
public class NVManagedDeviceMainController extends NVMainController
{
    private CZAViewController viewController;

    //-------------------------------------------------------------------------
    //                      Constructors
    //-------------------------------------------------------------------------

    public NVManagedDeviceMainController( CZAAppController parent, CZFWCardContainer obj )
    {
        super( parent, obj );
        // The card container's parent is cast to CZFWBaseDevice, and this runs only after the base
        // constructor has finished.
        CZFWBaseDevice sysCont = (CZFWBaseDevice) obj.getParent();
        (sysCont).initializeAlarmState();
    }

    /**
     * Empty, so no context is prepared here during construction.
     */
    protected void initializeContext( CZFWBaseObject obj )
    {
    }

    public CZAAppFrame createAppFrame()
    {
        NVManagedViewAppFrame view = new NVManagedViewAppFrame( this
            .getClientData() );
        // The frame calls appController.swap when its window closes, so this back reference must
        // be set before the frame can be closed.
        view.setAppController( this );
        return view;
    }

    protected CZAViewport createFirstViewport()
    {
        return new NVManagedDeviceViewport( this );
    }

    public void requestConfigSync()
    {
        // The device is the parent of the client data. The dialog's context wraps the device, not
        // the card container.
        CZFWBaseDevice device = (CZFWBaseDevice) ((CZFWBaseObject) getClientData()).getParent();
        CZFWContext context = new CZFWContext(device);
        
        getAppFrame();
        
        // The dialog's message text is looked up in the "properties.framework" bundle.
        new CZFullUpdateDialog(CZFWParentFrame.getFrame(), false, context, CZRResBundle.getString("properties.framework", "FullUpdateRecommended") );

    }
    
    /**
     * The device's children are deleted first, while the client data is still available, and then
     * the inherited dispose runs.
     */
    public void dispose()
    {
        ((CZFWBaseObject) getClientData()).getParent().deleteChildren();

        super.dispose();
    }
}
