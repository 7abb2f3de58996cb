/*
 * Names the resource keys the configuration client uses to find its property bundles; each
 * constant is a String of the form properties. followed by a name. As interface fields they are
 * implicitly public, static and final, and a class implementing the interface can use them
 * unqualified. Being compile-time constants, their values are copied into the classes that use
 * them, so a changed value reaches a user only once that user is recompiled. The ERROR key is
 * passed by CZSConfigService.getErrorString to CZRResBundle.getString to fetch its connection
 * error texts.
 */
package com.dorvovan.zms.cz.service.config;

/**
 * Holds only constants and no methods; nothing here checks that a bundle exists for any key.
 */
public interface CZSCResources
{
	/**
	 * The first six keys name general bundles rather than the entity keys further down;
	 * baseconfigdialog is written all in lower case.
	 */
	public static final String MENUS 	     	  		= "properties.menus";
	public static final String COMMON				    = "properties.common";
	public static final String COMPONENTS				  = "properties.components";
	public static final String BASE_CFG_DLG		    = "properties.baseconfigdialog";
	/**
	 * CZSConfigService.getErrorString reads keys such as connectError and initialContext under
	 * this one, so changing its value changes which bundle every one of those lookups reads.
	 */
	public static final String ERROR				      = "properties.error";

	public static final String BUSY				        = "properties.busy";
	
	// Key mapping to properties files.
	public static final String REGION  		             	    = "properties.region"; 
	
   /**
    * From here on each constant's name mostly mirrors its value in upper case with underscores,
    * but several values part from their names, so search by the value when tracing a bundle.
    */
   public static final String CARD						              = "properties.card"; 
	public static final String DEVICE					                = "properties.device";
	public static final String INTERFACE						        = "properties.interface";     
	public static final String ACCESS_LIST						      = "properties.accesslist";
	public static final String COMMUNITY                    = "properties.community";
	
	public static final String PORT_ACCESS_CONTROL          = "properties.portAccessControl";    

   public static final String CUSTOMER                     = "properties.customer";
   public static final String SUBSCRIBER                   = "properties.subscriber";
   public static final String SUBSCRIBER_GW_PORT           = "properties.subscriberGwPort";
   public static final String VCL_RATE                     = "properties.vclRate";     
   /**
    * The physical-layer keys are told apart by prefixes such as sonet, oc3, oc12 and gige; the OC3
    * and OC12 values differ in their digits alone, so a one-character slip selects the other
    * bundle.
    */
   public static final String PHYSICAL	                   = "properties.physical";
   public static final String SONET_PHYSICAL	             = "properties.sonetPhysical";
   public static final String OC3_SONET_PHYSICAL	         = "properties.oc3SonetPhysical";
   public static final String OC12_SONET_PHYSICAL	       = "properties.oc12SonetPhysical";
   public static final String GIGE_PHYSICAL	               = "properties.gigePhysical";

   public static final String DSL_PORT                     = "properties.dslPort";
   public static final String DS1_PORT                     = "properties.ds1Port";
   /**
    * The ATM and TDM port keys pair a line type with a mode, for example e1AtmPort against
    * e1TdmPort, so both parts must match the intended bundle.
    */
   public static final String DS1_ATM_PORT                 = "properties.ds1AtmPort";     
   public static final String E1_ATM_PORT                  = "properties.e1AtmPort";     
   public static final String T1_ATM_PORT                  = "properties.t1AtmPort";     
   public static final String E1_TDM_PORT                  = "properties.e1TdmPort";     
   public static final String T1_TDM_PORT                  = "properties.t1TdmPort";     
   public static final String DS3_PORT                     = "properties.ds3Port";
   public static final String T3_TDM_PORT                  = "properties.t3TdmPort";
   public static final String ETHERNET_PORT                = "properties.ethernetPort";
   public static final String MAU_PORT                     = "properties.mauPort";
   public static final String ADSL_PORT                    = "properties.adslPort";
   public static final String DS3_ATM_PORT                 = "properties.ds3AtmPort";
   public static final String T3_ATM_PORT                  = "properties.t3AtmPort";
   public static final String E3_ATM_PORT                  = "properties.e3AtmPort";
   public static final String RADIO_PORT                   = "properties.radioPort";
   public static final String UNT_DS3_PORT                 = "properties.untDs3Port";
   /**
    * The olt and onu keys come in plain and gpon-prefixed pairs; OLT_ONU_PHYSICAL and ONU_PHYSICAL
    * below are separate keys, oltOnuPhysical and onuPhysical.
    */
   public static final String OLT_PHYSICAL                 = "properties.oltPhysical";
   public static final String GPON_OLT_PHYSICAL            = "properties.gponOltPhysical";
   public static final String OLT_ONU_PHYSICAL             = "properties.oltOnuPhysical";
   public static final String GPON_ONU_PHYSICAL            = "properties.gponOnuPhysical";

   public static final String VDSL_PORT                    = "properties.vdslPort";

   public static final String ONU_PHYSICAL                 = "properties.onuPhysical";
   public static final String GPON_PORT_PHYSICAL           = "properties.gponPortPhysical";
   
   /**
    * GR303 and GR303CRV differ only by the Crv suffix in their values, gr303 and gr303Crv.
    */
   public static final String GR303						      	 = "properties.gr303";
   public static final String GR303CRV	        	         = "properties.gr303Crv";
   public static final String IG	        	                  = "properties.ig";   
   /**
    * The value is all lower case, linegroup, unlike the camel case around it; code that builds or
    * matches keys must use it exactly as written.
    */
   public static final String LINE_GROUP	        	      = "properties.linegroup";
   public static final String ATM_VPI_PROFILE       				= "properties.atmVpiProfile";   

   /**
    * The end-point keys share the atm prefix and differ by an Aal2, Aal5 or Other infix;
    * ATM_AAL2_CID is a separate key, atmAal2Cid, not an end point.
    */
   public static final String ATM_VCL_ENDPOINT     	      	= "properties.atmVclEndPoint";
   public static final String ATM_AAL2_VCL_ENDPOINT         = "properties.atmAal2VclEndPoint";
   public static final String ATM_AAL2_CID     	            = "properties.atmAal2Cid";
   public static final String ATM_AAL5_VCL_ENDPOINT         = "properties.atmAal5VclEndPoint";
   public static final String ATM_OTHER_VCL_ENDPOINT        = "properties.atmOtherVclEndPoint";      
   
   public static final String ATM_VPL_ENDPOINT     	      	= "properties.atmVplEndPoint";
   /**
    * ATM_TFD and ATM_TFC differ only in the final capital letter of their values, atmTfD and
    * atmTfC.
    */
   public static final String ATM_TFD     							= "properties.atmTfD";
   public static final String ATM_TFC     							= "properties.atmTfC";
   /**
    * The spec and statement keys are abbreviated in the value just as in the name, ipFilterSpec
    * and ipFilterStmt.
    */
   public static final String IP_FILTER_SPEC	  	      	   = "properties.ipFilterSpec";
   public static final String IP_FILTER_STMT     	      	= "properties.ipFilterStmt";

   /**
    * The value keeps RD in capitals, ipRD.
    */
   public static final String IP_RD     	      	            = "properties.ipRD";
   public static final String IP_ALIAS     	      	         = "properties.ipAlias";
   public static final String IP_NETTOMEDIA     	      	   = "properties.ipNetToMedia";
	/**
	 * This key and the three after the blank lines use all-lower-case values such as trapconfig
	 * and stpbindconfig, while their constant names carry underscores that the values drop.
	 */
	public static final String TRAP_CONFIG						      = "properties.trapconfig";
	/**
	 * The value is mcastmap with no config part, while MCAST_CONTROL_LIST further down gives
	 * mcastcl; the two names share a prefix but lead to different bundles.
	 */
	public static final String MCASTMAP_CONFIG					   = "properties.mcastmap";


	public static final String BULK_STATS_CONFIG					   = "properties.bulkstatsconfig";
	public static final String STP_PARAMS_CONFIG					   = "properties.stpparamsconfig";
	public static final String STP_BIND_CONFIG						= "properties.stpbindconfig";

   
   // Connections
   public static final String ATM_VC_CROSS_CONN			           = "properties.atmVcCrossConn";
   /**
    * The cross-connect keys all end in CrossConn; ATM_VP_VC_CROSS_CONN is its own key,
    * atmVpVcCrossConn, not the VP or VC one.
    */
   public static final String ATM_VP_CROSS_CONN			           = "properties.atmVpCrossConn";
   /**
    * The value is gigamuxCrossConn with a lower-case m, whereas GIGA_MUX below gives gigaMux with
    * a capital M.
    */
   public static final String GIGAMUX_CROSS_CONN                     = "properties.gigamuxCrossConn";
   public static final String ATM_VP_VC_CROSS_CONN			        = "properties.atmVpVcCrossConn";   


	// Cards
	public static final String ETHERNET_CARD	  	         = "properties.ethernetCard";
	/**
	 * Each card key ends in Card; the name carries port counts and modes that the value spells in
	 * camel case, for instance E3ATM_4PORTPOLY_CARD as e3Atm4PortPolyCard.
	 */
	public static final String VASP_CARD	  	               = "properties.vaspCard";
	public static final String INFOSERV_CARD	  	         = "properties.infoServCard";
	public static final String DASP_CARD	  	               = "properties.daspCard";
	public static final String DSL_CARD	  	               = "properties.dslCard";
	public static final String DS3_CARD	  	               = "properties.ds3Card";
	public static final String OC3_CARD	  	               = "properties.oc3Card";
	public static final String ADSL_CARD	  	               = "properties.adslCard";
	public static final String E3ATM_4PORTPOLY_CARD	        = "properties.e3Atm4PortPolyCard";
	public static final String T3ATM_4PORTPOLY_CARD	        = "properties.t3Atm4PortPolyCard";
	public static final String OC3_MULTI_MODE_CARD	        = "properties.oc3MultiModeCard";
	/**
	 * The AAL5 and AAL52 card keys differ by one digit in both name and value, and the mode
	 * variants by SingleMode against MultiMode, so pairs here are easy to swap.
	 */
	public static final String OC3_AAL5_SINGLEMODE_CARD     = "properties.oc3Aal5SingleModeCard";
	public static final String OC3_AAL52_SINGLEMODE_CARD    = "properties.oc3Aal52SingleModeCard";
	public static final String OC3_AAL5_MULTI_MODE_CARD     = "properties.oc3Aal5MultiModeCard";
	public static final String OC3_AAL52_MULTI_MODE_CARD    = "properties.oc3Aal52MultiModeCard";
	public static final String E3_AAL5_ATM_4PORT_CARD	     = "properties.e3Aal5Atm4PortCard";
	public static final String E3_AAL52_ATM_4PORT_CARD	     = "properties.e3Aal52Atm4PortCard";
	public static final String T3_AAL5_ATM_4PORT_CARD	     = "properties.t3Aal5Atm4PortCard";
	public static final String T3_AAL52_ATM_4PORT_CARD	     = "properties.t3Aal52Atm4PortCard";

	/**
	 * DS1IMA_8PORT_CARD, T1_IMA_8PORT_CARD and E1_IMA_8PORT_CARD are three distinct keys even
	 * though the first name has no underscore before IMA.
	 */
	public static final String DS1IMA_8PORT_CARD	        	= "properties.ds1Ima8PortCard";
	public static final String T1_IMA_8PORT_CARD	        	= "properties.t1Ima8PortCard";
	public static final String E1_IMA_8PORT_CARD	        	= "properties.e1Ima8PortCard";
	/**
	 * E1_24PORT_CARD and T1_24PORT_CARD carry Atm in their values, e1Atm24PortCard and
	 * t1Atm24PortCard, though not in their names.
	 */
	public static final String E1_24PORT_CARD	        	   = "properties.e1Atm24PortCard";
	public static final String T1_24PORT_CARD	        	   = "properties.t1Atm24PortCard";
	public static final String ADSL_24PORT_MALC_CARD	  	= "properties.adsl24PortMalcCard";
	public static final String POTS_24PORT_CARD	  	         = "properties.pots24PortCard";
	public static final String MTAC_CARD	  	            = "properties.mtacCard";
	public static final String GSHDSL_CARD	  	            = "properties.gshdslCard";
	public static final String GSHDSL_LIFELINE_POTS_CARD	  	= "properties.gshdslLifelinePotsCard";
	public static final String E1_UPLINK_8PORT_CARD	  	   = "properties.e1Uplink8PortCard";
	public static final String T1_UPLINK_8PORT_CARD	  	   = "properties.t1Uplink8PortCard";
	public static final String E3_UPLINK_4PORT_CARD	  	   = "properties.e3Uplink4PortCard";
	public static final String T3_UPLINK_4PORT_CARD	  	   = "properties.t3Uplink4PortCard";
	/**
	 * The value is adslAc5Card, dropping the 24-port part of the name.
	 */
	public static final String ADSL_AC5_24PORT_CARD	  	   = "properties.adslAc5Card";
	public static final String ADSL_POTS_48PORT_CARD	  	= "properties.adslPots48PortCard";
	/**
	 * The value runs the 900 and the 24 together, pots90024PortCard.
	 */
	public static final String POTS_900_24PORT_CARD	  	   = "properties.pots90024PortCard";
	public static final String OC3_UPLINK_2PORT_CARD      = "properties.oc3Uplink2PortCard";
   public static final String OC3F_UPLINK_CARD           = "properties.oc3FUplinkCard";
   public static final String ADSL_CT_32PORT_CARD        = "properties.adslCT32PortCard";
   /**
    * The name keeps mixed case; its value is adslCT32PortSplitterCard.
    */
   public static final String ADSL_CT_32PORTSplitter_CARD= "properties.adslCT32PortSplitterCard";
   public static final String ADSL_CT_POTS_64PORT_CARD   = "properties.adslCTPots64PortCard";
   /**
    * The AC6 keys split two ways: this one gives adslAC6SpltCard, while
    * ADSL_AC6_32PORTSplitter_CARD gives adslMalcAC6SpltCard, so the two splitter-style names lead
    * to different bundles.
    */
   public static final String ADSL_AC6_32PORTSplt_CARD   = "properties.adslAC6SpltCard";     
   /**
    * This value and the next two add Malc, which their constant names do not show.
    */
   public static final String ADSL_AC6_32PORT_CARD   = "properties.adslMalcAC6Card";     
   public static final String ADSL_AC6_32PORTSplitter_CARD   = "properties.adslMalcAC6SpltCard";     
   public static final String ADSL_AC6_POTS_64PORT_CARD   = "properties.adslMalcAC6PotsCard";     


	// Logical Ports
	public static final String ATM_LPORT	  	      			   = "properties.atmLogical";

   // IP Routes
   public static final String IP_CIDR_ROUTE						   = "properties.ipCidrRoute";
   /**
    * IP_DNS_RESOLVER_HOST just below keeps DNS in capitals in its value, ipDNSResolverHost.
    */
   public static final String IP_STATIC_ROUTE		            = "properties.ipStaticRoute";
   public static final String IP_DNS_RESOLVER_HOST 			   = "properties.ipDNSResolverHost";
   public static final String IP_LOGICAL      					   = "properties.ipLogical";
   public static final String IP_MANAGER         					= "properties.ipManager";
   public static final String IP_SLA        					   = "properties.ipSla";   
   public static final String IP_RIP2       					   = "properties.ipRip2";      
   /**
    * Listed with the IP keys, but its value, mcastcl, has no ip prefix.
    */
   public static final String MCAST_CONTROL_LIST = "properties.mcastcl";

	// Bridging
	public static final String BRIDGE_LOGICAL  		            = "properties.bridgeLogical";
	/**
	 * The value abbreviates just as the name does, bridgeCfg; the DHCP key below is plain dhcp,
	 * and the two DHCP client keys further down extend it.
	 */
	public static final String BRIDGE_CFG  		               = "properties.bridgeCfg";
	public static final String DHCP  		                     = "properties.dhcp";

   //Profiles
   public static final String DSL_ALARM_PROFILE                 = "properties.dslAlarmProfile";
   public static final String HDSL2_CONFIG_PROFILE              = "properties.hdsl2ConfigProfile";
   public static final String SDSL_CONFIG_PROFILE               = "properties.sdslConfigProfile";
   public static final String SHDSL_CONFIG_PROFILE              = "properties.shdslConfigProfile";
   public static final String ADSL_ALARM_PROFILE                = "properties.adslAlarmProfile";
   public static final String ADSL_CONFIG_PROFILE               = "properties.adslConfigProfile";
	/**
	 * The value writes ByPass with a capital P though the name has BYPASS as one word.
	 */
	public static final String ADSL_BYPASS_RELAY_PROFILE 	      = "properties.adslByPassRelayProfile";	

	// DHCP
	public static final String DHCP_CLIENT_RESOURCE 				= "properties.dhcpClientResource";
	public static final String DHCP_CLIENT_INTERFACE				= "properties.dhcpClientInterface";



   // Access Server
   public static final String DELETE									= "properties.delete";
   /**
    * DELETE just above is a String key, properties.delete, and is unrelated to the byte
    * ZMSRequestTypes.DELETE that CZSConfigService.makeRequest switches on.
    */
   public static final String ZEDGE_DEVICE                    = "properties.zedgeDevice";
   /**
    * ZEDGE_BH2A_DEVICE and ZEDGE_H2A_DEVICE differ only by the B, in names and values alike.
    */
   public static final String ZEDGE_BH2A_DEVICE               = "properties.zedgeBH2ADevice";
   public static final String ZEDGE_H2A_DEVICE                = "properties.zedgeH2ADevice";
   public static final String ZEDGE_NAT_BINDINGS			      = "properties.zedgeNatBindings";
   public static final String ZEDGE_PAT			            = "properties.zedgePAT";
   public static final String ZEDGE_6200_DEVICE               = "properties.zedge6200Device";
   public static final String MALC_DEVICE                     = "properties.malcDevice";
   public static final String MALC_19_DEVICE                  = "properties.malc19Device";
   public static final String MALC_23_DEVICE                  = "properties.malc23Device";
   /**
    * The MALC keys run from malcDevice through numbered and Mx variants; MALC_MX3U_DEVICE gives
    * malcMx3UDevice with a capital U.
    */
   public static final String MALC_319_DEVICE          	      = "properties.malc319Device";
   public static final String MALC_MX19_DEVICE         	      = "properties.malcMx19Device";
   public static final String MALC_MX23_DEVICE         	      = "properties.malcMx23Device";
   public static final String MALC_MX3U_DEVICE                = "properties.malcMx3UDevice";
   /**
    * The MX1U keys append three-digit numbers to mx1U, and MX1UP280_DEVICE inserts a P before 280,
    * so it is a separate key from MX1U280_DEVICE.
    */
   public static final String MX1U_DEVICE                     = "properties.mx1UDevice";
   public static final String MX1U160_DEVICE                  = "properties.mx1U160Device";
   public static final String MX1U161_DEVICE                  = "properties.mx1U161Device";
   public static final String MX1U162_DEVICE                  = "properties.mx1U162Device";
   public static final String MX1U180_DEVICE                  = "properties.mx1U180Device";
   
   public static final String MX1U260_DEVICE                  = "properties.mx1U260Device";
   public static final String MX1U261_DEVICE                  = "properties.mx1U261Device";
   public static final String MX1U262_DEVICE                  = "properties.mx1U262Device";
   public static final String MX1U280_DEVICE                  = "properties.mx1U280Device";
   public static final String MX1UP280_DEVICE                 = "properties.mx1UP280Device";
   
   /**
    * RAPTOR_DEVICE is the plain key and the others add a number, as raptor723Device does.
    */
   public static final String RAPTOR_DEVICE                   = "properties.raptorDevice";
   public static final String RAPTOR_723_DEVICE               = "properties.raptor723Device";
   public static final String RAPTOR_719_DEVICE               = "properties.raptor719Device";
   public static final String RAPTOR_319_DEVICE               = "properties.raptor319Device";
   public static final String RAPTOR_100_DEVICE               = "properties.raptor100Device";
   public static final String RAPTOR_50_DEVICE                = "properties.raptor50Device";
   /**
    * The two port keys here share the zedge prefix with the device keys above but end in Port.
    */
   public static final String ZEDGE_POTS_PORT   	            = "properties.zedgePotsPort";
   public static final String ZEDGE_ISDN_BRI_PORT     	      = "properties.zedgeIsdnBriPort";

	// Files Info
   public static final String DOWNLOAD_IMAGE          	      = "properties.downloadImage";
   /**
    * The file keys name image actions and a card-type reboot; they are bundle keys like the rest,
    * not operations.
    */
   public static final String FLASH_IMAGE      	               = "properties.flashImage";
   public static final String DELETE_IMAGE      	            = "properties.deleteImage";
   public static final String DEFAULT_IMAGE      	            = "properties.defaultImage";
   public static final String CARDTYPE_REBOOT   	            = "properties.cardTypeReboot";
   public static final String UPGRADE_IMAGE        	         = "properties.upgradeImage";

   // 2.4G Wireless
   public static final String S100A_DEVICE               = "properties.s100aDevice";

   // EdgeAccess T1 E1
   public static final String S100A_T1_DEVICE            = "properties.s100aT1Device";
   /**
    * Along with S100A_T1_DEVICE and the wireless S100A_DEVICE above, this makes three keys sharing
    * the s100a prefix.
    */
   public static final String S100A_E1_DEVICE            = "properties.s100aE1Device";

   // V5.2
   public static final String V52          = "properties.v52";
   /**
    * The V5.2 keys share the v52 prefix; V52_CPATH gives v52CPath with a capital P.
    */
   public static final String V52_IG       = "properties.v52Ig";
   public static final String V52_LINK     = "properties.v52Link";
   public static final String V52_CPATH    = "properties.v52CPath";
   public static final String V52_USER_PORT= "properties.v52UserPort";
   
   // IMA and bonding groups
   public static final String IMA_GROUP    = "properties.imaGroup";
   /**
    * IMA_GROUP and IMA_LINK differ only in their last word, imaGroup against imaLink; BOND_GROUP
    * below is the one bonding key.
    */
   public static final String IMA_LINK     = "properties.imaLink";      
   public static final String BOND_GROUP    = "properties.bondGroup";      
   
   public static final String ZMC	                  = "properties.zmc";
   /**
    * RS232 and VOICEDSP keep their letters in the values as rs232 and voiceDSP.
    */
   public static final String RS232			           = "properties.rs232";
   public static final String VOICEDSP			        = "properties.voiceDSP";
   public static final String CARDGROUP		        = "properties.cardGroup";
   public static final String CLOCKSOURCE          = "properties.clockSource";
   /**
    * The two APS keys share sonetAPS and end in Group and Channel.
    */
   public static final String SONET_APS_GROUP		  = "properties.sonetAPSGroup";
   public static final String SONET_APS_CHANNEL		= "properties.sonetAPSChannel";

   public static final String WORKFLOW             = "properties.workflow";     
	public static final String EQUIPMENT    	      = "properties.equipment";   
   public static final String RESOURCE             = "properties.resource";            

   // CIRS subscriber
   public static final String SUBSCRIBER_SA         = "properties.subscriberSA";

   public static final String SHELF = "properties.shelf";
   public static final String PPP = "properties.ppp";
   public static final String STREAMLINE_VOICE = "properties.streamlineVoice";
   public static final String COMPOSITE_VOICE = "properties.compositeVoice";
   public static final String TEMPLATE = "properties.template";
	/**
	 * LEA_CONTROLLER and LEA_RELAY_PORT share the lea prefix in their values.
	 */
	public static final String LEA_CONTROLLER	= "properties.leaController";
	public static final String LEA_RELAY_PORT   = "properties.leaRelayPort";	
   public static final String NTP_CONFIG       = "properties.ntpConfig";
   public static final String ULC_CONFIG       = "properties.ulcConfig";
   public static final String FIND_ENTITIES    = "properties.findEntities";      
   public static final String IP_HOSTS         = "properties.ipHosts";      
   public static final String ATM_AAL2_ELCP = "properties.atmAal2Elcp";

	/**
	 * A bundle key, ipInterfaceAdd, not the ADD request type used by makeRequest.
	 */
	public static final String IP_INTERFACE_ADD  = "properties.ipInterfaceAdd";

	/**
	 * PING and TRACEROUTE map to ping and traceRoute; the second splits its name at the capital R.
	 */
	public static final String PING = "properties.ping";
	public static final String TRACEROUTE = "properties.traceRoute";

   /**
    * The five video keys share the video prefix; VIDEO_CROSS_CONN gives videoCrossConn, set apart
    * from the other cross-connect keys.
    */
   public static final String VIDEO_CONFIGURATION = "properties.videoConfiguration";
   public static final String VIDEO_SYSTEM_CONFIG = "properties.videoSystemConfig";
   public static final String VIDEO_CROSS_CONN = "properties.videoCrossConn";      
   public static final String VIDEO_MULTICAST_SOURCE = "properties.videoMulticastSource";
   public static final String VIDEO_INTERFACE      = "properties.videoInterface";

   public static final String ZRG_DEVICE           = "properties.zrgDevice";

   /**
    * The value is voIP with no manager part, so search for voIP when tracing this bundle.
    */
   public static final String VOIP_MANAGER = "properties.voIP";
   public static final String CES = "properties.ces";
   public static final String RPR = "properties.rpr";
   public static final String GIGA_MUX = "properties.gigaMux";

    public static final String INVENTORY_MANAGER = "properties.inventoryManager";

    public static final String VDSL_ALARM_PROFILE = "properties.vdslAlarmProfile";
    public static final String VDSL_CONFIG_PROFILE= "properties.vdslConfigProfile";  
    public static final String MAP_LINK = "properties.mapLink";  
    public static final String ETHERXTEND_DEVICE = "properties.etherXtendDevice";
    public static final String VERSO_8300_DEVICE = "properties.verso8300Device";
    public static final String SKY_DORVOVAN_DEVICE = "properties.skyDorvovanDevice";
    /**
     * The value is commonFindObjects, unlike FIND_ENTITIES, which maps to findEntities.
     */
    public static final String FIND_OBJECTS = "properties.commonFindObjects";
    public static final String RADIUS_CLIENT = "properties.radiusClient";
   
    public static final String GPON_TRAFFIC_PROFILE = "properties.gponTrafficProfile";

    /**
     * The value writes the 2 as a digit, dscp2Cos.
     */
    public static final String DSCP_2_COS = "properties.dscp2Cos";
    public static final String OMCI = "properties.omci";

    /**
     * PSEUDO_DEVICE, PROFILES and PWE_STD_CONFIG give camel-case values; PROFILES is plural, set
     * apart from the singular profile keys above.
     */
    public static final String PSEUDO_DEVICE =  "properties.pseudoDevice";

    public static final String PROFILES =  "properties.profiles";
    public static final String PWE_STD_CONFIG =  "properties.pweStdConfig";

    /**
     * The value keeps the abbreviation, cpeMgr.
     */
    public static final String CPE_MGR= "properties.cpeMgr";

	/**
	 * The value shortens to dynOmci, while OMCI above gives plain omci.
	 */
	public static final String DYNAMIC_OMCI = "properties.dynOmci";

}
