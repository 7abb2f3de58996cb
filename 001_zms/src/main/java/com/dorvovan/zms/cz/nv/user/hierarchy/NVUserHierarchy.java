/*
 * Defines the user-facing object tree for the NV model by telling the base hierarchy, built on an
 * NVModelFactory, which child container types belong under each object type. The constructor lays
 * down a generic Root, Region, Device, Card, Physical, specificPort chain. It then adds
 * card-type-specific containers and marks a few parent/child pairs for automatic expansion. The
 * one override picks which child type is selected by default: physical objects go to their ports,
 * and all other objects are left to the base class.
 */
package com.dorvovan.zms.cz.nv.user.hierarchy;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.nv.framework.model.NVModelFactory;

public class NVUserHierarchy extends CZFWModelHierarchy {

	public NVUserHierarchy() {
		super(new NVModelFactory());
		
		// Registration follows the tree downward, and the Card to physical pair is also
		// auto-expanded below, so opening a card shows its physical container at once.
		addChildContainer("Root", "region");
		addChildContainer("Region", "device");
		addChildContainer("Device", "card");
		addChildContainer("Card", "physical");
		
		addChildContainer("Physical", "specificPort");
		autoExpand("Card", "physical");
	
		
		//
		// Card specific child containers
		//
		addChildContainer("DS3_Card", "t3Physical");
		autoExpand("DS3_Card", "t3Physical");		
		addChildContainer("Adsl24PortMalc_Card", "adslPhysical");	
		addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");	
		addChildContainer("Adsl_Card", "adslPhysical");
		addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
		addChildContainer("ReachDsl_Card", "adslPhysical");
		addChildContainer("AdslPots48Port_Card", "adslPhysical");
		addChildContainer("AdslPots48Port_Card", "potsPhysical");
		addChildContainer("AdslPots96Port_Card", "adslPhysical");
		addChildContainer("AdslPots96Port_Card", "potsPhysical");
		addChildContainer("BondedAdslPots_Card", "adslPhysical");
		addChildContainer("BondedAdslPots_Card", "potsPhysical");
		
		addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
		addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");
		addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");
		addChildContainer("AdslCTMalcPots64Port_Card", "potsPhysical");
		
		addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
		addChildContainer("AdslAC6Malc_Card", "adslPhysical");
		addChildContainer("AdslAC6MalcSplt_Card", "adslPhysical");
		addChildContainer("AdslAC6MalcPots_Card", "adslPhysical");
		addChildContainer("AdslAC6MalcPots_Card", "potsPhysical");
		addChildContainer("GshdslLifelinePots_Card", "dslPhysical");
		addChildContainer("GshdslLifelinePots_Card", "potsPhysical");
		addChildContainer("T1Ima8Port_Card", "ds1ImaCardPhysical");
		addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
		addChildContainer("E1Ima8Port_Card", "ds1ImaCardPhysical");
		addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
		// Each Mtac card type, T1 and E1 alike, gets both a generic physical container and an
		// MtacExternalRelay container, so adding a variant takes two calls.
		addChildContainer("MtacT1_Card", "physical");
		addChildContainer("MtacE1_Card", "physical");
		addChildContainer("MtacT1_Card", "MtacExternalRelay" );
		addChildContainer("MtacE1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacItmRingFcE1_Card", "physical");
		addChildContainer("MtacTacItmRingFcT1_Card", "physical");
		addChildContainer("MtacTacItmRingFcE1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacItmRingFcT1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacRingFcE1_Card", "physical");
		addChildContainer("MtacTacRingFcT1_Card", "physical");
		addChildContainer("MtacTacRingFcE1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacRingFcT1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacE1_Card", "physical");
		addChildContainer("MtacTacT1_Card", "physical");
		addChildContainer("MtacTacE1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacT1_Card", "MtacExternalRelay" );
		
		addChildContainer("MtacTacFcE1_Card", "physical");
		addChildContainer("MtacTacFcT1_Card", "physical");
		addChildContainer("MtacTacFcE1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacFcT1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacRingE1_Card", "physical");
		addChildContainer("MtacTacRingT1_Card", "physical");
		addChildContainer("MtacTacRingE1_Card", "MtacExternalRelay" );
		addChildContainer("MtacTacRingT1_Card", "MtacExternalRelay" );
		// This pair sits one level below the cards: T3_Physical objects get t1Channel children and
		// auto-expand them, as DS3_Card does with t3Physical.
		addChildContainer("T3_Physical","t1Channel");
		autoExpand("T3_Physical","t1Channel");
		
				
	}
	

	/*
	 * @see com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy#getDefaultChildTypeToSelect(com.dorvovan.zms.cz.framework.model.CZFWBaseObject)
	 */
	public String getDefaultChildTypeToSelect(CZFWBaseObject obj) {
		String containerType = "";
		// The test is on the Java type, so any CZFWPhysical object defaults to specificPort,
		// matching the Physical entry in the constructor; everything else uses the superclass
		// choice.
		if (obj instanceof CZFWPhysical) {
			containerType = "specificPort";
		}
		else {
			containerType = super.getDefaultChildTypeToSelect(obj);
		}
		
		return containerType;
	}
}
