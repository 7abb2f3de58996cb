/*
 * Picks and builds the graphics delegate for one port from its parent device's subtype, its card
 * type and its port type, then binds the port object to it. Callers reach the single factory
 * through instance() and call create once per port. The choice is an ordered if-else chain: Raptor
 * devices, then ZEdge, ZRG and EtherXtend cards, then card-and-port rules, then port-type rules,
 * with CZFWUnknownPort last. The first match wins, so a card-specific rule must stay above any
 * port-type rule that would also match.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;

/**
 * This factory creates the correct CZFWPortGDelegate for a port.
 */

public class CZFWPortGDelegateFactory {
	/**
	 * Returns the eagerly built static instance, set when the class loads, so this never returns
	 * null.
	 */
	public static CZFWPortGDelegateFactory instance() {
		return instance;
	}

	/**
	 * Create a port G delegate
	 * 
	 * @param port
	 *            the port
	 * @param cardType
	 *            the card type
	 * @param portType
	 *            the port type
	 * @return the delegate
	 */
	public CZFWPortGDelegate create(CZFWBaseObject port, String cardType, String portType) {
		// Every branch below assigns a new delegate. port and portType must be non-null, and so
		// must cardType unless the device is a Raptor.
		CZFWPortGDelegate pd;

		// raptor devices
		CZFWBaseObject dev = port.getParentInstance("Device");

		// A Raptor100 or Raptor50 parent device is decided by port type alone and cardType is
		// ignored; a port with no parent Device goes on to the card checks.
		if (dev != null && (dev.getSubtype().equals("Raptor100") || dev.getSubtype().equals("Raptor50"))) {
			if (portType.equals("Ether_Physical")) {
				pd = new CZFWRj45Raptor100Port();
			} else if (portType.equals("T1ATM_Physical") || portType.equals("E1ATM_Physical")) {
				pd = new CZFWT1E1Raptor100Port();
			} else if (portType.equals("RS232_Physical")) {
				pd = new CZFWRS232Raptor100Port();
			} else if (portType.equals("DSL_Physical") || portType.equals("Adsl_Physical")) {
				pd = new CZFWDslRaptor100Port();
			} else {
				// could get here through unknown card type or unequipped port
				// type
				pd = new CZFWUnknownPort();
			}
		} else if (cardType.equals("ZEdge_Device")) {
			// Inside each device-family branch an unmatched port gets CZFWUnknownPort directly, so
			// the port-type rules further down are never reached for these cards.
			if (portType.equals("DSL_Physical") || portType.equals("Ether_Physical")
					|| portType.equals("DSL_Physical")) {
				pd = new CZFWRj45ZEdgeWanLanPort();
			} else if (portType.equals("Pots_Physical") || portType.equals("IsdnBri_Physical")) {
				pd = new CZFWRj45ZEdgeLinePort();
			} else {
				// could get here through unknown card type or unequipped port
				// type
				pd = new CZFWUnknownPort();
			}

		} else if (cardType.equals("ZRG_Device")) {
			if (portType.equals("Ether_Physical")) {
				pd = new CZFWRj45ZrgPort();
			} else if (portType.equals("Onu_Physical")) {
				pd = new CZFWOnuZrgPort();
			} else if (portType.equals("Pots_Physical")) {
				pd = new CZFWPotsZrgPort();
			} else if (portType.equals("DSL_Physical") || portType.equals("Adsl_Physical")) {
				pd = new CZFWDslZrgPort();
			} else if (portType.equals("IsdnBri_Physical")) {
				pd = new CZFWRj45ZrgPort();
			} else {
				// could get here through unknown card type or unequipped port
				// type
				pd = new CZFWUnknownPort();
			}
		} else if (cardType.equals("EtherXtend_Device")) {
			if (portType.equals("Ether_Physical")) {
				// EtherXtend cards reuse the ZRG Ethernet and DSL delegates.
				pd = new CZFWRj45ZrgPort();
			} else if (portType.equals("DSL_Physical")) {
				pd = new CZFWDslZrgPort();
			} else {
				// could get here through unknown card type or unequipped port
				// type
				pd = new CZFWUnknownPort();
			}
		} else // sechtor
		if (CZFWModelUtils.isSechtorCard(cardType) && portType.equals("SonetOC3_Physical")) {
			// Card-and-port rules start here and must stay above the port-type rules; an OC3 port
			// on a Sechtor card stops here instead of reaching the plain CZFWOc3Port branch.
			pd = new CZFWOc3SechtorPort();
		} else if (CZFWModelUtils.isSechtorCard(cardType) && portType.equals("Ether_Physical")) {
			pd = new CZFWRj45SechtorPort();
		} else if (cardType.equals("S100AE1_Card") && portType.equals("E1_Physical")) {
			// E1 on S100AE1 and T1 on S100AT1 share the Sechtor DS1 delegate.
			pd = new CZFWDs1SechtorPort();
		} else if (cardType.equals("S100AT1_Card") && portType.equals("T1_Physical")) {
			pd = new CZFWDs1SechtorPort();
		} else if (((cardType.equals("OC3UplinkAtm2Port_Card")) || (cardType.equals("OC3FUplinkAtm_Card")))
				&& portType.equals("SonetOC3_Physical")) {
			pd = new CZFWOc3Port();
		} else if (((cardType.equals("T3UplinkAtm4Port_Card")) || (cardType.equals("E3UplinkAtm4Port_Card"))
				|| (cardType.equals("T3FUplinkAtm4Port_Card")) || (cardType.equals("E3FUplinkAtm4Port_Card")))
				&& (portType.equals("T3Unchannelized_Physical") || portType.equals("E3Unchannelized_Physical"))) {
			// Unchannelized T3/E3 ports on these uplink cards get the uplink delegate; on other
			// cards they fall to the plain CZFWDs3Port.
			pd = new CZFWDs3UplinkPort();
		} else if (((cardType.equals("T1Oc12GigEUplink_Card")) || (cardType.equals("E1Oc12GigEUplink_Card")))
				&& portType.equals("SonetOc12_Physical")) {
			pd = new CZFWOc12Port();
		} else if (((TypeUtils.isMalcUplink_E_Card(cardType)) || (TypeUtils.isMalcUplink_T_Card(cardType)))
				&& ((portType.equals("T1ATM_Physical")) || (portType.equals("E1ATM_Physical"))
						|| (portType.equals("T1_Physical")) || (portType.equals("E1_Physical")))) {
			// Malc uplink cards map both ATM and plain T1/E1 ports to the Malc DS1 delegate, as
			// the PWE24 cards do in the next branch.
			pd = new CZFWDs1MalcPort();
		} else if (((TypeUtils.isMalcT1E1Pwe24Card(cardType)) || (TypeUtils.isMxT1E1Pwe24Card(cardType)))
				&& ((portType.equals("T1ATM_Physical")) || (portType.equals("E1ATM_Physical"))
						|| (portType.equals("T1_Physical")) || (portType.equals("E1_Physical")))) {
			pd = new CZFWDs1MalcPort();
		} else if (TypeUtils.isMalcUplinkCard(cardType) && portType.equals("RS232_Physical")) {
			pd = new CZFWRs232ImaMalcPort();
		} else if (TypeUtils.isMalcUplinkCard(cardType) && portType.equals("Ether_Physical")) {
			// Ethernet on a Malc uplink card must be caught here, before the port-type
			// Ether_Physical rule would give it CZFWRj45Port.
			pd = new CZFWRj45MalcPort();
		} else if (((cardType.equals("T1Ima8Port_Card")) || (cardType.equals("E1Ima8Port_Card"))
				|| (cardType.equals("T1ImaF8Port_Card")) || (cardType.equals("E1ImaF8Port_Card"))
				|| (cardType.equals("T1Gr303Ima16Port_Card"))
				|| (cardType.equals("E1V52Ima16Port_Card"))) && portType.equals("Ima_PhysicalGroup")) {
			// An IMA group on these IMA cards gets the Malc DS1 delegate; on other cards it
			// reaches the port-type branch and gets CZFWDslPort.
			pd = new CZFWDs1MalcPort();
		} else if (((cardType.equals("Pots24Port_Card")) || (cardType.equals("Pots24Port900_Card"))
				|| (cardType.equals("Pots48Port_Card")) || (cardType.equals("AdslPots48Port_Card"))
				|| (cardType.equals("AdslPots96Port_Card"))
				|| (cardType.equals("BondedAdslPots_Card"))
				|| (cardType.equals("MxBondedAdsl72_Card"))
				|| (cardType.equals("MxBondedAdsl72B_Card"))
				|| (cardType.equals("MxPots72_Card"))
				|| (cardType.equals("Mx24PortVdsl2Pots_Card"))
				|| (cardType.equals("MxBondedAdslPots_Card")) || (cardType.equals("MALCOlt_Card"))
				|| (cardType.equals("AdslCTMalcPots64Port_Card"))
				|| (cardType.equals("AdslAC6MalcPots_Card"))
				|| (cardType.equals("MalcUlcs_Card")))
				&& portType.equals("Pots_Physical")) {
			// POTS ports match only on the listed cards; a POTS port on a card not listed here,
			// not caught earlier and not in the E1Tdm63/T1Tdm64 rule ends as CZFWUnknownPort.
			pd = new CZFWDslPort();
		} else if (((cardType.equals("Adsl24PortMalc_Card"))
				|| (cardType.equals("AdslAC5Malc24Port_Card"))
				|| (cardType.equals("AdslAC5BMalc24Port_Card"))
				|| (cardType.equals("AdslCTMalc32Port_Card"))
				|| (cardType.equals("AdslCTMalc32PortSplitter_Card")) || (cardType.equals("ReachDsl_Card"))
				|| (cardType.equals("AdslAC6Malc32PortSplt_Card"))
				|| (cardType.equals("AdslAC6Malc_Card"))
				|| (cardType.equals("AdslAC6MalcSplt_Card"))) && portType.equals("Adsl_Physical")) {
			pd = new CZFWDslPort();
		} else if (TypeUtils.isMtacCard(cardType)
				&& (portType.equals("T1_Physical") || portType.equals("E1_Physical"))) {
			pd = new CZFWDs1MtacMalcPort();
		} else if (TypeUtils.isMtacCard(cardType) && portType.equals("RS232_Physical")) {
			pd = new CZFWRs232MtacMalcPort();
		} else if (((cardType.equals("Gshdsl_Card")) || (cardType.equals("MalcGshdsl48Port_Card"))
				|| (cardType.equals("MalcGshdslBonded_Card"))
				|| (cardType.equals("MxBondedGshdsl_Card"))) && portType.equals("DSL_Physical")) {
			pd = new CZFWDslPort();
		} else if (cardType.equals("GshdslLifelinePots_Card")
				&& (portType.equals("DSL_Physical") || portType.equals("Pots_Physical"))) {
			pd = new CZFWDslPort(); // dsl and pots ports on this card share
			// the same port type and image
		} else if (portType.equals("Adsl_Physical")) {
			// Port-type rules start here; for example an Ether_Physical port on Gshdsl_Card
			// matches no card rule above and gets CZFWRj45Port below.
			pd = new CZFWDslPort();
		} else if (portType.equals("T1ATM_Physical") || portType.equals("E1ATM_Physical")
				|| portType.equals("Ima_PhysicalGroup") // the ima physical
				// group uses the DSL image
		) {
			pd = new CZFWDslPort();
		} else if (portType.equals("DSL_Physical")) {
			pd = new CZFWDslPort();
		} else if (portType.equals("SonetOC3_Physical")) {
			pd = new CZFWOc3Port();
		} else if (portType.equals("T3_Physical") || portType.equals("E3_Physical")) {
			pd = new CZFWDs3Port();

		} else if (portType.equals("T3Unchannelized_Physical") || portType.equals("E3Unchannelized_Physical")) {
			pd = new CZFWDs3Port();
		} else if (portType.equals("Ether_Physical")) {
			pd = new CZFWRj45Port();
		} else if (portType.equals("RS232_Physical")) {
			pd = new CZFWRs232Port();
		}

		else if (cardType.equals("E1Tdm63Port_Card") || cardType.equals("T1Tdm64Port_Card")) {
			// This card-only rule sits after the port-type rules, so these TDM cards get
			// CZFWDslPort only for port types none of those matched, such as T1_Physical.
			pd = new CZFWDslPort();
		} else if (portType.equals("IsdnBri_Physical")) {
			// ISDN BRI on any card not handled above reuses the ZRG Ethernet delegate.
			pd = new CZFWRj45ZrgPort();
		} else {
			// could get here through unknown card type or unequipped port type
			pd = new CZFWUnknownPort();
		}

		if (pd != null) {
			// Ties the fresh delegate to the port object passed in, before handing it back.
			pd.setBaseObject(port);
		}
		return pd;
	}

	private void CZFWPortGDelegateFactory() {

	}

	// singleton instance
	private static final CZFWPortGDelegateFactory instance = new CZFWPortGDelegateFactory();
}
