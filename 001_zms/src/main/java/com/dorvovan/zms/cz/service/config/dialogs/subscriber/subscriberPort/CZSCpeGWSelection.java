/*
 * Configures the dialog for choosing a CPE gateway port for a subscriber. The dialog's tree
 * accepts only SubscriberPort targets and lists regions with standalone ZEdge, MALC and Raptor
 * devices, and the gateway tree lists cards with their ATM and unchannelized ports. The nested
 * factory puts local containers in place of standaloneZEDGE and SubscriberCPEGW nodes. For a ZEdge
 * device, a filteredZEdge creates a CZSPortValidator once its parent container reports its data
 * loaded. The CPE container under it then uses that validator to decide whether adding is allowed
 * and which port to add. For any other device, adding opens the physical-port selection tree.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSE1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSE3UnchannelizedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CST1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CST3UnchannelizedPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWStandaloneZEdgeContainer;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberCpeGWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWZEdge;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSCpeGWSelection extends CZSAbstractGWSelection {

	/**
	 * Resolved once when the class loads and shared by every instance as the dialog title.
	 */
	private static String SELECT_CPE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "SelectCPE");

	/**
	 * Creates a new instance of CZSCpeGWSelection.
	 * @param parent The parent component (frame) of this dialog
	 * @param data The subscriber data associated with this selection
	 */
	public CZSCpeGWSelection(CZFWComponentContainer parent, CSSubscriberData data) {
		super(parent, data, SELECT_CPE);
	}

	// A little different from the super.checkPhysical
	public boolean checkPhysical(CSPhysicalData port) {
		// Starts from the superclass verdict, so a port it accepts is returned unchanged. The line
		// group is read only when the superclass rejected the port.
		boolean valid = super.checkPhysical(port);
		// A rejected port is reconsidered only inside a nonzero line group. For example, a T1 ATM
		// port in line group 3 becomes valid, while the same port in line group 0 stays rejected.
		if ((valid == false) && (port.getLineGroupId().getCurrentValue() != 0)) {
			// Within the valid line group, only the following four physical
			// data can be selected
			if (port instanceof CST3UnchannelizedPhysicalData
					|| port instanceof CSE3UnchannelizedPhysicalData
					|| port instanceof CST1ATMPhysicalData
					|| port instanceof CSE1ATMPhysicalData)
				valid = true;
			else
				valid = false;
		}
		return valid;
	}

	protected CZTTreeSelectionFilter createFilter() {
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();

		// Ensure that the GW is dropped on a subscriber port
		filter.addValidSuperType("SubscriberPort");

		return filter;
	}

	/**
	 * The factory set here turns standaloneZEDGE and SubscriberCPEGW nodes into ZEdgeContainer and
	 * CpeGatewayContainer, so the port validation below applies.
	 */
	protected CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new SubscriberModelFactory());
		hierarchy.addChildContainer("Root", "region");
		hierarchy.addChildContainer("Region", "standaloneZEDGE");
		hierarchy.addChildContainer("Region", "MALC");
		hierarchy.addChildContainer("Region", "Raptor");
		hierarchy.addChildContainer("Device", "SubscriberCPEGW");
		return hierarchy;
	}

	/**
	 * Role code passed to the shared selection logic; the DLC and data selections return 2 and 4.
	 */
	protected int getDeviceRole() {
		return 1;
	}

	protected CZFWModelHierarchy getGwTreeHierarchy() {

		// Built without a model factory, so every node uses the framework's default containers.
		CZFWModelHierarchy hier = new CZFWModelHierarchy();

		hier.addChildContainer("MALC23_Device", "card");
   		hier.addChildContainer("MALC19_Device", "card");
   		hier.addChildContainer("MALC319_Device", "card");
   		hier.addChildContainer("Mx19_Device", "card");
   		hier.addChildContainer("Mx23_Device", "card");
   		hier.addChildContainer("Mx3U_Device", "card");
   		hier.addChildContainer("Raptor723_Device", "card");
   		hier.addChildContainer("Raptor719_Device", "card");
   		hier.addChildContainer("Raptor319_Device", "card");

   		// IMA cards expose their physical groups and ATM ports, and T3/E3 uplink cards expose
   		// unchannelized ports, matching the four types that checkPhysical accepts inside a line
   		// group.
   		hier.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
   		hier.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
   		hier.addChildContainer("T1Ima8Port_Card", "T1ATMPhysical");
   		hier.addChildContainer("E1Ima8Port_Card", "E1ATMPhysical");
   		hier.addChildContainer("T3UplinkAtm4Port_Card", "T3UnchannelizedPhysical");
   		hier.addChildContainer("E3UplinkAtm4Port_Card", "E3UnchannelizedPhysical");

		return hier;
	}

	/**
	 * The containers are static nested classes, so the enclosing dialog is passed in explicitly;
	 * every other type falls back to the subscriber-port factory.
	 */
	private class SubscriberModelFactory extends CZSSubscriberPortSelection.SubscriberPortModelFactory {
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
			if (type.equals("standaloneZEDGE")) {
				return new ZEdgeContainer(CZSCpeGWSelection.this, parent);
			} else if (type.equals("SubscriberCPEGW")) {
				return new CpeGatewayContainer(CZSCpeGWSelection.this, parent);
			} else {
				return super.createContainer(type, parent);
			}
		}
	}

	private static class CpeGatewayContainer extends CZFWSubscriberCpeGWContainer {

		private final CZSCpeGWSelection outer;

		public CpeGatewayContainer(CZSCpeGWSelection outer, CZFWBaseObject parent) {
			super(parent);
			this.outer = outer;
		}

		/**
		 * A non-ZEdge, non-ZRG parent opens the physical-port tree for that device. Otherwise the
		 * single port found by the parent's validator is added at once, using the device handle
		 * and the port's line group. If no port was retrieved, the code prints a message and adds
		 * nothing. The method returns null in every case.
		 */
		public CZFWBaseDialog popupAddDlg(CZFWContext context) {
			if ((! CZFWModelUtils.isZEdge(getParent().getType())) && (! TypeUtils.isZRG(getParent().getType()))) {
				outer.popupSelectPhysical(getParent());
			} else {
				// Relies on the parent implementing PortValidator and having built its validator,
				// which filteredZEdge does only in dataLoaded.
				CZSPortValidator portValidator = ((PortValidator) getParent()).getPortValidator();
				if (portValidator.getPort() != null) {
					outer.addSubscriberPort(portValidator.getHandle(), 1, 1, portValidator.getPort().getLineGroupId().getCurrentValue());
				} else {
					System.out.println("There is no port retrieved for device");
				}
			}

			return null;
		}

		/**
		 * Devices that are neither ZEdge nor ZRG are always addable. ZEdge and ZRG devices defer
		 * to validatePort, so a missing, unassigned-line-group or already assigned port blocks the
		 * add.
		 */
		public boolean isAddApplicable() {
			// For ZEdge or ZRG devices, the port found under the device decides
			if ((! CZFWModelUtils.isZEdge(getParent().getType())) && (! TypeUtils.isZRG(getParent().getType()))) {
				return true;
			} else {
				CZSPortValidator portValidator = ((PortValidator) getParent()).getPortValidator();
				return portValidator.validatePort();
			}
		}
	}

	private static class ZEdgeContainer extends CZFWStandaloneZEdgeContainer {

		private final CZSCpeGWSelection outer;

		public ZEdgeContainer(CZSCpeGWSelection outer, CZFWBaseObject parent) {
			super(parent);
			this.outer = outer;
		}

		/**
		 * Each device instance is registered as a data-loaded listener on this container, so the
		 * device can wait until its parent has loaded before querying ports.
		 */
		public CZFWBaseObject createInstance(BaseData data) {
			filteredZEdge device = new filteredZEdge(outer, data, this);
			addDataLoadedListener(device);
			return device;
		}
	}

	private static class filteredZEdge extends CZFWZEdge implements PortValidator {

		private CZSPortValidator validator;
		/**
		 * Stays false until dataLoaded has created the validator, which keeps setData from
		 * touching a null validator.
		 */
		private boolean parentLoaded;
		private final CZSCpeGWSelection outer;

		public filteredZEdge(CZSCpeGWSelection outer, BaseData data, CZFWBaseObject parent) {
			super(data, parent);
			this.outer = outer;
			parentLoaded = false;
		}

		/**
		 * Unregisters itself first so the setup runs only once. It then expands the node and
		 * starts a port query filtered on DSL_Physical through the new validator.
		 */
		public void dataLoaded(CZFWBaseObject obj) {
			obj.removeDataLoadedListener(this);
			expand();
			validator = new CZSPortValidator(this, "DSL_Physical");
			parentLoaded = true;
		}

		public void setData(BaseData data) {
			super.setData(data);
			// Null data and data arriving before the parent has loaded do not trigger a new port
			// query.
			if ((data != null) && (parentLoaded == true)) {
				validator.revalidate();
			}
		}

		public CZSPortValidator getPortValidator() {
			return validator;
		}
	}
}
