/*
 * Builds the InfoServ test-type choices by extending the base map with supervisory bus, PCMCIA,
 * shelf lamp, real-time clock, fan tray, shelf monitor, IO card and back plane entries. No card
 * type is taken, so every instance is offered the same set of keys.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDInfoServTestTypeComboBox extends CZFWComboBox {

    private static final String SUPV_BUS_KEY = "Supv_Bus";
    private static final String PCMCIA_KEY = "Pcmcia";
    private static final String SHELF_LAMP_KEY = "Shelf_Lamp";
    private static final String REAL_TIME_CLOCK_KEY = "Real_Time_Clock";
    private static final String FAN_TRAY_KEY = "Fan_Tray";
    private static final String SHELF_MONITOR_KEY = "Shelf_Monitor";
    private static final String IO_CARD_KEY = "IO_Card";
    private static final String BACK_PLANE_KEY = "Back_Plane";
    
    public CZSDInfoServTestTypeComboBox() {
        super(getItems(), true);
    }
    
    /**
     * The result holds eleven entries: base keys 1, 3 and 4 plus 2, 5 through 10, and 12. Keys 11
     * and 13, which other boxes use for mezzanine, mid-plane or daughter-card tests, are not
     * present. The puts change only this call's map, because the base getItems returns a new
     * HashMap.
     */
    protected static Map getItems() {
        //Add the items specific to InfoServ.
        Map testTypes = CZSDTestTypeComboBox.getItems();
        
        testTypes.put(new Integer(2),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                    		                                           "properties.card", 
                    		                                           SUPV_BUS_KEY));
        // Keys 5 and 10 are the same codes the GPON, Ethernet, Raptor100 and DS3 boxes use for
        // PCMCIA and IO card, so one code means one test across boxes.
        testTypes.put(new Integer(5),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", PCMCIA_KEY));
        testTypes.put(new Integer(6),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", SHELF_LAMP_KEY));
        testTypes.put(new Integer(7),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", REAL_TIME_CLOCK_KEY));
        testTypes.put(new Integer(8),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", FAN_TRAY_KEY));
        testTypes.put(new Integer(9),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", SHELF_MONITOR_KEY));
        testTypes.put(new Integer(10),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", IO_CARD_KEY));
        testTypes.put(new Integer(12),
                      CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", BACK_PLANE_KEY));
        return testTypes;
    }
}
