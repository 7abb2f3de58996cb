/*
 * Manages the unassigned subscriber ports of the selected device. createPanel builds one or more
 * CZSUnassignedGatewayListPanel lists, depending on the device kind, and keeps them in listPanels.
 * The row methods keep those lists consistent: an add goes to every list, while an update or
 * delete is copied into every list except the one it came from. initializeFilterPanel builds name,
 * provider ID, city, state and zip filters. For BAN or MALC devices it also adds a card checkbox
 * and combo box, which are filled by an asynchronous card list request. applyFilter then merges
 * the user's filter into each list's own filter and lists that panel again.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.unassigned.CZSUnassignedGatewayListPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements ChangeListener so that the tabbed panes built in createPanel can report tab switches
 * to stateChanged.
 */
public class CZSSubscriberPortMgmtDialog extends CZFWBaseListPanelDialog implements ChangeListener
{
	public CZSSubscriberPortMgmtDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		// prefs is static, so it can be passed to super before any instance field exists.
		super(context, parent, "properties.subscriber",dialogType,prefs);
		// The width is fixed at 950, and the height comes from the overridable getDialogHeight,
		// which is called while the object is still being constructed.
		setSize(950,getDialogHeight());
	}
	
	public CZSSubscriberPortMgmtDialog(CZFWContext context,JFrame parent)
	{
		this(context,parent,CZFWBaseDialog.MOD);
	}
	
	/**
	 * Keeps cardFilterEnabled in step with the checkbox, and enables the card combo box only while
	 * the box is checked. applyFilter reads the flag to choose between the card query and the
	 * plain filter.
	 */
	private class cardCheckBoxPropertyChangeListener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (cardCheckbox.isSelected())
			{
				cardFilterEnabled = true;
				cardComboBox.setEnabled(true);
			}
			else
			{
				cardFilterEnabled = false;
				cardComboBox.setEnabled(false);
			}
		}
	}
	
	private class listOfCardsListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			// A fresh table is built on each notification, so cards from an earlier reply do not
			// linger.
			cardHash = new CZFWHashtable();
			Vector vec = (Vector)obj;
			// Wraps the raw reply in card model objects for this device. This relies on device
			// having been set in initializeFilterPanel, which happens before the list request is
			// sent.
			CZFWCardContainer cardContainer = new CZFWCardContainer(device);
			cardList = cardContainer.getNewInstances(vec);
			for (int i=0; i<cardList.size(); i++)
			{
				CZFWCard card = (CZFWCard)cardList.get(i);
				// Only provisioned, voice-endpoint-capable cards are offered. The key is the
				// handle and the value is the display name, so getSelectedCardInFilter can map the
				// chosen text back to a handle.
				if (card.hasProvisionedCard() && CZFWModelUtils.isVoiceEndpointCapableCard(card.getData()))
					cardHash.put(card.getHandle(), card.getName());
			}
			// The list request in initializeFilterPanel is issued before the combo box is built,
			// so the box may still be null when the reply arrives.
			if (cardComboBox != null)
			{
				cardComboBox.setMap(cardHash);
			}
		}
	}

	/**
	 * data must be a Vector of BaseData. Each subscriber is looked up in every other panel and its
	 * row removed; a getRow result of -1 means that panel does not show it.
	 */
	public void deleteSubscriberRow(Object data, CZSUnassignedGatewayListPanel updatedPanel)
	{
		for(int i=0;i<listPanels.size();i++)
		{
			CZSUnassignedGatewayListPanel panel = (CZSUnassignedGatewayListPanel)listPanels.get(i);
			// This is a reference comparison: the panel that made the change already reflects it.
			if(panel != updatedPanel)
			{
				Vector deletedData = (Vector)data;
				for(int j=0;j<deletedData.size();j++)
				{
					BaseData subscriber = (BaseData)deletedData.get(j);
					int row = panel.getRow(subscriber);
					if(row > -1)	//	Found the row.
					{
						panel.removeRow(row);
					}
				}
			}
		}
	}
	
	/**
	 * Copies a single changed record into each other panel that shows it, matched by getRow.
	 */
	public void updateSubscriberRow(BaseData data, CZSUnassignedGatewayListPanel updatedPanel)
	{
		for(int i=0;i<listPanels.size();i++)
		{
			CZSUnassignedGatewayListPanel panel = (CZSUnassignedGatewayListPanel)listPanels.get(i);
			if(panel != updatedPanel)
			{
				int foundRow = panel.getRow(data);
				if(foundRow > -1)	//	Found the row.
				{
					panel.updateSubscriberRow(foundRow,data);
				}
			}
		}
	}

	/**
	 * Unlike update and delete, an add is sent to every panel, with no originating panel skipped.
	 * Each panel receives it as an ADD request through dialogUpdated.
	 */
	public void addSubscriberRow(BaseData data)
	{
		CSSubscriberPortData sub = (CSSubscriberPortData)data;
		for (int i=0; i<listPanels.size(); i++)
		{
			CZSUnassignedGatewayListPanel panel = (CZSUnassignedGatewayListPanel)listPanels.get(i);
			panel.dialogUpdated(data, ZMSRequestTypes.ADD);
		}
	}
	
	//	Returns the dialog height.
	protected int getDialogHeight()
	{
		// A fixed 600, read by the constructor when sizing the dialog.
		return(600);
	}
	
	public void setLgIdInfo(CZFWPair lgIdInfo)
	{
		this.lgIdInfo = lgIdInfo;
	}
	
	public CZFWPair getLgIdInfo()
	{
		return lgIdInfo;
	}
	
	public long getLgKey()
	{
		return lgKey;
	}

	public void setLgKey(long lgKey)
	{
		this.lgKey = lgKey;
	}

	/**
	 * Returns null until a card list reply has arrived; this is always the case on devices other
	 * than BAN or MALC. Otherwise it looks up the handle for the name shown in the combo box.
	 */
	public CardHandle getSelectedCardInFilter()
	{
		if (cardHash == null)
			return null;
		return (CardHandle)cardHash.getKey(cardComboBox.getSelectedText());
	}

	public boolean isCardFilterEnabled()
	{
		return cardFilterEnabled;
	}
	
	//	Called to allow the derived class to initialize filter panel.
	protected void initializeFilterPanel(CZFWBaseFilterPanel panel)
	{
		// The device is taken from the context's first object and is kept for the card listener.
		device = (CZFWBaseDevice)getContext().getFirst();
		CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
		int filterButtonRow = 2;
		// The card filter is offered only on BAN and MALC devices.
		if (CZFWModelUtils.isBAN(device.getData()) || CZFWModelUtils.isMALC(device.getData()))
		{
			CZSListDelegate delegate = new CZSListDelegate(device.getHandle(),"Card");
			delegate.setRequestContainer(this);
			// The listener is registered before list() is called, so the reply cannot be missed.
			delegate.addNotificationListener(new listOfCardsListener());
			delegate.list();
			cardComboBox = new CZFWComboBox();
			// Stays disabled until the card checkbox is checked.
			cardComboBox.setEnabled(false);
			cardCheckbox = new CZFWCheckBox(1,0,getDisplayString("OnCard"),getDisplayString("OnCard"));
			cardCheckbox.addAttributeChangeListener(new cardCheckBoxPropertyChangeListener());
			layout.addAttribute(cardCheckbox,cardComboBox);
		}
//		Name.
		CZFWTextField tf = new CZFWTextField(11,32);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"),tf,"",getResourceString("Name"));
		layout.addAttribute(getDisplayString("Name"),ta.getPanelComponent());
		panel.addFilterAttribute(ta);
		CZFWLongNumericTextField id = new CZFWLongNumericTextField(11,11);
		ta = new CZFWTextAttribute(new ZInteger("providerId"),id,"",getResourceString("Provider_ID"));
		layout.addAttribute(getDisplayString("Provider_ID"),ta.getPanelComponent());
		// Clears the numeric field so that the provider ID starts empty.
		id.setText("");
		panel.addFilterAttribute(ta);
		
		
//		City.
		layout.nextColumn();
		// City, state and zip go in the second column.
		tf = new CZFWTextField(10,64);
		ta = new CZFWTextAttribute(new ZString("city"),tf,"","");
		layout.addAttribute(getDisplayString("City"),ta.getPanelComponent());
		panel.addFilterAttribute(ta);

//		State.
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("state"),tf,"","");
		layout.addAttribute(getDisplayString("State"),ta.getPanelComponent());
		panel.addFilterAttribute(ta);
		
//		Zip.
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("zip"),tf,"","");
		layout.addAttribute(getDisplayString("Zip_Code"),ta.getPanelComponent());
		panel.addFilterAttribute(ta);

		//	Place the filter button.
		layout.addComponent(panel.getFilterButton(),5,filterButtonRow);
	}
	
	//	Called to create the panel that contains the list. The derived class
	//	has the opportunity to add its own components.
	protected CZFWBasePanel createPanel(Map attrList)
	{
		BaseHandle handle = getContext().getFirst().getHandle();
		
		String panelName = "";
		// Only single-list devices get a panel title; BAN and MALC devices show their lists in
		// tabs instead.
		if (CZFWModelUtils.isSechtor(handle))
		{
			panelName = getResourceString("VoiceGateway");
		}
		else if (CZFWModelUtils.isZEdge(handle) || TypeUtils.isZRG(handle))
		{
			panelName = getResourceString("CpeGateway");
		}
		CZFWBasePanel panel = new CZFWBasePanel(panelName);
		panel.setLayout(new BorderLayout());
		
		// Rebuilt on each call. On a device matching none of the branches it stays empty, so
		// applyFilter and the row methods then do nothing.
		listPanels = new Vector();
		
		if (CZFWModelUtils.isSechtor(handle))
		{
			// Single-list devices place the panel directly in the border layout and list it at
			// once.
			CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,8);
			panel.add(p );
			listPanels.add(p);
			p.makeListRequest();
		}
		else if (CZFWModelUtils.isZEdge(handle) || TypeUtils.isZRG(handle))
		{
			CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,1);
			panel.add(p);
			listPanels.add(p);
			p.makeListRequest();
		}
		else if (CZFWModelUtils.isBAN(handle))
		{
			// BAN devices get two tabs, and both are listed right away.
			JTabbedPane tabs = new JTabbedPane();
			CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,8);
			tabs.addTab(getResourceString("VoiceGateway"),p);
			listPanels.add(p);
			p.makeListRequest();
			
			p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,4);
			tabs.addTab(getResourceString("DataGateway"),p);
			listPanels.add(p);
			p.makeListRequest();
			
			panel.add(tabs);
			// Registers this dialog so that switching tabs triggers stateChanged.
			tabs.addChangeListener(this);
		}
		else if (CZFWModelUtils.isMALC(handle))
		{
			// MALC devices get two tabs, but only the first is listed now.
			JTabbedPane tabs = new JTabbedPane();
			CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,1);
			tabs.addTab(getResourceString("CpeGateway"),p);
			listPanels.add(p);
			p.makeListRequest();
			
			//	The second tab is listed when it is first selected.
			p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,2);
			tabs.addTab(getResourceString("DlcGateway"),p);
			listPanels.add(p);
			
			panel.add(tabs);
			tabs.addChangeListener(this);
		}
		
		return(panel);
	}
	
	//	Called to filter the list and list button was activated.
	public void applyFilter(BaseFilter userFilter)
	{
		for (int i=0; i<listPanels.size(); i++)
		{
			if (isCardFilterEnabled())
			{
				// The user's entries go in first and the panel's own entries last, so on a shared
				// key the panel's value replaces the user's.
				CustomQueryFilter cardFilter = new CustomQueryFilter("SubscriberPort", "SubscribersOnCard");
				cardFilter.getQueryMap().putAll(userFilter.getQueryMap());
				CZListConfigPanel panel = (CZListConfigPanel)listPanels.get(i);
				BaseFilter panelFilter = panel.getFilter();
				cardFilter.getQueryMap().putAll(panelFilter.getQueryMap());
				// Also passes the selected card handle, which is null if no card list has arrived.
				panel.makeListRequest(cardFilter,getSelectedCardInFilter());
			}
			else
			{
				CZListConfigPanel panel = (CZListConfigPanel)listPanels.get(i);
				BaseFilter updatedFilter = panel.getFilter();
				// Without the card filter, the user's entries are put onto the panel's own filter,
				// so on a shared key the user's value wins.
				updatedFilter.getQueryMap().putAll(userFilter.getQueryMap());
				panel.makeListRequest(updatedFilter);
			}
		}
	}
	
	public void stateChanged(ChangeEvent e)
	{
		JTabbedPane tabbedPane = (JTabbedPane)e.getSource();
		// The cast holds because every tab added in createPanel is a
		// CZSUnassignedGatewayListPanel.
		CZSUnassignedGatewayListPanel panel = (CZSUnassignedGatewayListPanel)tabbedPane.getSelectedComponent();
		// Each tab is listed at most once here; returning to a tab that is already listed does not
		// reload it.
		if (!panel.hasListRequestBeenMade())
		{
			panel.makeListRequest();
		}
	}
	
	//	There is no single list config panel; the lists are kept in listPanels.
	protected CZListConfigPanel getListConfigPanel()
	{
		return(null);
	}
	
	//	Called to get the actual context parent.
	protected CZFWBaseObject getActualParent()
	{
		// Uses the parent instance of the first selected object.
		return(getContext().getSelection(0).getParentInstance());
	}
	
	//	Called to get the title string of the dialog.
	protected String getTitleString()
	{
		return getResourceString("manageSubscriberPorts");
	}
	
	//	Called to get the actual help ID.
	protected String getHelpID()
	{
		return("ManageUnassignedSubscriberPorts");
	}
	
	//	Main.
	public static void main(String [] args)
	{
		new CZSSubscriberPortMgmtDialog(null,new JFrame());
	}
	
//PRIVATE

//	PROPERTIES.
	private Vector cardList = null;
	private CZFWPair lgIdInfo;
	private long lgKey;
	/**
	 * Set in initializeFilterPanel.
	 */
	private CZFWBaseDevice device;
	private CZFWBaseFilterPanel panel;
	private CZFWComboBox cardComboBox;
	private CZFWCheckBox cardCheckbox;
	/**
	 * Null until the first card list reply arrives.
	 */
	private CZFWHashtable cardHash;
	/**
	 * False by default, so filtering ignores the card until the checkbox is checked.
	 */
	private boolean cardFilterEnabled= false;
	
	// preferences passed to the base list panel dialog
	protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false,true,true,false,true,true);
	
	/**
	 * Protected so that a subclass's createPanel can fill it. The row methods and applyFilter need
	 * it set by createPanel first.
	 */
	protected Vector listPanels;
}
