package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.components.CZSHuntGroupIndexListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSHuntGroupIndexTranslator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 *
 * The class for the Hunt Groups panel for the DS1 endpoints
 *
 */
public class CZSHuntGroupsDsOnePanel extends CZSEndpointPanel {

    /**
     * Panel key passed to the superclass; it also names the attributes this panel adds through
     * getPanelName().
     */
    private final static String PANEL_NAME_KEY = "HuntGroupsDsOne_Endpoint";

    private CZFWBaseDevice device;
    private CZSHuntGroupIndexListSelector hgIdx1ListSelector = null;
    private CZSHuntGroupIndexListSelector hgIdx2ListSelector = null;
    private CZSHuntGroupIndexListSelector hgIdx3ListSelector = null;
    private CZSHuntGroupIndexTranslator translator = null;

    /**
     * The constructor.
     * @param formMode
     * @param container
     * @param device The access device object
     */
    public CZSHuntGroupsDsOnePanel(final int formMode, final CZFWPanelContainer container, final CZFWBaseDevice device) {
        // getApplicability() runs before the instance exists, so it must stay static; it builds
        // the attribute list once and shares it across all panels of this class.
        super(formMode, container, PANEL_NAME_KEY, getApplicability(), "SubVoiceDsOneEndPoint Def");
        this.device = device;
        // Attributes are added at the end of the constructor, because addAttributes reads the
        // context selection and getContainer(), which the superclass sets up.
        this.addAttributes();
    }

    /**
     * Validate data entered in this panel.
     * @return true if data is valid, otherwise false
     */
    public boolean validateAttrs() {
        boolean valid = true;

        // All three hunt group index values must parse as integers. A blank or non-numeric value
        // in any of them makes the whole panel invalid, and the first failure skips the remaining
        // checks.
        try {
        	Integer.parseInt(hgIdx1ListSelector.getAttribute().getValue());
        	Integer.parseInt(hgIdx2ListSelector.getAttribute().getValue());
        	Integer.parseInt(hgIdx3ListSelector.getAttribute().getValue());
        } catch ( NumberFormatException ne ) {
        	valid = false;
        }

        return valid;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#processServerResponse(Hashtable, String)
     */
    public void processServerResponse(Hashtable data, String objType) {
    	((CZSHuntGroupIndexTranslator)hgIdx1ListSelector.getComponent().getTranslator()).setEndPtData(data);
    	((CZSHuntGroupIndexTranslator)hgIdx2ListSelector.getComponent().getTranslator()).setEndPtData(data);
    	((CZSHuntGroupIndexTranslator)hgIdx3ListSelector.getComponent().getTranslator()).setEndPtData(data);

    	// Each translator is handed the endpoint data before the superclass fills the fields, so
    	// the translation maps are ready when the values are shown.
    	super.processServerResponse(data, objType);
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#addPanelComponents()
     */
    protected void addPanelComponents() {

    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#computeEndpointNumber()
     */
    protected int computeEndpointNumber() {
        final int endpointType = this.getEndpointType();
        int endpointNo = 0;
        // Only endpoint type 8 maps to endpoint number 2; every other type gives 0.
        if (endpointType == 8) {
            endpointNo = 2;
        }

        return endpointNo;
    }

    /**
     * @return String to be used for the GetList Object Type for the SubVoice Endpoint
     */
    protected String getEndpointObjectType() {
        return "SubVoiceDsOne_EndPoint";
    }

    /**
     * @return CSSubVoiceDsOneEndPointData object
     */
    protected BaseData createTestData() {
        return new CSSubVoiceDsOneEndPointData();
    }

    /**
     * @return null
     */
    protected CSTemplateData createTemplateData() {
        return null;
    }

    /**
     * Add the attributes to the panel.
     */
    protected void addAttributes() {
        ZString name = null;
        CZFWTextField tf;
        CZFWTextAttribute ta;

        name = new ZString("channelId");
        tf = new CZFWNumericTextField(10);
        ta = new CZFWTextAttribute(name, tf, this.getPanelName(), this.getString("ChannelId"),
                                   1);
        addAttribute(ta);

        // Only the first selection is used, and its handle must be an EntityHandle that carries a
        // "Device" handle, or the casts fail.
        DeviceHandle devHandle = (DeviceHandle)
                ( (EntityHandle)
                  context.getSelection(0).getHandle()
                  ).getHandle("Device");

        //Set up the filter to limit the list to the hunt groups that apply.
        BaseFilter filter = new BaseFilter("SubVoiceConn");
        // The lists are limited to voice connections flagged as hunt groups with connection type
        // 8. All three selectors share this one filter object.
        filter.setQueryElement("huntGroup", "1");
        filter.setQueryElement("connectionType", Integer.toString(8));

        // Each selector gets its own translator. The field is reassigned three times, so after
        // this method it refers only to the third translator.
        translator = new CZSHuntGroupIndexTranslator();
        hgIdx1ListSelector = new CZSHuntGroupIndexListSelector(devHandle, this.getContainer().getParentDialog(),
        		new ZInteger("huntGrpIndexOne"), this.getPanelName(), this.getString("hg_index1"), translator);

        addAttribute(hgIdx1ListSelector.getAttribute(), 1.0, 0.0, 0);
        // The translator can only be wired to the list provider after the selector exists. It maps
        // the shown "directoryNumber" to the stored index attribute.
        translator.setListProvider(hgIdx1ListSelector.getComponent().getListProvider());
        translator.setDisplayAttrName("directoryNumber");
        translator.setDataAttrName("huntGrpIndexOne");
        ((CZFWTextField)hgIdx1ListSelector.getAttribute().getEditableComponent()).addAttributeChangeListener(new AttributeChangeListener(hgIdx1ListSelector));
        hgIdx1ListSelector.setFilter(filter);

        translator = new CZSHuntGroupIndexTranslator();
        hgIdx2ListSelector = new CZSHuntGroupIndexListSelector(devHandle, this.getContainer().getParentDialog(),
        		new ZInteger("huntGrpIndexTwo"), this.getPanelName(), this.getString("hg_index2"), translator);

        addAttribute(hgIdx2ListSelector.getAttribute(), 1.0, 0.0, 0);
        translator.setListProvider(hgIdx2ListSelector.getComponent().getListProvider());
        translator.setDisplayAttrName("directoryNumber");
        translator.setDataAttrName("huntGrpIndexTwo");
        ((CZFWTextField)hgIdx2ListSelector.getAttribute().getEditableComponent()).addAttributeChangeListener(new AttributeChangeListener(hgIdx2ListSelector));
        hgIdx2ListSelector.setFilter(filter);

        translator = new CZSHuntGroupIndexTranslator();
        hgIdx3ListSelector = new CZSHuntGroupIndexListSelector(devHandle, this.getContainer().getParentDialog(),
        		new ZInteger("huntGrpIndexThree"), this.getPanelName(), this.getString("hg_index3"), translator);

        addAttribute(hgIdx3ListSelector.getAttribute(), 1.0, 0.0, 0);
        translator.setListProvider(hgIdx3ListSelector.getComponent().getListProvider());
        translator.setDisplayAttrName("directoryNumber");
        translator.setDataAttrName("huntGrpIndexThree");
        ((CZFWTextField)hgIdx3ListSelector.getAttribute().getEditableComponent()).addAttributeChangeListener(new AttributeChangeListener(hgIdx3ListSelector));
        hgIdx3ListSelector.setFilter(filter);

        // This is called once all attributes are added, so layout and setup can finish.
        this.addingComplete();
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#getContainer()
     */
    protected CZFWPanelContainer getContainer() {
        return super.getContainer();
    }


    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWPanel#getDisplayString(java.lang.String)
     */
    protected String getDisplayString(String str){
        return super.getDisplayString(str);
    }


    private static Hashtable APPLICABILITY = null;

    private static Hashtable getApplicability()
    {
        // The check is not synchronized, so concurrent first calls may each build the list, and
        // the last one assigned wins.
        if (APPLICABILITY == null)
        {
            CSSubVoiceDsOneEndPointData d = new CSSubVoiceDsOneEndPointData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;

    }

    /**
     *
     * An attribute listener to know when the user has made a change to the text field
     * and then applies the translation map and sets the attribute value.
     */
    private class AttributeChangeListener implements PropertyChangeListener {

        private CZSHuntGroupIndexListSelector hgls;
        /**
         * Constructor
         * @param ls
         */
        public AttributeChangeListener(CZSHuntGroupIndexListSelector ls) {
            hgls = ls;
        }

        /**
         * The translator's map may change once endpoint data arrives, so it is applied again on
         * every change rather than once at setup.
         */
        public void propertyChange(PropertyChangeEvent e) {
            CZFWTextField tf = (CZFWTextField) hgls.getAttribute().getEditableComponent();
            ((CZSHuntGroupIndexTranslator)hgls.getComponent().getTranslator()).getTransMap();

            tf.setTranslationMap(((CZSHuntGroupIndexTranslator)hgls.getComponent().getTranslator()).getTransMap());
            hgls.getComponent().textChanged(tf.getText());

            //Re-populate the attribute after making the translated text field active
            //so that the currentValue of the data object is set properly.
            hgls.getAttribute().setValue(tf.getText());
        }
    }

        /**
         * Make the request to the server
         * @param requestType
         */
        public void makeServerRequest(byte requestType)
        {
          // Only request type 91, a modify, is handled. Any other type is ignored, and nothing is
          // sent when there is no change.
          if (requestType == ZMSRequestTypes.MODIFY) {
            //Gets the CZSServiceRequestElement for a modify.
            CZSServiceRequestElement reqElem = getServiceRequestElementForModifyForPanel();
            if (reqElem != null) {
                CZSServiceRequest req = new CZSServiceRequest();
                req.add(reqElem);
                req.setRequestType(ZMSRequestTypes.MODIFY);
                CZSConfigService.instance().mod(req,this.getObjectResponseHandler());
                // Tells the container that a request is outstanding for this panel; this happens
                // only after mod() has been called.
                this.getContainer().sentPanelRequest();
            }

          }
        }

        /**
         * Builds the modify request element; it is null unless there is an actual change.
         * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#getServiceRequestElementForModify()
         */
        protected CZSServiceRequestElement getServiceRequestElementForModify() {
          return createServiceRequestElementForModify();
        }

        /**
         * Gets the CZSServiceRequestElement for a modify.  This method is called by
         * getServiceRequestElementForModifyForPanel() so that subclasses of this panel
         * can override getServiceRequestElementForModifyForPanel().
         * @return CZSServiceRequestElement or null
         */
        protected CZSServiceRequestElement createServiceRequestElementForModify() {
            CZSServiceRequestElement reqElem = null;
            //Don't do anything if just simulating.
            if (!CZAAppController.SIMULATING)
            {
              CSEntityData dataObject = (CSEntityData)getDataObject();
              if (dataObject == null)
              {
                  //No data object to modify.
                  return null;
              }


              // The panel values are copied into the data object, and the hidden attributes are
              // set, before hasChanged() is checked, so that the check sees the edits.
              updateDataObjectFromPanel(dataObject);
              setHiddenAttributes(dataObject);


              //only write this object if it's changed.
              if (dataObject.hasChanged())
              {
                  //Take the name from the dialog data when the object has none
                if (dataObject.getName() == null ||
                    dataObject.getName().getCurrentValueAsString().equals(""))
                {
                    // This assumes the container is a CZBaseConfigDialog whose dialog data has a
                    // name. An empty or missing name on the endpoint object is filled from the
                    // dialog's name.
                    CZBaseConfigDialog dlg = (CZBaseConfigDialog)this.getContainer();
                    CSEntityData baseData = (CSEntityData)dlg.getDialogData();
                    dataObject.setName(baseData.getName().getCurrentValue());
                }
                reqElem = new CZSServiceRequestElement(dataObject);
              }
            }
            return reqElem;
        }

        /**
         * Override this method for reasons specific to the panel.
         * By default, this just calls "createServiceRequestElementForModify()" as this is the
         * default implementation for this method.
         * @return CZSServiceRequestElement or null
         */
        protected CZSServiceRequestElement getServiceRequestElementForModifyForPanel()
        {
            return createServiceRequestElementForModify();
        }

  /**
   * Get the additional bundle path.
   * @return ArrayList
   */
  protected ArrayList getAdditionalResBundles() {
    ArrayList list = new ArrayList(1);
    // The voIP properties bundle is added so that the labels such as hg_index1 can be resolved.
    list.add(new CZFWPair(this.getResBundlePath(), "properties.voIP"));
    return list;
  }
}
