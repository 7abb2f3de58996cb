/*
 * Builds card trees from a static table that links device, card and physical type names to the
 * child containers shown under them. The table is built once, on the first constructor call, and
 * then shared. Each addChildContainer call adds one type-to-container link. A type listed on
 * several lines gets several containers, so an "Mxp180_Device" root has three: link aggregation,
 * unbonded and pots physicals. Supporting a new model means adding its type name here with each
 * container it should show.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components.card;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCObjectTree;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

class CZSCCardTree extends CZSCObjectTree {
	
	/**
	 * Null until the first tree is built, then reused by every later tree.
	 */
	private static CZFWModelHierarchy HIERARCHY;
	
	public CZSCCardTree(CZFWBaseDevice root, CZSCWorkflowComponentContainer container) {
		super(root, getHierarchy(), container);
	}
	
	private static CZFWModelHierarchy getHierarchy(){
		// The table is filled in a local variable and assigned only once complete, so the static
		// field goes straight from null to a fully populated hierarchy.
		if(HIERARCHY == null){
			CZFWModelHierarchy h = new CZFWModelHierarchy();
			
			// These ten chassis types each expose only a "card" container.
			h.addChildContainer("BAN_Device", "card");
			h.addChildContainer("MALC19_Device","card");
			h.addChildContainer("MALC23_Device","card");
			h.addChildContainer("MALC319_Device","card");
			h.addChildContainer("Mx19_Device","card");
			h.addChildContainer("Mx23_Device","card");
			h.addChildContainer("Mx3U_Device","card");
			h.addChildContainer("Raptor723_Device","card");
			h.addChildContainer("Raptor719_Device","card");
			h.addChildContainer("Raptor319_Device","card");
			
			// These two types share a single physical container instead of cards.
			h.addChildContainer("Raptor100_Device", "malc100Physical");
			h.addChildContainer("MalcRaptorXP_Device", "malc100Physical");

			// The 160, 161, 162, 260, 261 and 262 models each get the same three containers: link
			// aggregation, bond group and unbonded physicals.
			h.addChildContainer("Mx1u160_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u160_Device", "BondGroup");
			h.addChildContainer("Mx1u160_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u161_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u161_Device", "BondGroup");
			h.addChildContainer("Mx1u161_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u162_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u162_Device", "BondGroup");
			h.addChildContainer("Mx1u162_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u260_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u260_Device", "BondGroup");
			h.addChildContainer("Mx1u260_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u261_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u261_Device", "BondGroup");
			h.addChildContainer("Mx1u261_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u262_Device", "LinkAggPhysical");		
			h.addChildContainer("Mx1u262_Device", "BondGroup");
			h.addChildContainer("Mx1u262_Device", "unbondedPhysical");
			// The 180 and 280 models get only two of those three containers, with no "BondGroup".
			h.addChildContainer("Mx1u180_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u180_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u280_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u280_Device", "unbondedPhysical");
			// Each Mxp model gets link aggregation and unbonded physicals plus a "potsPhysical"
			// container.
			h.addChildContainer("Mxp180_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp180_Device", "unbondedPhysical");
			h.addChildContainer("Mxp180_Device", "potsPhysical");
			h.addChildContainer("Mxp280_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp280_Device", "unbondedPhysical");
			h.addChildContainer("Mxp280_Device", "potsPhysical");
			h.addChildContainer("Mxp160_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp160_Device", "unbondedPhysical");
			h.addChildContainer("Mxp160_Device", "potsPhysical");
			h.addChildContainer("Mxp161_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp161_Device", "unbondedPhysical");
			h.addChildContainer("Mxp161_Device", "potsPhysical");
			h.addChildContainer("Mxp162_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp162_Device", "unbondedPhysical");
			h.addChildContainer("Mxp162_Device", "potsPhysical");
			h.addChildContainer("Mxp260_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp260_Device", "unbondedPhysical");
			h.addChildContainer("Mxp260_Device", "potsPhysical");
			h.addChildContainer("Mxp261_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp261_Device", "unbondedPhysical");
			h.addChildContainer("Mxp261_Device", "potsPhysical");
			h.addChildContainer("Mxp262_Device", "LinkAggPhysical");
			h.addChildContainer("Mxp262_Device", "unbondedPhysical");
			h.addChildContainer("Mxp262_Device", "potsPhysical");
			// The 194 and 198 variants, including the 10g and Top ones, each get link aggregation,
			// unbonded and "GponOltPhysical" containers.
			h.addChildContainer("Mx1u194_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u194_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u194_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u19410g_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u19410g_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u19410g_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u19410gTop_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u19410gTop_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u19410gTop_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u194Top_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u194Top_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u194Top_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u198_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u198_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u198_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u19810g_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u19810g_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u19810g_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u19810gTop_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u19810gTop_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u19810gTop_Device", "GponOltPhysical");
			h.addChildContainer("Mx1u198Top_Device", "LinkAggPhysical");
			h.addChildContainer("Mx1u198Top_Device", "unbondedPhysical");
			h.addChildContainer("Mx1u198Top_Device", "GponOltPhysical");			
			
			// Each of the remaining device types maps to a single physical container of its own
			// family.
			h.addChildContainer("Raptor50_Device", "raptor50Physical");
			h.addChildContainer("ZEdgeBH2A_Device", "zedgePhysical");
			h.addChildContainer("ZEdgeH2A_Device", "zedgePhysical");
			
			h.addChildContainer("S100AT1_Device", "sechtorPhysical");
			h.addChildContainer("S100AE1_Device", "sechtorPhysical");
			
			h.addChildContainer("ZRG_Device", "zrgPhysical");

			h.addChildContainer("EtherXtend_Device", "etherXtendPhysical");
			h.addChildContainer("ZEdge6200_Device", "zedge6200Physical");
			
			// Entries from here on are keyed by card type, so they apply below a card node rather
			// than at the device root. "Card" gets the generic "physical" container; the two ADSL
			// card types share "adslPhysical".
			h.addChildContainer("Card", "physical");
			h.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
			h.addChildContainer("Adsl_Card", "adslPhysical");
			
			// This card type gets two containers, one for DSL and one for POTS physicals.
			h.addChildContainer("GshdslLifelinePots_Card", "dslPhysical");
			h.addChildContainer("GshdslLifelinePots_Card", "potsPhysical");
			
			// The T1 and E1 eight-port IMA cards get the same two containers.
			h.addChildContainer("T1Ima8Port_Card", "ds1ImaCardPhysical");
			h.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
			h.addChildContainer("E1Ima8Port_Card", "ds1ImaCardPhysical");
			h.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
						
			// These card types are marked as having no children.
			h.setNoChildren("DASP_Card");
			h.setNoChildren("VASP_Card");
			
			// The CZFWCard.EMPTY type is marked childless as well. The next two entries add child
			// containers under physical types.
			h.setNoChildren(CZFWCard.EMPTY);
			
			// T3 Hierarchy
			h.addChildContainer("T3_Physical", "t1Physical");
			
			//Adsl Physical Channel
			h.addChildContainer("Adsl_Physical", "ADSLPhysicalChannel");

			// Stored only after every entry above has been added.
			HIERARCHY = h;
		}
		
		return HIERARCHY;
	}
}
