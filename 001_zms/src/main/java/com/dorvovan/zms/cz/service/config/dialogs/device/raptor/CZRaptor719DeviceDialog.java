/*
 * Property dialog for a Raptor 719 device, using the properties.raptor719Device bundle over
 * CZRaptorDeviceDialog. createDataObject wraps the handle returned by createHandle in a
 * CSRaptor719DeviceData. createFakeData yields one with no handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Raptor719DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSRaptor719DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZRaptor719DeviceDialog extends CZRaptorDeviceDialog {

	
	public CZRaptor719DeviceDialog ( CZFWContext context, JFrame parent, int dialogType ) {
		super(context, parent, dialogType, "properties.raptor719Device");
	}
	
	
	protected BaseData createDataObject( ) {
	
		return new CSRaptor719DeviceData( ( Raptor719DeviceHandle ) createHandle( ) );
	    
	}

	public BaseData createFakeData() {
	    return new CSRaptor719DeviceData();
	}
	
	protected BaseHandle createHandle( ) {
		Raptor719DeviceHandle handle = null;
        // ADD creates a handle from the selected container's parent region handle, the current
        // user group and 0. Other types cast the selected object's existing handle, which must be
        // a Raptor719DeviceHandle.
        if( dialogType == CZFWBaseDialog.ADD ) {
    			CZFWContainer container = ( CZFWContainer ) context.getSelection( 0 );
    			int groupId = CZUser.instance.getCurrentGroup();
    			handle = new Raptor719DeviceHandle( ( RegionHandle ) container.getParentHandle(), groupId, 0 );
        }
        else {
	            handle = ( Raptor719DeviceHandle ) context.getSelection( 0 ).getHandle( );
        }
		return handle;
	}
}
