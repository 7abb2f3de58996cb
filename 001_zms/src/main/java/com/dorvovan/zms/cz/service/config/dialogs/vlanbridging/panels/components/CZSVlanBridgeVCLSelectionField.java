/*
 * Builds the browse tree for a field where the user picks an ATM end point for VLAN bridging, and
 * narrows which objects show at each level. createHierarchy chooses the path from the root device
 * down to vcl containers by device kind: straight from the device for a ZEdge device, otherwise
 * through cards, their physical ports and logical containers. The inner factory is handed to that
 * hierarchy and builds the card, physical and vcl containers, each of which filters the objects
 * offered to it through its validate method. The root object must be a CZFWBaseDevice, since
 * createHierarchy casts it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSAtmEndPointSelectionField;

import javax.swing.JDialog;

/**********************************************************************
* CZSVlanBridgeVCLSelectionField - HDM Implementation				  *
**********************************************************************/
/**
 * <code>CZSVlanBridgeVCLSelectionField</code>
 * This class is used to locate a vcl object. 
 */
public class CZSVlanBridgeVCLSelectionField extends CZSAtmEndPointSelectionField {
    public CZSVlanBridgeVCLSelectionField(JDialog parent, int labelID, int labelTextID, int descripID, int descripTextID,
	    CZFWBaseObject root, String helpID) {
	this(parent, labelID, labelTextID, descripID, descripTextID, root, helpID, null);
    }

    public CZSVlanBridgeVCLSelectionField(JDialog parent, int labelID, int labelTextID, int descripID,
	    int descripTextID, CZFWBaseObject root, String helpID, CZFWNotifyListener listener) {
	super(parent, labelID, labelTextID, descripID, descripTextID, root, helpID, listener);
    }

    /**
     * Each addChildContainer call pairs an object type with the container type to show under it.
     * The AtmEndPointModelFactory given to the hierarchy builds the containers for the vcl,
     * physical and card names and leaves the rest to its base factory.
     */
    protected CZFWModelHierarchy createHierarchy() {
	CZFWModelHierarchy hier = new CZFWModelHierarchy(new AtmEndPointModelFactory());

	// The cast throws ClassCastException if the root is not a device; both device-kind checks
	// below read this device's data.
	CZFWBaseDevice device = (CZFWBaseDevice) getRoot();

	// Here vcl objects sit directly under the device, so no card, physical or logical levels are
	// added and setNoChildren is not applied.
	if (CZFWModelUtils.isZEdge(device.getData())) {
	    hier.addChildContainer("Device", "vcl");
	} else {
	    // BAN and other devices differ only in which card types are listed under the device; both
	    // then share the physical to logical to vcl path added after this branch.
	    if (CZFWModelUtils.isBAN(device.getData())) {
		hier.addChildContainer("Device", "card");
		addBANCardObjects(hier);
	    } else {
		hier.addChildContainer("Device", "card");
		addCardObjects(hier);
	    }

	    // These two links carry the tree from the physical level through logical containers down
	    // to vcl containers; without them browsing would stop above the end points.
	    hier.addChildContainer("Physical", "logical");
	    hier.addChildContainer("ATM_Logical", "vcl");

	    // Filter out the cards that don't have children, which also
	    // catches empty slots.
	    hier.setNoChildren(CZFWCard.EMPTY);
	}

	return hier;
    }

    /**
     * Lists the card types whose children are browsed on a BAN device and maps each to the
     * container kind that holds its ports. Only card types listed here get a child container from
     * this method.
     */
    protected void addBANCardObjects(CZFWModelHierarchy hier) {
	hier.addChildContainer("DSL_Card", "physical");

	hier.addChildContainer("E3Aal5Atm4Port_Card", "physical");
	hier.addChildContainer("T3Aal5Atm4Port_Card", "physical");
	hier.addChildContainer("E3Aal52Atm4Port_Card", "physical");
	hier.addChildContainer("T3Aal52Atm4Port_Card", "physical");

	hier.addChildContainer("OC3Aal52MultiMode_Card", "physical");
	hier.addChildContainer("OC3Aal52SingleMode_Card", "physical");
	hier.addChildContainer("OC3Aal5MultiMode_Card", "physical");
	hier.addChildContainer("OC3Aal5SingleMode_Card", "physical");

	// These ADSL and SHDSL cards map to adslPhysical or dslPhysical rather than physical, so their
	// containers come from the base factory instead of XCPhysicalContainer and skip its VLAN
	// bridge check.
	hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
	hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
	hier.addChildContainer("Adsl_Card", "adslPhysical");
	hier.addChildContainer("Gshdsl_Card", "dslPhysical");
	hier.addChildContainer("Gshdsl4Wire24Port_Card", "dslPhysical");

	hier.addChildContainer("MalcGshdsl48Port_Card", "dslPhysical");
	hier.addChildContainer("MalcGshdslBonded_Card", "dslPhysical");
    }

    /**
     * Card list for devices that are neither ZEdge nor BAN. It shares only the four OC3 and four
     * E3/T3 Aal5 cards with the BAN list and adds IMA, uplink and other card types; its single
     * vdsl card maps to vdslPhysical, so that container also comes from the base factory.
     */
    protected void addCardObjects(CZFWModelHierarchy hier) {
	hier.addChildContainer("OC3Aal52MultiMode_Card", "physical");
	hier.addChildContainer("OC3Aal52SingleMode_Card", "physical");
	hier.addChildContainer("OC3Aal5MultiMode_Card", "physical");
	hier.addChildContainer("OC3Aal5SingleMode_Card", "physical");
	hier.addChildContainer("OC3UplinkAtm2Port_Card", "physical");
	hier.addChildContainer("OC3FUplinkAtm_Card", "physical");

	hier.addChildContainer("E3Aal5Atm4Port_Card", "physical");
	hier.addChildContainer("T3Aal5Atm4Port_Card", "physical");
	hier.addChildContainer("E3Aal52Atm4Port_Card", "physical");
	hier.addChildContainer("T3Aal52Atm4Port_Card", "physical");

	hier.addChildContainer("T1Ima8Port_Card", "physical");
	hier.addChildContainer("E1Ima8Port_Card", "physical");
	hier.addChildContainer("T1ImaF8Port_Card", "physical");
	hier.addChildContainer("E1ImaF8Port_Card", "physical");
	// GR 303
	hier.addChildContainer("T1Gr303Ima16Port_Card", "physical");
	// V52
	hier.addChildContainer("E1V52Ima16Port_Card", "physical");

	hier.addChildContainer("MalcDs1Atm32Port_Card", "physical");

	hier.addChildContainer("E3UplinkAtm4Port_Card", "physical");
	hier.addChildContainer("T3UplinkAtm4Port_Card", "physical");
	hier.addChildContainer("E3FUplinkAtm4Port_Card", "physical");
	hier.addChildContainer("T3FUplinkAtm4Port_Card", "physical");

	// DSL Lines
	hier.addChildContainer("Mx24PortVdsl2Pots_Card", "vdslPhysical");

	// Malc Oc12 Uplink Cards
	hier.addChildContainer("T1Oc12GigEUplink_Card", "physical");
	hier.addChildContainer("E1Oc12GigEUplink_Card", "physical");
	// Malc ATM uplink
	hier.addChildContainer("MalcE3Atm4Port_Card", "physical");
	hier.addChildContainer("MalcT3Atm4Port_Card", "physical");

    }

    /**
     * Returns the same vcl name that createHierarchy and the factory use for the end point level.
     */
    protected String getAtmEndPointContainerType() {
	return "vcl";
    }

    /**
     * Creates the card, physical and vcl containers used while browsing
     * down to the vcl objects.
     */
    private class AtmEndPointModelFactory extends CZFWModelFactory {
	/**
	 * Only the three names tested here get local containers, each given this field as owner; any
	 * other name, such as logical, adslPhysical or dslPhysical, falls through to the base factory.
	 */
	public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
	    if (type.equals("vcl")) {
		VclContainer container = new VclContainer(CZSVlanBridgeVCLSelectionField.this, parent);

		// -----------------------------------------------------------------
		// Set a filter so that only certain objects are collected.
		// -----------------------------------------------------------------
		BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPoint");
		// Restricts the collected objects to the Aal5Vcl_AtmEndPoint class; VclContainer.validate
		// then narrows them further by AAL type.
		container.setFilter(filter);

		return container;
	    } else if (type.equals("physical")) {
		return new XCPhysicalContainer(CZSVlanBridgeVCLSelectionField.this, parent);
	    }

	    else if (type.equals("card")) {
		return new XCCardContainer(CZSVlanBridgeVCLSelectionField.this, parent);
	    }

	    return super.createContainer(type, parent);
	}
    }

    /**
     * Card container for the device level that hides empty slots and always reports a Card filter.
     */
    private static class XCCardContainer extends CZFWCardContainer {
	private final CZSVlanBridgeVCLSelectionField owner;

	public XCCardContainer(CZSVlanBridgeVCLSelectionField owner, CZFWBaseObject p) {
	    super(p);
	    this.owner = owner;
	    // Empty slots are hidden here as well as through the hierarchy's setNoChildren on EMPTY.
	    setShowEmptySlots(false);
	}

	/**
	 * Returns a fresh Card filter on each call.
	 */
	public BaseFilter getFilter() {
	    BaseFilter filter = null;

	    filter = new BaseFilter("Card");

	    return filter;
	}

	/**
	 * Returns the base container's verdict; the cast throws ClassCastException for data that is
	 * not CSCardData.
	 */
	public boolean validate(BaseData data) {
	    boolean valid = super.validate(data);
	    CSCardData card = (CSCardData) data;

	    card.getCardInserted().getCurrentValue();
	    card.getCardProvisionState().getCurrentValue();
	    card.getIsActive().getCurrentValue();
	    card.getIsRedundant().getCurrentValue();

	    return valid;
	}

    }

    /**
     * Physical port container that keeps only ports able to carry a VLAN bridge and drops proxy
     * ports.
     */
    private static class XCPhysicalContainer extends CZFWPhysicalContainer {
	private final CZSVlanBridgeVCLSelectionField owner;

	public XCPhysicalContainer(CZSVlanBridgeVCLSelectionField owner, CZFWBaseObject p) {
	    super(p);
	    this.owner = owner;
	}

	/**
	 * Three checks must all pass: the base validation, isVlanBridgeCapablePhysical on the data,
	 * and the handle's type string not naming a proxy port. For example, a capable port whose
	 * handle type is a proxy port gives false, as does any port that fails the base check.
	 */
	public boolean validate(BaseData data) {
	    if (super.validate(data)) {
		boolean valid = false;

		BaseHandle h = data.getHandle();

		if (TypeUtils.isVlanBridgeCapablePhysical(data)) {
		    valid = true;
		    if (TypeUtils.isProxyPort(h.getTypeAsString())) {
			valid = false;
		    }
		}
		return valid;

	    }
	    return false;
	}
    }

    /**
     * Returns an atm vcl mib container which only holds 'vcl' data class
     * objects.
     */
    private static class VclContainer extends CZFWATMVclContainer {

	private final CZSVlanBridgeVCLSelectionField owner;

	public VclContainer(CZSVlanBridgeVCLSelectionField owner, CZFWBaseObject p) {
	    super(p);
	    
	    this.owner = owner;
	}

	/**
	 * An end point is kept only when its vcc AAL type current value equals 3; all others are
	 * rejected even after passing the Aal5Vcl_AtmEndPoint filter. This method does not call
	 * super.validate, and the cast throws for data that is not CSVclAtmEndPointData.
	 */
	public boolean validate(BaseData data) {
	    CSVclAtmEndPointData pvc = (CSVclAtmEndPointData) data;
	    // 3 is the AAL5 vcc type
	    if (pvc.getVccAalType().getCurrentValue() == 3) {
		return true;
	    } else {
	    	return false;
	    }
	}
    }
}
