/*
 * Defines the template tree as parent-to-child pairs of container names, starting at Root and
 * TemplateRoot, with CZSTemplateModelFactory passed to the base hierarchy. The constructor hands
 * over the factory and then calls initialize, which makes every addChildContainer call.
 * TemplateRoot gets eleven groups, of which crossConnectsTemplate, SubVoiceConnTemplateRoot,
 * PhysicalTemplateRoot and CpeManagementTemplateRoot have their own subtrees. PhysicalTemplateRoot
 * splits further into seven technology roots. Each container in the listing is registered as a
 * child before any child is added under it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.template;

import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

public class CZSTemplateModelHierarchy extends CZFWModelHierarchy
{
	public CZSTemplateModelHierarchy()
	{
		super(new CZSTemplateModelFactory());
    	// initialize is protected and called from the constructor, so a subclass override would
    	// run before that subclass's own fields are initialized.
    	initialize();
	}

	protected void initialize()
	{
	   // Root is the top, and TemplateRoot is its only child here. The next ten groups go under
	   // TemplateRoot, and CpeManagementTemplateRoot is added later as an eleventh.
	   addChildContainer("Root", "TemplateRoot");
       addChildContainer("TemplateRoot", "AlarmFilterTemplates");
       addChildContainer("TemplateRoot", "BridgeTemplateRoot");
       addChildContainer("TemplateRoot", "ExternalDhcpSubnetTemplateRoot");
       addChildContainer("TemplateRoot", "PacketRuleMemberTemplates");
       addChildContainer("TemplateRoot", "PacketRuleGroupTemplates");
       addChildContainer("TemplateRoot", "TDTemplateRoot");
       addChildContainer("TemplateRoot", "GTPTemplateRoot");
       addChildContainer("TemplateRoot", "crossConnectsTemplate");
       addChildContainer("TemplateRoot", "SubVoiceConnTemplateRoot");
       addChildContainer("TemplateRoot", "PhysicalTemplateRoot");

       // crossConnectsTemplate has two children, and CESCrossConnectsTemplate splits again into
       // Structured and Unstructured, giving a three-level subtree. When adding children, keep the
       // parent name spelled exactly as registered, including the lowercase crossConnectsTemplate.
       addChildContainer("crossConnectsTemplate", "VcVpCrossConnectsTemplate");
       addChildContainer("crossConnectsTemplate", "CESCrossConnectsTemplate");
       addChildContainer("CESCrossConnectsTemplate", "Structured");
       addChildContainer("CESCrossConnectsTemplate", "Unstructured");

       // Twelve subscriber voice connection templates, all direct children of
       // SubVoiceConnTemplateRoot with no further levels.
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnV52Aal2Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnV52Aal2IsdnTemplate");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnGr303Aal2Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnPotsAal2Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnIsdnAal2Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnIsdnV52Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnPotsGr303Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnEbsGr303Template");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnPotsV52Template");
       addChildContainer("SubVoiceConnTemplateRoot", "ELCPSubVoiceConnV52Aal2Template");
       addChildContainer("SubVoiceConnTemplateRoot", "ELCPSubVoiceConnV52Aal2IsdnTemplate");
       addChildContainer("SubVoiceConnTemplateRoot", "SubVoiceConnPotsDsOneTemplate");

       // PhysicalTemplateRoot gets seven technology roots, each added just before its own
       // templates: DSL with five, ADSL three, Pots two, Ebs one, ISDNBriPort three, DS1 six and
       // VDSL three.
       addChildContainer("PhysicalTemplateRoot", "DSLTemplateRoot");
       addChildContainer("DSLTemplateRoot","DSLPortTemplate");
       addChildContainer("DSLTemplateRoot", "BondedDSLPortTemplate");
       addChildContainer("DSLTemplateRoot", "DSLAlarmProfileTemplate");
       addChildContainer("DSLTemplateRoot", "DSLSdslConfigTemplate");
       addChildContainer("DSLTemplateRoot", "DSLShdslConfigTemplate");

       addChildContainer("PhysicalTemplateRoot", "ADSLTemplateRoot");
       addChildContainer("ADSLTemplateRoot","ADSLPortTemplate");
       addChildContainer("ADSLTemplateRoot", "ADSLAlarmProfileTemplate");
       addChildContainer("ADSLTemplateRoot", "ADSLConfigTemplate");

	   addChildContainer("PhysicalTemplateRoot", "PotsTemplateRoot");
       addChildContainer("PotsTemplateRoot", "PotsPhysicalTemplate");
	   addChildContainer("PotsTemplateRoot", "PotsFxsConfigTemplate");

	   addChildContainer("PhysicalTemplateRoot", "EbsTemplateRoot");
       addChildContainer("EbsTemplateRoot", "EbsPhysicalTemplate");

	   addChildContainer("PhysicalTemplateRoot", "ISDNBriPortTemplateRoot");
	   addChildContainer("ISDNBriPortTemplateRoot", "ISDNBriPortTemplate");
	   addChildContainer("ISDNBriPortTemplateRoot", "ISDNAlarmTemplate");
       addChildContainer("ISDNBriPortTemplateRoot", "UlcConfigTemplate");

       addChildContainer("PhysicalTemplateRoot", "DS1TemplateRoot");
       addChildContainer("DS1TemplateRoot","T1PortTemplate");
       addChildContainer("DS1TemplateRoot", "E1PortTemplate");
       addChildContainer("DS1TemplateRoot", "BondedT1PhysicalTemplate");
       addChildContainer("DS1TemplateRoot", "BondedE1PhysicalTemplate");
       addChildContainer("DS1TemplateRoot", "T1ATMPortTemplate");
       addChildContainer("DS1TemplateRoot", "E1ATMPortTemplate");

       addChildContainer("PhysicalTemplateRoot", "VDSLTemplateRoot");
       addChildContainer("VDSLTemplateRoot","VDSLPortTemplate");
       addChildContainer("VDSLTemplateRoot", "VDSLAlarmProfileTemplate");
       addChildContainer("VDSLTemplateRoot", "VDSLConfigTemplate");

       // CpeManagementTemplateRoot is added to TemplateRoot after the physical subtree rather than
       // with the other groups. Its fifteen templates are all direct children.
       addChildContainer("TemplateRoot", "CpeManagementTemplateRoot");
       addChildContainer("CpeManagementTemplateRoot", "CpeIpServerTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpePweTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeSipDialPlanTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeTrafficMgmtTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeVideoTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeVideoAclTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeVoipFeaturesTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeVoipMediaTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeVoipServerTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeConnectionTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeEthSubscriberTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeIpTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpePweSubscriberTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeRfSubscriberTemplates");
       addChildContainer("CpeManagementTemplateRoot", "CpeVoipSubscriberTemplates");

	}
}
