package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWDeviceVersionRetriever;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZAccessListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAlarmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceTrapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceZMSConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSBulkStatsConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSClockSourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSDeviceOptionsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSLocationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSNTPConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSStpParamsConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSUnnumberedIpAliasPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSonetAPSGroupListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPDefaultConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPGroupListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPHostListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPSubnetListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.panels.CZCommunityListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrCfgMgrListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrDownloadServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrGlobalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.panels.CZSGponTrafficProfileListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl.panels.CZSPortAccessControlListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.panels.CZSRadiusClientListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSMALC100CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptor50CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.panels.CZSRemoteSwUpgradeListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSPATListPanel;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

/****************************************************************************
 * 
 * This class is responsible for actual configuration of device(Card)
 * object. Data regarding a device or card let's say it's IP Address,
 * clock status etc is showed or modified in this
 * class. It is extended to show different definitions of Device.
 * Based on the type of the device
 * this tree can be set differently by over riding the getHierarchy
 * and addLocationPanel methods. This will be based on the behavior
 * of a derived device.
 * 
 ***************************************************************************/

public abstract class CZDeviceDialog extends CZConfigDialog
{
	protected CZCommunityListPanel commNameListPanel;

	protected CZDeviceIdentityPanel identityPanel;

	protected CommNameNotifyListener commNameListener;

	protected CZFSCSSEventHandler handler;

	protected CZSClockSourcePanel clockSourcePanel;

	protected CZSLocationPanel locationPanel;

	protected CZDeviceAdminPanel adminPanel;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZDeviceDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		// Calls getDeviceVersion from the constructor, so an overriding requiresDeviceVersion runs
		// before the subclass's own fields are initialised and must not depend on them.
		super(context, parent, dialogType, "properties.device");
		getDeviceVersion();
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param parent
	 * @param dialogType
	 * @param resBundleName
	 */
	public CZDeviceDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
	{
		super(context, parent, dialogType, resBundleName);
		getDeviceVersion();
	}

	/**
	 * Fills in the ZMS IP address and the location of a device being added,
	 * then passes the response on
	 * 
	 * @param data
	 */
	public void processServerResponse(BaseData data)
	{
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
            String oldIP = data.getAttrValue("zmsIPAddress");

            // The address is only filled in when the device still carries the all-zero
            // placeholder, so an address the user typed is kept.
            if (oldIP.compareTo("0.0.0.0") == 0)
            {
                String serverName = CZUser.instance.getServiceLocation("ConfigSyncService");

                // Reduces a service location such as "host/name:port" style text to the part
                // between the last "/" and the last ":". If the location holds a "/" but no ":"
                // after it, substring throws, and that happens outside the try block below.
                if (serverName.indexOf("/") > 0)
                    serverName = serverName.substring(serverName.lastIndexOf("/") + 1, serverName
                            .lastIndexOf(":"));

                try
                {
                    // "localhost" is swapped for this machine's real address, since the device
                    // needs an address it can actually reach. Any lookup failure is ignored and
                    // the placeholder is left as it was.
                    if (serverName.equals("localhost"))
                        data.setAttrValue("zmsIPAddress",
                                InetAddress.getLocalHost().getHostAddress());
                    else
                        data.setAttrValue("zmsIPAddress", InetAddress
                                .getByName(serverName).getHostAddress());
                }
                catch (Exception e)
                {}
            }
        }

        // store the popup location as the point of the new device
        if ((getDialogType() == CZFWBaseDialog.ADD) &&
            (getContext().getPopupLocation() != null))
        {
            CSDeviceData dataObj = (CSDeviceData)data;
            dataObj.setPoint( getContext().getPopupLocation().toString() );
        }
		// The attributes must be set before the parent processes the response so the parent sees
		// the final values.
		super.processServerResponse(data);
	}

	/**
	 * Defines the hierarchical view of Panels for this dialog
	 * 
	 * @param applicability
	 * @return
	 */
	protected CZFWHierarchy getHierarchy(Map applicability)
	{
		CZFWHierarchy h = new CZFWHierarchy();

		CZFWBaseObject baseObj = getContext().getSelection(0);

		identityPanel = new CZDeviceIdentityPanel(
				applicability, dialogType, this, getContext());

		h.addChild(CZFWHierarchy.root, identityPanel);

		// the admin panel is hidden for Raptor 50/100 devices
		if (!TypeUtils.isRaptor100(baseObj.getType()) && !TypeUtils.isRaptor50(baseObj.getType())) 
		{
			adminPanel = new CZDeviceAdminPanel(
					applicability, dialogType, this, getContext());

			h.addChild(CZFWHierarchy.root, adminPanel);
        }

		String version = CZFWVersion.getDeviceVersion(baseObj);
		if (!CZFWVersion.isCardSwVersion_LessThan_1_12_3_108(version))
		{
			// alarm configuration panel
			h.addChild(CZFWHierarchy.root,
					new CZDeviceAlarmConfigPanel(
							applicability, dialogType, this, getContext()));
		}

		h.addChild(CZFWHierarchy.root,
				new CZDeviceZMSConnectionPanel(
						applicability, dialogType, this));

		// if we're doing an ADD - these tabs are hidden until the add is performed
		if (getDialogType() != CZFWBaseDialog.ADD)
		{
			commNameListener = new CommNameNotifyListener();
			commNameListPanel = new CZCommunityListPanel(getDialogType(),
					getContext(), this, commNameListener);

			h.addChild(CZFWHierarchy.root, commNameListPanel);

			// the access list panel is hidden for Raptor 100 devices other than the MALC Raptor XP
			boolean addAccessList = true;
			// Raptor 100 types get no access list, except when the type is also a MALC Raptor XP.
			if (TypeUtils.isRaptor100(baseObj.getType()))
			{
				if (!TypeUtils.isMalcRaptorXP(baseObj.getType()))
					addAccessList = false;
			}

			if (addAccessList)
				h.addChild(CZFWHierarchy.root,
						new CZAccessListPanel(getDialogType(), getContext(), this));

			h.addChild(CZFWHierarchy.root,
					new CZDeviceTrapConfigPanel(
							getDialogType(),
							getContext(),
							this));

			// The unnumbered interface panel is shown only for versions below 1.8; the other
			// checks here show panels only at or above a version.
			if (CZFWVersion.isCardSwVersion_LessThan_1_8(version))
				addUnNumberedInterfacePanel(h, applicability);
			
			if (!CZFWVersion.isCardSwVersion_LessThan_1_13_3(version))
				h.addChild(CZFWHierarchy.root,
						new CZSRadiusClientListPanel(dialogType, getContext(), this));
			
			if (TypeUtils.isGponDynamicGemPortsSupported(baseObj.getType(), version))
			{
				h.addChild(CZFWHierarchy.root, new CZSGponTrafficProfileListPanel(dialogType, getContext(), this));
				h.addChild(CZFWHierarchy.root, new CZSRemoteSwUpgradeListPanel(dialogType, getContext(), this));
			}
			
			// device options panel for MXK devices, regardless of version
			if (TypeUtils.isMxK(baseObj.getType()))
			{
				h.addChild(CZFWHierarchy.root, new CZSDeviceOptionsPanel(applicability, dialogType, this, getContext()));
			}
			
			CSDeviceData dev = (CSDeviceData) baseObj.getData();
			
			if (TypeUtils.areCpeMgrProfilesSupported(dev, version))
			{
			    h.addChild(CZFWHierarchy.root, new CZSCpeMgrGlobalConfigPanel(dialogType, this));
			    h.addChild(CZFWHierarchy.root, new CZSCpeMgrCfgMgrListPanel(dialogType, getContext(), this));
			    h.addChild(CZFWHierarchy.root, new CZSCpeMgrDownloadServerListPanel(dialogType, getContext(), this));
			}
		}

		// NetVision users get no location panel, so locationPanel stays null and the country
		// change warning is never raised for them.
		if (!CZUser.instance.isNetVisionUser())
			addLocationPanel(h, applicability);

		return h;
	}

	/**
	 * This method can be set by the derived dialog
	 * 
	 */
	protected void addUnNumberedInterfacePanel(CZFWHierarchy h, Map applicability)
	{
		h.addChild(CZFWHierarchy.root, new CZSUnnumberedIpAliasPanel(dialogType, getContext(), this));
	}

	/**
	 * This method can be set by the derived dialog
	 * if Dhcp has to be added
	 */
	protected void addDHCPPanels(CZFWHierarchy h)
	{
		String title = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.dhcp",
				"DHCP");

		CZEmptyConfigPanel dhcpPanel = new CZEmptyConfigPanel(title);

		h.addChild(CZFWHierarchy.root, dhcpPanel);

		CZSDHCPDefaultConfigPanel dhcpDefault = new CZSDHCPDefaultConfigPanel(getDialogType(), this);

		h.addChild(dhcpPanel, dhcpDefault);

		h.addChild(dhcpPanel, new CZSDHCPGroupListPanel(getDialogType(), getContext(), this));

		h.addChild(dhcpPanel, new CZSDHCPSubnetListPanel(getDialogType(), getContext(), this));

		h.addChild(dhcpPanel, new CZSDHCPHostListPanel(getDialogType(), getContext(), this));
	}

	/**
	 * Adds the Location Panel to the hierarchy
	 * 
	 * @param h
	 * @param applicability
	 */
	protected void addLocationPanel(CZFWHierarchy h, Map applicability)
	{
		locationPanel = CZSLocationPanel.create(
				applicability, getDialogType(), this, context.getParentObject().getObjectType());

		h.addChild(CZFWHierarchy.root, locationPanel);
	}

	/**
	 * This is the hook that extended dialog custom implementers use
	 * to run any custom warnings that they may need
	 * 
	 * @return
	 */
	protected boolean showModifyWarnings()
	{
		// tells us if we should show the community name warning or not, default to false
		boolean showWarning = false;

		if (commNameListPanel != null)
		{
			CSDeviceData devData = (CSDeviceData) getDataObject();

			// get the currently selected community name, find it in the list
			String commName = devData.getPrefCommName().getCurrentValue();
			CSCommunityNameData commData = commNameListPanel.getCommDataObject(commName);

			// The warning only appears when the chosen community name has changed and its access
			// value is 2; a name that cannot be found in the list gives no warning.
			if ((commData != null)
					&& (devData.getPrefCommName().hasChanged())
					&& (commData.getCommunityAccess().getCurrentValue() == 2))
				showWarning = true;
		}

		// Only one warning is shown per save. The first check that matches returns the user's
		// yes/no answer, and the checks below it are skipped.
		if (showWarning)
		{
			return CZFWOptionDialog.showYesNo(
					this,
					CZRResBundle.getString(
							"com.dorvovan.zms.cz.service.config.", "properties.device",
							"Community_Name_Warning"));
		}

		// country region change warning message
		if (locationPanel != null)
		{
			CSDeviceData devData = (CSDeviceData) locationPanel.getDataObject();
			
			ZInteger countryCode = devData.getSysCfgCountryRegion();
			
			if (countryCode.hasChanged())
			{
				return CZFWOptionDialog.showYesNo(
						this,
						CZRResBundle.getString(
								"com.dorvovan.zms.cz.service.config.", "properties.device",
								"DeviceCountryChangeEffectiveOnlyAfterReboot_Warning"));
			}
		}
		
        if (adminPanel != null)
        {
            CSDeviceData devData = (CSDeviceData) adminPanel.getDataObject();
            
            ZInteger secureMode = devData.getSysSecureFtp();
            
            if (secureMode.hasChanged())
            {
                return CZFWOptionDialog.showYesNo(
                        this,
                        CZRResBundle.getString(
                                "com.dorvovan.zms.cz.service.config.", "properties.device",
                                "SecureChangesEffectiveOnlyAfterReboot_Warning"));
            }
        }

		return true;
	}

	/**
	 * This dialog and its derived classes should be able to display number of Panels
	 * based on firmware version of the card. If this method returns true, then
	 * firmware version of the card will be retrieved and updated, otherwise
	 * no need to retrieve card firmware version - this is assuming the panel
	 * doesn't need a firmware version for initialization
	 * 
	 */
	protected boolean requiresDeviceVersion()
	{
		//default is false
		return false;
	}

	/**
	 * Identifies if the Dialog Screen for a device is a Device or Card
	 * This method is considered to return a default boolean true
	 * value.
	 * 
	 * @return
	 */
	public boolean isPlatformObject()
	{
		return true;
	}

	/**
	 * Listener class to be notified if the communityName attribute is modified
	 * 
	 */
	public class CommNameNotifyListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			if (obj instanceof ZString)
			{
				ZString commName = (ZString) obj;

				if (identityPanel != null)
				{
					identityPanel.setCommunityName(
							commName.getCurrentValueAsString());
				}
			}
		}
	}

	/**
	 * Will create and add the handler for the CSS events
	 */
	public void addWasChosen()
	{
		if (!CZAAppController.IS_DB_ONLY)
		{
			// identityPanel is used here without a null check, so getHierarchy must already have
			// built it.
			handler = new CZFSCSSEventHandler((JFrame) getParent(), identityPanel.getIP(),
					getContext().getSelection(0).getMyDisplayIcon());

			// The handler is registered before super.addWasChosen sends the add, so events from
			// the new device are not missed.
			CZConfigSyncService.instance().addCSSEventListener(handler);
		}

		super.addWasChosen();
	}

	/**
	 * Sets our local member variable to our value, will need to set this to true if
	 * errors should be ignored
	 * 
	 * @param newValue -
	 *                boolean value to set our member variable to
	 */
	public void setIgnoreErrors(boolean newValue)
	{
		ignoreErrors = newValue;
	}

	/**
	 * Returns if the response from the server was successful. If errors are being
	 * ignored, just return true
	 * 
	 * @return boolean - was the message successful or not
	 */
	public boolean isSuccessful(CZSServiceResponse response)
	{
		if (ignoreErrors) return true;

		return super.isSuccessful(response);
	}

	/**
	 * Handles the response to an update message to the Middle Platform
	 * 
	 * @param response -
	 *                CZSServiceResponse object from the Middle Platform
	 */
	public void update(CZSServiceResponse response)
	{
		super.update(response);

		if (handler != null)
		{
			// When config sync has not started, the listener is removed and ended, except when the
			// error is CS_ADD_DEVICE_FULL_UPDATE_FAILED; in that case it is kept registered.
			if (!handler.isCSSStarted())
			{
				// determine the error that happened
				String error = response.getResponse().getOverallStatus().getErrorName();

				if (!(error.equals("CS_ADD_DEVICE_FULL_UPDATE_FAILED")))
				{
					CZConfigSyncService.instance().removeCSSEventListener(handler);
					handler.endMessage();
					handler = null;
				}
			}
		}

		// Ignoring errors lasts for just one update response and is always reset here, after the
		// parent has handled that response.
		setIgnoreErrors(false);
	}

	/**
	 * called whenever we need to get the device version. determines whether or not we need to
	 * retrieve the device version and does so if necessary
	 * 
	 */
	protected void getDeviceVersion()
	{
		// Dialog type 1 is an add, when no device exists yet to query, so no version is fetched
		// then. A subclass must override requiresDeviceVersion to make non-add dialogs fetch it.
		if ((getDialogType() != CZFWBaseDialog.ADD) && requiresDeviceVersion())
		{
			// we need to retrieve the device version. start the process
			// of actually getting it
			getTheDeviceVersion();
		}
	}

	/**
	 * Does all the actual work of retrieving the device version
	 * 
	 */
	protected void getTheDeviceVersion()
	{
		CZFWBaseDevice device = (CZFWBaseDevice) getContext().getSelection(0);

		CZFWDeviceVersionRetriever versionRetriever = new CZFWDeviceVersionRetriever(
				device, this, new versionListener());

		versionRetriever.retrieveVersion();
	}

	/**
	 * Is responsible for getting notification of when the device version has been retrieved
	 * 
	 */
	private class versionListener implements CZFWNotifyListener
	{
		/**
		 * Should be passed the device sw version of the device when the device version is retrieved
		 * 
		 * @param obj -
		 *                String representing the device version of the device that was retrieved
		 */
		public void notify(Object obj)
		{
			// Runs on the retriever's callback, so the version field is only set after
			// construction has returned; panels built earlier cannot rely on it being present.
			swRunningVersion = (String) obj;

			CZFWLog.level3Trace("swRunningVersion of the device = " + swRunningVersion);

			setDeviceSwRunningVersion(swRunningVersion);

			deviceVersionRetrieved();
		}
	}

	/**
	 * Called when the device version has been retrieved. We'll add the other
	 * panels now to avoid them retrieving the device version when they initialize themselves
	 * 
	 */
	protected void deviceVersionRetrieved()
	{
		// These panels are added only after the version is known, because each one is chosen by
		// comparing the running software version. Both the version-gated panels and the final get
		// request depend on this callback firing.
		BaseData data = this.getContext().getFirst().getData();
		
		// The clock source panel is added for BAN devices, for MALC devices that are not
		// single-card GigE subtypes, and for Sechtor devices running version 1.8 or later.
		if (CZFWModelUtils.isBAN(data)
				|| (CZFWModelUtils.isMALC(data) && !TypeUtils.isSingleCardGigeDevice(((CSDeviceData)data).getDeviceSubType().getCurrentValue()))
				|| (CZFWModelUtils.isSechtor(data) && !CZFWVersion.isCardSwVersion_LessThan_1_8(getDeviceSwRunningVersion())))
		{
			clockSourcePanel = new CZSClockSourcePanel(
					getTheAttrList(), dialogType, this, getContext());

			addPanelToDialog(clockSourcePanel);
		}

		boolean isMx1U = TypeUtils.isMx1U(data.getTypeAsString());
		
		if (((isMx1U) || CZFWModelUtils.isBAN(data) || CZFWModelUtils.isMALC(data) || CZFWModelUtils.isSechtor(data))
				&& !CZFWVersion.isCardSwVersion_LessThan_1_7(getDeviceSwRunningVersion()))
		{
			CZSNTPConfigPanel ntp = 
				new CZSNTPConfigPanel(dialogType, this);

			addPanelToDialog(ntp);

			ntp.makeGetRequest();
		}

		// Bulk stats need version 1.7 or later and are never shown for Mx1U X6X or X8X types, even
		// though these are Mx1U.
		if (((isMx1U) || (CZFWModelUtils.isBAN(data)) ||
				(TypeUtils.isMalcRaptorXP(data)) ||
				(CZFWModelUtils.isMALC(data) && !TypeUtils.isRaptor100(data) && !TypeUtils.isRaptor50(data))) && 
			!(TypeUtils.isMx1UX6X(data) || TypeUtils.isMx1UX8X(data)) && 
			!CZFWVersion.isCardSwVersion_LessThan_1_7(getDeviceSwRunningVersion()))
		{
			CZSBulkStatsConfigPanel stats = new CZSBulkStatsConfigPanel(dialogType, this);

			addPanelToDialog(stats);

			stats.makeGetRequest();
		}

		// Cards are fetched only for plain MALC devices. The SONET APS and STP panels that depend
		// on those cards are added later, when the card list arrives.
		if (CZFWModelUtils.isMALC(data) &&
			!(TypeUtils.isRaptor100(data)) && !(TypeUtils.isRaptor50(data)) &&
			!(TypeUtils.isMalcRaptorXP(data)))
		{
			retrieveCards();
		}
		
		if (TypeUtils.isRaptor100Ip(((CSDeviceData)data).getDeviceSubType().getCurrentValue()) ||
			TypeUtils.isMalcRaptorXP(data) ||
			TypeUtils.isRaptor100Gshdsl(((CSDeviceData)data).getDeviceSubType().getCurrentValue()))
		{
			CZSMALC100CardDhcpClientResourcePanel mgmtResourcePanel = 
				new CZSMALC100CardDhcpClientResourcePanel(dialogType, this);
				
			addPanelToDialog(mgmtResourcePanel);
			
			mgmtResourcePanel.makeGetRequest();
		}
		
		if (CZFWModelUtils.isRaptor50(data))
		{
			CZSRaptor50CardDhcpClientResourcePanel raptor50MgmtResourcePanel = 
				new CZSRaptor50CardDhcpClientResourcePanel(dialogType, this);
				
			addPanelToDialog(raptor50MgmtResourcePanel);
			
			raptor50MgmtResourcePanel.makeGetRequest();
		}
		

		if (CZFWModelUtils.isZEdge(data)||TypeUtils.isZEdge6200(data)) 
		{
			if(!CZFWVersion.isCardSwVersion_LessThan_1_8(getDeviceSwRunningVersion()))
			{
				CZSPATListPanel pat = new CZSPATListPanel(dialogType, getContext(), this);
				addPanelToDialog(pat);
				pat.makeListRequest(pat.getFilter());
			}
		}
		else if (isMx1U || (TypeUtils.isSLMSDevice((CSEntityData)data) && 
				!CZFWVersion.isCardSwVersion_LessThan_1_14(getDeviceSwRunningVersion())))
		{
			if (!TypeUtils.isMx1UX6X(data) && !TypeUtils.isMx1UX8X(data))
			{
				// Dialog type 2 is passed here as a fixed value rather than this dialog's own
				// type, unlike the zEdge branch above.
				CZSPATListPanel pat = new CZSPATListPanel(2, getContext(), this);
				addPanelToDialog(pat);
				pat.makeListRequest(pat.getFilter());
			}
			
			CZSPortAccessControlListPanel pac = new CZSPortAccessControlListPanel(dialogType, getContext(), this);
			addPanelToDialog(pac);
			pac.makeListRequest(pac.getFilter());
		}

		// issue the baseline get request
		makeOperRequest();

		// execute the response plug that occurs without the dialog data -
		// it should be available.
		if (getDialogData() != null) processServerResponse(getDialogData());
	}

	// NetVision users always close the dialog after an add
	protected boolean closeAfterAdd()
	{
		if (CZUser.instance.isNetVisionUser()) {
			return true;
		}
		
		return super.closeAfterAdd();
	}
	
	/**
	 * Overrides parent class implementation.
	 */
	protected Hashtable getPanelAttributes(int access)
	{
		// let the main panel return anything that it wants to - if anything
		Hashtable ht = super.getPanelAttributes(access);

		// Entries that were already present are swapped for fresh ZInteger objects carrying the
		// same names, so the clock source attributes are requested unset. Names that are missing
		// are not added.
		if (ht.get("systemCurrentClockSource") != null)
		{
			ZInteger i = new ZInteger("systemCurrentClockSource");
			ht.put(i.getAttrName(), i);
		}

		if (ht.get("systemSecondaryClockSource") != null)
		{
			ZInteger j = new ZInteger("systemSecondaryClockSource");
			ht.put(j.getAttrName(), j);
		}

		return ht;
	}

	/**
	 * Does our cleanup and then calls super dispose
	 */
	public void dispose()
	{
		// adminPanel and handler are not cleared here, and neither is the CSS listener
		// registration.
		commNameListPanel = null;
		identityPanel = null;
		commNameListener = null;
		clockSourcePanel = null;
		locationPanel = null;

		super.dispose();
	}

	protected void showSonetAPSGroup()
	{
		CZSonetAPSGroupListPanel sonetAPS = new CZSonetAPSGroupListPanel(dialogType, getContext(), this);
		addPanelToDialog(sonetAPS);
		sonetAPS.makeListRequest(sonetAPS.getFilter());
	}

	protected void showStpParams()
	{
		// STP parameters need running version 1.14.2 or later.
		if (!CZFWVersion.isCardSwVersion_LessThan_1_14_2(getDeviceSwRunningVersion()))
		{
			CZSStpParamsConfigPanel stpParams = new CZSStpParamsConfigPanel(dialogType, this);
			addPanelToDialog(stpParams);
			stpParams.makeGetRequest();
		}
	}

	public void retrieveCards()
	{
		BaseHandle deviceHandle = getContext().getFirst().getHandle();

		BaseFilter filter = new BaseFilter("Card");

		CZSListDelegate delegate = new CZSListDelegate(deviceHandle, filter);

		delegate.addNotificationListener(new CardListener());

		// Errors are also sent to CardListener; in that case the object may not be a Vector, and
		// the cast would throw.
		delegate.setNotifyOnError(true);

		delegate.setRequestContainer(this);

		delegate.list();
	}

	private class CardListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			Vector cardList = (Vector) obj;
			// A null or empty card list adds no panels.
			if ((cardList == null) || (cardList.size() == 0)) return;

			// SONET APS is shown only when some card supports it and the uplink cards are not of
			// mixed kinds.
			if (
				TypeUtils.containsCardsSupportingSonetAPSGroup(cardList) &&
				!TypeUtils.containsHeterogenousUplinkCards(cardList))
			{
				showSonetAPSGroup();
			}

			if (TypeUtils.isRstpApplicable(cardList))
			{
				showStpParams();
			}
		}
	}
	/** The currently running software version of the device */
	protected String swRunningVersion = null;
	
	/** When true, error responses are treated as successful */
	protected boolean ignoreErrors = false;

}
