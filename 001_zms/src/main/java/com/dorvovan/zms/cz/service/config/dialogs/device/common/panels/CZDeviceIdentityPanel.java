/*
 * Builds the identity section of device properties: the device IP, an alternate config IP, name,
 * preferred community name, location, description and contact. The device type is read from the
 * first object in the context. TypeUtils.isFMOnlyDevice on that type drops the alternate IP row
 * and forces a plain text field for the community name. In other cases, when op is not 1 and a
 * context exists, the community name comes from a CZSCommNameListSelector bound to the selected
 * device, and setCommunityName writes into that selector later. getIP reads the real IP field,
 * which exists only once addAttributes has run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWAttributeDisplayMode;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWListSelectionTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.CZSCommNameListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

public class CZDeviceIdentityPanel extends CZSIdentityConfigPanel
{
	/**
	 * Stays null unless addAttributes took the selector branch. setCommunityName checks it for
	 * that reason.
	 */
	CZSCommNameListSelector communityListSelector;
	/**
	 * Assigned only in addAttributes. getIP dereferences it with no check, so calling getIP before
	 * addAttributes throws NullPointerException.
	 */
	private CZFWIPTextField realIPText;
	
	public CZDeviceIdentityPanel( Map applicability, int op, CZFWPanelContainer container )
	{
		super( "properties.device", applicability, op, container );
	}
	
	public CZDeviceIdentityPanel( Map applicability, int op, CZFWPanelContainer container, CZFWContext context )
	{
		super( "properties.device", applicability, op, container, context );
	}
		
	public CZDeviceIdentityPanel( CZAbstractObjectConfigPanel auxiliaryPanelTo )
	{
		super( "properties.device", auxiliaryPanelTo );
	}
    
	protected void addAttributes()
	{
		// Stays empty when there is no context. In that case the community name always takes the
		// plain text field branch, because that branch's condition also requires a context.
		String deviceType = "";
		if( context != null )
		{
			// Only the first object in the context decides the type, even when several are
			// selected.
			deviceType = context.getFirst().getType();
		}

		// Add the real IP Address first
		realIPText = new CZFWIPTextField();
		CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute( new ZIPAddress( "deviceIP" ),
																realIPText,
																getPanelName(),
																getString( "IPAddress" ),
																4 );
		ia.setQuickConfig(true);
		addAttribute( ia );
		
		// FM-only devices get no alternate config IP row.
		if( !TypeUtils.isFMOnlyDevice(deviceType) )
		{
			// Add the alternate config IP
			CZFWIPTextField ip = new CZFWIPTextField();
			ia = new CZFWIPAddressAttribute( new ZIPAddress( "altConfigIP" ),
											 ip,
											 getPanelName(),
											 getString( "AltIPAddress" ) );
			ia.getDisplayMode().setOnlineAdd(false);
			addAttribute( ia );
		}
		
		// Add the name
		CZFWTextField nameTf = new CZFWTextField( 19,
												  255 );
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZString( "name" ),
													  nameTf,
													  getPanelName(),
													  getString( "Name" ) );
		ta.setQuickConfig( true );
		// Name should not be allowed to be set during Online Add
		ta.getDisplayMode().setOnlineAdd(false);
		
		addAttribute( ta );
        
        // The selector is used only when all three hold: op is not 1, the device is not FM-only,
        // and a context exists. For example, op 1 or a null context falls through to the plain
        // prefCommName text field.
        if( getOp() != 1 && !TypeUtils.isFMOnlyDevice(deviceType) && context != null )
        {
            // Add the preferred community name
            if( context != null )
            {
                // The selector is bound to the handle of selection 0, cast to DeviceHandle. A
                // selection whose handle is not a DeviceHandle throws ClassCastException here.
                DeviceHandle deviceHandle = ( DeviceHandle )context.getSelection( 0 ).getHandle(); 
                
                // The selector's owner is the parent dialog when there is one, and the parent
                // frame otherwise.
                if( getContainer().getParentDialog() != null )
                {
                    communityListSelector = new CZSCommNameListSelector( deviceHandle,
                                                                         getContainer().getParentDialog(),
                                                                         new ZString( "prefCommName" ),
                                                                         getPanelName(),
                                                                         getDisplayString( "PrefCommName" ) );    
                }
                else
                {
                    communityListSelector = new CZSCommNameListSelector( deviceHandle,
                                                                         getContainer().getParentFrame(),
                                                                         new ZString( "prefCommName" ),
                                                                         getPanelName(),
                                                                         getDisplayString( "PrefCommName" ) );
                }
                // The panel adds the selector's own attribute, so setCommunityName later edits the
                // same field the user sees.
                communityListSelector.getAttribute().setQuickConfig( true );
                addAttribute( communityListSelector.getAttribute() );	
            }
        }
        else
        {
            // On this path communityListSelector is never assigned, so setCommunityName does
            // nothing.
            CZFWTextField communityTf = new CZFWTextField( 19,
                                                           255 );
            ta = new CZFWTextAttribute( new ZString( "prefCommName" ),
                                        communityTf,
                                        getPanelName(),
                                        getString( "PrefCommName" ) );
            ta.setQuickConfig( true );
            addAttribute( ta );
        }

		// Add the system location
		CZFWTextField locTf = new CZFWTextField( 19,
											     255 );
		ta = new CZFWTextAttribute( new ZString( "sysLocation" ),
									locTf,
									getPanelName(),
									getString( "Location" ) );
		// Location should not be allowed to be set during Online Add
		ta.getDisplayMode().setOnlineAdd(false);
		addAttribute( ta );
        
        // Add the system description
        CZFWTextField descTf = new CZFWTextField( 19,
                                                  255 );
        // Only the description passes the extra argument 2. Unlike location and contact, it is not
        // excluded from online add.
        ta = new CZFWTextAttribute( new ZString( "sysDescription" ),
                                    descTf,
                                    getPanelName(),
                                    getString( "Description" ),
                                    2 );
        addAttribute( ta );
        
		// Add the system contact (Comments)
		CZFWTextField contactTf = new CZFWTextField( 19,
													 255 );
		ta = new CZFWTextAttribute( new ZString( "sysContact" ),
									contactTf,
									getPanelName(),
									getString( "Contact" ) );
		// Contact should not be allowed to be set during Online Add
		ta.getDisplayMode().setOnlineAdd(false);
		addAttribute( ta );
		
	}
	
	/**
	 * Sets the list selection field's text directly. It has no effect when the plain text field
	 * branch was taken.
	 */
	public void setCommunityName( String commName )
	{
		if( communityListSelector != null )
		{
			CZFWListSelectionTextField ltf = communityListSelector.getAttribute().getListSelectionTextField();
			ltf.setText( commName );
		}
	}
	
	/**
	 * Applies to the mode passed in the same online-add restriction that addAttributes sets
	 * directly on the name attribute.
	 */
	protected void setNameAttrDisplayMode( CZFWAttributeDisplayMode mode )
	{
		// Name should not be allowed to be set during Online Add
		mode.setOnlineAdd(false);
	}
	
	/**
	 * Returns the raw field text, not a parsed ZIPAddress.
	 */
	public String getIP()
	{
		return realIPText.getText();
	}	
}
