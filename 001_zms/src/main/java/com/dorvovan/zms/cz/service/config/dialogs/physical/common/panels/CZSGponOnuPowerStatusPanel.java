/*
 * Shows optical power and OMCI state readings for a GPON ONU. An onuDistance row is added only for
 * the device types and card software versions where addAttributes finds it applicable. After the
 * base class fills the attributes from a server response, processServerResponse rescales the
 * stored values in place and refreshes their components. opticRssi and rxPower are divided by 10,
 * and onuDistance is divided by 1000 and rounded to one decimal.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Map;

public class CZSGponOnuPowerStatusPanel extends CZSPhysicalStatusPanel {
    private static final String PANEL_NAME_KEY = "OnuPowerStatus";

    public CZSGponOnuPowerStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
        super("properties.gponOnuPhysical",PANEL_NAME_KEY, applicability, op, ctxt, container);
    }

    public CZSGponOnuPowerStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.gponOnuPhysical", peerPanel);
    }
    
    /**
     * Adds attributes to this panel, based on the device type and card software version
     */
    protected void addAttributes() {
        
        // Needs a selection in the context; the parent Device supplies both the type string and
        // the card version.
        CZFWBaseObject phyObj = context.getSelection(0);
        CZFWBaseDevice device = (CZFWBaseDevice) phyObj.getParentInstance("Device");
        String devType = device.getType();
        String vers = CZFWVersion.getCardVersion(device);
        // Starts false, so versions below 2.1 never get onuDistance. Device types that are neither
        // MxK nor Mx1U according to TypeUtils never get it either.
        boolean isRowApplicable = false;

        if(!(CZFWVersion.isCardSwVersion_LessThan_2_1(vers))) {
            boolean isMxk = TypeUtils.isMxK(devType);
            boolean isMx1u = TypeUtils.isMx1U(devType);

            if(isMxk){
                if(!(CZFWVersion.isCardSwVersion_LessThan_2_1_3_205(vers))){
                    isRowApplicable = true;
                    if(!(CZFWVersion.isCardSwVersion_LessThan_2_2(vers)) && CZFWVersion.isCardSwVersion_LessThan_2_2_1_005(vers)){
                        isRowApplicable = false;
                    }
                }
            }else if(isMx1u){ // Configure for Mx1U only
                if(!(CZFWVersion.isCardSwVersion_LessThan_2_1_3_101(vers))){
                    isRowApplicable = true;
                    if(!(CZFWVersion.isCardSwVersion_LessThan_2_2(vers)) && CZFWVersion.isCardSwVersion_LessThan_2_2_1_204(vers)){
                        isRowApplicable = false;

                    }else if(!(CZFWVersion.isCardSwVersion_LessThan_2_3(vers)) && CZFWVersion.isCardSwVersion_LessThan_2_3_1_001(vers)){
                        isRowApplicable = false;
                    }
                }
            }
        }

        CZFWTextField tf;
        CZFWTextAttribute tfa;
        
        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("opticRssi"),tf,getPanelName(), getString("OpticRSSI"), 2);
        addAttribute(tfa);
        
        // Maps omciState codes 1 to 10 to their labels; any code outside that range has no entry
        // in this table.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1),getString("waiting"));
        ht.put(new Integer(2),getString("pending"));
        ht.put(new Integer(3),getString("config"));
        ht.put(new Integer(4),getString("error"));
        ht.put(new Integer(5),getString("done"));
        ht.put(new Integer(6),getString("download"));
        ht.put(new Integer(7),getString("aborted"));
        ht.put(new Integer(8),getString("unknown"));
        ht.put(new Integer(9),getString("down"));
        ht.put(new Integer(10),getString("noconfig"));
        
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("omciState"), etf, getPanelName(), getString("OmciState"), 2);
        addAttribute(eta);

        tf = new CZFWTextField(10,10);
        tfa = new CZFWTextAttribute(new ZDouble("rxPower"),tf,getPanelName(), getString("RxPower"), 2);
        addAttribute(tfa);
        
        // When the row does not apply, no onuDistance attribute exists, and processServerResponse
        // finds null for it and skips it.
        if(isRowApplicable){
            
            tf = new CZFWTextField(10,10);
            tfa = new CZFWTextAttribute(new ZDouble("onuDistance"),tf,getPanelName(), getString("OnuDistance"), 2);
            addAttribute(tfa);
            
        }       
        
    } // End Method addAttributes
    
    /**
     * super runs first so that the attribute types hold the raw response values. Each value is
     * then rescaled in place and pushed back into its component. Attributes that were never added
     * are skipped by the null checks.
     */
    public void processServerResponse(Hashtable requestData, String objType) {

        super.processServerResponse(requestData, objType);

        CZFWBaseAttribute attr = getAttribute("opticRssi");
        // This formatter is used only for onuDistance. The decimal separator is forced to '.'
        // whatever the default locale, and "#.#" keeps at most one decimal place and drops a
        // trailing zero.
        DecimalFormat df = new DecimalFormat("#.#");
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(formatSymbols);
        if (attr!=null) {
            ZDouble zDouble = (ZDouble)attr.getType();
            // Scales the raw reading down by ten; for example, a stored -215 becomes -21.5 before
            // the component is refreshed.
            zDouble.setCurrentValue(zDouble.getCurrentValue()/10);
            attr.setComponentValueFromAttribute();
        }
        attr = getAttribute("rxPower");
        if (attr!=null) {
            ZDouble zDouble = (ZDouble)attr.getType();
            zDouble.setCurrentValue(zDouble.getCurrentValue()/10);
            attr.setComponentValueFromAttribute();
        }

        attr = getAttribute("onuDistance");
        if (attr!=null) {
            ZDouble zDouble = (ZDouble)attr.getType();
            // Divides by 1000 and passes the formatted string, not the double, to setCurrentValue.
            // For example, 12345 becomes 12.345 and is formatted as "12.3", while 5000 becomes
            // "5".
            zDouble.setCurrentValue(df.format(zDouble.getCurrentValue()/1000));
            attr.setComponentValueFromAttribute();
        }
    }

}
