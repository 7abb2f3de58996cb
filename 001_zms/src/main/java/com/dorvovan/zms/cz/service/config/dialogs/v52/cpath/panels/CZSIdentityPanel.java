package com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWV52CChannel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.components.v52.CZSCPathType;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.panels.components.CZSCChannelSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSResponseUtils;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * CZSIdentityPanel serves as the Identity panel configuration for
 * <code> V52 C-Path </code>
 */
public class CZSIdentityPanel extends CZSIdentityConfigPanel implements CZFWNotifyListener
{

    /** CZSCChannelSelectionField that launches the CChannelSelectionDialog */
    private CZSCChannelSelectionField logicalChannelID;
	/**
	 * Interface group above the selection, read once in the constructor and used as the parent for
	 * the C-Channel search.
	 */
	private V52IgHandle igHandle;
	private CChannelLister cchannelListerDelegate;
	/**
	 * Result of the last C-Channel search; cleared in dispose.
	 */
	private List cchannelList;
	private V52LinkRetriever v52LinkRetriever;
	/**
	 * Must be set before setV52Link, which copies it into the time slot field.
	 */
	private String timeSlotIndex;
	private CSV52LinkData v52LinkData;

	/**
	 * Display-only fields with no data attribute behind them, so their text is never sent to the
	 * server.
	 */
	private CZFWTextField dummyLinkField;
	private CZFWTextField dummyTimeField;

	/** Internal keys used to differentiate between <code>CZFWAttribute</code> <code>Map</code> key types */
    private static final String ID_KEY = "ID";
    private static final String IG_NAME_KEY = "IG_Name";
    private static final String TYPE_KEY = "Type";
    private static final String SELECT_LOGICAL_CHANNEL_KEY = "Select_Logical_Channel";
    private static final String LOGICAL_CHANNEL_ID_KEY = "Logical_Channel";
	private static final String LINK_NAME_KEY = "Link_Name";
	private static final String TIME_SLOT_KEY = "TimeSlot";
	private static final String OPER_STATUS = "OperStatus";

    /**
     * Attribute names for the display-only fields; they don't match any server field.
     */
    private static final String LINK_DUMMY_ATTR = "linkDummyAttr";
	private static final String TIMESLOT_DUMMY_ATTR = "timeSlotDummyAttr";

    /**
     * Creates an identity panel configuration panel using the specified
     * attributes for the specified operation using the specified
     * container and context.
     *
     * @param attrs <code>Map</code> of attributes used to create this panel.
     * @param op <code>int</code> that is the operation this dialog. Valid
     *           values include ADD, EDIT, and VIEW in CZFWBaseObject
     * @param context <code>CZFWContext</code> used to perform context-sensitive actions.
     * @param container <code>CZFWPanelContainer</code> used to access the container
     *              for this panel.
     */
    public CZSIdentityPanel(Map attrs, int op,
                            CZFWContext context, CZFWPanelContainer container) {
        super("properties.v52CPath", attrs, op, container, context, true);
		// Requires an "Ig" ancestor of selection 0; without one this throws before the panel is
		// built.
		igHandle = (V52IgHandle) context.getSelection(0).getParentInstance("Ig").getHandle();
		cchannelListerDelegate = new CChannelLister(igHandle);
		v52LinkRetriever = new V52LinkRetriever();
    }

    /**
     * Add the component specific attributes to the Panel.
     */
    protected void addAttributes() {
        super.addAttributes();

        // Add IG Name field
        CZFWTextField tf = new CZFWTextField(14, 32);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("igName"),
                                  tf, getPanelName(),
                                  getDisplayString(IG_NAME_KEY), 1);
        addAttribute(ta);

        // Add ID field
        tf = new CZFWNumericTextField(5, 5);
        ta = new CZFWTextAttribute(new ZInteger("id"), tf,
                                   getPanelName(), getDisplayString(ID_KEY), 1);
        addAttribute(ta);

        //Add CPathType field
        CZFWComboBox cb = new CZSCPathType();
        // The path type combo uses the same item table the list panel uses to render types.
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("pathType"), cb,
                 getPanelName(), getDisplayString(TYPE_KEY), 4);
        cba.setQuickConfig(true);
        addAttribute(cba);


        //Add Logical Channel ID field
        logicalChannelID = new CZSCChannelSelectionField(this.getContainer().getParentDialog(),
                  (CZFWInterfaceGroup)context.getParentObject(), getDisplayString(SELECT_LOGICAL_CHANNEL_KEY), this);
        CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("logicalChannelId"), logicalChannelID,
                 getPanelName(), getDisplayString(LOGICAL_CHANNEL_ID_KEY), 4);
        addAttribute(treeAttr);
        treeAttr.setQuickConfig(true);

        // Display-only link name and time slot fields, added directly to the layout
        dummyLinkField = new CZFWTextField(14, 32);
        // These two fields go straight into the layout instead of through addAttribute, so they
        // don't take part in loading or saving.
        CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
        ta = new CZFWTextAttribute(new ZString(LINK_DUMMY_ATTR),
								   dummyLinkField, getPanelName(),getDisplayString(LINK_NAME_KEY),
								   1);
        // Enabled for the add mode too, so the fields show up while a new C-Path is being created.
        ta.getDisplayMode().setAdd(true);
        computeSize(ta);
        layout.addAttribute(ta.getAttributeLabel(),
							ta.getPanelComponent(), 0.0, 0.0, 0);
		dummyTimeField = new CZFWTextField(5, 10);
        ta = new CZFWTextAttribute(new ZString(TIMESLOT_DUMMY_ATTR),
								   dummyTimeField, getPanelName(), getDisplayString(TIME_SLOT_KEY),
								   1);
        ta.getDisplayMode().setAdd(true);
        computeSize(ta);
        layout.addAttribute(ta.getAttributeLabel(),
							ta.getPanelComponent(), 0.0, 0.0, 0);

		// Operational status values as stored: 1 shows "Up", 2 shows "Down".
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1),"Up");
		ht.put(new Integer(2),"Down");
		cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("ifOperStatus"), cb,
                 getPanelName(), getDisplayString(OPER_STATUS), 2);
        cba.setQuickConfig(true);
        addAttribute(cba);

        // Must stay last so every attribute above is registered before the panel is finished.
        addingComplete();
    }

	public V52IgHandle getIgHandle()
	{
		return igHandle;
	}

	protected CZFWPanelContainer getContainer()
	{
		return super.getContainer();
	}

	protected void setTimeSlotIndex(String timeSlotIndex)
	{
		this.timeSlotIndex = timeSlotIndex;
	}

	/**
	 * Assumes the link name is present; the time slot index must already be set by the caller.
	 */
	public void setV52Link(CSV52LinkData v52LinkData)
	{
		this.v52LinkData = v52LinkData;
		String linkName = v52LinkData.getName().getCurrentValueAsString();
		dummyLinkField.setText(linkName);
		dummyTimeField.setText(timeSlotIndex);
	}

    /**
     * Sets values for the contained attributes based on the data
     * represented by the <code>Hashtable</code> for the
     * specified object type returned from the server.
     * Unless the operation is ADD, the logical channel is then looked up
     * to fill in the link name and time slot fields.
     *
     * @param data <code>Hashtable</code> containing data for the
     *             object into the various attributes.
     * @param objType <code>String</code> that identifies the object type
     *                for which the data is returned.
     */
    public void processServerResponse(Hashtable data, String objType) {
        super.processServerResponse(data, objType);
		// A new C-Path has no logical channel on the server yet, so there is nothing to look up.
		if(isAdd()) return;

		ZInteger logicalChanId = (ZInteger)data.get("logicalChannelId");
		// Starts a two-step chain: find the C-Channel by its logical channel ID, then fetch its
		// parent link for the name.
		if(logicalChanId != null) cchannelListerDelegate.list(logicalChanId.getCurrentValue());
    }

    /**
     * Receives the <code>CZFWV52CChannel</code> selected in the Logical
     * Channel Selection dialog and updates the link name and time slot fields.
     *
     * @param obj <code>Object</code> representing the selected C-Channel.
     */
    public void notify(Object obj) {
		// Assumes the selected object is a C-Channel whose parent holds the link data.
		CZFWV52CChannel channelObj = (CZFWV52CChannel)obj;
		CSV52LinkData linkData = (CSV52LinkData)channelObj.getParent().getData();
		CSV52CChannelData cchannelData = (CSV52CChannelData)channelObj.getData();
		String timeSlotIndex = cchannelData.getTimeSlotIndex().getCurrentValueAsString();

		// Order matters: setV52Link shows the time slot stored here.
		setTimeSlotIndex(timeSlotIndex);
		setV52Link(linkData);
    }

    /**
     * Disposes of all dialog specific resources and performs any other dialog cleanup.
     */
    public void dispose() {
        logicalChannelID = null;
		igHandle = null;
		cchannelListerDelegate = null;
		if(cchannelList != null){
			cchannelList.clear();
			cchannelList = null;
		}
		v52LinkRetriever = null;
		timeSlotIndex = null;
		v52LinkData = null;

		dummyLinkField = null;
		dummyTimeField = null;

        super.dispose();
    }

	/**
	 * Looks up the C-Channel with a given logical channel ID under the interface group.
	 */
	private class CChannelLister implements CZSServiceResponseListener
	{
		private BaseHandle parent;

		public CChannelLister(BaseHandle parent)
		{
			this.parent = parent;
		}

		public void list(int logicalChannelID)
		{
            BaseFilter filter = new BaseFilter();
            filter.setType("V52CChannel");
            // The query value is the ID as decimal text, e.g. 5 becomes "5".
            filter.setQueryElement("logicalChannelId", new StringBuffer().append(logicalChannelID).append("").toString());
			CZSListServiceRequest request = new CZSListServiceRequest(parent, filter);
			CZSListService.instance().list(request, this);
			// Pairs with receivedPanelResponse in update so the container knows when requests are
			// outstanding.
			getContainer().sentPanelRequest();
		}

		public void update(CZSServiceResponse response)
		{
			// Called before the success check so the pending count is balanced even on failure.
			getContainer().receivedPanelResponse();
			if (!getContainer().isListSuccessful(response))
			{
				return;
			}

			cchannelList = CZSResponseUtils.createDataList(response.getResponse());

			// Only the first match is used; an empty list makes this throw.
			CSV52CChannelData cchannelData = (CSV52CChannelData)cchannelList.get(0);
			setTimeSlotIndex(cchannelData.getTimeSlotIndex().getCurrentValueAsString());
			// The C-Channel's parent handle is taken to be its V5.2 link.
			v52LinkRetriever.get((V52LinkHandle) ((EntityHandle) cchannelData.getHandle()).getParentHandle());
		}
	}

	/**
	 * Fetches a single V5.2 link so its name can be shown.
	 */
	private class V52LinkRetriever implements CZSServiceResponseListener
	{
		private BaseHandle parent;

		public void get(V52LinkHandle handle)
		{
			CZSServiceRequestElement requestElement = new CZSServiceRequestElement(new CSV52LinkData(handle));
			CZSServiceRequest request = new CZSServiceRequest();
			request.add(requestElement);
			CZSConfigService.instance().view(request, this);

			getContainer().sentPanelRequest();
		}

		public void update(CZSServiceResponse response)
		{
			getContainer().receivedPanelResponse();

			if (!getContainer().isSuccessful(response))
			{
				return;
			}

			// An empty response leaves the link fields as they were.
			if(response.getResponse() == null || response.getResponse().getResponseElement(0) == null) return;

			CommonResponseElement element = (CommonResponseElement) response.getResponse().getResponseElement(0);
			if (element != null)
			{
				setV52Link((CSV52LinkData)element.getData());
			}
		}
	}

}
