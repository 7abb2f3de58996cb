package com.dorvovan.zms.cz.service.admin.dialogs.auditLog;

import com.dorvovan.zms.ads.AdsData.ADSPropertyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.dialogs.auditLog.panels.CZASAuditLogPanel;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

/**
* CZASAuditLogDialog is the dialog used to view the audit log.
*/
public class CZASAuditLogDialog extends CZASBaseSimpleDialog
{
	//========================================================================
	// constructor section
	//========================================================================
	public CZASAuditLogDialog( CZFWContext context, JFrame parent )
    {
        super( context, parent, CZFWBaseDialog.MOD, "properties.auditLog", PREFERENCES );
		setSize(800, 600);
        setRefreshButtonEnabled(true);
	}
	
	//========================================================================
	// implementation section
	//========================================================================
	protected String getTitleString()
	{
	    return( getResourceString( "DialogTitle" ) );
	}
	
	/**
	* Modifies the properties.
	*/
	public void modifyProperties()
	{
		// Request type 54 is the modify request; setSpecialAttributeValues checks for the same
		// value to know when to copy check box states.
		super.makeServerRequest( ZMSRequestTypes.ADS_SET_PROPERTY, this );
	}
	/**
	* Extracts data from the attributes and sets it into the data object.
	*/
	protected void extractData()
	{
	}
	
    /**
    * Sets the property file name and, for a modify request, copies the
    * check box states into the data object as "0" or "1".
    */
    protected void setSpecialAttributeValues( BaseData dataObject )
    {
        ADSPropertyData propertyData = (ADSPropertyData )dataObject;
		propertyData.setPropertyFileName( "ADS" );
		// Only the modify request carries check box values; the get request (53) sends only the
		// property file name.
		if( getCurrentRequestType() == ZMSRequestTypes.ADS_SET_PROPERTY )
		{
			// Each panel attribute must have a matching ZSimpleString entry under its attribute
			// name, or setCurrentValue fails on null. Every attribute is assumed to be a check
			// box.
			Hashtable dataList = dataObject.makeDataAttrList();
			Vector attributes = panel.getAttributes();
			for( int i = 0; i < attributes.size(); i ++ )
			{
				CZFWBaseAttribute attribute = 
					( CZFWBaseAttribute)attributes.elementAt( i );
				ZSimpleString data = ( ZSimpleString )dataList.get(
					attribute.getType().getAttrName() );
				CZFWCheckBox box = 
					( CZFWCheckBox) attribute.getEditableComponent();
				// A cleared box is sent as "0" and a checked box as "1".
				String val = "0";
				if( box.isSelected() )
				{
					val = "1";
				}
				data.setCurrentValue( val );
			}
		}
	}
	
	/**
	* Makes the get request.
	*/
	public void makeGetRequest()
	{
		// Request type 53 is the get request; it is not matched in setSpecialAttributeValues, so
		// no check box values are copied.
		super.makeServerRequest( ZMSRequestTypes.ADS_GET_PROPERTY, this );
	}
	
	/**
	* Creates the button set.
	* @return The button set.
	*/
	protected CZFWStandardButtonSet createModifyButtonSet()
	{
		CZFWStandardButtonSet buttonSet = null;
		// Only refresh and close are offered, so nothing on the dialog itself sends a modify
		// request.
		buttonSet = new CZFWRefreshCloseButtonSet( this, getHelpID() );
		return( buttonSet );
	}
	
	/**
	* Creates the fake data object.
	* @return The new data object.
	*/
	public BaseData createFakeData()
	{
		ADSPropertyData propertyData = new ADSPropertyData();
		return( propertyData );
	}

	/**
	* Creates the data panel used in the dialog.
	*/
	protected CZFWBasePanel createPanel( Map attrList )
	{
		// The panel is kept in a field because setSpecialAttributeValues and refresh read its
		// attributes and data later; both fail if called before createPanel.
		panel = new CZASAuditLogPanel( 0, this );
        return( panel );
	}
	
	/**
	* Creates the data object,
	* @return the data object.
	*/
	protected BaseData createDataObject()
	{
        ADSPropertyData propertyData = new ADSPropertyData();
        propertyData.setPropertyFileName( "ADS" );
		return( propertyData );
	}

	protected void refresh()
	{
		panel.refreshPanel();
	}
	
	protected String getHelpID()
	{
		return "AuditLogViewer";
	}

	/**
	* Creates the handle to use with the server.
	*
	* @return The new <CODE>BaseHandle</CODE>.
	*/
	protected BaseHandle createHandle()
	{
		BaseHandle tmpHandle = new RootHandle();

		( ( RootHandle )tmpHandle ).setGroupId( CZUser.instance.getCurrentGroup() );

		return tmpHandle;
	}
	
	/**
	 * Flags passed to the base dialog in the constructor; their meaning is defined by
	 * CZBaseConfigDialog.Preferences.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES =
        new CZBaseConfigDialog.Preferences( false,
                                            false,
                                            false,
                                            true,
                                            false,
                                            false);

	private CZASAuditLogPanel panel;
}
