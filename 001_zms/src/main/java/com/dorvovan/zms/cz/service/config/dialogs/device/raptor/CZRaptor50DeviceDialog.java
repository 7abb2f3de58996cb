/*
 * Property dialog for a Raptor 50 device that also handles the GSHDSL card inside it. createHandle
 * chooses a new or an existing device handle by dialog type, and createDataObject wraps that
 * handle in a CSRaptor50DeviceData. createCardHandle nests a card handle under a shelf of the
 * handle from getCreatedHandle, so that handle must already exist when it runs. Raptor 50 specific
 * config-info and DHCP client panels come from the two panel factory methods.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.common.handles.Raptor50DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSRaptor50DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptor50CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptor50GshdslCardConfigInfoPanel;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZRaptor50DeviceDialog extends CZRaptorDeviceDialog {
	
	public CZRaptor50DeviceDialog ( CZFWContext context, JFrame parent, int dialogType ) {
		super(context, parent, dialogType, "properties.raptor50Device");
	}


	protected BaseData createDataObject( ) {
		return new CSRaptor50DeviceData( ( Raptor50DeviceHandle ) createHandle( ) );
	}

	public BaseData createFakeData() {
	    return new CSRaptor50DeviceData();
	}
	
	protected BaseHandle createHandle( ) {
		Raptor50DeviceHandle handle = null;
		// ADD places a new handle under the region of the selected container's parent. Other types
		// reuse the selected device's handle.
		if( dialogType == CZFWBaseDialog.ADD ) {
			CZFWContainer container = (CZFWContainer) context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Raptor50DeviceHandle((RegionHandle) container.getParent().getHandle(), groupId, 0 );
		}
		else {
			handle = (Raptor50DeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected CZSRaptor50GshdslCardConfigInfoPanel getCardConfigInfoPanel() {
		CSRaptor50DeviceData deviceData = (CSRaptor50DeviceData) getData();
		// Returns a new panel on each call, tied to this dialog and its type.
		return new CZSRaptor50GshdslCardConfigInfoPanel(getDialogType(), this);
	}
	
	CZSCardDhcpClientResourcePanel getDhcpClientResourcePanel() {
		CZSRaptor50CardDhcpClientResourcePanel panel = new CZSRaptor50CardDhcpClientResourcePanel(getDialogType(), this);
		// The panel issues its get request before it is returned, so callers receive one that has
		// already asked for its data.
		panel.makeGetRequest();
		return panel;
	}

	protected BaseHandle getCardHandle() {
		// Builds a new card handle on every call instead of keeping one.
		return createCardHandle();
	}
	
    protected CardHandle createCardHandle( ) {
    	DeviceHandle deviceHandle = (DeviceHandle) getCreatedHandle();
        // Shelf 1 and card 1 are fixed, both in the current user group, so the handle always names
        // card 1 of shelf 1 under this device.
        CardHandle cardHandle = new R50GshdslCardHandle( new ShelfHandle( CZUser.instance.
                getCurrentGroup( ), 1, 
                deviceHandle ), CZUser.instance.getCurrentGroup(), 1 );
        return cardHandle;
    }
    
	public static void main( String args[] ) {
		new CZRaptor50DeviceDialog( null, new JFrame( ), CZFWBaseDialog.MOD );
	}
}
