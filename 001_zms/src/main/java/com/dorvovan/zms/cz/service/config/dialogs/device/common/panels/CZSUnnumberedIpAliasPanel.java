package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UnnumberedIpAliasHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpAliasData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components.CZSIpLogicalSelectionField;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Panel for unnumbered IP aliasing: a check box enables the IP logical interface selector, and the
 * selected interface name is looked up from the server.
 */
public class CZSUnnumberedIpAliasPanel extends CZPeerConfigPanel 
       implements PropertyChangeListener, CZFWNotifyListener
{
    //============================================
    // Private data
    //============================================

    private static final String PANEL_NAME = "unnumberedInterfaces";

    private UnnumberedIpAliasHandle handle;

    private static Hashtable APPLICABILITY;

    /**
     * First selection of the context, taken in the constructor and passed to the IP logical
     * selection field.
     */
    private CZFWBaseObject device;

    // IP logical selection field, enabled or disabled by the check box
    private CZSIpLogicalSelectionField IpField;

    //============================================
    // Constructors 
    //============================================
    /**
     * Constructor.
     */
    public CZSUnnumberedIpAliasPanel(int op, CZFWContext context, 
                                 CZFWPanelContainer container)
    {
        super(PANEL_NAME, "properties.device",
              getApplicability(), op, container);
        // device must be set before addAttrs(), because the selection field is built from it.
        device = context.getSelection(0);
        // Attributes are added here rather than in addAttributes(), which is left empty, because
        // they depend on the device from the context.
        addAttrs();
    }

    //============================================
    // Getters and Setters
    //============================================
    /**
     * Sets the handle for this object instance.
     * @return Handle
     */
    protected BaseHandle createHandle()
    {
        if (handle == null) {
            DeviceHandle deviceHandle = (DeviceHandle)getPeerHandle();
            handle = new UnnumberedIpAliasHandle(deviceHandle);
	}

        return handle;
    }

    /**
     * Returns a dummy data objct of this type
     * @return the data object
     */
    protected BaseData createTestData()
    {
        CSUnnumberedIpAliasData dataObj = new CSUnnumberedIpAliasData();
        dataObj.createAllAttributes();
        return dataObj;
    }

    //============================================
    // PropertyChangeListener interface
    //============================================

    /**
     * Callback interface when a check box is enabled or disabled.
     * @param e the event which occurred
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        // The check box value arrives as a string; only "1" enables the field, any other number
        // disables it.
        int enabled = 0;

        try {
            enabled = Integer.parseInt((String)e.getNewValue());
        }
        catch (NumberFormatException nfe) {
            // A value that is not a number leaves the field state unchanged; a non-String value
            // would throw ClassCastException instead.
            return; /* Not a number */
        }

        if (enabled == 1) {
            IpField.setEnabled(true);
        }
        else {
            IpField.setEnabled(false);
        }
    }


    //============================================
    // Attribute setup
    //============================================
    /**
     * Attributes are added by addAttrs() once the device is known.
     */
    protected void addAttributes()
    {

    }

    /**
     * Must run after device is assigned; the check box is registered with this panel as listener
     * so toggling it changes IpField.
     */
    protected void addAttrs()
    {
        /* enable/disable for unnumbered ip aliasing */
        CZFWCheckBox cb = new CZFWCheckBox(1, 2);
        CZFWCheckBoxAttribute enabled 
            = new CZFWCheckBoxAttribute(new ZInteger("enabled"), cb,
                    getPanelName(), getString("enableUnnmberedInterfaces"));
        enabled.addPropertyChangeListener(this);
        addAttribute(enabled);


        // The selection field needs an owner window: the parent dialog when there is one,
        // otherwise the parent frame.
        if (getContainer().getParentDialog() != null) {
            IpField = new CZSIpLogicalSelectionField(getContainer().
                                   getParentDialog(), 
                                   device, null);
        } else {
            IpField = new CZSIpLogicalSelectionField(getContainer().
                                   getParentFrame(), device, null);
        }
        CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute(
            new ZString("ipIfIndex"), 
            IpField, 
            getPanelName(),
            getString("IPLogical"),
            3);

        addAttribute(treeAttr);
    }


    /**
     * Handles the server response and requests the name of the selected
     * IP logical interface.
     * @param requestData Data
     * @param objType object type
     */

    public void processServerResponse(Hashtable requestData, String objType)
    {
        super.processServerResponse(requestData, objType);
        // For operations other than 1 the current interface index is resolved to a name; operation
        // 1 skips the lookup.
        if(getOp() != 1) {
            ZInteger ipIfIndex = (ZInteger)requestData.get("ipIfIndex");
            /*
             * If ipIfIndex is specified, look up the name of the IP logical
             * interface to update the dialog.
             */
            BaseFilter filter = new BaseFilter("Ip_Logical");
            boolean sendRequest = false;
            if(ipIfIndex != null) {
                // The value returned here is not used.
                ipIfIndex.getCurrentValue();
                // Queries Ip_Logical entries whose ifIndex equals the current index.
                filter.setQueryElement("ifIndex", ipIfIndex.getCurrentValueAsString(), "\b");
                sendRequest = true;
            }

            // Without an ipIfIndex in the response no list request is sent, and the field keeps
            // its current text.
            if(sendRequest) {
                // This panel receives the result through notify().
                CZSListDelegate list = new CZSListDelegate(context.getSelection(0).getHandle(), filter);
                list.addNotificationListener(this);
                list.list();
            }
        }
    }


    /**
     * Notification with the list of IP logical interfaces found.
     * @param list list of IP logical data objects
     */
    public void notify(Object list)
    {
        // Only a non-empty Vector is handled; its first element is taken as the matching
        // interface, and any other result is ignored.
        if(list instanceof Vector) {
            Vector ipList = (Vector) list;
            if(ipList.size() > 0) {
                CSIpLogicalData ipData = (CSIpLogicalData) ipList.get(0);
                if(ipData.getName() != null) {
                    IpField.setDisplayText(ipData.getName().getCurrentValueAsString());
                }
            }

        }
    }



    //============================================
    // Getters and setters for static methods
    //============================================
    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null) {
            CSUnnumberedIpAliasData d = new CSUnnumberedIpAliasData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
}
