package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPServDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDHCPServDefaultData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

/**
 * Creates a panel with attributes for the Default DHCP object.
 */

public class CZSDHCPDefaultConfigPanel extends CZPeerConfigPanel {

	/**
	 * Also used as the panel name by the DHCP server panel, so both panels share the same name.
	 */
	private static final String PANEL_NAME = "DHCPDefault";
	private static final String LEASETIME = "LeaseTime";
	private static final String MINLEASETIME = "MinLeaseTime";
	private static final String MAXLEASETIME = "MaxLeaseTime";
	private static final String RESERVESTART = "ReserveStart";
	private static final String RESERVEEND = "ReserveEnd";

	/**
	 * Created on first use by createHandle() and reused afterwards; stays null until then.
	 */
	private DHCPServDefaultHandle handle;
	private static Hashtable APPLICABILITY;

	/**
	 * Constructor - takes as arguments the operation mode ADD_NEW_MODE,
	 * MODIFY_MODE,VIEW_MODE, and the CZFWPanelContainer. Instance attributes
	 * are created for each data attribute used in the configuration panel and
	 * these are grouped together on peer panels.
	 * 
	 * @param op
	 * @param container
	 */
	public CZSDHCPDefaultConfigPanel(int op, CZFWPanelContainer container) {
		// The applicability table is built once and shared by every instance of this panel, so it
		// must be available before the superclass constructor runs.
		super(PANEL_NAME, "properties.dhcp", getApplicability(), op, container);
	}
	
	/**
	 * Lazily creates the handle for the DHCP server defaults of the peer device.
	 */
	protected BaseHandle createHandle() {
        // The handle is cached so repeated calls return the same object instead of creating a new
        // handle per call.
        if (handle == null) {
            // Assumes the peer handle is a DeviceHandle; any other type fails here with a
            // ClassCastException.
            DeviceHandle deviceHandle = (DeviceHandle)getPeerHandle();
            handle = new DHCPServDefaultHandle(deviceHandle,
                    CZUser.instance.getCurrentGroup(),
                    deviceHandle.getDeviceId().getCurrentValue());
        }

        return handle;
    }
	
	/**
	 * Overrides parent method to create, populate and initialize a test data
	 * object corresponding to the handle object type for this dialog.
	 * @return test BaseData object
	 */
	protected BaseData createTestData() {
		// Sample values for test mode: a 43200 second default lease lies between the 0 minimum and
		// the 86400 maximum.
		CSDHCPServDefaultData d = new CSDHCPServDefaultData();

		// 43200 seconds is 12 hours and 86400 seconds is 24 hours.
		d.setLeaseTime(43200);
		d.setMinLeaseTime(0);
		d.setMaxLeaseTime(86400);
		d.setReserveStart(5);
		d.setReserveEnd(5);

		return d;
	}

	/**
	 * Creates all attributes for the panel. For each attribute, a graphical
	 * component is created and layout. The attribute is added to the configuration
	 * panel's list of attributes.
	 */
	protected void addAttributes() {

		// Default Lease
		CZFWNumericTextField numField = new CZFWNumericTextField(9, 10);
		// The ZInteger names must match the data attribute names, since attributes are bound to
		// data by these strings.
		addAttribute(new CZFWTextAttribute(new ZInteger("leaseTime"), numField,
				getPanelName(), getString(LEASETIME)));

		// Minimum Lease
		numField = new CZFWNumericTextField(9, 10);
		addAttribute(new CZFWTextAttribute(new ZInteger("minLeaseTime"), numField,
				getPanelName(), getString(MINLEASETIME)));

		// Maximum Lease
		numField = new CZFWNumericTextField(9, 10);
		addAttribute(new CZFWTextAttribute(new ZInteger("maxLeaseTime"), numField,
				getPanelName(), getString(MAXLEASETIME)));

		// Reserved Start
		numField = new CZFWNumericTextField(3, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("reserveStart"), numField,
				getPanelName(), getString(RESERVESTART)));

		// Reserved End
		numField = new CZFWNumericTextField(3, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("reserveEnd"), numField,
				getPanelName(), getString(RESERVEEND)));

		// Must follow the last addAttribute call so the panel is finalised with the full attribute
		// set.
		addingComplete();
	}

    /**
     * Lazily builds the applicability table from a data object with all
     * attributes created.
     */
    private static Hashtable getApplicability()
    {
        // Not synchronised; two first callers on different threads may each build a table, and the
        // last assignment wins.
        if ( APPLICABILITY == null )
        {
            CSDHCPServDefaultData d = new CSDHCPServDefaultData();
            // All attributes must exist before makeAttrList, otherwise the list would miss
            // attributes that were never created.
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        
        return APPLICABILITY;
    }


}
