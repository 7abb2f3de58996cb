/*
 * Property dialog for a Raptor 100 device, built on CZRaptorDeviceDialog with the
 * properties.raptor100Device resource bundle. createDataObject calls createHandle and wraps its
 * result in a CSRaptor100DeviceData. createFakeData returns one without a handle. Which handle is
 * used depends on the dialog type given at construction.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Raptor100DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSRaptor100DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZRaptor100DeviceDialog extends CZRaptorDeviceDialog {

	
	public CZRaptor100DeviceDialog ( CZFWContext context, JFrame parent, int dialogType ) {
		super(context, parent, dialogType, "properties.raptor100Device");
	}
	
	
	protected BaseData createDataObject( ) {
	
		return new CSRaptor100DeviceData( ( Raptor100DeviceHandle ) createHandle( ) );
	    
	}

	public BaseData createFakeData() {
	    return new CSRaptor100DeviceData();
	}
	
	protected BaseHandle createHandle( ) {
		Raptor100DeviceHandle handle = null;
        // ADD builds a new handle under the region that owns the selected container's parent, with
        // the user's current group and 0. Any other type casts the selected object's own handle,
        // which throws ClassCastException if it is not a Raptor 100 handle.
        if( dialogType == CZFWBaseDialog.ADD ) {
    			CZFWContainer container = ( CZFWContainer ) context.getSelection( 0 );
    			int groupId = CZUser.instance.getCurrentGroup();
    			handle = new Raptor100DeviceHandle( ( RegionHandle ) container.getParent( ).getHandle( ), groupId, 0 );
        }
        else {
	            handle = ( Raptor100DeviceHandle ) context.getSelection( 0 ).getHandle( );
        }
		return handle;
	}
	
	public static void main( String args[] ) {
		CZRaptor100DeviceDialog dialog = new CZRaptor100DeviceDialog( null, 
			new JFrame( ), CZFWBaseDialog.MOD );
	}
}
