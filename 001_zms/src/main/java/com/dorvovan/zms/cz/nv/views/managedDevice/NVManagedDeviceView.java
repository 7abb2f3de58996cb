/*
 * View for a managed device that puts a map controller on the left and the device tab controller
 * on the right. The left side needs its container to be an NVManagedDeviceViewportController whose
 * own container is the NVManagedDeviceMainController, which is passed to the map controller.
 */
package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.map.control.CZMMapController;
import com.dorvovan.zms.cz.nv.map.control.NVMapController;
import com.dorvovan.zms.cz.nv.views.common.NVView;

public class NVManagedDeviceView extends NVView
{
    public NVManagedDeviceView( CZAViewContainer container )
    {
        super( container );
    }

    protected CZAViewController createLeftSideController( CZAViewContainer container )
    {
    	// Both casts throw ClassCastException if the container chain is of any other type.
    	NVManagedDeviceMainController mainCtrlr = (NVManagedDeviceMainController) ((NVManagedDeviceViewportController) container).getContainer();
        return new NVMapController( mainCtrlr, container );
    }

    protected CZAViewController createRightSideController( CZAViewContainer container )
    {
        return new NVManagedDeviceViewController( container );
    }
}
