package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanelChanger;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanelFactory;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSHuntGroupIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
This dialog is used to configure a subscriber voice connection. For a hunt
group connection it shows the hunt group identity panel, otherwise the
identity and connection panels, plus the endpoint panels for the connection
type.
*/
public class CZSSubscriberVoiceConfigDialog extends CZConfigDialog
{

    /**
     * Primary constructors that will construct this configuration dialog with
     * a dialog type.
     * @param context       The selection context that will define the mode of
     * this dialog.
     * @param parent        The parent dialog for this dialog.
     * @param dialogType    The type of dialog.
     */
    public CZSSubscriberVoiceConfigDialog(CZFWContext context,
                                          JDialog parent,
                                          int dialogType)
    {
        super(context, parent, dialogType, "properties.subscriber", CZSSubscriberVoiceConfigDialog.DEF_PREFERENCES);

        requestManager = new CZFWRequestManager(getDialogManager());
    }

    public CZSSubscriberVoiceConfigDialog(CZFWContext context,
                                          JFrame parent,
                                          int dialogType)
    {
        super(context, parent, dialogType, "properties.subscriber");
        templateButton.setEnabled(false);
        requestManager = new CZFWRequestManager(getDialogManager());
    }

    public BaseData createFakeData()
    {
        CSSubVoiceConnData sub = new CSSubVoiceConnData(new SubVoiceConnHandle());
        sub.setAdminStatus(1);
        sub.setConnectionIndex(100);
        sub.setConnectionType(1);
        sub.setEndPointOneIndex(11);
        sub.setEndPointTwoIndex(22);
        sub.setConnectionDesc("000-555-0100");
        return sub;
    }


    /* ************************************************************************
     * Method signatures being implemented that are abstract in super classes.
     */

    /**
     * Overrides this method from super class <code>CZBaseConfigDialog</code>.
     * See superclass for more details. This class creates and
     * will return an instance of <code>CZFWHierarchy</code>, which is
     * used to describe the hierachical layout and
     * contents of this dialog. A hunt group connection that is not being
     * added gets the hunt group identity panel, any other gets the identity
     * and connection panels.
     * @param attrList an attribute list
     * @return the resultant hierarchical layout of this dialog
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {

        // Both panels are always built, even for a hunt group, because initPanelFactory later uses
        // connPanel as the connection type source.
        identityPanel = new CZSIdentityPanel(attrList,
                                             getDialogType(),
                                             this);
        connPanel = new CZSConnPanel(attrList,
                                     getDialogType(),
                                     this);

        CZFWHierarchy h = new CZFWHierarchy();
        // The hunt group value is read from the selection only when not adding (type 1), since an
        // add dialog has no existing connection data to read.
        if ( getDialogType() != CZFWBaseDialog.ADD &&
                ((CSSubVoiceConnData)context.getSelection( 0).getData()).getHuntGroup().getCurrentValue() == 1)
        { // huntgroup
            CZSHuntGroupIdentityPanel hgIdentityPanel = new CZSHuntGroupIdentityPanel(attrList,
                getDialogType(),
                this);
            h.addChild(CZFWHierarchy.root, hgIdentityPanel);
        }
        else
        {
            h.addChild(CZFWHierarchy.root, identityPanel);
            h.addChild(CZFWHierarchy.root, connPanel);
        }
        return h;
    }

    /**
     * Overrides this method from super class <code>CZBaseConfigDialog</code>.
     * See superclass for more details.
     * @return The data object
     */
    protected BaseData createDataObject()
    {
        return new CSSubVoiceConnData((SubVoiceConnHandle)createHandle());
    }


    /**
     * Creates the handle for this dialog which will be used to retrieve the
     * correct data object.
     * @return the handle for this dialog
     */
    protected BaseHandle createHandle()
    {
        if (context == null) return null;
        SubVoiceConnHandle handle;
        if (dialogType == CZFWBaseDialog.ADD)
        {
            // We need to create a subscriber
            //line handle out of a subscriber port handle.
            SubscriberPortHandle subHandle = (SubscriberPortHandle)context.getSelection( 0).getParentHandle();
            // When adding, the new connection hangs off the selected subscriber port, so the
            // selection's parent handle must be a SubscriberPortHandle; index 0 marks a connection
            // that does not exist yet.
            handle = new SubVoiceConnHandle( CZUser.instance.getCurrentGroup(), 0, subHandle);
        }
        else
        {
            handle = (SubVoiceConnHandle)context.getSelection(0).getHandle();
        }

        return handle;
    }

    /**
     * Overrides this method from super class <code>CZBaseConfigDialog</code>.
     * See superclass for more details. This method adds the feature one panel
     * when the connection type needs it, and sets the member
     * data <code>lineGroupId</code> to the line group ID of the subscriber
     * port when adding, or of the connection otherwise, for later use
     * in the <code>processServerResponse()</code> method.
     * @param data the incoming data object
     */
    protected void setDataObject(BaseData data)
    {
        CSSubVoiceConnData subVoiceConn = (CSSubVoiceConnData) data;
        connType = subVoiceConn.getConnectionType().getCurrentValue();
        //Add Feature one panel here (if needed)
        if ((connType == 14
                || connType == 19
                || connType == 8
                || connType == 3
                || connType == 15
                || connType == 10
                || connType == 20)
                && subVoiceConn.getHuntGroup().getCurrentValue() != 1
                && connFeatureOnePanel == null)
        {
            connFeatureOnePanel = new CZSConnFeatureOnePanel(getAttrList(), getDialogType(), this);
            addPanelToDialog( connFeatureOnePanel);
            connFeatureOnePanel.setDataObject( subVoiceConn);
        }
        // When adding, the line group comes from the selected port because the new connection has
        // none yet.
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
            CSSubscriberPortData portData = (CSSubscriberPortData)context.getSelection(0).getData();
            lineGroupId = portData.getLgId().getCurrentValueAsString();
        }
        else 
        {
            lineGroupId = subVoiceConn.getLgId().getCurrentValueAsString();
        }
        // Must run before the superclass call so the endpoint panels exist when the data is passed
        // on to the panels.
        initPanelFactory(subVoiceConn);
        super.setDataObject(data);

    }

    protected String getDialogTitleKey()
    {
        if ( getDialogType() != CZFWBaseDialog.ADD &&
            ((CSSubVoiceConnData)context.getSelection( 0).getData()).getHuntGroup().getCurrentValue() == 1)
            return "HuntGroupDialogTitle";
        else
            return "VoiceDialogTitle";
    }
    /**
     * Overrides this method from super class <code>CZBaseConfigDialog</code>.
     * See superclass for more details. When adding, the ATM logical of the
     * line group is requested once after the first server response.
     * @param responseData The data object coming in from the server.
     */
    public void processServerResponse(BaseData responseData)
    {
        super.processServerResponse( responseData);
        // The flag limits the logical lookup to the first response when adding; later responses
        // don't send it again.
        if ( !hasSubLogData && getDialogType() == CZFWBaseDialog.ADD)
        {
            DeviceHandle deviceHandle = (DeviceHandle)((EntityHandle)context.getSelection( 0).getHandle()).getHandle( "Device");
            // The request is not held anywhere; the list service keeps it as its listener, and its
            // result lands in subscrbrLogData.
            new RetrieveLogical( lineGroupId, deviceHandle, null);
            hasSubLogData = true;
        }
    }

    /**
     * @return the line group identifier of the selected subscriber port.
     */
    public String getLineGroupId()
    {
        return lineGroupId;
    }

    private void initPanelFactory( CSSubVoiceConnData voiceConn)
    {
        // The factory is built once; a later setDataObject leaves the existing endpoint panels in
        // place.
        if ( panelFactory != null) return;

        // Create a panel changer that will update the connection type.
        CZSEndpointPanelChanger panelChanger = new CZSEndpointPanelChanger( this);

        // This is quite important. This seeds the pannel changer with the last
        // known conn type. This allows it to remove the last
        // known connection type when it is notified of changes.
        panelChanger.setType( voiceConn.getConnectionType().getCurrentValue());

        // connPanel must already exist, which getHierarchy ensures, or this throws.
        connPanel.addConnectionTypeListener( panelChanger);

        Object handle = context.getSelection( 0).getHandle();
        DeviceHandle deviceHandle = (DeviceHandle) (((EntityHandle)handle).getHandle( "Device"));

        CZFWBaseDevice device = CZFWDeviceFactory.create( deviceHandle);

        // Create a factory that will insert the panels we support into
        // the main panel based on the connection type that is given.
        panelFactory = new CZSEndpointPanelFactory( getDialogType(), voiceConn.getConnectionType().getCurrentValue(), device);

        // Associate the change notifyer with the factory.
        panelFactory.setFactoryListener(panelChanger);

        panelFactory.setContainer(this);
        panelFactory.setData(voiceConn);
        panelFactory.constructPanels();
    }


    protected void prepareCompositeData( byte requestType)
    {
        // The superclass prepares the composite data first; the endpoints are then given their
        // parent handle.
        super.prepareCompositeData( requestType);

        //Each endpoint's parent handle is set to the handle of this
        //voice connection.
        Collection endpoints = getCompositeDataObjects();
        Iterator i = endpoints.iterator();
        while( i.hasNext())
        {
            // Every composite data object is taken to be an endpoint; any other kind would fail
            // this cast.
            CSEndPointData ep = (CSEndPointData)i.next();
            ((EntityHandle)ep.getHandle()).setParentHandle( (SubVoiceConnHandle)data.getHandle());
        }
    }

    /** Releases the panel references. */
    public void dispose()
    {
        // The panel references are cleared before the superclass dispose so this dialog stops
        // holding them.
        identityPanel = null;
        connPanel = null;
        connFeatureOnePanel = null;
        panelFactory = null;

        super.dispose();
    }

    /* ************************************************************************
     * Instance Methods
     */

    
    /**
     * Lists the ATM logical of a line group and stores the first result as
     * the subscriber port logical data, notifying the listener if one is
     * given.
     */
    private class RetrieveLogical implements CZSServiceResponseListener
    {
        public RetrieveLogical( String lgId, DeviceHandle parentHandle, CZFWNotifyListener listener)
        {
            this.listener = listener;

            BaseFilter filter = new BaseFilter();
            filter.setType("ATM_Logical");
            filter.setQueryElement( "lineGroupId", lgId);

            CZSListServiceRequest listRequest = new CZSListServiceRequest(parentHandle, filter);
            // Returning on the main thread lets update change dialog state and notify Swing
            // listeners directly.
            listRequest.setReturnOnMainThread( true);

            CZSListService listService = CZSListService.instance();
            listService.list( listRequest, this);

            // The request is registered after it is sent, and update always calls
            // receivedResponse, even when the response is empty or failed.
            requestManager.sentRequest( this, true);
        }

        /**
         * To update client's data
         * @param response the list service response
         */
        public void update( CZSServiceResponse response)
        {
            BaseResponse baseResp = response.getResponse();
            Vector responseList = response.getList();
            if ( baseResp.size() > 0)
            {
                CommonResponseElement element = (CommonResponseElement)baseResp.getResponseElement( 0);
                // A failed status clears the stored logical unless simulating, where the list is
                // used as it is.
                if ( element.getStatus().getStatus() != OperationStatus.SUCCESS && !CZAAppController.SIMULATING)
                {
                    subscrbrLogData = null;
                }
                else
                {
                    // Only the first logical is kept, and an empty list leaves the earlier value
                    // unchanged and does not notify the listener.
                    if ( responseList.size() > 0)
                    {
                        subscrbrLogData = (CSATMLogicalData)responseList.get( 0);
                        if ( listener != null)
                            listener.notify( subscrbrLogData);

                    }
                }
            }
            requestManager.receivedResponse( this);
        }

        private CZFWNotifyListener listener = null;
    }

    /**
     * Overrides the super class to set the default name for this
     * subscriber line connection.
     */
    protected void setSpecialAttributeValues(BaseData dataObject)
    {
        CSSubVoiceConnData subVoiceConn = (CSSubVoiceConnData) dataObject;
        ZString name = subVoiceConn.getName();
        // The default name is filled in only on add and only if the user has not edited the name.
        if (isAdd() && name != null && !name.hasChanged())
        {
            // set a default name
            name.setCurrentValue(name.getDefaultValue());
        }
    }
    public CSATMLogicalData getSubPortLogicalData()
    {
        return subscrbrLogData;
    }
    public ArrayList getAal2LogicalData()
    {
        // The cast expects the selection's "Device" instance to be a CZFWBaseDevice.
        return ((CZFWBaseDevice)context.getSelection( 0).getInstance( "Device")).getAal2ProxyPhysicalsList();
    }
    /*
     called to request for Logical info when and if required
     */
    public void requestForLogical( String lgID, DeviceHandle parentHandle, CZFWNotifyListener listener)
    {
        new RetrieveLogical( lgID, parentHandle, listener);
    }
    public int getConnectionType()
    {
        return connType;
    }
    public String getConnectionFeatureOneString()
    {
        // Returns null when the connection type has no feature one panel.
        if ( connFeatureOnePanel != null)
            return connFeatureOnePanel.getFeatureSelectedString();
        return null;
    }
    public static void main(String args[])
    {
        new CZSSubscriberVoiceConfigDialog(null, new JDialog(), CZFWBaseDialog.MOD);
    }

    /* ************************************************************************
     * Data fields
     */

    /** this holds the preferences for this configuration base class */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
        new CZBaseConfigDialog.Preferences(false, true, true, true, true, true);

    /** the identity panel */
    private CZSIdentityPanel identityPanel;

    /** the connection configuration panel */
    private CZSConnPanel connPanel;

    /** The factory that will handle the creation and setup of the various
     * type panels.
     */
    private CZSEndpointPanelFactory panelFactory;

    /** Tracks the list requests sent by this dialog. */
    private CZFWRequestManager requestManager;

    private boolean hasSubLogData = false;
    private CSATMLogicalData subscrbrLogData = null;

    /* region: Member data */

    /** The line group ID of the subscriber port for which this line is ADDed */
    private String lineGroupId;

    private CZSConnFeatureOnePanel connFeatureOnePanel = null;

    /** This holds the last connection type that was set with the dialog. This
     * information is used to eliminate and create panels on the fly. */
    private int connType;

    /* endregion */
}
