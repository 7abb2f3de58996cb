/*
 * Relative names of the diagnostics resource bundles. Four are shared UI bundles (menus, buttons,
 * common text, errors) and the rest cover one card or device type each. Every value begins with
 * "properties.", and the package prefix is prepended to it when the bundle is looked up.
 */
package com.dorvovan.zms.cz.service.diags;

/**
 * Resource bundle names for the diagnostics service, resolved under the
 * "com.dorvovan.zms.cz.service.diags." prefix as in getErrorString.
 */
public interface CZSDResources 
{
	/**
	 * "properties.menus" is also the configSync menu bundle name; only the package prefix tells
	 * the two apart.
	 */
	String MENUS = "properties.menus";

	String BUTTONS = "properties.buttons";

	String COMMON = "properties.common";
    
    /**
     * Used by getErrorString and by the bean-removal error in CZSDiagService.dispose.
     */
    String ERROR = "properties.error";
    
    String CARD_DIAGS = "properties.card";
    
    String DS3_CARD = "properties.ds3Card";
    
    String DS1_CARD = "properties.ds1Card";
    
    String E3ATM_4PORTPOLY_CARD = "properties.e3Atm4PortPolyCard";
    
    String T3ATM_4PORTPOLY_CARD = "properties.t3Atm4PortPolyCard";
    
    /**
     * The capital L in "dsLCard" has to stay exactly as written so the name matches its bundle.
     */
    String DSL_CARD = "properties.dsLCard";
    
    String GSHDSL_CARD = "properties.gshdsLCard";
    
    String ETHERNET_CARD = "properties.ethernetCard";
    
    String GPON_CARD = "properties.gponCard";
    
    String INFOSERV_CARD = "properties.infoServCard";
    
    String DASP_CARD = "properties.daspCard";
    
    String VASP_CARD = "properties.vaspCard";
    
    String OC3_CARD = "properties.oc3Card";
    
    String ADSL_CARD = "properties.adslCard";
    
    String DS1IMA_8PORT_CARD = "properties.ds1Ima8PortCard";
    
    String ADSL_24PORT_MALC_CARD = "properties.adsl24PortMalcCard";
    
    String POTS_24PORT_CARD = "properties.pots24PortCard";
    
    String MTAC_CARD = "properties.mtacCard";
    
    String ULC_CARD = "properties.ulcCard";
    
    String OLT_CARD = "properties.oltCard";

    String RAPTOR_100 = "properties.raptor100";
        
    String RAPTOR_50 = "properties.raptor50";
    
    String VDSL_CARD = "properties.vdslCard";
}
