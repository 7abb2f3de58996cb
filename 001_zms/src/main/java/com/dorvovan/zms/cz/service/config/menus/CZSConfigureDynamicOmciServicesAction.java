/*
 * Decides whether the dynamic OMCI services entry is offered for the current selection and, when
 * it is chosen, opens the dynamic OMCI ONU management dialog on the shared context. The validate
 * method requires a single selected instance that has data. It then checks the software version of
 * the owning device, and then the selected object's type string.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynamicOmciOnuMgmtDialog;

import java.awt.event.ActionEvent;

public class CZSConfigureDynamicOmciServicesAction extends CZSOmciAbstractAction 
{
	public CZSConfigureDynamicOmciServicesAction( String name, CZSService service ) 
	{
		// Registers under the fixed key "ConfigureDynamicOmciServices" along with the display name
		// and service.
		super( "ConfigureDynamicOmciServices", name, service );
	}
	
	protected void validate() 
	{
		CZFWBaseObject obj = getContext().getSelection( 0 );
		
		if ( getContext().isSingleItem() && getContext().containsOnlyInstances() && obj != null && obj.getData() != null ) 
		{
			// The version normally comes from the "Device" parent, but a selection that is itself
			// a device replaces that lookup, so its own version is used.
			CZFWBaseDevice dev = (CZFWBaseDevice)obj.getParentInstance( "Device" );
			if( obj instanceof CZFWBaseDevice){
				dev = (CZFWBaseDevice) obj;
			}
			String version = CZFWVersion.getDeviceVersion(dev);
			// Software below 2.2 disables the entry before any type check runs, and gray-out is
			// set false.
			if(CZFWVersion.isCardSwVersion_LessThan_2_2(version)){
				setEnabled(false);
				setGrayOutPopup( false );
				return;
			}
			
			String objType  = obj.getData().getTypeAsString();
			// Device types qualify only if they pass the MxK check and are neither of the two
			// excluded Mx1U variants. Failing that, any type containing "Gpon" together with
			// "Card" or "Olt" qualifies. For example, "Gpon...Olt" reaches the second branch.
			if (objType.indexOf("Device")>-1 && TypeUtils.isMxK(objType) && !TypeUtils.isMx1UX6X(objType) && !TypeUtils.isMx1UX8X(objType)) {
				setGrayOutPopup( true );
				setEnabled( true );
				return;
			}else if (objType.indexOf("Gpon")>-1 && (objType.indexOf("Card")>-1 || objType.indexOf("Olt")>-1)) {
				setGrayOutPopup( true );
				setEnabled( true );
				return;
			}
			setEnabled( false );
			setGrayOutPopup( false );
			return;
		}
		setGrayOutPopup( false );
		setEnabled( false );
	}
	
	protected void handleAction(ActionEvent e) 
	{
		new CZSDynamicOmciOnuMgmtDialog( getContext(), CZFWParentFrame.getFrame() );  
	}
}
