package com.dorvovan.zms.cz.service.config.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIpFilterPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSNatBindingsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSNatPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card.CZSZEdgeCardConfigInfoPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Shared ZEdge device dialog; on non-add dialogs it adds card, DHCP, NAT and IP filter panels and
 * adds the DHCP client resource panel only after finding IP logicals on the card.
 */
public abstract class CZZEdgeDeviceDialog extends CZDeviceDialog  implements CZFWNotifyListener {

	/*
	 * ****************************************************************************
	 * constructor
	 * ****************************************************************************
	 */
    public CZZEdgeDeviceDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName) {
   
        super(context, parent, dialogType, resBundleName);
    }
    
	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		CZFWHierarchy h = super.getHierarchy(attrList);			
		
		// On add (type 1) the device has no card yet, so only the inherited panels are shown and
		// no list request is sent.
		if (dialogType != CZFWBaseDialog.ADD) {
			
			h.addChild(CZFWHierarchy.root, getCardConfigInfoPanel());
			super.addDHCPPanels(h);
			h.addChild(CZFWHierarchy.root, new CZSNatPanel(getDialogType(), this));
			h.addChild(CZFWHierarchy.root, new CZSNatBindingsListPanel(getDialogType(), getContext(), this));	
			h.addChild(CZFWHierarchy.root, new CZDeviceIpFilterPanel(attrList, getDialogType(), "ipFilterTransactTimeout", this));
			
			// Must run after the panels are added; the list reply may add another panel to the
			// dialog.
			listIPLogicals();
		}
		
		return h;
	}
	
	/**
	 * Kick off a list request for ip logical interfaces on the card. The dialog is passed as the
	 * component so that sentPanelRequest()/receivedPanelResponse() track the open request.
	 * If there are any logicals, the DHCP Client Resource panel is requested.
	 */
	protected void listIPLogicals() {
		
		// The delegate is kept in a field so listReceived can check its object type.
		listDelegate = getListDelegate();
		// Marks the request as open before it is sent, so a quick reply cannot call
		// receivedPanelResponse before the matching sentPanelRequest.
		sentPanelRequest();
		listDelegate.list();
	}

	/**
	 * Returns a CZSListDelegate for retrieving ip logicals on the card
	 * @return CZSListDelegate
	 */
	protected CZSListDelegate getListDelegate() {
		CZSListDelegate listDelegate = new CZSListDelegate();
		listDelegate.setParent(getCardHandle());
		listDelegate.setObjectType("Ip_Logical");
		// Errors are not reported to the user; a failed list ends in listReceived with null, which
		// only closes the open request.
		listDelegate.setNotifyOnError(false);
		listDelegate.setComponent(this);
		listDelegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object list) {
				listReceived((List)list);
			}
		});	
		
		return listDelegate;
	}
	
	/**
	 * Method called by list delegate's notification on return of list
	 *
	 * @param list the listed ip logicals, or null
	 */
	private void listReceived(List list) {

		// A null list still has to close the request opened in listIPLogicals, otherwise the
		// dialog keeps waiting for it.
		if (list == null) {
			receivedPanelResponse();
			return;
		}
		
		if (listDelegate.getObjectType().equals("Ip_Logical")) {
			// If there are any logicals, add the DHCP Client Resource panel to the dialog.
			if (list.size() > 0) {
				addDhcpClientResource();
			}
		}
		// Called exactly once per list reply, whether or not a panel was requested.
		receivedPanelResponse();
	}
	
	/**
	 * Only requests the panel's data; the panel joins the dialog later in notify, once the reply
	 * shows there is a client resource.
	 */
	protected void addDhcpClientResource() {
		
		if (!dhcpPanelAddedToDialog) {
			dhcpClientPanel = getDhcpClientResourcePanel();
			dhcpClientPanel.makeGetRequest();
		}
	}

	/**
	 * Callback from the DHCP client resource panel; obj must be a Boolean, or the cast throws. The
	 * flag makes sure the panel is added at most once.
	 */
	public void notify(Object obj) {
		
		boolean hasDhcpClientResource = ((Boolean)obj).booleanValue();		
		if (hasDhcpClientResource && !dhcpPanelAddedToDialog) {
			addPanelToDialog(dhcpClientPanel);
			dhcpPanelAddedToDialog = true;
		}
	}
	
	protected abstract CZSCardDhcpClientResourcePanel getDhcpClientResourcePanel();
	protected abstract CZSZEdgeCardConfigInfoPanel getCardConfigInfoPanel();
	protected abstract CardHandle createCardHandle();
	/**
	 * Overridden with the same body in the BH2A dialog.
	 */
	protected BaseHandle getCardHandle() {
		return createCardHandle();
	}
	
	protected boolean requiresDeviceVersion() {
		return true;
	}
	
	private boolean dhcpPanelAddedToDialog = false;
	private CZSListDelegate listDelegate;
	private CZSCardDhcpClientResourcePanel dhcpClientPanel;
}
