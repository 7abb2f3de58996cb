/*
 * Builds the subscriber-information section of a voice connection dialog. Construction calls
 * finishSetup, which sets a titled border, starts a voice card map request whose listener stores
 * the result in mCardMap, and then lays out the attribute widgets. When getOp() is 1, the panel
 * also adds two controls: a "create subscriber only" check box that reports changes to the owning
 * streamline dialog, and a physical-tree selector for lgId, which is prefilled and locked when the
 * parent management dialog supplies lgId info. Name, phone, provider id and address fields are
 * tagged with the subscriber port object type. When saving, setSpecialAttributeValues copies the
 * check box and lgId into bulk AAL2 connection data, while processServerResponse strips lgId from
 * responses.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCompoundTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextFieldFactory;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberPortMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSubscriberPortPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZStreamlineVoiceBaseDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSubscriberPanel extends CZConfigPanel {
	/**
	 * Assigned only by the context-taking constructor, so the other constructor leaves it 0. It is
	 * used only as an argument to the physical tree built in op 1.
	 */
	int role;

	/**
	 * subscriberOnly, dlg and lgid are assigned only in the op 1 branch of addTheAttributes;
	 * subMgmtDlg also needs that branch plus a management-dialog grandparent. Otherwise they stay
	 * null.
	 */
	private CZFWCheckBox subscriberOnly;
	private CZStreamlineVoiceBaseDialog dlg; 
    private CZSSubscriberPortMgmtDialog subMgmtDlg;
    private CZSubscriberPortPhysicalTree lgid;

    /**
     * Stays null until the retriever's listener delivers a map, so getVoiceCardMap can return null
     * before then.
     */
    private CSVoiceCardMapData mCardMap;
    
    /**
     * Resource keys used to build the address attribute labels in addTheAttributes.
     */
    private static final String ADDR_1_KEY = "Address_1";
    private static final String ADDR_2_KEY = "Address_2";
	private static final String CITY_KEY = "City";
	private static final String STATE_KEY = "State";
	private static final String ZIP_KEY = "Zip_Code";
	
    public CZSubscriberPanel(Map applicability, int op, CZFWPanelContainer container) {
        super("SubscriberInfo", 
              "properties.subscriber", 
              applicability, 
              op, 
              container);
        finishSetup();
    }

    public CZSubscriberPanel(int role, Map applicability, int op, 
			   CZFWPanelContainer container,
			   CZFWContext context) 
	{
        super("SubscriberInfo", 
              "properties.subscriber", 
              applicability, 
              op,
              container,
              context);
		this.role = role;
        finishSetup();
    }

    /**
     * The card map request is issued before the widgets are built, and mCardMap is cleared first,
     * so only the listener ever fills it.
     */
    private void finishSetup() {
		TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),
					getString("SubscriberInfo"));
        setBorder(titleBorder);
        
        mCardMap = null;
        makeVoiceCardMapRequest();
        addTheAttributes();
    }
    
    /**
     * Removes the lgId entry before the superclass processes the response, so the superclass never
     * receives an lgId value from this response.
     */
    public void processServerResponse(Hashtable requestData, String objType) {
    	requestData.remove("lgId");
    	super.processServerResponse(requestData, objType);
    }
    
    /**
     * Adds one extra (package prefix, bundle name) pair to the resource bundles the panel
     * registers.
     */
    protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList();
		CZFWPair pair = new CZFWPair("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice");
		list.add(pair);
		return list;
	}

    
    /**
     * Forwards the check box state to dlg on every attribute change. The listener is attached only
     * in op 1, which is also the only case where dlg is assigned.
     */
    private class subscriberOnlyPropertyChangeListener implements PropertyChangeListener {
    	public void propertyChange(PropertyChangeEvent evt) {
            dlg.processSubscriberOnly(subscriberOnly.isSelected());
    	}
    }
    
    /**
     * Object types this panel's attributes apply to: the subscriber port and five bulk voice
     * connection types.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("SubscriberPort");
        addToPanelObjectTypes("BulkAal2V52SubVoiceConn");
        addToPanelObjectTypes("BulkAal2Gr303SubVoiceConn");
        addToPanelObjectTypes("BulkAal2PotsSubVoiceConn");
        addToPanelObjectTypes("BulkAal2IsdnSubVoiceConn");
        addToPanelObjectTypes("BulkSubVoiceConn");
    }

    /**
     * Left empty because the attributes are built by addTheAttributes, which finishSetup calls.
     */
    protected void addAttributes() {
    }

    /**
     * Acts only on CSBulkAal2SubVoiceConnData. The check box's selected value is parsed as an int
     * for createSubPortOnly, and lgId is set only when the tree text differs from CLEAR_TEXT. Any
     * exception is swallowed, for example non-numeric lgId text or null fields outside op 1.
     * Because createSubPortOnly is set first, a later lgId failure leaves it set on its own.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
    	if (dataObject instanceof CSBulkAal2SubVoiceConnData) {
    		try {
    			((CSBulkAal2SubVoiceConnData) dataObject).setCreateSubPortOnly(Integer.parseInt(subscriberOnly.getSelectedValue()));
    			String lgidstr = lgid.getText();
    			if (!lgidstr.equals(CZFWCommonConstants.CLEAR_TEXT)) {
    				((CSBulkAal2SubVoiceConnData) dataObject).getSubscriberPort().setLgId(Integer.parseInt(lgidstr));
    			}
    		} catch (Exception e) {}    		
    	}
    }


    protected void addTheAttributes() {
        CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
        // A throwaway port object whose only use is to supply the type string each attribute is
        // tagged with.
        CSSubscriberPortData subPort = new CSSubscriberPortData();
        String type = subPort.getHandle().getTypeAsString();
        
        if (this.getOp() == 1) {
        	// first column for "Create Subscriber Only" & "Uplink Physical Selection"
	        CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getParent();
	
	        dlg = (CZStreamlineVoiceBaseDialog) getContainer();
	        Container parentCont = dlg.getParentDialog().getParent();
	        // The management dialog is looked for two levels up, as the parent of the dialog's
	        // parent dialog. When it is not there, subMgmtDlg stays null and no prefill happens.
	        if (parentCont instanceof CZSSubscriberPortMgmtDialog) {
	        	subMgmtDlg = (CZSSubscriberPortMgmtDialog) parentCont;
	        }
	        
	        subscriberOnly = new CZFWCheckBox(1, 2, getDisplayString("CreateSubscriberOnly"), getDisplayString("CreateSubscriberOnly"));
	        subscriberOnly.addAttributeChangeListener(new subscriberOnlyPropertyChangeListener());
	        CZFWCheckBoxAttribute cbAttr = new CZFWCheckBoxAttribute(new ZInteger("subPortOnly"), subscriberOnly, this.getPanelName(), "");
	        cbAttr.setZMSObjectType("BulkSubVoiceConn");
	        layout.addComponent(subscriberOnly, 5);
	        
	        lgid = new CZSubscriberPortPhysicalTree(getContainer().getParentDialog(), device, role, this);
	        CZFWTreeSelectionTextAttribute lgIdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("lgId"), lgid, this.getPanelName(), getDisplayString("aal2Termination"));
	        lgIdAttr.setZMSObjectType(type);
	        layout.addAttribute(getDisplayString("aal2Termination"), lgIdAttr.getPanelComponent());
	        // Makes the tree reachable through the panel's data map under this key, in addition to
	        // its attribute registration.
	        setDataWithKey("UplinkPhysicalSelectionField", lgid);
	        addToAttributeList(lgIdAttr);
	        // When the management dialog holds lgId info, the pair's first element becomes the
	        // tree text (the id) and the second its display text. The attribute is made read-only
	        // so the choice cannot change.
	        if (subMgmtDlg != null) {
	        	CZFWPair lgIdInfo = subMgmtDlg.getLgIdInfo();
	        	if (lgIdInfo != null) {
	        		 lgIdAttr.setReadOnly(true);
	        		 lgid.setText(lgIdInfo.getFirst().toString());
	        		 lgid.setDisplayText((String)lgIdInfo.getSecond());
	        	}        	
	        }
        }
        
    	// second column for "Name", "Phone", "Provider ID"
        CZFWTextField name = new CZFWTextField(17, 36);
        CZFWTextAttribute nameAttr = new CZFWTextAttribute(new ZString("name"), name, getPanelName(), getString("Name"));
        nameAttr.setZMSObjectType(type);
        layout.addAttribute(getDisplayString("Name"), nameAttr.getPanelComponent());
        addToAttributeList(nameAttr); 

        // The phone field comes from a shared factory instance rather than a constructor; it is
        // wrapped in a compound text attribute.
        CZFWPhoneNumberTextField phone = CZFWPhoneNumberTextFieldFactory.instance().create();
        CZFWCompoundTextAttribute phoneAttr = new CZFWCompoundTextAttribute(new ZString("contactPhone") , phone, getPanelName(), getString("Phone"));
        phoneAttr.setZMSObjectType(type);
        layout.addAttribute(getDisplayString("Phone"), phoneAttr.getPanelComponent());
        addToAttributeList(phoneAttr);

        
        CZFWLongNumericTextField providerId = new CZFWLongNumericTextField(10, 10);
        CZFWTextAttribute pniAttr = new CZFWTextAttribute(new ZInteger("providerId"), providerId, getPanelName(), getString("Provider_ID"));
        pniAttr.setZMSObjectType(type);
        layout.addAttribute(getDisplayString("Provider_ID"), pniAttr.getPanelComponent());
        addToAttributeList(pniAttr);

        
       // Third column for Address_1, Address_2, City, State, Zip Code
        layout.nextColumn();
		CZFWTextField addrField1 = new CZFWTextField(25);
		CZFWTextAttribute addr_1_Attr = new CZFWTextAttribute(new ZString("addr1"), addrField1, getPanelName(), getDisplayString(ADDR_1_KEY));
		addr_1_Attr.setZMSObjectType(type);
		layout.addAttribute(getDisplayString("Address_1"), addr_1_Attr.getPanelComponent());
		addToAttributeList(addr_1_Attr);
		
		CZFWTextField addrField2 = new CZFWTextField(25, 64);
		CZFWTextAttribute addr_2_Attr = new CZFWTextAttribute(new ZString("addr2"), addrField2, getPanelName(), getDisplayString(ADDR_2_KEY));
		addr_2_Attr.setZMSObjectType(type);
		layout.addAttribute(getDisplayString("Address_2"), addr_2_Attr.getPanelComponent());
		addToAttributeList(addr_2_Attr);
	
		CZFWTextField cityField = new CZFWTextField(25, 64);
		CZFWTextAttribute city_Attr = new CZFWTextAttribute(new ZString("city"), cityField, getPanelName(), getDisplayString(CITY_KEY));
		city_Attr.setZMSObjectType(type);
		layout.addAttribute(getDisplayString("City"), city_Attr.getPanelComponent());
		addToAttributeList(city_Attr);

		CZFWTextField stateField = new CZFWTextField(10);
		CZFWTextAttribute state_Attr = new CZFWTextAttribute(new ZString("state"), stateField, getPanelName(), getDisplayString(STATE_KEY));
		state_Attr.setZMSObjectType(type);
		layout.addAttribute(getDisplayString("State"), state_Attr.getPanelComponent());
		addToAttributeList(state_Attr);

		CZFWTextField zipField = new CZFWTextField(10);
		CZFWTextAttribute zip_Attr = new CZFWTextAttribute(new ZString("zip"), zipField, getPanelName(), getDisplayString(ZIP_KEY));
		zip_Attr.setZMSObjectType(type);
		layout.addAttribute(getDisplayString("Zip_Code"),zip_Attr.getPanelComponent());
		addToAttributeList(zip_Attr);
    }
    
    public CSVoiceCardMapData getVoiceCardMap() {
    	return mCardMap;
    }
    
    /**
     * The retriever is keyed on the entity handle of the first selection. Each notify casts the
     * object to the card map and overwrites mCardMap.
     */
    protected void makeVoiceCardMapRequest() {
    	CZSVoiceCardMapRetriever mapRetriever = new CZSVoiceCardMapRetriever((EntityHandle) context.getSelection(0).getHandle(),getContainer(), new CZFWNotifyListener() {
        	public void notify(Object obj) {
        		mCardMap = (CSVoiceCardMapData) obj;
        	}
        });

        mapRetriever.retrieveVoiceCardMap();
    	
    }
    
    /**
     * Runs the superclass checks first, then requires a non-empty name. Both errors are added to
     * the list, and the result is false if either check fails.
     */
    public boolean validateAttrs() {
        boolean valid = super.validateAttrs();
        
        CZFWTextAttribute subscriberName = (CZFWTextAttribute) this.getAttribute("name");
        if (subscriberName.getValue().length() == 0) {
        	addErrorToList("A subscriber name must be specified");
        	valid = false;
        }
        
        return valid;
    }
}
