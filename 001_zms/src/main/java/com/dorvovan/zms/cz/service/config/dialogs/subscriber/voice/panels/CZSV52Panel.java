/*
 * Endpoint panel that edits a V5.2 subscriber voice endpoint, either by picking an IG user port
 * directly or by picking a D-channel VC that supplies the port. The constructor builds the user
 * type, ISDN channel, user port and D-channel VC attributes, and changes to the user type or
 * channel combo run propertyChange. That method switches which selector is visible and sends a
 * (type, channelId) pair to every registered notify listener. The D-channel selection field is
 * itself one of those listeners, and DChannelVCListener remembers the chosen VC and forwards its
 * AAL2 endpoint data to the listeners. In add mode, setHiddenAttributes later copies the IG name
 * and user port id into the data object from whichever path is visible.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZSSubVoiceUserType;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSDChannelVCSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSUserPortSelectionField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Endpoint panel for a <code>CSSubVoiceV52EndPointData</code>.
 * 
 */
public class CZSV52Panel extends CZSEndpointPanel implements PropertyChangeListener
{
	/**
	 * Class constructor.
	 * 
	 * @param operation
	 *            the operation mode
	 * @param context
	 *            the operation context
	 * @param device
	 *            the device
	 */
	public CZSV52Panel(int operation, CZFWPanelContainer context, CZFWBaseDevice device)
	{
		super(operation, context, PANEL_NAME_KEY, getApplicability(), "SubVoiceV52EndPoint Def");
		// The device must be assigned here because addPanelAttributes reads it through getDevice
		// to build the user port selection field.
		this.device = device;

		addPanelAttributes(); // must call after class data is set.

		if (isAdd())
		{
			// autoCreateCompositeObject returns false, so in add mode the composite object is
			// created here, after the attributes exist.
			createCompositeObject();
		}
	}

	/*
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Both combo values are parsed as integers; if either is empty or not numeric, the
		// exception is swallowed and neither visibility nor listeners change. The event argument
		// is never read, which lets addNotificationListener pass null.
		try
		{
			int type = Integer.parseInt(userTypeAttr.getValue());

			int channelId = Integer.parseInt(channelIdAttr.getValue());

			if (channelIdAttr != null)
			{
				// User types 1 and 2 select a user port directly, so the channel combo is disabled
				// and the D-channel VC selector is hidden; every other type takes its port from a
				// chosen D-channel VC.
				if (type == 1
						|| type == 2)
				{
					channelIdAttr.setEnabled(false);
					userPortAttr.setVisible(true);
					dChannelAttr.setVisible(false);
				}
				else
				{
					channelIdAttr.setEnabled(true);
					userPortAttr.setVisible(false);
					dChannelAttr.setVisible(true);
				}
			}

			if (listeners != null)
			{
				for (int i = 0; i < listeners.size(); i++)
				{
					// A fresh pair is built for each listener, so listeners never share one pair
					// object.
					CZFWPair data = new CZFWPair(new Integer(type), new Integer(channelId));
					((CZFWNotifyListener) listeners.get(i)).notify(data);
				}

			}
		}
		catch (Exception e)
		{
			// no-op
		}

	}

	/*
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#processServerResponse(java.util.Hashtable,
	 *      java.lang.String)
	 */
	public void processServerResponse(Hashtable results, String suggestedSortAttributeName)
	{
		super.processServerResponse(results, suggestedSortAttributeName);

		if (isAdd())
		{
			return;
		}

		// Only in modify mode: the server's IG name becomes the user port field's display text, so
		// an existing endpoint shows its interface group.
		ZString igName = (ZString) results.get("igName");

		if (igName != null)
		{
			userPortSelection.setDisplayText(igName.getCurrentValue());
		}
	}
	
	/**
	 * Adds a notification listener that gets notified of the current user type and channel id
	 * whenever they change, and once right away in order to be in sync.
	 * 
	 * @param listener
	 *            the listener
	 */
	public void addNotificationListener(CZFWNotifyListener listener)
	{
		if (listener != null)
		{
			listeners.add(listener);	
			// The immediate call gives the new listener the current type and channel without
			// waiting for a change.
			this.propertyChange(null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#computeEndpointNumber()
	 */
	protected int computeEndpointNumber()
	{
		int type = getEndpointType();
		int epNumber = 0;

		// Endpoint types 2, 7, 10 and 11 give endpoint number 2; every other type gives 0, for
		// example type 3 gives 0.
		if (type == 2
				|| type == 11
				|| type == 7
				|| type == 10)
		{
			epNumber = 2;
		}

		return epNumber;
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#getEndpointObjectType()
	 */
	protected String getEndpointObjectType()
	{
		return "SubVoiceV52_EndPoint";
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#createTemplateData()
	 */
	protected CSTemplateData createTemplateData()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#createTestData()
	 */
	protected BaseData createTestData()
	{
		CSSubVoiceV52EndPointData data = new CSSubVoiceV52EndPointData();
		// User type 3 with channel id 1 is the case that getV52EndPointUserPortString renders as
		// the B1-Channel string.
		data.setIsdnChannelId(1);
		data.setUserType(3);
		
		return data;
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#addAttributes()
	 */
	protected void addAttributes()
	{
		// no-op		
	}
	
	
	/**
	 * Returns whether composite object should be created when ui is built.
	 * 
	 * @return <code>true</code> if should create
	 */
	protected boolean autoCreateCompositeObject()
	{
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#setHiddenAttributes(com.dorvovan.zms.common.basics.BaseData)
	 */
	public void setHiddenAttributes(BaseData data)
	{
		if (isAdd())
		{
			// if the dChannelAttr is visible get the data for the user port id and ig name
			// from the selected D-channel VC, otherwise get from ui
			if (!userPortAttr.isVisible())
			{
				CSSubVoiceV52EndPointData v52EndPoint = (CSSubVoiceV52EndPointData) getDataObject();
				// With no D-channel VC selected yet, an empty list is used, so nothing is copied.
				// If several V5.2 endpoints are in the composite data, the last one's values are
				// the ones kept.
				List objects = dChannelVCObj != null ? dChannelVCObj.getCompositeData() : new Vector();

				for (int i = 0; i < objects.size(); i++)
				{
					if (((BaseData) objects.get(i)).getHandle().getTypeAsString().equals(
							"SubVoiceV52_EndPoint"))
					{
						CSSubVoiceV52EndPointData dChannelObj = (CSSubVoiceV52EndPointData) objects
								.get(i);

						v52EndPoint.setIgName(dChannelObj.getIgName().getCurrentValue());
						v52EndPoint.setUserPortId(dChannelObj.getUserPortId().getCurrentValue());
					}
				}
			}

			else
			{
				((CSSubVoiceV52EndPointData) getDataObject()).setIgName(userPortSelection
						.getIgName());
				((CSSubVoiceV52EndPointData) getDataObject()).setIsdnChannelId(0);
			}
		}
	}

	private void addPanelAttributes()
	{
		CZFWComboBox tmpCombo = new CZSSubVoiceUserType();
		// The ZInteger names match the V5.2 endpoint data attributes that these widgets edit.
		userTypeAttr = new CZFWComboBoxAttribute(new ZInteger("userType"), tmpCombo,
				getPanelName(), getDisplayString(USER_TYPE_KEY),
				4);
		userTypeAttr.setQuickConfig(true);
		addAttribute(userTypeAttr);
		// The panel listens to both combos, so either change runs propertyChange.
		userTypeAttr.addPropertyChangeListener(this);

		Hashtable channelIdHt = new Hashtable();
		// Channel combo keys 1 and 2 are the isdnChannelId values stored for B1 and B2.
		channelIdHt.put(new Integer(1), getString("B1"));
		channelIdHt.put(new Integer(2), getString("B2"));
		CZFWComboBox channelIdCombo = new CZFWComboBox(channelIdHt);
		channelIdAttr = new CZFWComboBoxAttribute(new ZInteger("isdnChannelId"),
				channelIdCombo, getPanelName(), getString(ISDN_CHAN_ID_KEY),
				4);
		addAttribute(channelIdAttr);
		channelIdAttr.addPropertyChangeListener(this);

		userPortSelection = new CZSUserPortSelectionField(getContainer().getParentDialog(),
				getDevice());

		userPortAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("userPortId"),
				userPortSelection, getPanelName(), getDisplayString(IG_USER_PORT_KEY),
				4);
		addAttribute(userPortAttr);

		// The user port field also receives user type changes directly, alongside this panel.
		userTypeAttr.addPropertyChangeListener(userPortSelection);

		CZSDChannelVCSelectionField sel = new CZSDChannelVCSelectionField(getContainer()
				.getParentDialog(), context.getFirst().getParent());
		sel.addNotifyListener(new DChannelVCListener());
		dChannelAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("DChannelVC"), sel,
				getPanelName(), getDisplayString("SelectDChannelVC"), 4);
		// Registering the selection field as a notify listener also calls propertyChange once, so
		// it receives the current pair here. Later it also receives AAL2 endpoint objects from
		// DChannelVCListener, so it gets two kinds of notification.
		addNotificationListener(sel);
		((CZFWAttributeLayout) this.getLayout()).addAttribute(dChannelAttr.getAttributeLabel(),
				dChannelAttr.getPanelComponent());

		// The D-channel VC attribute is placed in the layout directly instead of through
		// addAttribute; isApplicable keeps it shown in add mode.
		addingComplete();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.utils.CZFWBasePanel#isApplicable(com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute)
	 */
	protected boolean isApplicable(CZFWBaseAttribute attr)
	{
		// In add mode the D-channel VC attribute is always applicable, whatever the base rules
		// decide.
		if (isAdd() && attr.equals(this.dChannelAttr))
		{
			return true;
		}

		return super.isApplicable(attr);
	}

	/*
	 * Getter util
	 */
	private CZFWBaseDevice getDevice()
	{
		return device;
	}

	/*
	 * returns the applicability map
	 */
	private static Hashtable getApplicability()
	{
		// The map is built once from a data object with all attributes created and is then shared
		// by every panel instance. It is static because the constructor needs it before super
		// returns.
		if (APPLICABILITY == null)
		{
			CSSubVoiceV52EndPointData tmpObj = new CSSubVoiceV52EndPointData();
			tmpObj.createAllAttributes();
			APPLICABILITY = tmpObj.makeAttrList();
		}

		return APPLICABILITY;
	}
	
	/**
	 * The class listens for DChannelVC selection changes and notifies the registered listeners
	 * about that.
	 */
	class DChannelVCListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			// The stored connection is what setHiddenAttributes reads later to copy the IG name
			// and user port id.
			dChannelVCObj = (CZFWSubVoiceConn) obj;
			
			if (listeners != null)
			{
				List objects = dChannelVCObj.getCompositeData();

				for (int i = 0; i < objects.size(); i++)
				{
					// Only AAL2 endpoint entries of the chosen VC are forwarded, and each one goes
					// to every listener.
					if (((BaseData) objects.get(i)).getHandle().getTypeAsString().equals(
							"SubVoiceAal2_EndPoint"))
					{
						for(int j = 0; j < listeners.size(); j++)
						{
							((CZFWNotifyListener) listeners.get(j)).notify(objects.get(i));
						}
					}
				}
			}
		}

	}

	private static final String PANEL_NAME_KEY = "V52_Endpoint";

	private static final String IG_USER_PORT_KEY = "IG_User_Port";

	private static final String USER_TYPE_KEY = "User_Type";

	private static final String ISDN_CHAN_ID_KEY = "ISDN_Channel_ID";

	private static Hashtable APPLICABILITY;

	private CZFWBaseDevice device;
	
	private CZSUserPortSelectionField userPortSelection;

	/**
	 * Holds CZFWNotifyListener objects; it is set by the field initializer before the constructor
	 * body runs, so addPanelAttributes can add to it.
	 */
	private Vector listeners = new Vector();

	private CZFWComboBoxAttribute channelIdAttr, userTypeAttr;

	private CZFWTreeSelectionTextAttribute userPortAttr, dChannelAttr;

	/**
	 * Stays null until a D-channel VC is chosen.
	 */
	private CZFWSubVoiceConn dChannelVCObj;
}
