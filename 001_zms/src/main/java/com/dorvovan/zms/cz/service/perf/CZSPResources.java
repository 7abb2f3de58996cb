/*
 * Declares the string keys that the performance-service code uses for resource lookups. Every
 * value starts with "properties." followed by the group name, covering menus, buttons, dialogs and
 * errors as well as groups named after devices, ports, ATM, IP, IMA and voice entities.
 */
package com.dorvovan.zms.cz.service.perf;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written below add nothing, and any implementing class can use these names unqualified.
 */
public interface CZSPResources {

    /**
     * Any code that passes one of these constants uses its exact string as the lookup key, so
     * changing a value changes what every such lookup asks for.
     */
    static final String MENUS = "properties.menus";

    static final String BRIDGE = "properties.bridge";
    static final String PWE_STD_PERF = "properties.pweStdPerf";
    static final String BUTTONS				= "properties.buttons";
    static final String BASE_PERF_DIALOG = 	"properties.baseperfdialog";
    /**
     * CZSPerfService.getErrorString passes this key to CZRResBundle.getString together with the
     * prefix "com.dorvovan.zms.cz.service.perf." and a message key. For example,
     * getErrorString("connectError") passes that prefix, "properties.error" and "connectError".
     */
    static final String ERROR = 			"properties.error";
    static final String IF_INDEX = 			"properties.ifIndex";
    static final String PHYSICAL_IF_INDEX = "properties.physicalIfIndex";
 

    static final String DEVICE = "properties.device";
    static final String DS1_PORT = "properties.ds1Port";
    static final String VASP_CARD_CHANNEL = "properties.vaspCardChannel";
    static final String DS3_PORT = "properties.ds3Port";
    static final String DS3_UNCHANNELIZED_PORT = "properties.ds3UnchannelizedPort";
    static final String UNT_DS3_PORT = "properties.untDS3Port";
    static final String DSL_PORT = "properties.dsLPort";


    static final String ETHERNET_PORT = "properties.ethernetPort";
    static final String SONET_PORT = "properties.sonetPort";
    static final String ADSL_PORT				= "properties.adslPort";
    static final String ADSL_PORT_CHANNEL		= "properties.adslPortChannel";
		static final String RS232_PORT						= "properties.rs232Port";
    
    static final String RADIO_PORT = "properties.radioPort";
    static final String IG								= "properties.ig";
    static final String ATM_LPORT					= "properties.atmLogical";
		static final String ATM_AAL2_CID 		 		= "properties.atmAal2Cid";
		static final String ATM_AAL2_PVC 	    		= "properties.atmAal2Pvc";
    static final String ATM_AAL5_PVC	    		= "properties.atmAal5Pvc";
	static final String ATM_OTHER_PVC    			= "properties.atmOtherPvc";
    static final String ATM_VPL    			    = "properties.atmVpl";
    static final String IP_RIP2_PEER			    = "properties.ipRip2Peer";
    static final String IP_RD			    = "properties.ipRD";
    static final String IP_FILTER			    = "properties.ipFilter";
	static final String ZEDGE_DEVICE			    = "properties.zedgeDevice";
    static final String ZEDGE_ISDN_BRI_PORT		    = "properties.zedgeIsdnBriPort";
    static final String V52_IG				    = "properties.v52Ig";
    static final String IMA_GROUP				= "properties.imaGroup";
    static final String IMA_LINK				= "properties.imaLink";

    static final String VOICE				= "properties.voice";
    static final String VDSL_PORT			= "properties.vdslPort";
    static final String GIGA_MUX_PERF		= "properties.gigaMuxPerf";

}
