/*
 * Builds the template tree nodes for the configuration dialogs from a type string. createContainer
 * runs an if/else chain of case-sensitive String.equals tests against the public constants. A
 * match builds one of two node kinds. A CZFWTemplateRoot takes the type string itself and serves
 * as a grouping node. A CZFWTemplateContainer takes the parent and a fixed template kind string.
 * All branches but TEMPLATE_ROOT then set a localized display name through getString, and some
 * attach a BaseFilter query element so that containers sharing one template kind show different
 * subsets. Before the node is returned, it records the type it was built from via
 * setModelFactoryType.
 */
package com.dorvovan.zms.cz.service.config.dialogs.template;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateRoot;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * factory method pattern. Create the appropriate template container instance based on the string passed into the
 * method.
 */
public class CZSTemplateModelFactory extends CZFWModelFactory {

	/**
	 * These constant values are exactly the strings createContainer matches with String.equals, so
	 * changing a value changes what callers must pass, and case matters.
	 */
	public static final String TEMPLATE_ROOT = "TemplateRoot";

	/**
	 * TD, GTP and TC are leaf types: each builds a CZFWTemplateContainer, not a root, with the
	 * kinds ATMTrafficDescTemplate, GponTrafficProfileTemplate and ATMTrafficContainerTemplate.
	 */
	public static final String TD_TEMPLATE = "TDTemplateRoot";
	
	public static final String GTP_TEMPLATE = "GTPTemplateRoot";
	
	public static final String TC_TEMPLATE = "TCTemplateRoot";

	/**
	 * Each subscriber voice connection type below builds a container whose kind follows the
	 * pattern Bulk...SubVoiceConnTemplate, and its display key ends in VoiceConnTemplates.
	 */
	public static final String SUBVOICECONN_V52AAL2_TEMPLATE = "SubVoiceConnV52Aal2Template";

	public static final String SUBVOICECONN_V52AAL2ISDN_TEMPLATE = "SubVoiceConnV52Aal2IsdnTemplate";

	public static final String SUBVOICECONN_GR303AAL2_TEMPLATE = "SubVoiceConnGr303Aal2Template";

	public static final String SUBVOICECONN_POTSAAL2_TEMPLATE = "SubVoiceConnPotsAal2Template";

	public static final String SUBVOICECONN_ISDNAAL2_TEMPLATE = "SubVoiceConnIsdnAal2Template";

	public static final String SUBVOICECONN_ISDNV52_TEMPLATE = "SubVoiceConnIsdnV52Template";

	public static final String SUBVOICECONN_POTSGR303_TEMPLATE = "SubVoiceConnPotsGr303Template";

	public static final String SUBVOICECONN_EBSGR303_TEMPLATE = "SubVoiceConnEbsGr303Template";

	public static final String SUBVOICECONN_POTSV52_TEMPLATE = "SubVoiceConnPotsV52Template";
	
	public static final String SUBVOICECONN_POTSDSONE_TEMPLATE = "SubVoiceConnPotsDsOneTemplate";

	/**
	 * Unlike the voice connection types above it, this value builds a CZFWTemplateRoot grouping
	 * node rather than a container.
	 */
	public static final String SUBVOICECONN_TEMPLATE_ROOT = "SubVoiceConnTemplateRoot";

	/**
	 * The value starts with a lowercase letter, unlike its neighbours; the match is exact, so
	 * "CrossConnectsTemplate" would not select this branch.
	 */
	public static final String CROSS_CONNECTS_TEMPLATE_ROOT = "crossConnectsTemplate";

	/**
	 * VC/VP, structured CES and unstructured CES all build the same kind, BulkVcCrossConnTemplate.
	 * Only the "service" query element tells them apart: "0", "2" and "1" respectively.
	 */
	public static final String VC_VP_CROSS_CONNECTS_CONNECTION_TEMPLATE = "VcVpCrossConnectsTemplate";

	public static final String CES_CONNECTION_TEMPLATE_ROOT = "CESCrossConnectsTemplate";

	/**
	 * The short values "Structured" and "Unstructured" are still complete type keys, compared
	 * against the whole type string like any other constant.
	 */
	public static final String STRUCTURED_CES_CONNECTION_TEMPLATE = "Structured";

	public static final String UNSTRUCTURED_CES_CONNECTION_TEMPLATE = "Unstructured";

	public static final String PHYSICAL_TEMPLATE_ROOT = "PhysicalTemplateRoot";

	public static final String DSL_TEMPLATE_ROOT = "DSLTemplateRoot";

	public static final String BONDED_DSL_TEMPLATE_ROOT = "BondedDSLTemplateRoot";
	
	public static final String ADSL_TEMPLATE_ROOT = "ADSLTemplateRoot";
	
	/**
	 * DSL port and bonded DSL port share the kind DSL_PhysicalTemplate. createContainer separates
	 * them by the "Type" query element on a fresh BaseFilter.
	 */
	public static final String DSL_PORT_TEMPLATE = "DSLPortTemplate";
	
	public static final String BONDED_DSL_PORT_TEMPLATE = "BondedDSLPortTemplate";

	public static final String DSL_ALARM_PROFILE_TEMPLATE = "DSLAlarmProfileTemplate";

	public static final String DSL_HDSL2_CONFIG_PROFILE_TEMPLATE = "DSLHdsl2ConfigTemplate";

	public static final String DSL_SDSL_CONFIG_PROFILE_TEMPLATE = "DSLSdslConfigTemplate";

	public static final String DSL_SHDSL_CONFIG_PROFILE_TEMPLATE = "DSLShdslConfigTemplate";

	public static final String DS1_TEMPLATE_ROOT = "DS1TemplateRoot";

	public static final String T1_PORT_TEMPLATE = "T1PortTemplate";

	public static final String E1_PORT_TEMPLATE = "E1PortTemplate";
	
	/**
	 * These values end in PhysicalTemplate rather than PortTemplate. They share their kinds with
	 * the plain T1 and E1 port types and differ only in the filter's "Type" element.
	 */
	public static final String BONDED_T1_PORT_TEMPLATE = "BondedT1PhysicalTemplate";	

	public static final String BONDED_E1_PORT_TEMPLATE = "BondedE1PhysicalTemplate";
	
	/**
	 * The ATM port types build their own kinds (T1ATM_/E1ATM_PhysicalTemplate) and get no filter.
	 */
	public static final String T1_ATM_PORT_TEMPLATE = "T1ATMPortTemplate";
	
	public static final String E1_ATM_PORT_TEMPLATE = "E1ATMPortTemplate";
	
	public static final String VDSL_TEMPLATE_ROOT = "VDSLTemplateRoot";
	
	public static final String ADSL_PORT_TEMPLATE = "ADSLPortTemplate";
	
	public static final String ADSL_ALARM_PROFILE_TEMPLATE = "ADSLAlarmProfileTemplate";
	
	public static final String ADSL_CONFIG_PROFILE_TEMPLATE = "ADSLConfigTemplate";	

	/**
	 * Builds a container whose kind string equals this value, with display key
	 * PotsFxsConfigProfileTemplates.
	 */
	public static final String POTS_FXS_CONFIG_TEMPLATE = "PotsFxsConfigTemplate";	

	public static final String POTS_PHYSICAL_TEMPLATE = "PotsPhysicalTemplate";

	/**
	 * EBS and POTS physical types both build the kind Pots_PhysicalTemplate. They differ only in
	 * how the ifType query element is set.
	 */
	public static final String EBS_PHYSICAL_TEMPLATE = "EbsPhysicalTemplate";

	public static final String POTS_TEMPLATE_ROOT = "PotsTemplateRoot";

	public static final String EBS_TEMPLATE_ROOT = "EbsTemplateRoot";

	/**
	 * The value names a V52 Aal2 template, but the kind built for it is
	 * BulkElcpAal2V52PstnSubVoiceConnTemplate, with display key ELCPV52PotsSubVoiceConnTemplates.
	 */
	public static final String ELCP_SUBVOICECONN_V52AAL2POTS_TEMPLATE = "ELCPSubVoiceConnV52Aal2Template";

	public static final String ELCP_SUBVOICECONN_V52AAL2ISDN_TEMPLATE = "ELCPSubVoiceConnV52Aal2IsdnTemplate";

	public static final String ISDN_BRI_PORT_TEMPLATE_ROOT = "ISDNBriPortTemplateRoot";

	public static final String ISDN_BRI_PORT_TEMPLATE = "ISDNBriPortTemplate";
	
	public static final String ISDN_ALARM_PROFILE_TEMPLATE = "ISDNAlarmTemplate";
	
	public static final String ULC_CONFIG_TEMPLATE = "UlcConfigTemplate";
	
	public static final String VDSL_PORT_TEMPLATE = "VDSLPortTemplate";
	
	public static final String VDSL_ALARM_PROFILE_TEMPLATE = "VDSLAlarmProfileTemplate";

	public static final String VDSL_CONFIG_PROFILE_TEMPLATE = "VDSLConfigTemplate";

	public static final String BRIDGE_TEMPLATE_ROOT = "BridgeTemplateRoot";

	public static final String EXTERNAL_DHCP_SUBNET_TEMPLATE = "ExternalDhcpSubnetTemplateRoot";

	public static final String DSCP2COS_TEMPLATE = "Dscp2CosTemplateRoot";
	
	/**
	 * The value doubles as the display key passed to getString; the container kind built is
	 * BridgeCfgTemplate.
	 */
	public static final String BRIDGE_CFG_TEMPLATE = "PacketRuleMemberTemplates";
	
	public static final String BRIDGE_CFG_GROUP_TEMPLATE = "PacketRuleGroupTemplates";

	/**
	 * As with BRIDGE_CFG_TEMPLATE, the value is also the display key; the container kind is
	 * AlarmFilterTemplate, without the trailing "s".
	 */
	public static final String ALARM_FILTER_TEMPLATE = "AlarmFilterTemplates";	
	
	//Start Dyn Omci Cpe Mgmt templates
	public static final String CPE_MANAGEMENT_TEMPLATE_ROOT = "CpeManagementTemplateRoot";
	/**
	 * Each CPE management type below maps one to one to a container kind DynOmciCpe...Template and
	 * a display key of the same name plus "s". For example, CpeVideoTemplates builds
	 * DynOmciCpeVideoTemplate named by key DynOmciCpeVideoTemplates.
	 */
	public static final String DYN_OMCI_CPE_IP_SERVER_TEMPLATE = "CpeIpServerTemplates";
	public static final String DYN_OMCI_CPE_PWE_TEMPLATE = "CpePweTemplates";
	public static final String DYN_OMCI_CPE_SIP_DIAL_PLAN_TEMPLATE = "CpeSipDialPlanTemplates";
	public static final String DYN_OMCI_CPE_TRAFFIC_MGMT_TEMPLATE = "CpeTrafficMgmtTemplates";
	public static final String DYN_OMCI_CPE_VIDEO_TEMPLATE = "CpeVideoTemplates";
	public static final String DYN_OMCI_CPE_VIDEO_ACL_TEMPLATE = "CpeVideoAclTemplates";
	public static final String DYN_OMCI_CPE_VOIP_FEATURES_TEMPLATE = "CpeVoipFeaturesTemplates";
	public static final String DYN_OMCI_CPE_VOIP_MEDIA_TEMPLATE = "CpeVoipMediaTemplates";
	public static final String DYN_OMCI_CPE_VOIP_SERVER_TEMPLATE = "CpeVoipServerTemplates";
	public static final String DYN_OMCI_CPE_CONNECTION_TEMPLATE = "CpeConnectionTemplates";
	public static final String DYN_OMCI_CPE_ETH_SUBSCRIBER_TEMPLATE = "CpeEthSubscriberTemplates";
	public static final String DYN_OMCI_CPE_IP_TEMPLATE = "CpeIpTemplates";
	public static final String DYN_OMCI_CPE_PWE_SUBSCRIBER_TEMPLATE = "CpePweSubscriberTemplates";
	public static final String DYN_OMCI_CPE_RF_SUBSCRIBER_TEMPLATE = "CpeRfSubscriberTemplates";
	public static final String DYN_OMCI_CPE_VOIP_SUBSCRIBER_TEMPLATE = "CpeVoipSubscriberTemplates";
	//End Dyn OMCI Cpe Mgmt templates
	
	public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {

		// obj stays null until a branch matches. A type matching no branch reaches
		// setModelFactoryType with obj null and throws NullPointerException, so callers must pass
		// one of the handled constants.
		CZFWBaseContainer obj = null;

		// type.equals is called on the argument, so a null type throws NullPointerException here,
		// before any branch is chosen.
		if (type.equals(TEMPLATE_ROOT)) {
			// Only this branch sets no display name, so the node keeps whatever name its
			// constructor gives it. Root nodes take the type string as their first argument, while
			// containers take a separate kind string.
			obj = new CZFWTemplateRoot(type, parent);
		} 
		else if (type.equals(ALARM_FILTER_TEMPLATE)) {
			// Container branches follow one order: construct with the parent and a kind string,
			// then set the display name from the bundle.
			obj = new CZFWTemplateContainer(parent, "AlarmFilterTemplate");
			obj.setName(getString("AlarmFilterTemplates"));
		} 
		else if (type.equals(BRIDGE_TEMPLATE_ROOT)) {
			// The kind Bridge_LogicalTemplate differs from both the constant's value and the
			// display key BridgeTemplates.
			obj = new CZFWTemplateContainer(parent, "Bridge_LogicalTemplate");
			obj.setName(getString("BridgeTemplates"));
		}
		else if (type.equals(EXTERNAL_DHCP_SUBNET_TEMPLATE)) {
			// The constant value ends in TemplateRoot, yet this branch builds a leaf container of
			// kind DHCPSubnetTemplate, not a root.
			obj = new CZFWTemplateContainer(parent, "DHCPSubnetTemplate");
			obj.setName(getString("ExternalDhcpSubnetTemplates"));
		}
		else if (type.equals(DSCP2COS_TEMPLATE)) {
			// Like EXTERNAL_DHCP_SUBNET_TEMPLATE, this value ends in TemplateRoot, but the node
			// built is a CZFWTemplateContainer.
			obj = new CZFWTemplateContainer(parent, "Dscp2CosTemplate");
			obj.setName(getString("Dscp2CosTemplates"));
		}
		else if (type.equals(BRIDGE_CFG_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BridgeCfgTemplate");
			obj.setName(getString("PacketRuleMemberTemplates"));
		}
		else if (type.equals(BRIDGE_CFG_GROUP_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BridgeCfgGroupTemplate");
			obj.setName(getString("PacketRuleGroupTemplates"));
		}
		else if (type.equals(SUBVOICECONN_TEMPLATE_ROOT)) {
			// Grouping node for the voice connection containers. Its display key
			// VoiceConnTemplates comes from the bundle, not from the type.
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("VoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_V52AAL2_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkAal2V52SubVoiceConnTemplate");
			obj.setName(getString("Aal2V52VoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_V52AAL2ISDN_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkAal2V52IsdnSubVoiceConnTemplate");
			obj.setName(getString("Aal2V52IsdnVoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_GR303AAL2_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkAal2Gr303SubVoiceConnTemplate");
			obj.setName(getString("Aal2Gr303VoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_POTSAAL2_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkAal2PotsSubVoiceConnTemplate");
			obj.setName(getString("Aal2PotsVoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_ISDNAAL2_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkAal2IsdnSubVoiceConnTemplate");
			obj.setName(getString("Aal2IsdnVoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_ISDNV52_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkIsdnV52SubVoiceConnTemplate");
			obj.setName(getString("IsdnV52VoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_POTSGR303_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkPotsGr303SubVoiceConnTemplate");
			obj.setName(getString("PotsGr303VoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_EBSGR303_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkEbsGr303SubVoiceConnTemplate");
			obj.setName(getString("EbsGr303VoiceConnTemplates"));
		} else if (type.equals(SUBVOICECONN_POTSV52_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkPotsV52SubVoiceConnTemplate");
			obj.setName(getString("PotsV52VoiceConnTemplates"));
		} else if (type.equals(ELCP_SUBVOICECONN_V52AAL2POTS_TEMPLATE)) {
			// The ELCP POTS type builds the Pstn-named kind; the display key still says Pots.
			obj = new CZFWTemplateContainer(parent, "BulkElcpAal2V52PstnSubVoiceConnTemplate");
			obj.setName(getString("ELCPV52PotsSubVoiceConnTemplates"));
		} else if (type.equals(ELCP_SUBVOICECONN_V52AAL2ISDN_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "BulkElcpAal2V52IsdnSubVoiceConnTemplate");
			obj.setName(getString("ELCPV52IsdnSubVoiceConnTemplates"));
		}  else if (type.equals(SUBVOICECONN_POTSDSONE_TEMPLATE)) {
			// The DsOne voice connection type follows the same pattern as the other voice
			// connection branches, with kind BulkPotsDsOneSubVoiceConnTemplate.
			obj = new CZFWTemplateContainer(parent, "BulkPotsDsOneSubVoiceConnTemplate");
			obj.setName(getString("PotsDsOneVoiceConnTemplates"));
		} else if (type.equals(TD_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "ATMTrafficDescTemplate");
			obj.setName(getString("TrafficDescTemplates"));
		}  else if (type.equals(GTP_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "GponTrafficProfileTemplate");
			obj.setName(getString("GponTrafficProfileTemplates"));
		} else if (type.equals(TC_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "ATMTrafficContainerTemplate");
			obj.setName(getString("TrafficContainerTemplates"));
		} else if (type.equals(CROSS_CONNECTS_TEMPLATE_ROOT)) {
			// Root for cross connect templates, matched by the lowercase value
			// crossConnectsTemplate.
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("CrossConnectTemplates"));
		} else if (type.equals(VC_VP_CROSS_CONNECTS_CONNECTION_TEMPLATE)) {
			// The cast is needed because obj is typed as CZFWBaseContainer, which does not expose
			// getFilter. The element is added to the filter the container already holds rather
			// than a new BaseFilter, and "service" is set to "0" to mark VC/VP cross connects.
			obj = new CZFWTemplateContainer(parent, "BulkVcCrossConnTemplate");
			((CZFWTemplateContainer) obj).getFilter().setQueryElement("service", "0");
			obj.setName(getString("VCVPCrossConnectTemplates"));
		} else if (type.equals(CES_CONNECTION_TEMPLATE_ROOT)) {
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("CESCrossConnectTemplates"));
		} else if (type.equals(STRUCTURED_CES_CONNECTION_TEMPLATE)) {
			// Same kind as the VC/VP branch. Integer.toString(2) yields "2", which marks
			// structured CES cross connects in the "service" element.
			obj = new CZFWTemplateContainer(parent, "BulkVcCrossConnTemplate");
			((CZFWTemplateContainer) obj).getFilter().setQueryElement("service",
					Integer.toString(2));
			obj.setName(getString("StructuredCESCrossConnectTemplates"));
		} else if (type.equals(UNSTRUCTURED_CES_CONNECTION_TEMPLATE)) {
			// Integer.toString(1) yields "1", the "service" value for unstructured CES, which
			// keeps these templates apart from the "2" and "0" sets that share the kind.
			obj = new CZFWTemplateContainer(parent, "BulkVcCrossConnTemplate");
			((CZFWTemplateContainer) obj).getFilter().setQueryElement("service",
					Integer.toString(1));
			obj.setName(getString("UnstructuredCESCrossConnectTemplates"));
		} else if (type.equals(PHYSICAL_TEMPLATE_ROOT)) {
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("PhysicalTemplates"));
		} else if (type.equals(POTS_TEMPLATE_ROOT)) {
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("PotsRootTemplates"));
		} else if (type.equals(EBS_TEMPLATE_ROOT)) {
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("EbsRootTemplates"));
		} else if (type.equals(DSL_TEMPLATE_ROOT)) {
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("DSLPortTemplateRoot"));
		} else if (type.equals(DSL_PORT_TEMPLATE)) {
			// Plain DSL port containers get a new BaseFilter named after the kind, with "Type"
			// equal to the kind itself, DSL_PhysicalTemplate.
			obj = new CZFWTemplateContainer(parent, "DSL_PhysicalTemplate");
			obj.setName(getString("DSLPortTemplates"));
			
			// The new filter is installed through setFilter, not added through getFilter as in the
			// cross connect branches. The cast is needed for the same reason.
			BaseFilter bondedDslFilter = new BaseFilter("DSL_PhysicalTemplate");
			bondedDslFilter.setQueryElement("Type", "DSL_PhysicalTemplate");
			((CZFWTemplateContainer) obj).setFilter(bondedDslFilter);
		} else if (type.equals(BONDED_DSL_PORT_TEMPLATE)) {
			// Same kind as DSL_PORT_TEMPLATE. Only the "Type" value set below,
			// BondedDsl_PhysicalTemplate, distinguishes bonded DSL ports.
			obj = new CZFWTemplateContainer(parent, "DSL_PhysicalTemplate");
			obj.setName(getString("BondedDSLPortTemplates"));
			
			BaseFilter bondedDslFilter = new BaseFilter("DSL_PhysicalTemplate");
			bondedDslFilter.setQueryElement("Type", "BondedDsl_PhysicalTemplate");
			((CZFWTemplateContainer) obj).setFilter(bondedDslFilter);
		} else if (type.equals(DSL_ALARM_PROFILE_TEMPLATE)) {
			// The DSL profile branches below take no filter; each has its own kind string.
			obj = new CZFWTemplateContainer(parent, "DslAlarmProfileTemplate");
			obj.setName(getString("DSLAlarmProfileTemplates"));
		} else if (type.equals(DSL_HDSL2_CONFIG_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "Hdsl2ConfigProfileTemplate");
			obj.setName(getString("DSLHdsl2ConfigProfileTemplates"));
		} else if (type.equals(DSL_SDSL_CONFIG_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "SdslConfigProfileTemplate");
			obj.setName(getString("DSLSdslConfigProfileTemplates"));
		} 
		else if (type.equals(DSL_SHDSL_CONFIG_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "ShdslConfigProfileTemplate");
			obj.setName(getString("DSLShdslConfigProfileTemplates"));
		} 
		else if (type.equals(ADSL_TEMPLATE_ROOT)) {
			// ADSL and VDSL roots and their port, alarm and config templates each use a distinct
			// kind, so none of them needs a filter.
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("ADSLPortTemplateRoot"));
		} else if (type.equals(ADSL_PORT_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "Adsl_PhysicalTemplate");
			obj.setName(getString("ADSLPortTemplates"));
		} else if (type.equals(ADSL_ALARM_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "AdslAlarmProfileTemplate");
			obj.setName(getString("ADSLAlarmProfileTemplates"));
		} else if (type.equals(ADSL_CONFIG_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "AdslConfigProfileTemplate");
			obj.setName(getString("ADSLConfigProfileTemplates"));
		}		 
		else if (type.equals(POTS_PHYSICAL_TEMPLATE)) {
			// POTS physical templates share the kind Pots_PhysicalTemplate with EBS physical
			// templates.
			obj = new CZFWTemplateContainer(parent, "Pots_PhysicalTemplate");
			obj.setName(getString("PotsPhysicalTemplates")); 
			BaseFilter filter = new BaseFilter("Pots_PhysicalTemplate");
			filter.setQueryElement("ifType", Integer.toString(245), "\u0011");
			((CZFWTemplateContainer) obj).setFilter(filter);
			
		} else if (type.equals(EBS_PHYSICAL_TEMPLATE)) {
			// Here the filter is built and installed before the name is set, the reverse of the
			// POTS branch order. The two calls touch separate properties.
			obj = new CZFWTemplateContainer(parent, "Pots_PhysicalTemplate");
			BaseFilter filter = new BaseFilter("Pots_PhysicalTemplate");
			// Two-argument form with ifType "245", the same value as in the POTS branch.
			filter.setQueryElement("ifType", Integer.toString(245));
			((CZFWTemplateContainer) obj).setFilter(filter);
			obj.setName(getString("EbsPhysicalTemplates"));
			
		} else if (type.equals(POTS_FXS_CONFIG_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "PotsFxsConfigTemplate");
			obj.setName(getString("PotsFxsConfigProfileTemplates"));
		}   else if (type.equals(ISDN_BRI_PORT_TEMPLATE_ROOT)) {
			// Root for ISDN BRI templates; the ISDN port and alarm branches that follow build
			// containers with no filter.
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("ISDNBriPortTemplateRoot"));
		} else if (type.equals(ISDN_BRI_PORT_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "IsdnBri_PhysicalTemplate");
			obj.setName(getString("ISDNBriPortTemplates"));
		} else if (type.equals(ISDN_ALARM_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "IsdnAlarmProfileTemplate");
			obj.setName(getString("ISDNAlarmProfileTemplates"));
		} else if (type.equals(ULC_CONFIG_TEMPLATE)) {
			// The kind string equals the constant's value, UlcConfigTemplate.
			obj = new CZFWTemplateContainer(parent, "UlcConfigTemplate");
			obj.setName(getString("UlcConfigTemplates"));
		} else if (type.equals(DS1_TEMPLATE_ROOT)) {
			// Root for DS1 templates, which groups the T1, E1, bonded and ATM port types below.
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("DS1PortTemplateRoot"));
		} else if (type.equals(T1_PORT_TEMPLATE)) {
			// Plain T1 ports filter on "Type" equal to their own kind, T1_PhysicalTemplate,
			// matching the pattern of the plain DSL port branch.
			obj = new CZFWTemplateContainer(parent, "T1_PhysicalTemplate");
			obj.setName(getString("T1PortTemplates"));
			
			BaseFilter bondedDslFilter = new BaseFilter("T1_PhysicalTemplate");
			bondedDslFilter.setQueryElement("Type", "T1_PhysicalTemplate");
			((CZFWTemplateContainer) obj).setFilter(bondedDslFilter);
		} else if (type.equals(E1_PORT_TEMPLATE)) {
			// Plain E1 ports use "Type" E1_PhysicalTemplate on a filter named after the same kind.
			obj = new CZFWTemplateContainer(parent, "E1_PhysicalTemplate");
			obj.setName(getString("E1PortTemplates"));
			
			BaseFilter bondedDslFilter = new BaseFilter("E1_PhysicalTemplate");
			bondedDslFilter.setQueryElement("Type", "E1_PhysicalTemplate");
			((CZFWTemplateContainer) obj).setFilter(bondedDslFilter);
		}else if (type.equals(BONDED_T1_PORT_TEMPLATE)) {
			// Same kind as T1_PORT_TEMPLATE; "Type" BondedT1_PhysicalTemplate selects the bonded
			// subset.
			obj = new CZFWTemplateContainer(parent, "T1_PhysicalTemplate");
			obj.setName(getString("BondedT1PortTemplates"));
			
			BaseFilter bondedDslFilter = new BaseFilter("T1_PhysicalTemplate");
			bondedDslFilter.setQueryElement("Type", "BondedT1_PhysicalTemplate");
			((CZFWTemplateContainer) obj).setFilter(bondedDslFilter);
		} else if (type.equals(BONDED_E1_PORT_TEMPLATE)) {
			// Same kind as E1_PORT_TEMPLATE; "Type" BondedE1_PhysicalTemplate selects the bonded
			// subset.
			obj = new CZFWTemplateContainer(parent, "E1_PhysicalTemplate");
			obj.setName(getString("BondedE1PortTemplates"));
			
			BaseFilter bondedDslFilter = new BaseFilter("E1_PhysicalTemplate");
			bondedDslFilter.setQueryElement("Type", "BondedE1_PhysicalTemplate");
			((CZFWTemplateContainer) obj).setFilter(bondedDslFilter);
		} else if (type.equals(T1_ATM_PORT_TEMPLATE)) {
			// ATM variants have their own kinds, T1ATM_ and E1ATM_PhysicalTemplate, so no Type
			// filter is set.
			obj = new CZFWTemplateContainer(parent, "T1ATM_PhysicalTemplate");
			obj.setName(getString("T1ATMPortTemplates"));
		} else if (type.equals(E1_ATM_PORT_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "E1ATM_PhysicalTemplate");
			obj.setName(getString("E1ATMPortTemplates"));
		}
		else if (type.equals(VDSL_TEMPLATE_ROOT)) {
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("VDSLPortTemplateRoot"));
		} else if (type.equals(VDSL_PORT_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "Vdsl_PhysicalTemplate");
			obj.setName(getString("VDSLPortTemplates"));
		} else if (type.equals(VDSL_ALARM_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "VdslAlarmProfileTemplate");
			obj.setName(getString("VDSLAlarmProfileTemplates"));
		} else if (type.equals(VDSL_CONFIG_PROFILE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "VdslConfigProfileTemplate");
			obj.setName(getString("VDSLConfigProfileTemplates"));
		} 
		// Dyn Omci Cpe Mgmt templates
		else if (type.equals(CPE_MANAGEMENT_TEMPLATE_ROOT)) {
			// Root for the CPE management containers, named by key CpeManagementTemplates.
			obj = new CZFWTemplateRoot(type, parent);
			obj.setName(getString("CpeManagementTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_IP_SERVER_TEMPLATE)) {
			// Each CPE container branch only constructs and names; none sets a filter.
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeIpServerTemplate");
			obj.setName(getString("DynOmciCpeIpServerTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_PWE_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpePweTemplate");
			obj.setName(getString("DynOmciCpePweTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_SIP_DIAL_PLAN_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeSipDialPlanTemplate");
			obj.setName(getString("DynOmciCpeSipDialPlanTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_TRAFFIC_MGMT_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeTrafficMgmtTemplate");
			obj.setName(getString("DynOmciCpeTrafficMgmtTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_VIDEO_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeVideoTemplate");
			obj.setName(getString("DynOmciCpeVideoTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_VIDEO_ACL_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeVideoAclTemplate");
			obj.setName(getString("DynOmciCpeVideoAclTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_VOIP_FEATURES_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeVoipFeaturesTemplate");
			obj.setName(getString("DynOmciCpeVoipFeaturesTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_VOIP_MEDIA_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeVoipMediaTemplate");
			obj.setName(getString("DynOmciCpeVoipMediaTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_VOIP_SERVER_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeVoipServerTemplate");
			obj.setName(getString("DynOmciCpeVoipServerTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_CONNECTION_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeConnectionTemplate");
			obj.setName(getString("DynOmciCpeConnectionTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_ETH_SUBSCRIBER_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeEthSubscriberTemplate");
			obj.setName(getString("DynOmciCpeEthSubscriberTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_IP_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeIpTemplate");
			obj.setName(getString("DynOmciCpeIpTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_PWE_SUBSCRIBER_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpePweSubscriberTemplate");
			obj.setName(getString("DynOmciCpePweSubscriberTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_RF_SUBSCRIBER_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeRfSubscriberTemplate");
			obj.setName(getString("DynOmciCpeRfSubscriberTemplates"));
		} 
		else if (type.equals(DYN_OMCI_CPE_VOIP_SUBSCRIBER_TEMPLATE)) {
			obj = new CZFWTemplateContainer(parent, "DynOmciCpeVoipSubscriberTemplate");
			obj.setName(getString("DynOmciCpeVoipSubscriberTemplates"));
		}
		// END Dyn Omci Cpe Mgmt templates		
		
		obj.setModelFactoryType(type);
		// Reached only after a branch matched and setModelFactoryType stored type on the node, so
		// the returned node carries the exact string it was created from.
		return obj;
	}

	 /**
	  * Single lookup point for display names. Every setName call in createContainer goes through
	  * it, so all names come from the same bundle and key prefix.
	  */
	 private String getString(String key)
	    {
	        // Display names are looked up by key in the "properties.template" bundle under the
	        // "com.dorvovan.zms.cz.service.config." prefix. Every key passed to getString in
	        // createContainer must exist there.
	        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.template", key);
	    }
}
