/*
 * Supplies a combo box of card types whose choices depend on the device type given to the
 * constructor. The static getItems builds a Hashtable from integer card-type codes to localized
 * labels, choosing the BAN, MxK or MALC list, and the constructor hands that table to
 * CZFWComboBox. Labels come from the properties.framework resource bundle through the private
 * getString helper. A device type that matches none of the three families yields an empty table.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Hashtable;

public class CZSCardTypeComboBox extends CZFWComboBox {

    /**
     * Constructor.
     * 
     * @param deviceType
     */
    public CZSCardTypeComboBox(String deviceType) {
        // getItems and getString are static because a constructor cannot call instance methods
        // while it builds the arguments to super, and the items must exist before the superclass
        // constructor runs.
        super(getItems(deviceType), true);
    }

    /**
     * Get Items based on device types
     * 
     * @param deviceType
     * @return items
     */
    private static Hashtable getItems(String deviceType) {
        // A new Hashtable is built on each call, so each combo box gets its own item map.
        Hashtable itemMap = new Hashtable();

        // The checks run in order and only the first matching family adds items, so a device type
        // accepted by more than one check gets only the earliest list.
        if (CZFWModelUtils.isBAN(deviceType)) {
            itemMap.put(new Integer(11), getString("Adsl_Card"));
            itemMap.put(new Integer(15), getString("AtmTrunkAal5"));
            itemMap.put(new Integer(16), getString("AtmTrunkAal5Aal2"));
            itemMap.put(new Integer(8), getString("AtmTrunk"));
            itemMap.put(new Integer(9), getString("Ether_Card"));
            itemMap.put(new Integer(3), getString("InfoServ_Card"));
            itemMap.put(new Integer(10), getString("DSL_Card"));
        } else if (CZFWModelUtils.isMxK(deviceType)) {
            // Keys are card-type codes and values are display labels. Hashtable.put replaces an
            // existing key, so a repeated code would keep only its last label, while a label
            // repeated under different codes stays as separate map entries.
            itemMap.put(new Integer(10100), getString("MxUplink2Tg8g_Card"));
            itemMap.put(new Integer(10101), getString("MxUplink8g_Card"));
            itemMap.put(new Integer(10125), getString("MxUplink4g_Card"));
            itemMap.put(new Integer(10121), getString("MxUplink4gCopper_Card"));
            itemMap.put(new Integer(10200), getString("Mx20ActiveEth_Card"));
            itemMap.put(new Integer(10207), getString("Mx20ActiveEthSingleWide_Card"));
            itemMap.put(new Integer(10201), getString("Mx4Gpon_Card"));
            itemMap.put(new Integer(10205), getString("Mx4NewGpon_Card"));
            itemMap.put(new Integer(10203), getString("Mx8Gpon_Card"));
            itemMap.put(new Integer(10202), getString("MxXdsl48PortBcomAM_Card"));
            itemMap.put(new Integer(10206), getString("MxBondedBAdsl_Card"));
            itemMap.put(new Integer(10208), getString("MxBondedGshdsl_Card"));
            itemMap.put(new Integer(10210), getString("Mx24PortVdsl2_Card"));
            itemMap.put(new Integer(10222), getString("Mx24PortVdsl2Pots_Card"));
            itemMap.put(new Integer(10220), getString("MxVdls2Splitter900_Card"));
            itemMap.put(new Integer(10221), getString("MxVdls2Splitter600_Card"));
            // Several labels also appear in the MALC list under the same codes: 5072, 5363, 5364,
            // 5096, 5097 and 5098. Mtac, however, uses code 5012 here and 5003 in the MALC list.
            itemMap.put(new Integer(5072), getString("MtacEnh"));
            itemMap.put(new Integer(5012), getString("Mtac"));
            itemMap.put(new Integer(5363), getString("MtacTac"));
            itemMap.put(new Integer(5364), getString("MtacTacFc"));
            itemMap.put(new Integer(5096), getString("MtacTacItmRingFc"));
            itemMap.put(new Integer(5097), getString("MtacTacRing"));
            itemMap.put(new Integer(5098), getString("MtacTacRingFc"));
            itemMap.put(new Integer(10214), getString("MxT1E1Bonded_Card"));
        } else if (CZFWModelUtils.isMALC(deviceType)) {
            itemMap.put(new Integer(5001), getString("UplinkDs1"));
            itemMap.put(new Integer(5101), getString("UplinkDs1F"));
            itemMap.put(new Integer(5009), getString("UplinkDs3"));
            itemMap.put(new Integer(5109), getString("UplinkDs3F"));
            itemMap.put(new Integer(5011), getString("OC3UplinkAtm2Port_Card"));
            itemMap.put(new Integer(5111), getString("OC3FUplinkAtm_Card"));
            itemMap.put(new Integer(5015), getString("AdslAC6Malc_Card"));
            itemMap.put(new Integer(5017), getString("AdslAC6MalcSplt_Card"));
            itemMap.put(new Integer(5023), getString("AdslAC6Malc32PortSplt_Card"));
            itemMap.put(new Integer(5006), getString("Gshdsl_Card"));
            itemMap.put(new Integer(5030), getString("Gshdsl4Wire24Port_Card"));
            itemMap.put(new Integer(5069), getString("MalcGshdsl48Port_Card"));
            itemMap.put(new Integer(5065), getString("MalcXdsl48PortAM_Card"));
            itemMap.put(new Integer(5066), getString("RprGigEG2_Card"));
            itemMap.put(new Integer(5067), getString("Vdsl2_Card"));
            itemMap.put(new Integer(5073), getString("MalcXdsl48PortBM_Card"));
            itemMap.put(new Integer(5080), getString("MalcXdsl48PortBcomAM_Card"));
            itemMap.put(new Integer(5081), getString("MalcXdsl48PortBcomBM_Card"));
            itemMap.put(new Integer(5082), getString("MalcT1E1Pwe24_Card"));
            // These Mx-prefixed cards (10215, 10216, 10212, 10225 and 10209) are listed for MALC
            // devices, and none of them appears in the MxK branch.
            itemMap.put(new Integer(10215), getString("MxT1E1Pwe24_Card"));
            itemMap.put(new Integer(10216), getString("Mx20ActiveEthSscsfp_Card"));
            itemMap.put(new Integer(10212), getString("MxBondedAdsl72_Card"));
            itemMap.put(new Integer(10225), getString("MxBondedAdsl72B_Card"));
            itemMap.put(new Integer(10209), getString("MxPots72_Card"));
            itemMap.put(new Integer(5090), getString("RprFastGige_Card"));
            itemMap.put(new Integer(5091), getString("RprFastGigeNt_Card"));
            itemMap.put(new Integer(5003), getString("Mtac"));
            itemMap.put(new Integer(5072), getString("MtacEnh"));
            itemMap.put(new Integer(5363), getString("MtacTac"));
            itemMap.put(new Integer(5364), getString("MtacTacFc"));
            itemMap.put(new Integer(5096), getString("MtacTacItmRingFc"));
            itemMap.put(new Integer(5097), getString("MtacTacRing"));
            itemMap.put(new Integer(5098), getString("MtacTacRingFc"));
            itemMap.put(new Integer(5074), getString("MalcGshdslBonded_Card"));
            itemMap.put(new Integer(5076), getString("MalcGpon_Card"));
            itemMap.put(new Integer(5077), getString("Xdsl17a_Card"));
            itemMap.put(new Integer(5068), getString("MalcT1E1Bonded_Card"));

            // isTrueMALC is tested only inside the MALC branch, so these 21 extra cards are added
            // on top of the shared MALC list, never in place of it.
            if (CZFWModelUtils.isTrueMALC(deviceType)) {
                itemMap.put(new Integer(5004), getString("Adsl24PortMalc_Card"));
                itemMap.put(new Integer(5010), getString("AdslAC5Malc24Port_Card"));
                itemMap.put(new Integer(5049), getString("MalcUlcs_Card"));
                itemMap.put(new Integer(5013), getString("AdslAC5BMalc24Port_Card"));
                itemMap.put(new Integer(5005), getString("AdslPots48Port_Card"));
                itemMap.put(new Integer(5036), getString("AdslPots96Port_Card"));
                itemMap.put(new Integer(5064), getString("ReachDsl_Card"));
                itemMap.put(new Integer(5031), getString("MALCOlt_Card"));
                itemMap.put(new Integer(5020), getString("AdslCTMalc32Port_Card"));
                itemMap.put(new Integer(5021), getString("AdslCTMalcPots64Port_Card"));
                itemMap.put(new Integer(5022), getString("AdslCTMalc32PortSplitter_Card"));
                itemMap.put(new Integer(5016), getString("AdslAC6MalcPots_Card"));
                itemMap.put(new Integer(5002), getString("Pots24Port_Card"));
                itemMap.put(new Integer(5008), getString("Pots24Port900_Card"));
                itemMap.put(new Integer(5047), getString("Pots48Port_Card"));
                // Codes 5014 and 5114 both use the MalcDs1Tdm label, giving two map entries with
                // identical text.
                itemMap.put(new Integer(5014), getString("MalcDs1Tdm"));
                itemMap.put(new Integer(5032), getString("MalcDs1Atm32Port_Card"));
                itemMap.put(new Integer(5114), getString("MalcDs1Tdm"));
                itemMap.put(new Integer(5040), getString("MalcT1E1VG"));
                itemMap.put(new Integer(5070), getString("MalcDs3E3Atm4Port_Card"));
                itemMap.put(new Integer(5071), getString("ActiveEth10_Card"));
            }
        }

        // The table is returned even when it is empty, so an unrecognized device type gives an
        // empty item map rather than null.
        return itemMap;
    }

    /**
     * @param key
     * @return field label String
     */
    private static String getString(String key) {
        // Every label in getItems is looked up in the properties.framework bundle by the key
        // passed here, such as Adsl_Card.
        return CZRResBundle.getString("properties.framework", key);
    }

}
