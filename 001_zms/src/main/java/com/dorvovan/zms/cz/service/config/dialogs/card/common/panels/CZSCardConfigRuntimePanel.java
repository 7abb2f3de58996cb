/*
 * Shows a card's memory and processor figures. addAttributes always adds peak, available and total
 * memory. When isUnSupported is false it also adds a memory status field and two processor fields,
 * idle and usage. isUnSupported is true for a BAN device when isCardSwVersion_LessThan_1_7 holds.
 * The processor fields are time-ticks attributes when the device version check for the device type
 * reports an older version; otherwise they are text fields labelled as percentages.
 * isValidForDisplay applies the read-only pollable rule of the card info panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Runtime panel shared by the card configuration dialogs.
 */
public class CZSCardConfigRuntimePanel extends CZConfigPanel
{
    /**
     * Panel title and panel name key.
     */
    protected static final String PANEL_NAME_KEY = "Runtime";

    private CZFWTextField txtUsage;
    
    /**
     * @param applicability - The map flags applicable modules 
     * @param op - The dialog operation; add, modify
     * @param container - The panel container
     * @param context - The context
     */
    public CZSCardConfigRuntimePanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context)
    {
        super(PANEL_NAME_KEY, "properties.card", applicability, op,
                container, context);
    }

    protected void addAttributes()
    {
         // isUnSupported is evaluated here and again below. Each call reads the current first
         // selection.
         if (!isUnSupported()) {
             
            // CardMemStatus is not supported by all the cards
            Hashtable ht = new Hashtable();
            // Labels for cardMemStatus values 1 to 5. Any other value has no label in this table.
            ht.put(new Integer(1), getString("RAMMemOk"));
            ht.put(new Integer(2), getString("RAMMemLow"));
            ht.put(new Integer(3), getString("FlashMemOk"));
            ht.put(new Integer(4), getString("FlashMemLow"));
            ht.put(new Integer(5), getString("FlashMemOut"));
           
           
            CZFWEnumValueTextField msetf = new CZFWEnumValueTextField(ht);
            
            CZFWEnumValueTextAttribute msetfa = new CZFWEnumValueTextAttribute(
                    new ZInteger("cardMemStatus"), msetf,
                     getPanelName(), getString("MemoryStatus"), 2);
            addAttribute(msetfa);
        }
       
        CZFWTextField pmtf = new CZFWTextField(20, 32);
        CZFWTextAttribute pmta = new CZFWTextAttribute(new ZString("peakMemoryUsage"), pmtf, getPanelName(),
                getString("PeakMemoryUsage"), 2);
        addAttribute(pmta);
        
        CZFWTextField amtf = new CZFWTextField(20, 32);
        CZFWTextAttribute amta = new CZFWTextAttribute(new ZString("availMemory"), amtf, getPanelName(),
                getString("AvailableMemory"), 2);
       
        addAttribute(amta);
        
        
        CZFWTextField tmtf = new CZFWTextField(20, 32);
        CZFWTextAttribute tmta = new CZFWTextAttribute(new ZString("totalMemory"),
                tmtf, getPanelName(), getString("TotalMemory"), 2);
        
        addAttribute(tmta);  
        
        if (!isUnSupported()) {
            // The enclosing Device of the first selection supplies the version used to choose how
            // the processor fields are shown.
            CZFWBaseObject device = context.getSelection(0).getParentInstance(
                    "Device");
            String version = CZFWVersion.getDeviceVersion(device);
            // older software versions report processor values as time ticks
            boolean timeTicks = false;
            // With no version known, timeTicks stays false and the percentage fields are used.
            if(version != null) {
                // The version cut-off depends on the device type string. A device matched by
                // isMALCorMultiSlotsRaptor uses the 1.9.1 check, and every other device uses the
                // 1.9 check.
                if (TypeUtils.isMALCorMultiSlotsRaptor(device.getHandle()
                        .getTypeAsString())) {
                    // For a version that passes the 1.9 check but fails the 1.9.1 check, this
                    // branch gives time ticks, while the other branch gives percentages.
                    timeTicks = CZFWVersion.isCardSwVersion_LessThan_1_9_1(version);
                } else {
                    timeTicks = CZFWVersion.isCardSwVersion_LessThan_1_9(version);
                }
            }

            if (timeTicks) {
                CZFWTextField pitf = new CZFWTextField(20, 30);
                // Both branches bind processorIdle and processorUsage to ZLong values. Only the
                // attribute class and the label keys differ.
                CZFWTimeTicksAttribute pita = new CZFWTimeTicksAttribute(new ZLong(
                        "processorIdle"), pitf, getPanelName(), getString("ProcessorIdle"),
                        2);
                addAttribute(pita);

                CZFWTextField putf = new CZFWTextField(20, 30);
                CZFWTimeTicksAttribute puta = new CZFWTimeTicksAttribute(new ZLong(
                        "processorUsage"), putf, getPanelName(), getString("ProcessorUsage"),
                        2);
                addAttribute(puta);
            } else {
                CZFWTextField pitf = new CZFWTextField(20, 30);
                CZFWTextAttribute pita = new CZFWTextAttribute(new ZLong(
                        "processorIdle"), pitf, getPanelName(), getString("ProcessorIdlePercentage")
                         , 2);  
                addAttribute(pita);
                
                CZFWTextField putf = new CZFWTextField(20, 30);
                CZFWTextAttribute puta = new CZFWTextAttribute(new ZLong(
                        "processorUsage"), putf, getPanelName(), getString("ProcessorUsagePercentage")
                        , 2);
                addAttribute(puta);
            }

        }
         
        
    }

    
    
    
    /**
     * Outside DB-only mode, read-only pollable attributes are shown
     * only for cards whose MIB attributes can be provisioned.
     */
    protected boolean isValidForDisplay(CZFWBaseAttribute attr)
    {
        // A selection that is not a CZFWCard makes this cast throw.
        CZFWCard cardObj = (CZFWCard)context.getSelection(0);
        
        boolean isValid = true;
        if (!CZAAppController.IS_DB_ONLY)
        {
            isValid = cardObj.canProvisionCardMibAttrs()
                    || !attr.getAttributeAccess().isReadOnlyPollable();
        }
        return isValid;
    }
    
    
    /**
     * True for BAN devices whose card software is older than 1.7.
     */
    protected boolean isUnSupported() {
        CZFWBaseObject device = context.getSelection(0).getParentInstance(
                "Device");
        // A null device counts as not BAN, so the method returns false. getCardVersion is still
        // called with that device on the next line.
        boolean isBAN = (device != null && CZFWModelUtils.isBAN(device
                .getData()));
        String swRunningVersion = CZFWVersion.getCardVersion(device);
        // Both conditions must hold: a non-BAN device returns false whatever version the check
        // reports.
        if (isBAN && CZFWVersion.isCardSwVersion_LessThan_1_7(swRunningVersion)) {
            return true;
        }
        
        return false;
    }
}
