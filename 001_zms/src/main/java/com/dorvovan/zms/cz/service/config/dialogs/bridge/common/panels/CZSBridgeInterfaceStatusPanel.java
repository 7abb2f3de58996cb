package com.dorvovan.zms.cz.service.config.dialogs.bridge.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSBridgeInterfaceStatusPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "Status";

    public CZSBridgeInterfaceStatusPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.bridgeLogical", applicability, op, container);
    }
    
    public CZSBridgeInterfaceStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY, "properties.bridgeLogical", peerPanel);    
    }
    
    public CZSBridgeInterfaceStatusPanel(String resBundleName, CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY, resBundleName, peerPanel);        
    }

    /**
     * This method is used to define the resource bundles to use for the panel
     */
    public CZSBridgeInterfaceStatusPanel(String resBundleName, Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, resBundleName, applicability, op, container);
    }

    /**
     * This method is used to define the resource bundles to use for the panel
     */
    public CZSBridgeInterfaceStatusPanel(String resBundleName, String panelNameKey, Map applicability, int op, CZFWPanelContainer container) {
        super(panelNameKey, resBundleName, applicability, op, container);
    }

    /**
     * This constructor is called in order to share configuration
     * between two objects.
     *
     * @param resBundleName a <code>String</code> name of the resource bundle file
     * @param panelNameKey a <code>String</code> key for this panel
     * @param peerPanel a <code>CZAbstractObjectConfigPanel</code> type containing all of the attributes
     */
    public CZSBridgeInterfaceStatusPanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
        super(panelNameKey, resBundleName, peerPanel);
    }

    /**
     * Build the attributes for this panel.
     */
    protected void addAttributes()
    {
        // we dont need this for RS-232
        String mgcType = context.getSelection(0).getType();
        // RS232_Physical selections get no admin status attribute.
        boolean notRs232Card = true;
        if (mgcType.equals("RS232_Physical"))
            notRs232Card = false;

        if (notRs232Card)
            addAttribute(addAdminStatusAttr());

        // The default is true, so for a non-template whose version cannot be read, oper status is
        // hidden unless the version check says otherwise.
        boolean vers_LT_1_10 = true;

        if(!isTemplate())
        {       
	        CZFWBaseObject dev = ((CZFWBaseDialog)getContainer()).getParentObject();
	        vers_LT_1_10 = CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(dev));
        }
	        	    	                 	
        // Templates always show oper status, because no device version applies to them.
        if(!vers_LT_1_10 || isTemplate())
        {
            Hashtable ht = new Hashtable();
            // Keys 1 to 7 map the numeric ifOperStatus values to label strings.
            ht.put(new Integer(1), getString("Up"));
            ht.put(new Integer(2), getString("Down"));
            ht.put(new Integer(3), getString("Testing"));
            ht.put(new Integer(4), getString("Unknown"));
            ht.put(new Integer(5), getString("Dormant"));
            ht.put(new Integer(6), getString("NotPresent"));
            ht.put(new Integer(7), getString("LowerLayerDown"));

            CZFWEnumValueTextField operStatusTf = new CZFWEnumValueTextField(ht);
            // The trailing 2 is passed straight to the attribute; its meaning is defined there.
            addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"), operStatusTf, getPanelName(), getString("OperStatus"), 2));
        }

        // Adding the bridgeState attribute and the unblock checkbox
        if (isUnblockApplicable())
        {
            Hashtable bridgeState = new Hashtable();
            // Keys 1 to 17 map bridgeIfBridgeState values to labels. Key 17 is the state that
            // enables unblock in processServerResponse.
            bridgeState.put(new Integer(1), getString("Up"));
            bridgeState.put(new Integer(2), getString("Down"));
            bridgeState.put(new Integer(3), getString("Trouble"));
            bridgeState.put(new Integer(4), getString("NotAvailable"));
            bridgeState.put(new Integer(5), getString("Initializing"));
            bridgeState.put(new Integer(6), getString("AdminDown"));
            bridgeState.put(new Integer(7), getString("AdminStateTest"));
            bridgeState.put(new Integer(8), getString("AdminStateNone"));
            bridgeState.put(new Integer(9), getString("Ready"));
            bridgeState.put(new Integer(10), getString("Discovering"));
            bridgeState.put(new Integer(11), getString("Unkown"));
            bridgeState.put(new Integer(12), getString("Blocked"));
            bridgeState.put(new Integer(13), getString("Pending"));
            bridgeState.put(new Integer(14), getString("Disabled"));
            bridgeState.put(new Integer(15), getString("Learning"));
            bridgeState.put(new Integer(16), getString("Forwarding"));
            bridgeState.put(new Integer(17), getString("BlockedFlapping"));

            CZFWEnumValueTextField bridgeStateTf = new CZFWEnumValueTextField(bridgeState);
            addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("bridgeIfBridgeState"), bridgeStateTf, getPanelName(), getString("BridgeState"), 2));

            // Unblock Checkbox is disabled by default and enabled only when bridgeState is blocked-flapping
            unblockCB = new CZFWCheckBox("1","2","",getString("Disabled"));
            addAttribute(new CZFWCheckBoxAttribute(new ZInteger("unblock"),unblockCB,getPanelName(),getString("UnBlock")));
            unblockCB.setEnabled(false);

        }
    }

    /**
     * Checks that this is not a template, the device is an MXK or MX 1U, and that its card SW version supports unblocking
     * @return boolean true if Applicable
     */
    public boolean isUnblockApplicable()
    {
        // Templates never support unblock. Neither does a selection with no device ancestor.
        if(!isTemplate())
        {
            CZFWBaseObject phyObj = context.getSelection(0);
            CZFWBaseDevice device = (CZFWBaseDevice) phyObj.getParentInstance("Device");
            if(device != null )
            {
                String vers = CZFWVersion.getCardVersion(device);
                String devType = device.getType();
                // Each device family has its own minimum card version: MXK and MX 1U are checked
                // against different builds. Any other type returns false.
                if (TypeUtils.isMxK(devType))
                    return !CZFWVersion.isCardSwVersion_LessThan_2_2_1_305(vers);
                else if (TypeUtils.isMx1U(devType))
                    return !CZFWVersion.isCardSwVersion_LessThan_2_2_1_200(vers);
                else
                    return false;
            }
        }
        return false;
    }

    /**
     * Adds the correct admin status attribute.
     *
     * @return the correct admin status attribute
     */
    protected CZFWBaseAttribute addAdminStatusAttr()
    {
        Hashtable adminStatus = new Hashtable();
        adminStatus.put(new Integer(1), getString("Up"));
        adminStatus.put(new Integer(2), getString("Down"));
        adminStatus.put(new Integer(3), getString("Testing"));

        CZFWComboBox adminStatusCb = new CZFWComboBox(adminStatus);
        CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), adminStatusCb,
                getPanelName(), getString("AdminStatus"));
        // Admin status is marked for quick config. It is the only attribute here that is editable.
        ca.setQuickConfig(true);
        return ca;
    }

    /**
     * Override default implementation of processServerResponse
     * (@see CZAbstractObjectConfigPanel)
     * @param requestData data object the panel is representing
     */
    public void processServerResponse(BaseData requestData)
    {
       	// The superclass runs first, so the field values are loaded before the checkbox is
       	// adjusted.
       	super.processServerResponse(requestData);
    	//setting the unblock checkbox enabled when bridgeState is blocked-flapping(17)
  		String val = Integer.toString(17);
  		// The state is compared as a string, for example "17" against the decimal rendering of 17.
  		String bridgeStateVal = requestData.getAttrValue("bridgeIfBridgeState");
  		
  		// unblockCB is null when unblock is not applicable. The checks run in order to avoid a
  		// null dereference.
  		if (unblockCB != null)
			if (bridgeStateVal!=null )
				if (bridgeStateVal.equals(val))
				{
					// The box is enabled but set to "2", unchecked, so the user has to choose to
					// unblock. No branch disables it again.
					unblockCB.setEnabled(true);
					unblockCB.setValueAsSelected("2");
				} 
    }
    
    protected ArrayList getAdditionalResBundles() 
    {
        ArrayList list = new ArrayList(1);      
        // This adds the interface bundle so that shared labels can be resolved alongside the
        // panel's own bundle.
        list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
        return list;
    }
    
    private CZFWCheckBox unblockCB;

}
