/*
 * Picks the translator object (a CSSTROper) that will turn the update's current record into device
 * configuration, choosing by the record's name. getInstance compares the name against a long
 * if/else chain. For some names it looks further: at the update file's version, at the record's
 * ifType and ifTypeExtension attributes, or at the device type. Card_Profile records go to
 * getCardTR, which switches on the numeric cardDorvovanType; some card types also use
 * getCardLineType or getCardSubType, and getCardSubType may send an SNMP get to the device. A null
 * result means the record gets no translator, and an unknown record name throws CSSException.
 * Every method is static and the class keeps no mutable state.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy.CSSBridgeLogicalTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy.CSSIfStackTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeConnectionTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeEthSubscriberTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeIpServerTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeIpTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpePweSubscriberTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpePweTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeRfSubscriberTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeSipDialPlanTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeTrafficMgmtTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeVideoAclTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeVideoTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeVoipFeaturesTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeVoipMediaTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeVoipServerTR;
import com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci.CSSDynOmciCpeVoipSubscriberTR;
import com.dorvovan.zms.css.CssParser.profile.BondGroupAlarmConfigRecord;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.NoSuchElementException;

/**************************************************
 * 
 * translation factory
 * 
 **************************************************/
public class CSSTRFactory
{

	public static final String CLASSNAME = "CSSTRFactory";

	/**
	 * <b>getInstance</b>:<br>
	 * 
	 * @param update
	 * @return instance of TRXxx where XXX is the record to translate.
	 * @throws CSSException
	 *          <br>
	 */
	public final static CSSTROper getInstance(CSSActiveUpdateData update) throws CSSException
	{
	  	Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() entering...");
		// The name comes from the update's current record. A null name would throw
		// NullPointerException at the first equals call, before any branch is chosen.
		String recordName = update.getCurrentRecordData().getName();
		// Starts as null, and several branches below leave it null on purpose, so callers must
		// treat a null result as "nothing to translate" for this record.
		CSSTROper trans = null;
		// Read once up front, but it is only compared, against "1.2", in the Atm_If_Cfg and
		// IP_Interface_Record branches; other record names never look at it.
		String updateFileVersion = update.getUpdateFileData().getVersion();

		// Both record names share one device-level translator, so a change to CSSDeviceTR affects
		// both.
		if (recordName.equals("System_Profile") || 
			recordName.equals("ZhoneS100Env"))
		{
			trans = new CSSDeviceTR(update);
		}else if (recordName.equals("Subscriber_Profile"))	
		{	
			trans = new CSSSubscriberTR(update);
		} else if (recordName.equals("Atm_Traf_Descr_Entry_Store") || 
			recordName.equals("Atm_Traf_Descr_Entry_View"))
		{
			// The Store and View forms of the traffic descriptor record go to the same translator;
			// many branches below pair names like this.
			trans = new CSSATMTrafficDescTR(update);
		} else if (recordName.equals("OltTrafficContainer"))
		{
			trans = new CSSATMTrafficContainerTR(update);
		} else if (recordName.equals("MCast_Control_List_Entry"))
		{
			trans = new CSSMcastControlListTR(update);
		} else if (recordName.equals("Bridge_Config_Entry"))
		{
			trans = new CSSBridgeCfgTR(update);
		} else if (recordName.equals("Trap_Destination"))
		{
			trans = new CSSTrapDestinationTR(update);
		} else if (recordName.equals("DSCP_Profile"))
		{
			trans = new CSSDSCPProfileTR(update);
		} else if (recordName.equals("Community_Profile"))
		{
			trans = new CSSCommunityNameTR(update);
		} else if (recordName.equals("Community_Access_Profile"))
		{
			trans = new CSSAccessListEntryTR(update);
		} else if (recordName.equals("Port_Access"))
		{
			trans = new CSSPortAccessControlTR(update);
		} else if (recordName.equals("Line_Group"))
		{
			trans = new CSSLineGroupTR(update);
		} else if (recordName.equals("DHCP_Server_Options"))
		{
			trans = new CSSDHCPServDefaultTR(update);
		} else if (recordName.equals("DHCP_Server_Host"))
		{
		    trans = new CSSDHCPHostTR(update);
		} else if (recordName.equals("DHCP_Server_Group"))
		{
		    trans = new CSSDHCPGroupTR(update);
		} else if (recordName.equals("DHCP_Server_Subnet"))
		{
			trans = new CSSDHCPSubnetTR(update);
		} else if (recordName.equals("Resolv_Resource"))
		{
			trans = new CSSIpDnsResolverConfigTR(update);
		} else if (recordName.equals("IPGlobal_Config_Resource"))
		{
			trans = new CSSIpConfigTR(update);
		} else if (recordName.equals("V52_IG"))
		{
			trans = new CSSV52IgTR(update);
		} else if (recordName.equals("V52_IG_Lapv"))
		{
			// V52_IG_Lapv reuses the V52_IG translator rather than having its own.
			trans = new CSSV52IgTR(update);
		}  else if (recordName.equals("ModuleForType")) 
		{
			trans = new CSSCardDefaultTR(update);
		}  else if (recordName.equals("Card_Profile")) 
		{	
			// Delegates to the card switch, which can return null for an unrecognised card type
			// after marking the record as not ZMS-applicable.
			trans = getCardTR(update);
		}  else if (recordName.equals("SONET_Profile")) 
		{	
			// CSSPhysicalTR is a shared translator that takes a numeric type and a second argument
			// of 0; the number passed differs for each record name that uses it.
			trans = new CSSPhysicalTR(update, 39, 0);
		}  else if (recordName.equals("DslConfigProfile")) 
		{	
			// The record's ifType string picks between three translators. For example "94" gives
			// CSSAdslPhysicalTR, "97" gives CSSPhysicalTR(update, 97, 0), and null or any other
			// number gives CSSPhysicalTR(update, 168, 0).
			String iftype = update.getCurrentRecordData().getIfType();
			try {	
				if(iftype != null && Integer.parseInt(iftype) == 94)	{ 
					trans = new CSSAdslPhysicalTR(update);
					// Only in the 94 case is the record's object type rewritten to
					// "Adsl_Physical", which happens after the translator has been built on the
					// same update object.
					update.getCurrentRecordData().setObjectType("Adsl_Physical");
				}else if(iftype != null && Integer.parseInt(iftype) == 97) {
					trans = new CSSPhysicalTR(update, 97, 0);
				} else {
					
					trans = new CSSPhysicalTR(update, 168, 0);
				}
			}catch(NumberFormatException e) 
			{
				// A non-numeric ifType such as "abc" makes parseInt throw, and it lands on the
				// same 168 default as an unmatched number rather than failing the update.
				trans = new CSSPhysicalTR(update, 168, 0);
			}
		}  else if (recordName.equals("IsdnCfg")) 
		{
			trans = new CSSPhysicalTR(update, 75, 0);
		}  else if (recordName.equals("If_Cfg")) 
		{
			trans = new CSSPhysicalTR(update, 102, 0);
		}  else if (recordName.equals("Radio_Profile")) 
		{
			trans = new CSSPhysicalTR(update, 157, 0);
		}  else if (recordName.equals("rs232_Profile")) 
		{
			trans = new CSSRs232PhysicalTR(update);
		}  else if (recordName.equals("IMA_Group_Profile")) 
		{
			trans = new CSSImaPhysicalGroupTR(update);
		}  else if (recordName.equals("Ds1_Profile")) 
		{
			trans = new CSSDs1PhysicalTR(update);
		} else if (recordName.equals("Adsl_Profile")) 
		{
			trans = new CSSAdslPhysicalTR(update);
		} else if (recordName.equals("EtherProfile")) 
		{
			trans = new CSSEtherPhysicalTR(update);
		} else if (recordName.equals("Ds3_Profile")) 
		{
			trans = new CSSDs3PhysicalTR(update);
		} else if (recordName.equals("DslAlarmProfile")) 
		{
			trans = new CSSDSLAlarmProfileTR(update);
		} else if (recordName.equals("Hdsl2ConfigProfile")) 
		{
			trans = new CSSHdsl2ConfigProfileTR(update);
		} else if (recordName.equals("SdslConfigProfile")) 
		{
			trans = new CSSSdslConfigProfileTR(update);
		} else if (recordName.equals("ShdslConfigProfile")) 
		{
			trans = new CSSShdslConfigProfileTR(update);

		} else if (recordName.equals("Adsl_Co_Profile")) 
		{
			// CO and CPE ADSL profiles share one profile translator.
			trans = new CSSAdslProfileTR(update);
		} else if (recordName.equals("Adsl_Cpe_Profile")) 
		{
			trans = new CSSAdslProfileTR(update);
		} else if (recordName.equals("IsdnAlarmProfile")) 
		{
			trans = new CSSIsdnAlarmProfileTR(update);
		} else if (recordName.equals("Fxo_Cfg") ||
			recordName.equals("Fxs_Cfg") ||
			recordName.equals("Fxs_Timing"))
		{
			// The three POTS-related record names all go to one configuration translator.
			trans = new CSSPotsConfigTR(update);
		} else if (recordName.equals("GR303_IG") ||
			recordName.equals("GR303_IG_Stats") ||
			recordName.equals("GR303_IG_Control_Channel"))
		{
			// The GR-303 interface group, its statistics and its control channel records all use
			// the same translator.
			trans = new CSSGr303IgTR(update);
		} else if (recordName.equals("GR303_IG_CRV"))
		{
			trans = new CSSGr303CRVTR(update);
		} else if (recordName.equals("DS1_Line_Mapping"))
		{
			trans = new CSSGr303LineMapTR(update);
		} else if (recordName.equals("Atm_If_Cfg_Store") ||
			recordName.equals("Atm_If_Cfg_View"))
		{
			// With file version "1.2" the Redundancy-package class of the same simple name is
			// used, written fully qualified because the unqualified CSSATMLogicalTR refers to the
			// class in this package; any other version, including an unset one that compares
			// unequal, takes the else branch.
			if (updateFileVersion.equals("1.2"))
			{
				trans = new com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy.CSSATMLogicalTR(update);
			}
			else
			{
				trans = new CSSATMLogicalTR(update);
			}
		} else if (recordName.equals("Atm_Vcl_Entry_Store") ||
			recordName.equals("Atm_Vcl_Entry_View"))
		{
			trans = new CSSATMVclTR(update);
		} else if (recordName.equals("Aal2Vcl"))
		{
			trans = new CSSATMAal2PvcTR(update);
		} else if (recordName.equals("Aal2Cid"))
		{
			trans = new CSSATMCidTR(update);
		} else if (recordName.equals("Aal2ElcpPort"))
		{
			trans = new CSSAal2ElcpTR(update);
		} else if (recordName.equals("IP_Interface_Record"))
		{
			if (updateFileVersion.equals("1.2"))
			{
				// Same version split as the ATM interface branch: "1.2" uses the
				// Redundancy-package IP logical translator, and every other version uses the
				// same-package one.
				trans = new com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy.CSSIpLogicalTR(update);
			}
			else
			{
				trans = new CSSIpLogicalTR(update);
			}
		} else if (recordName.equals("BRIDGE_Interface_Record"))
		{
			// This translator is imported from the Redundancy package and is used whatever the
			// file version is, unlike the ATM and IP interface branches above.
			trans = new CSSBridgeLogicalTR(update);
		} else if (recordName.equals("Static_Bridge"))
		{
			trans = new CSSBridgePathTR(update);
		} else if (recordName.equals("Ces_Config"))
		{
			trans = new CSSCesConfigTR(update);
		} else if (recordName.equals("Subscriber_Data_Profile"))
		{
			trans = new CSSSubDataConnTR(update);
		} else if (recordName.equals("Subscriber_Voice_Profile"))
		{
			trans = new CSSSubVoiceConnTR(update);
		} else if (recordName.equals("Subscriber_Voice_AAL2_Profile"))
		{
			trans = new CSSSubVoiceAal2EndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_Elcp_AAL2_Profile"))
		{
			trans = new CSSSubVoiceElcpAal2EndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_GR303_Profile"))
		{
			trans = new CSSSubVoiceGr303EndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_V52_Profile"))
		{
			trans = new CSSSubVoiceV52EndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_Pots_Profile"))
		{
			trans = new CSSSubVoicePotsEndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_Voip_Profile"))
		{
			trans = new CSSSubVoiceVoipEndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_Ebs_Profile"))
		{
			trans = new CSSSubVoiceEbsEndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_IsdnSig_Profile"))
		{
			trans = new CSSSubVoiceIsdnSigEndPointTR(update);
		} else if (recordName.equals("Subscriber_Voice_Isdn_Profile"))
		{
			trans = new CSSSubVoiceIsdnEndPointTR(update);
		} else if (recordName.equals("Static_Route"))
		{
			trans = new CSSIpStaticRouteTR(update);
		} else if (recordName.equals("RIP_Global_Config"))
		{
			trans = new CSSIpRip2GlobalTR(update);
		} else if (recordName.equals("RIP_IfConfig"))
		{
			trans = new CSSIpRip2ConfigTR(update);
		} else if (recordName.equals("DHCP_Server_Lease"))
		{
			trans = new CSSDHCPLeaseTR(update);
		} else if (recordName.equals("Hosts_Resource"))
		{
			trans = new CSSIpDnsResolverHostTR(update);
		} else if (recordName.equals("IPNetToMedia_Resource"))
		{
			trans = new CSSIpNetToMediaTR(update);
		} else if (recordName.equals("IP_Alias_Record"))
		{
			trans = new CSSIpAliasAddrTR(update);
		}  else if (recordName.equals("DHCP_Client_Resource"))
		{
			trans = new CSSIpDhcpClientResourceTR(update);
		}  else if (recordName.equals("DHCP_Client_Lease_Resource"))
		{
			trans = new CSSIpDhcpClientIfTR(update);
		} else if (recordName.equals("Atm_Vc_Cc_Profile") ||
			recordName.equals("Atm_Cc_Profile"))
		{
			// The VC and generic cross-connect profile names share one VC cross-connect
			// translator, and VP cross-connects get a separate one.
			trans = new CSSATMVcCrossConnTR(update);
		} else if (recordName.equals("Atm_Vp_Cc_Profile"))
		{
			trans = new CSSATMVpCrossConnTR(update);
		} else if (recordName.equals("V52_Link") ||
			recordName.equals("V52_Link_Stats"))
		{
			trans = new CSSV52LinkTR(update);
		} else if (recordName.equals("V52_CChannel"))
		{
			trans = new CSSV52CChannelTR(update);
		} else if (recordName.equals("V52_CPath"))
		{
			trans = new CSSV52CPathTR(update);
		} else if (recordName.equals("V52_User_Port"))
		{
			trans = new CSSV52UserPortTR(update);
		} else if (recordName.equals("If_Translate_Record"))
		{
			// Both attributes are parsed as integers with no guard. A missing or non-numeric value
			// raises NumberFormatException, which this method does not catch, so it leaves
			// getInstance as an unchecked exception.
			int ifType = Integer.parseInt(update.getCurrentRecordData().getAttributeValue("ifType") );
			int ifTypeExt = Integer.parseInt(update.getCurrentRecordData().getAttributeValue("ifTypeExtension") );
			 		    	
			// The tests run in order and the first match wins. For example ifType 53 with
			// extension 7 matches none of the 53 pairs and none of the later tests, so it reaches
			// the final else and gets CSSInterfaceTR.
			if ( (ifType == 53) && (ifTypeExt == 2))
			{
				Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for AAL5_PROXY");
				trans = new CSSAal5ProxyPhysicalTR(update);
			} 
			else if ( (ifType == 53) && (ifTypeExt == 18))
			{
				Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for AAL2_PROXY");
				trans = new CSSAal2ProxyPhysicalTR(update);
			}
			else if ( (ifType == 53) && (ifTypeExt == 6))
			{
				Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for DSP_PROXY");
				trans = new CSSDspProxyPhysicalTR(update);
			}
			else if (ifType == 49 || ifType == 159) {
				Debug.trace("ConfigSyncService", 3, "CSSTRFactory not creating CSS instance for AAL5 or 1483 if-translate record.");
				trans = null;
			}
			else if ((ifType == 1) && (ifTypeExt == 20))
			{
			    Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for N2N_BOND");
			    // Bond groups are told apart by extension under ifType 1: 20 is N2N, 22 is EFM and
			    // 31 is G.bond, each with its own translator.
			    trans = new CSSN2NBondGroupTR(update);
			} 
			else if ((ifType == 1) && (ifTypeExt == 22))
			{
			    Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for EFM_BOND");
			    trans = new CSSEFMBondGroupTR(update);
			}
			 else if ((ifType == 1) && (ifTypeExt == 31))
            {
                Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for G_BOND");
                trans = new CSSGBondGroupTR(update);
            }  
			else if ((ifType == 1) && (ifTypeExt == 19 || ifTypeExt == 21))
			{
				// skip the record
				trans = null;
			}
			else if  (ifType == 161)
			{
				Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for LINK_AGG");
				trans = new CSSLinkAggGroupTR(update);
			}
			else if ((ifType == 1) && (ifTypeExt == 25))
			{
			    // Extension 25 gets a translator only on device types that TypeUtils reports as
			    // matching; on any other device trans stays null, so the record is skipped rather
			    // than falling to CSSInterfaceTR.
			    if(TypeUtils.isMx1U26X(update.getDeviceData())
			       ||TypeUtils.isMx1U280(update.getDeviceData())
				   ||TypeUtils.isMxp280(update.getDeviceData().getTypeAsString()))
			    {
			        Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for AAL2_PROXY");
			        trans = new CSSGponOnu1UPhysicalTR(update);
			    }
			}
			else if ((ifType == 1) && (ifTypeExt == 27))
			{
			    // Extension 27 follows the same device gate as 25 but builds the port translator;
			    // on unmatched devices it also returns null.
			    if(TypeUtils.isMx1U26X(update.getDeviceData())
			       ||TypeUtils.isMx1U280(update.getDeviceData())
				   ||TypeUtils.isMxp280(update.getDeviceData().getTypeAsString()))
			    {
			        Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for AAL2_PROXY");
			        trans = new CSSGponPort1UPhysicalTR(update);
			    }
			}else
			{
				// Everything not matched above ends here, for example ifType 1 with extension 0,
				// or ifType 53 with an extension other than 2, 18 or 6.
				trans = new CSSInterfaceTR(update);
			}
		} else if (recordName.equals("Voice_DSP_Default_Profile"))
		{
			trans = new CSSVASPDefaultConfigTR(update);
		} else if (recordName.equals("Num2Str_Profile"))
		{
			trans = new CSSCardExternalRelayTR(update);
		} else if (recordName.equals("Mtac_Test"))
		{
			trans = new CSSMTACTR(update);
		} else if (recordName.equals("NAT_Record"))
		{
			trans = new CSSNatConfigTR(update);
		} else if (recordName.equals("IP_Filter_Spec"))
		{
			trans = new CSSIPFilterSpecTR(update);
		} else if (recordName.equals("IP_Filter_Statement"))
		{
			trans = new CSSIPFilterStmtTR(update);
		} else if (recordName.equals("SystemClockProfile"))
		{
			trans = new CSSSystemClockTR(update);
		} else if (recordName.equals("PwStd_Config"))
		{
			trans = new CSSPweStdConfigTR(update);
		} else if (recordName.equals("If_Stack_Record"))
		{
			trans = new CSSIfStackTR(update);
		} else if (recordName.equals("Atm_Vcl_Rate_Store"))
		{
			trans = new CSSAtmVclRateTR(update);
		} else if (recordName.equals("Aps_Group"))
		{
			trans = new CSSApsGroupTR(update);
		} else if (recordName.equals("Aps_Channel"))
		{
			trans = new CSSApsChannelTR(update);
		} else if (recordName.equals("IP_Unnumbered_Record"))
		{
			trans = new CSSUnnumberedIpAliasTR(update);
		} else if (recordName.equals("Atm_Vpl_Entry_Store"))
		{
			trans = new CSSVplAtmEptTR(update);
		} else if (recordName.equals("Atm_Vpi_Profile"))
		{
			trans = new CSSAtmVpiTR(update);
		} else if (recordName.equals("PPP_Interface_Profile"))
		{
			trans = new CSSPppLogicalTR(update);
		} else if (recordName.equals("PPP_LCP_Profile"))
		{
			trans = new CSSPppLcpTR(update);
		} else if (recordName.equals("PPP_NCP_Profile"))
		{
			trans = new CSSPppNcpTR(update);
		} else if (recordName.equals("PPP_Auth_Profile"))
		{
			trans = new CSSPppAuthTR(update);
		} else if (recordName.equals("Ntp_Client_Config_Profile"))
		{
			trans = new CSSNTPConfigTR(update);
		} else if (recordName.equals("Bulk_Stats_Config_Profile"))
		{
			trans = new CSSBulkStatsConfigTR(update);
		} else if (recordName.equals("Stp_Params"))
		{
			trans = new CSSStpParamsConfigTR(update);
		} else if (recordName.equals("Stp_Bind"))
		{
			trans = new CSSStpBindConfigTR(update);
		}  else if (recordName.equals("Alarm_Config_Profile"))
        {
		  	// Update for case for AlarmConfig table, currently for Bond GroupAlarm Profile
		  	update.getCurrentRecordData().setUpdatedAttributes(BondGroupAlarmConfigRecord.update(update.getCurrentRecordData().getUpdatedAttributes()));
            // Built after the record's updated attributes were replaced with the output of
            // BondGroupAlarmConfigRecord.update, so whatever this translator reads from the record
            // reflects the rewritten set.
            trans = new CSSBondGroupAlarmConfigTR(update);
        }  
		else if (recordName.equals("Bulk_Stat_Profile"))
		{
			trans = new CSSBulkStatsCollectionTR(update);
		} else if (recordName.equals("PAT_Bind"))
		{
			trans = new CSSPATTR(update);
		} else if (recordName.equals("VdslConfigProfile"))
		{
			// Uses the same numeric type as a DslConfigProfile record whose ifType is 97, so both
			// paths end up in identical CSSPhysicalTR setups.
			trans = new CSSPhysicalTR(update, 97, 0);
		} else if (recordName.equals("VdslCoConfigProfile") ||
			recordName.equals("VdslCpeConfigProfile") )
		{
			trans = new CSSVdslProfileTR(update);
		} else if (recordName.equals("OnuConfigProfile"))
		{
			// Another record handled by the shared physical translator, this time with type 208.
			trans = new CSSPhysicalTR(update, 208, 0);
		} else if (recordName.equals("EfmPort"))
		{
		  trans = new CSSEfmPortProfileTR(update);
		} else if (recordName.equals("PmeProfile"))
		{
		    trans = new CSSPmeProfileTR(update);
		}  else if (recordName.equals("Video_System_Profile"))
	    {
	        trans = new CSSVideoSystemConfigTR(update);
	    } else if (recordName.equals("Atm_Vcl_To_Multicast_Map_Profile"))
        {
		    trans = new CSSMulticastMapTR(update);
        } else if (recordName.equals("Video_Multicast_Source"))
        {
        	trans = new CSSVideoMulticastSourceTR(update);
        }else if (recordName.equals("Video_Interface"))
        {
        	trans = new CSSVideoInterfaceTR(update);
        }else if (recordName.equals("OltConfigProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for OltConfigProfile");
			// The OLT and GPON profile branches each log a level-3 trace naming the record before
			// building their translator, which shows in the trace which path was taken.
			trans = new CSSOltPhysicalTR(update);
		} else if (recordName.equals("OltOnuConfigProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for OltOnuConfigProfile");
			trans = new CSSOltOnuPhysicalTR(update); 
		} else if (recordName.equals("GponOltConfigProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponOltConfigProfile");
			trans = new CSSGponOltPhysicalTR(update);
		} else if (recordName.equals("GponOltOnuConfigProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponOltOnuConfigProfile");
			trans = new CSSGponOnuPhysicalTR(update); 
		} else if (recordName.equals("GponOnuOmciMEProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponOnuOmciMEProfile");
			trans = new CSSGponOnuMeProfileTR(update); 
		}  else if (recordName.equals("GponOnuOmciGenericProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponOnuOmciGenericProfile");
			trans = new CSSGponOnuGenericProfileTR(update); 
		}  else if (recordName.equals("GponOnuOmciSpecificProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponOnuOmciSpecificProfile");
			trans = new CSSGponOnuSpecificProfileTR(update); 
		} else if (recordName.equals("GponPortConfigProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponPortConfigProfile");
			trans = new CSSGponPortPhysicalTR(update); 
		} else if (recordName.equals("GponAllocIdProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponAllocIdProfile");
			trans = new CSSGponAllocIdTR(update); 
		} else if (recordName.equals("GponTrafficProfile"))
		{
			Debug.trace("ConfigSyncService", 3, "CSSTRFactory getInstance() for GponTrafficProfile");
			trans = new CSSGponTrafficProfileTR(update); 
		}else if (recordName.equals("Rpr_Profile"))
		{
		  trans = new CSSRprConfigTR(update);
		} else if (recordName.equals("Radius_Client_Entry"))
		{
		  trans = new CSSRadiusClientTR(update);
		} else if (recordName.equals("RemoteSwUpgradeProfile"))
		{
		  trans = new CSSRemoteSwUpgradeTR(update);
		} else if (recordName.equals("CpeConfigMgrProf"))
		{
		  trans = new CSSCpeMgrCfgMgrTR(update);
		} else if (recordName.equals("CpeCfgMgrDwnldSrvrProf"))
		{
		  trans = new CSSCpeMgrDnldServerTR(update);
		} else if (recordName.equals("CpeMgrGlobalProf"))
		{
		  trans = new CSSCpeMgrGlobalTR(update);
		} else if (recordName.equals("CpeConfigMgrMemberProf"))
		{
		  trans = new CSSCpeMgrMemberTR(update);
		} else if (recordName.equals("CpeConfigMgrMemberStats"))
		{
		  trans = new CSSCpeMgrMemberStatusTR(update);
		} else if (recordName.equals("Ulc_Config_Profile" ) )
		{
		  trans = new CSSUlcConfigTR(update);
		} else if (recordName.equals("Description_Profile" ) )
		{
		  trans = new CSSPhysicalPortDescriptionTR(update);
		} else if (recordName.equals("Iua_Server_Entry" ) )
		{
		  trans = new CSSIuaServerTR(update);
		} else if (recordName.equals("CpeIpServer" ) )
        {
            // All the Cpe record names below map one-to-one onto translators imported from the
            // dynOmci package, with no attribute or version checks.
            trans = new CSSDynOmciCpeIpServerTR(update);
        } else if (recordName.equals("CpePwe" ) )
        {
            trans = new CSSDynOmciCpePweTR(update);
        } else if (recordName.equals("CpeSipDialPlan" ) )
        {
            trans = new CSSDynOmciCpeSipDialPlanTR(update);
        } else if (recordName.equals("CpeVideo" ) )
        {
            trans = new CSSDynOmciCpeVideoTR(update);
        } else if (recordName.equals("CpeVideoAccessControl" ) )
        {
            trans = new CSSDynOmciCpeVideoAclTR(update);
        } else if (recordName.equals("CpeVoipFeatures" ) )
        {
            trans = new CSSDynOmciCpeVoipFeaturesTR(update);
        } else if (recordName.equals("CpeVoipMedia" ) )
        {
            trans = new CSSDynOmciCpeVoipMediaTR(update);
        } else if (recordName.equals("CpeVoipServer" ) )
        {
            trans = new CSSDynOmciCpeVoipServerTR(update);
        } else if (recordName.equals("CpeTrafficManagement" ) )
        {
            trans = new CSSDynOmciCpeTrafficMgmtTR(update);
        } else if (recordName.equals("CpeEthSubscriber" ) )
        {
            trans = new CSSDynOmciCpeEthSubscriberTR(update);
        } else if (recordName.equals("CpePweSubscriber" ) )
        {
            trans = new CSSDynOmciCpePweSubscriberTR(update);
        } else if (recordName.equals("CpeRfSubscriber" ) )
        {
            trans = new CSSDynOmciCpeRfSubscriberTR(update);
        } else if (recordName.equals("CpeVoipSubscriber" ) )
        {
            trans = new CSSDynOmciCpeVoipSubscriberTR(update);
        } else if (recordName.equals("CpeIp" ) )
        {
            trans = new CSSDynOmciCpeIpTR(update);
        } else if (recordName.equals("CpeConnection" ) )
        {
            trans = new CSSDynOmciCpeConnectionTR(update);
        }else
		{
		    // The only place in getInstance that throws CSS_NO_TRANS_SUPPORT; it is logged at
		    // level 1 so it shows at lower trace settings than the level-3 entry trace.
		    Debug.trace("ConfigSyncService", 1, recordName + " translation not supported");
			throw new CSSException("CSS_NO_TRANS_SUPPORT");
		}

  		// May be null from the skipped If_Translate cases, the device-gated extensions 25 and 27,
  		// or an unrecognised card type in getCardTR.
  		return trans;
	 }

     /**
      * Reads dorvovanSysCardLineType from the current record as an int.
      */
     private final static int getCardLineType(CSSActiveUpdateData update)
        throws CSSException
     {
         // Reads the attribute from the same current record that getInstance dispatched on.
         CSSUpdatedRecordData sysRecord = update.getCurrentRecordData();
         String cardLineTypeStr = sysRecord.getAttributeValue("dorvovanSysCardLineType");
         // The initial 1 is never returned, because each path either assigns the parsed value or
         // throws.
         int  cardLineType = 1;
         try
         {
             // Only NoSuchElementException is turned into CSS_FILE_SYNTAX_ERROR; a
             // NumberFormatException from parseInt on a missing or non-numeric value reaches the
             // caller unchanged.
             cardLineType = Integer.parseInt(cardLineTypeStr);
         }
         catch (NoSuchElementException e)
         {
             Debug.trace("ConfigSyncService", 1,
                     "Invalid cardLineType");
             throw new CSSException("CSS_FILE_SYNTAX_ERROR");
         }
         return cardLineType;
     }	 
     
	  /**
	   * Picks a card translator from cardDorvovanType. Some types also consult the line type or
	   * subtype before choosing.
	   */
	  private final static CSSTROper getCardTR(CSSActiveUpdateData update) throws CSSException 	
	  {
	  	Debug.trace("ConfigSyncService", 3, "CSSTRFactory getCardTR() entering...");
		CSSTROper trans = null;
		// The card profile is the update's current record, the same one getInstance matched as
		// Card_Profile.
		CSSUpdatedRecordData sysRecord = update.getCurrentRecordData();
		String cardTypeStr = sysRecord.getAttributeValue("cardDorvovanType");
		// The default 1 is overwritten by a successful parse; if parsing throws, the method does
		// not get as far as the switch.
		int  cardType = 1;

		// Only NoSuchElementException is caught here. A missing or non-numeric cardDorvovanType
		// raises NumberFormatException, which is not converted to CSS_FILE_SYNTAX_ERROR.
		try
		{
			cardType = Integer.parseInt(cardTypeStr);
		}		
		catch (NoSuchElementException e)
		{
		Debug.trace("ConfigSyncService", 1, "Invalid cardDorvovanType");
		throw new  CSSException("CSS_FILE_SYNTAX_ERROR");
		}

		// cardSubType is only used by case 10210, while the other subtype-aware cases store into
		// subType; both hold values from getCardSubType.
		int cardSubType = 0;
		int subType;

		// Each recognised card type builds exactly one translator and breaks, except case 18,
		// which can fall through into 5025 on purpose.
		switch (cardType)
		{																			
		case 3:
			trans = new CSSInfoServCardTR(update);
			break;

		case 5:
			trans = new CSSVoiceASPCardTR(update);
			break;

		case 6:
			trans = new CSST3TDMCardTR(update);
			break;

		case 8:
			trans = new CSSATMTRKCardTR(update); // Physical
			break;

		case 9:
			trans = new CSSEtherCardTR(update);
			break;

		case 10:
			trans = new CSSHdsl2CardTR(update); // Hdsl2CfgProfileTR
			break;

		case 11:
			trans = new CSSAdslCardTR(update); // Physical
			break;

		case 15:
			trans = new CSSATMTRKAal5CardTR(update); // Physical
			break;

		case 16:
			trans = new CSSATMTRKAal5Aal2CardTR(update); // Physical

			break;

		case 17:
			trans = new CSSATMTRKT1E1CardTR(update); // Physical
			break;

		case 18:
			// The line type is read again for each test below. A missing dorvovanSysCardLineType here
			// fails the whole card with CSS_FILE_SYNTAX_ERROR instead of falling through.
			if (getCardLineType(update) == 2)
			{
				trans = new CSSE1Tdm63PortCardTR(update);
				break;
			}
			// A second call to getCardLineType reparses the attribute. For example line type 3
			// gives CSST1Tdm64PortCardTR, while line type 5 fails both tests and drops into the
			// 5025 case.
			if (getCardLineType(update) == 3)
			{
				trans = new CSST1Tdm64PortCardTR(update);
				break;
			}
			// other line types continue with the ULC card translation
		case 5025:
		   trans = new CSSUlcCardTR(update);
			break;

		case 1001:
			trans = new CSSS100ACardTR(update);
      		break;

		case 5001:
			trans = new CSSMalcUplinkT1CardTR(update); // Physical
			break;
		case 5002:
			trans = new CSSMalcPots24PortCardTR(update); // Lines
			break;
		case 5003:
			trans = new CSSMalcMtacCardTR(update); // Lines
			break;
		case 5004:
			trans = new CSSMalcAdslCardTR(update);
			break;
		case 5005:
			trans = new CSSMalcAdslPots48PortCardTR(update);
			break;
		case 5006:
			trans = new CSSMalcGshdslCardTR(update);
			break;
		case 5007:
			trans = new CSSMalcGshdslPotsCardTR(update);
			break;
	    case 5009:
	      trans = new CSSMalcUplinkDS3CardTR(update); //Physical
	      break;
		case 5010:
			trans = new CSSMalcAdslAc5CardTR(update);
			break;
		case 5011:
			trans = new CSSMalcUplinkOC3CardTR(update); // Physical
			break;
		case 5012:
			trans = new CSSMalcMtacFcCardTR(update); // Lines
			break;
		case 5013:
			trans = new CSSMalcAdslAc5BCardTR(update);
			break;
		case 5015:
			trans = new CSSAdslAC6MalcCardTR(update);
			break;	
		case 5016:
			trans = new CSSAdslAC6MalcPotsCardTR(update);
			break;
		case 5017:
            trans = new CSSAdslAC6MalcSpltCardTR(update);
            break;
		case 5020:
			trans = new CSSMalcAdslCT32PortCardTR(update);
			break;
		case 5021:
			trans = new CSSMalcAdslCTPots64PortCardTR(update);
			break;
		case 5022:
			trans = new CSSMalcAdslCT32PortSplitterCardTR(update);
			break;
		case 5023:
			trans = new CSSMalcAdslAc6SpltCardTR(update);
			break;
		case 5031:
			trans = new CSSMALCOltCardTR(update);
			 Debug.trace("ConfigSyncService", 3, "CSSTRFactory getCardTR() for MALCOLT");
			break;
		case 5032:
			trans = new CSSMalcDs1Atm32PortCardTR(update);
			break;
		case 5036:
			// Subtypes 5044 and 5045 take the POTS card translator; any other value is passed into
			// the xDSL card. For example line type 20 gives 5044 with no SNMP request, while a
			// failed lookup gives 5036 and CSSMalcXdsl48PortCardTR(update, 5036).
			subType = getCardSubType(update);
			if (subType == 5044 || subType == 5045)
				trans = new CSSMalcAdslPots96PortCardTR(update);
			else	 
				trans = new CSSMalcXdsl48PortCardTR(update,subType);								
			break;
		case 5040:
				trans = new CSSMalcT1E1VGCardTR(update);	
			break;
		case 5041:
			trans = new CSSRprGigECardTR(update); // Rpr Config
			break;
		case 5047:
			trans = new CSSMalcPots48PortCardTR(update);
			break;
		case 5049:
			trans = new CSSMalcUlcsCardTR(update);
			break;
		case 5064:
			trans = new CSSReachDslCardTR(update);
			break;
		case 5065:
			trans = new CSSMalcXdslAM48PortCardTR(update);
			break;
		case 5066:
		    trans = new CSSRprGigEG2CardTR(update);
			break;
        case 5067:
            trans = new CSSMalcVdsl2CardTR(update);
            break;
		case 5068:	
			trans = new CSSMalcT1E1BondedCardTR(update);	
			break;			
		case 5069:
			trans = new CSSMalcGshdsl48PortCardTR(update);
			break;
		case 5070:
			trans = new CSSMalcDs3E3Atm4CardTR(update);
			break;	   
		case 5071:
			trans = new CSSActiveEth10CardTR(update);
			break;
		case 5072:
			trans = new CSSMalcMtacEnhCardTR(update);
			break;
		case 5073:
			trans = new CSSMalcXdslBM48PortCardTR(update);
			break;
		case 5074:
			trans = new CSSMalcGshdslBondedCardTR(update);
			break;			
		case 5076:
			trans = new CSSMalcGponCardTR(update); 
			break;
		case 5077:
			trans = new CSSXdsl17aCardTR(update);
			break;
		// Card types 5080 and 5081 share one subtype test. With a subtype outside 5044 and 5045,
		// that subtype, including the 5036 fallback, is handed to CSSBondedAdslCardTR.
		case 5080:
		case 5081:
			subType = getCardSubType(update);
			if (subType == 5044 || subType == 5045)
				trans = new CSSBondedAdslPotsCardTR(update);
			else
				trans = new CSSBondedAdslCardTR(update,subType);
			break;
		case 5082:
			trans = new CSSMalcT1E1Pwe24CardTR(update);
			break;
        case 5090:
			trans = new CSSRprFastGigeCardTR(update);
			break;
        case 5091:
			trans = new CSSRprFastGigeNtCardTR(update);
			break;	
		case 5096:	
			trans = new CSSMtacTacItmRingFcCardTR(update);
			break;	
		case 5097:
			trans = new CSSMtacTacRingCardTR(update);
			break;		
		case 5098:
            trans = new CSSMtacTacRingFcCardTR(update);
            break;	   			
		case 5101:
			trans = new CSSMalcUplinkT1FCardTR(update); // Physical
			break;
	    case 5109:
          trans = new CSSMalcUplinkDS3FCardTR(update); //Physical
          break;
		case 5111:
            trans = new CSSMalcUplinkOC3FCardTR(update); // Physical
            break;
		case 5336:
			trans = new CSSMALC100Adsl2PGigeCardTR(update);
			break;
		case 5339:
			trans = new CSSMALC100Adsl2PAnnexBCardTR(update);
			break;
		case 5340:
			trans = new CSSMalcXP150ACardTR(update);
			break;
		case 5363:
			trans = new CSSMtacTacCardTR(update);
			break;
		case 5364:
		    trans = new CSSMtacTacFcCardTR(update);
		    break;

        case 10100:
        	trans = new CSSMxUplink2Tg8gCardTR(update);
        	break;
        	
        case 10101:
        	trans = new CSSMxUplink8gCardTR(update);
        	break;
        	
		case 10121:
    		trans = new CSSMxUplink4gCopperCardTR(update);
			break;
			
       	case 10125:
    		trans = new CSSMxUplink4gCardTR(update);
			break;
			
        case 10200:
        	trans= new CSSMx20ActiveEthCardTR(update);
        	break;  
        	
        case 10201:
        	trans = new CSSMx4GponCardTR(update);
    		break;

        case 10202: 
        	// Unlike the 5036 and 5080 cases, both branches here pass the subtype on, so the POTS
        	// translator also learns whether it was 5044 or 5045.
        	subType = getCardSubType(update);
        	if (subType == 5044 || subType == 5045)
        		trans = new CSSMxBondedAdslPotsCardTR(update,subType);
			else
				trans = new CSSMxBondedAdslCardTR(update,subType);
			break;
			
        case 10203:
        	trans = new CSSMx8GponCardTR(update);
    		break;
    		
        case 10205:
        	trans = new CSSMx4NewGponCardTR(update);
        	break;
        	
		case 10206: 
			// Only 5045 picks the POTS translator for this card type; 5044 goes to
			// CSSMxBondedBAdslCardTR along with every other subtype.
			subType = getCardSubType(update);
			if (subType == 5045)
				trans = new CSSMxBondedAdslPotsCardTR(update,subType);
			else
				trans = new CSSMxBondedBAdslCardTR(update,subType);
			break;
			
        case 10207:
        	trans= new CSSMx20ActiveEthSingleWideCardTR(update);
        	break;  
        	
		case 10208: 
			trans = new CSSMxBondedGshdslCardTR(update);
			break;

		case 10209: 
			subType = getCardSubType(update);
			// No test on the subtype here; the value from getCardSubType, which may be the 5036
			// fallback, is passed straight to the constructor.
			trans = new CSSMxPots72CardTR(update, subType);
			break;
			
        case 10210:
        	// Subtypes 10220 and 10221 can only come from the SNMP reply, because the line-type
        	// shortcuts give 5044, 5045 or 5083 and a failure gives 5036, all of which lead to
        	// CSSMx24PortVdsl2CardTR.
        	cardSubType = getCardSubType(update);
        	if (cardSubType == 10220)
        		trans = new CSSMxVdsl2Splitter900CardTR(update);
        	else if (cardSubType == 10221)
        		trans = new CSSMxVdsl2Splitter600CardTR(update);
        	else 
        		trans = new CSSMx24PortVdsl2CardTR(update);
        	break;  
        	
		case 10212: 
			trans = new CSSMxBondedAdsl72CardTR(update);
			break;
			
		case 10214:
			trans = new CSSMxT1E1BondedCardTR(update);
			break;

		case 10215:
			trans = new CSSMxT1E1Pwe24CardTR(update);
			break;

        case 10216:
        	trans= new CSSMx20ActiveEthSscsfpCardTR(update);
        	break;  
        	
        case 10222:
        	trans = new CSSMx24PortVdsl2PotsCardTR(update);
        	break;
        	
		case 10225: 
			trans = new CSSMxBondedAdsl72BCardTR(update);
			break;

		default:
			// An unknown card type does not throw; the record is marked not ZMS-applicable and
			// trans stays null, so getInstance returns null for it.
			update.getCurrentRecordData().setZMSApplicable(false);
			break;
		}				
		
		// For the default case this logs "Found null", because trans was never assigned.
		Debug.trace("ConfigSyncService", 3, "Found " +	trans); 
		return trans;

	  }
	  
      /**
       * Get MALC cardSubType
       */
      private static int getCardSubType(CSSActiveUpdateData update)
      {  
		// The catch below covers every failure, including a CSSException or NumberFormatException
		// from getCardLineType, so this method never throws and always returns some subtype.
		try
	    {					
		    // Line types 20, 21 and 40 map straight to a subtype without contacting the device.
		    // For example, a card with dorvovanSysCardLineType 21 yields 5045, and no SNMP request is
		    // sent.
		    int lineType = getCardLineType(update);
		    // Line types 20, 21 and 40 are answered locally and return before any MIB lookup or
		    // network access.
		    if (lineType == 20)
		        return (5044);
		    if (lineType == 21)
			    return (5045);
		    if (lineType == 40)
                return (5083); 
  	        
  	        // The cardSubType OID comes from the shared MibCache. Its numbered form is followed by
  	        // ".1." and the slot, so slot 3 gives the numbered OID followed by ".1.3".
  	        MibOperations mibOper = MibCache.getMibs();   
            String cardInterfaceTypeOID = mibOper.getMibNode("cardSubType").getNumberedOIDString() +
                                          ".1.";
            CSDeviceData deviceData = update.getDeviceData();
            // A new SnmpTarget is built on each call, so no session state is kept between cards,
            // and getInstance can block on this request for the subtype-aware card types.
            SnmpTarget cardTarget = new SnmpTarget();

            // Host, community and port 161 (the standard SNMP agent port) come from the device
            // data held by the update, not from the card record.
            cardTarget.setTargetHost(deviceData.getDeviceIP().getCurrentValueAsString());
            cardTarget.setCommunity(deviceData.getPrefCommName().getCurrentValue());
            cardTarget.setTargetPort(161);
            cardTarget.addObjectID(cardInterfaceTypeOID + update.getCurrentRecordData().getSlot());

            // The cast expects an integer reply. A reply of another type raises
            // ClassCastException, and a null result fails at intValue; both are caught below.
            SnmpInt snmpInt = (SnmpInt) cardTarget.snmpGetVariable();

            return (snmpInt.intValue());    
	     }
		 catch(Exception e)
	    { 
		  // 5036 is the fallback subtype. Callers that pass the subtype on then build the non-POTS
		  // translator with 5036 as the subtype, and case 10210 falls back to its generic VDSL2
		  // card.
		  return(5036);
	    }		
	  }
}
