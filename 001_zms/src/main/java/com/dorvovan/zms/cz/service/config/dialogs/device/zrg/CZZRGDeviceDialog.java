/*
 * Builds the property dialog for a ZRG device and chooses its panels from the device subtype
 * string, which it reads from the first selected object's data. For an existing device, the panel
 * tree gets a subtype-specific card config panel plus DHCP, NAT, IP filter and video multicast
 * panels, and power status and voice DSP panels that also depend on the running software version.
 * The dialog also asks for the IP logical objects under the device's card. If that list is not
 * empty, a DHCP client resource panel sends its own request, and notify adds that panel once it
 * reports true. The card handle and card data are built on first use for shelf 1, card 1 of the
 * device and then cached in fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zrg;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG300CardHandle;
import com.dorvovan.zms.common.handles.ZRG500CardHandle;
import com.dorvovan.zms.common.handles.ZRG600CardHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.common.handles.ZRG800CardHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSZRG300CardData;
import com.dorvovan.zms.cs.CsData.CSZRG500CardData;
import com.dorvovan.zms.cs.CsData.CSZRG600CardData;
import com.dorvovan.zms.cs.CsData.CSZRG700CardData;
import com.dorvovan.zms.cs.CsData.CSZRG800CardData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIpFilterPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSVoiceDSPConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSNatBindingsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSNatPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSVideoMulticastSourceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSZRGPowerStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSZrg300CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSZrg500CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSZrg600CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSZrg700CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.CZSZrg800CardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card.CZSZRG300CardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card.CZSZRG500CardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card.CZSZRG600CardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card.CZSZRG700CardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card.CZSZRG800CardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card.CZSZRGCardConfigInfoPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

/**
 A class for editing ZRG devices. 
 */
public class CZZRGDeviceDialog extends CZDeviceDialog implements CZFWNotifyListener 
{
	/**
	 * Constitues the dialog, constructing the hierarchy and initalizing the panels. May have only one panel
	 * or may have tree with many panels.
	 * 
	 * @param context context to be used for the dialog
	 * @param parent frame for the dialog
	 * @param dialogType type of the dialog: VIEW or MODIFY, dur to the dialog type fields may change state:
	 * editable/static label
	 */
	public CZZRGDeviceDialog(CZFWContext context, JFrame parent, int dialogType) 
	{
		super(context, parent, dialogType, "properties.zrgDevice");
	}

    /**
     * Adds extra panels to the base hierarchy only when the dialog is not in ADD mode, because
     * they all read the selected device's data. Every panel is added as a direct child of the
     * root, and which panels appear depends on the subtype family and the running software
     * version.
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = super.getHierarchy(attrList);

      	// dialog type 1 creates a new device; the extra panels are only for existing ones
      	if (dialogType != CZFWBaseDialog.ADD) 
      	{
           	CZFWBaseObject obj = context.getSelection(0);
      	   	CSZRGDeviceData data = (CSZRGDeviceData) obj.getData();
	       	// The current value of the subtype decides every family test below. For example, a
	       	// ZRG6xx subtype gets the card config and IP filter panels, both NAT panels, the video
	       	// multicast list panel and, from 1.11 on, the voice DSP panel, but never the power
	       	// status panel, which is checked for ZRG8xx only.
	       	String deviceSubType = data.getDeviceSubType().getCurrentValue();

           	h.addChild(CZFWHierarchy.root, getCardConfigInfoPanel());

           	super.addDHCPPanels(h);

            if (TypeUtils.isZRG6xx(deviceSubType))
            {
                h.addChild(CZFWHierarchy.root, new CZSNatPanel(getDialogType(), this));

                // Reuse the ZEDGE NAT bindings list panel
                h.addChild(CZFWHierarchy.root, new CZSNatBindingsListPanel(getDialogType(), getContext(), this));
            }

			h.addChild(CZFWHierarchy.root, new CZDeviceIpFilterPanel(attrList, getDialogType(), "ipFilterTransactTimeout", this));

        	// Starts the IP logical listing, whose result comes back through listReceived. The
        	// DHCP client resource panel is not put into the hierarchy here; notify adds it later,
        	// and only if the card has IP logicals and the panel reports a resource.
        	listIPLogicals();

       		if (TypeUtils.isZRG3xx(deviceSubType) || TypeUtils.isZRG5xx(deviceSubType) || TypeUtils.isZRG6xx(deviceSubType))
       		{
        		h.addChild(CZFWHierarchy.root, new CZSVideoMulticastSourceListPanel(getDialogType(), getContext(), this));
       		}

            //Add power status panel
            getDeviceVersion();
            // The power status panel needs a ZRG8xx subtype whose running version is not below
            // 1.11.0.110.
            if(TypeUtils.isZRG8xx(deviceSubType) && !CZFWVersion.isCardSwVersion_LessThan_1_11_0_110(getDeviceSwRunningVersion()))                
    			h.addChild(CZFWHierarchy.root, new CZSZRGPowerStatusPanel(getDialogType(), this));

            //add Voice DSP Config panel when version is greater or equal than 1.11.0.118
            getDeviceVersion();
            if(TypeUtils.isZRG8xx(deviceSubType) && !CZFWVersion.isCardSwVersion_LessThan_1_11_0_118(getDeviceSwRunningVersion()))                
                h.addChild(CZFWHierarchy.root, new CZSVoiceDSPConfigPanel(getDialogType(), this));
            
            //add Voice DSP Config panel when version is at least 1.11
            if(TypeUtils.isZRG6xx(deviceSubType) && !CZFWVersion.isCardSwVersion_LessThan_1_11(getDeviceSwRunningVersion()))
                h.addChild(CZFWHierarchy.root, new CZSVoiceDSPConfigPanel(getDialogType(), this));       		
		}

		return h;
	}

    public BaseData createFakeData() 
    {
     	return new CSZRGDeviceData();
    }

    /**
     * In ADD mode, the first selection is cast to a container and the new handle is created under
     * the region handle of that container's parent, with the user's current group and 0 as the
     * last argument. In any other mode, the selected object's own handle is reused.
     */
    protected BaseHandle createHandle() 
    {
		ZRGDeviceHandle handle = null;

        if(dialogType == CZFWBaseDialog.ADD) 
        {
            CZFWContainer obj = (CZFWContainer) context.getSelection(0);
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new ZRGDeviceHandle((RegionHandle)(obj.getParent().getHandle()), groupId, 0);
        }
        else 
        {
		    handle = (ZRGDeviceHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

    /**
     * Keeps the delegate in a field so listReceived can check its object type. It calls
     * sentPanelRequest before list() so that the pending request is registered before the reply
     * path calls receivedPanelResponse.
     */
    protected void listIPLogicals()
    {
		listDelegate = getListDelegate();
		sentPanelRequest();
		listDelegate.list();
    }

    /**
     * The delegate lists Ip_Logical objects under the card handle, which is shelf 1, card 1 of
     * this device, with error notification turned off. It passes the result through an anonymous
     * listener to listReceived.
     */
    protected CZSListDelegate getListDelegate()
    {
		CZSListDelegate listDelegate = new CZSListDelegate();
        listDelegate.setParent(getCardHandle());
		listDelegate.setObjectType("Ip_Logical");
		listDelegate.setNotifyOnError(false);
		listDelegate.setComponent(this);

		listDelegate.addNotificationListener(new CZFWNotifyListener() 
		{
			public void notify(Object list) 
			{
				CZZRGDeviceDialog.this.listReceived((List) list);
			}
		});

		return listDelegate;
	}

	/**
	 * Each path calls receivedPanelResponse exactly once, which balances the single
	 * sentPanelRequest in listIPLogicals. A null list only closes the request, and an empty list
	 * closes it without starting the DHCP panel.
	 */
	private void listReceived(List list)
	{
		if (list == null) 
		{
			receivedPanelResponse();
			return;
	  	}
	  	
   	 	if(listDelegate.getObjectType().equals("Ip_Logical") && (list.size() > 0))
	  	{
     	  	addDhcpClientResource();
	  	}
	  	
		receivedPanelResponse();
	}
	
	/**
	 * The flag check means that once the DHCP panel is in the dialog, no new panel or request is
	 * made. The panel built here is kept in dhcpClientPanel so that notify can add it.
	 */
	protected void addDhcpClientResource()
	{
		if(!dhcpPanelAddedToDialog)
		{
			dhcpClientPanel = getDhcpClientResourcePanel();
			dhcpClientPanel.makeGetRequest();
		}
	}
	
	/**
	 * Expects a Boolean. True adds the stored DHCP client panel the first time and sets the flag;
	 * false leaves the dialog unchanged. A null argument throws NullPointerException at unboxing,
	 * and a non-Boolean argument throws ClassCastException at the cast.
	 */
	public void notify(Object obj)
	{
		boolean hasDhcpClientResource = ((Boolean)obj).booleanValue();
		if (hasDhcpClientResource && !dhcpPanelAddedToDialog)
		{
			addPanelToDialog(dhcpClientPanel);
			dhcpPanelAddedToDialog = true;
		}
	}	
	
	protected boolean requiresDeviceVersion()
	{
		return true;
	}

	/**
	 * Returns the cached card handle, or builds it on first use. If the subtype matches no family
	 * the handle stays null, so the next call tries again.
	 */
	public BaseHandle getCardHandle()
	{
		if (cardHandle == null)
		{
			return createCardHandle();
		}
		
		return cardHandle;
	}
	
	/**
	 * Every family uses shelf 1 and card 1 under the selected device's handle, with the current
	 * group for both the shelf and the card. The result is stored in cardHandle and also returned.
	 */
	protected CardHandle createCardHandle()
	{
		CZFWBaseObject obj = context.getSelection(0);
      	CSZRGDeviceData data = (CSZRGDeviceData) obj.getData();
      	DeviceHandle deviceHandle = (DeviceHandle) data.getHandle();
      	String deviceSubType = data.getDeviceSubType().getCurrentValue();
      	int groupId = CZUser.instance.getCurrentGroup();
		
		if (TypeUtils.isZRG3xx(deviceSubType))
		{
			cardHandle = new ZRG300CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
		}
		else if (TypeUtils.isZRG5xx(deviceSubType))
		{
			cardHandle = new ZRG500CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
		}
		else if (TypeUtils.isZRG6xx(deviceSubType))
		{
			cardHandle = new ZRG600CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
		}
		else if (TypeUtils.isZRG7xx(deviceSubType))
		{
			cardHandle = new ZRG700CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
		}
		else if (TypeUtils.isZRG8xx(deviceSubType))
		{
			cardHandle = new ZRG800CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
		}
		
		return cardHandle;
	}
	
	/**
	 * Follows the same build-on-first-use pattern as getCardHandle; after a call for an unmatched
	 * subtype the cached value is still null.
	 */
	public CSCardData getCardTestData()
	{
		if (cardData == null)
		{
			return createCardTestData();
		}
		
		return cardData;
	}
	
	/**
	 * The cast in each branch matches the handle class that createCardHandle chose, because both
	 * methods run the same family tests in the same order on the same subtype string.
	 */
	protected CSCardData createCardTestData()
	{
		CZFWBaseObject obj = context.getSelection(0);
      	CSZRGDeviceData data = (CSZRGDeviceData) obj.getData();
      	String deviceSubType = data.getDeviceSubType().getCurrentValue();      	
      	CZUser.instance.getCurrentGroup();
		
		if (TypeUtils.isZRG3xx(deviceSubType))
		{
			cardData = new CSZRG300CardData((ZRG300CardHandle) getCardHandle());
		}
		else if (TypeUtils.isZRG5xx(deviceSubType))
		{
			cardData = new CSZRG500CardData((ZRG500CardHandle) getCardHandle());
		}
		else if (TypeUtils.isZRG6xx(deviceSubType))
		{
			cardData = new CSZRG600CardData((ZRG600CardHandle) getCardHandle());
		}
		else if (TypeUtils.isZRG7xx(deviceSubType))
		{
			cardData = new CSZRG700CardData((ZRG700CardHandle) getCardHandle());
		}
		else if (TypeUtils.isZRG8xx(deviceSubType))
		{
			cardData = new CSZRG800CardData((ZRG800CardHandle) getCardHandle());
		}

		return cardData;
	}
	
	/**
	 * Picks the DHCP client resource panel class for the subtype family and returns null when no
	 * family matches.
	 */
	protected CZSCardDhcpClientResourcePanel getDhcpClientResourcePanel()
	{		
		CZFWBaseObject obj = context.getSelection(0);
      	CSZRGDeviceData data = (CSZRGDeviceData) obj.getData();
      	String deviceSubType = data.getDeviceSubType().getCurrentValue();
      	
		CZSCardDhcpClientResourcePanel panel = null;
		
		if (TypeUtils.isZRG3xx(deviceSubType))
		{
			panel = new CZSZrg300CardDhcpClientResourcePanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG5xx(deviceSubType))
		{
			panel = new CZSZrg500CardDhcpClientResourcePanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG6xx(deviceSubType))
		{
			panel = new CZSZrg600CardDhcpClientResourcePanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG7xx(deviceSubType))
		{
			panel = new CZSZrg700CardDhcpClientResourcePanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG8xx(deviceSubType))
		{
			panel = new CZSZrg800CardDhcpClientResourcePanel(getDialogType(), this);
		}
		
		return panel;
	}
	
	/**
	 * Applies the same family dispatch for the card config info panel, which getHierarchy adds
	 * first; returns null when no family matches.
	 */
	protected CZSZRGCardConfigInfoPanel getCardConfigInfoPanel()
	{
		CZFWBaseObject obj = context.getSelection(0);
      	CSZRGDeviceData data = (CSZRGDeviceData) obj.getData();
      	String deviceSubType = data.getDeviceSubType().getCurrentValue();

		CZSZRGCardConfigInfoPanel panel = null;
      	
		if (TypeUtils.isZRG3xx(deviceSubType))
		{
			panel = new CZSZRG300CardConfigInfoPanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG5xx(deviceSubType))
		{
			panel = new CZSZRG500CardConfigInfoPanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG6xx(deviceSubType))
		{
			panel = new CZSZRG600CardConfigInfoPanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG7xx(deviceSubType))
		{
			panel = new CZSZRG700CardConfigInfoPanel(getDialogType(), this);
		}
		else if (TypeUtils.isZRG8xx(deviceSubType))
		{
			panel = new CZSZRG800CardConfigInfoPanel(getDialogType(), this);
		}
		
		return panel;
	}

	/**
	 * Set only in notify; it stops the DHCP client panel from being added or requested more than
	 * once.
	 */
	private boolean dhcpPanelAddedToDialog = false;
	/**
	 * Set by listIPLogicals and read by listReceived to confirm that the reply is for Ip_Logical
	 * objects.
	 */
	private CZSListDelegate listDelegate;
	/**
	 * Both caches stay null until the first getCardHandle or getCardTestData call, and nothing in
	 * this class resets them.
	 */
	private CardHandle cardHandle = null;
	private CSCardData cardData = null;
	private CZSCardDhcpClientResourcePanel dhcpClientPanel;
}
