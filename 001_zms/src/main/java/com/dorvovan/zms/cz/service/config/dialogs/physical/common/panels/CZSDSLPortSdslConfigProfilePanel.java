/*
 * Shows and edits the SDSL configuration profile of a DSL port's physical object, building on the
 * shared DSL profile panel. A static applicability table is built once from a fully populated
 * profile data object and passed to the parent constructor. The panel overrides the parent's
 * createHandle and createTestData hooks; the handle is cached per panel and parented to the port's
 * device. addAttributes lays out the profile name, line rate, fixed bit rate, connection mode,
 * NTR, framer type and power scale.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SdslConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSSdslConfigProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPwrScaleAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWFloatNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.components.CZFWSdslLineRateComboBox;

import java.util.Hashtable;

public class CZSDSLPortSdslConfigProfilePanel extends CZSBaseDSLProfilePanel
{
    private static final String PANEL_NAME_KEY = "SdslProfile";
    /**
     * Applicability table shared by all instances; it stays null until the first constructor call
     * fills it.
     */
    private static Hashtable APPLICABILITY;
    private SdslConfigProfileHandle configHandle;

    /**
     * Constructor that builds a CZSDSLPortSdslConfigProfilePanel in the given operation mode (CREATE or MODIFY).
     * This panel represents SdslConfigProfile attributes for Physical object.
     * 
     * @param op the operation mode of the wizard that contains this panel (CZFWConstants.CREATE, etc.)
     * 
     * @param container the CZFWPanelContainer  holding this panel
     */
    public CZSDSLPortSdslConfigProfilePanel(int op, CZFWPanelContainer container)
    {
        // getApplicability is static, so it can run before super and hand the table to the parent.
        super(op, container, getApplicability(), PANEL_NAME_KEY, "properties.sdslConfigProfile");

    }    
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSBaseDSLProfilePanel#createHandle()
     */
    protected BaseHandle createHandle()
    {
        // The handle is built once per panel and reused by later calls, keeping the parent device
        // it got on first creation.
        if (configHandle == null)
        {
            configHandle = new SdslConfigProfileHandle();
            CZFWBaseObject obj = context.getSelection(0);
            // Needs a selection whose ancestors include a Device, since neither lookup is checked
            // for null here.
            DeviceHandle pHandle = (DeviceHandle) obj.getParentInstance("Device").getHandle();
            configHandle.setParentHandle(pHandle);
        }
        return configHandle;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSBaseDSLProfilePanel#createTestData()
     */
    protected BaseData createTestData()
    {
        // Returns a fresh, empty profile data object on each call.
        return new  CSSdslConfigProfileData();
    }
    
    /**
     * This method is responsible for creating the attribute view components 
     * and setting up the Data view connections.  All components
     * should be created and added in this method. 
     *
     */
    protected void addAttributes()
    {
        Hashtable ht = null;
        CZFWEnumValueTextField etf;

        CZFWTextField tf = new CZFWTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("name"),
                                           tf,
                                           getPanelName(),
                                           getString("ProfileName"),
                                           1));
        // Line rate choices come from the dedicated SDSL line rate combo box rather than from a
        // table built here.
        CZFWSdslLineRateComboBox lineRateCombo = new CZFWSdslLineRateComboBox();
        CZFWComboBoxAttribute cba = 
            new CZFWComboBoxAttribute(  new ZInteger("lineRate"),
                                        lineRateCombo,
                                        getPanelName(),
                                        getString("LineRate"));
        addAttribute(cba);
        
        // fixBitRate gives the checkbox 1 then 2, while ntr below gives 2 then 1, so the two flags
        // do not share one value pairing.
        CZFWCheckBox chb =  new CZFWCheckBox(1,2, getString("Enable"), 
                                                    getString("Disable") );

        addAttribute(new CZFWCheckBoxAttribute(new ZInteger("fixBitRate"),
                                           chb,
                                           getPanelName(),
                                           getString("FixBitRate")));
        
        // Connection mode codes 1 to 4 map to the four mode names and are offered in a combo box.
        ht = new Hashtable();
            ht.put(new Integer(1),getString("2B1QMode"));
            ht.put(new Integer(2),getString("GlobeSpanNegMode"));
            ht.put(new Integer(3),getString("CopperMtnMode"));
            ht.put(new Integer(4),getString("FlowPointMode"));
            CZFWComboBox cb = new CZFWComboBox(ht);

        addAttribute(new CZFWComboBoxAttribute(new ZInteger("connectMode"),
                                           cb,
                                           getPanelName(),
                                           getString("ConnectionMode")));

        chb =  new CZFWCheckBox(2,1, getString("Enable"), 
                                            getString("Disable") );
        addAttribute(new CZFWCheckBoxAttribute(new ZInteger("ntr"),
                                           chb,
                                           getPanelName(),
                                           getString("Ntr")));
        ht = new Hashtable();
        ht.put(new Integer(1),getString("AtmClearChannel"));
        ht.put(new Integer(2),getString("AtmDlcc"));
        ht.put(new Integer(3),getString("AtmG9911"));

        // Framer type uses an enum text field rather than a combo box, mapping codes 1 to 3 to
        // their names.
        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("framerType"),
                                                    etf,
                                                    getPanelName(),
                                                    getString("FramerType")));
        CZFWFloatNumericTextField ntf = new CZFWFloatNumericTextField(10, 5);
        // Power scale goes through CZFWPwrScaleAttribute with a float field instead of a plain
        // integer text attribute.
        addAttribute(new CZFWPwrScaleAttribute(new ZInteger("powerScale"),
                                               ntf,
                                               getPanelName(),
                                               getString("PowerScale")));
    }
    
    private static Hashtable getApplicability()
    {
        // Builds the table lazily from a data object with all attributes created, so makeAttrList
        // works on a fully populated object; later calls return the same table.
        if (APPLICABILITY == null)
        {    
            CSSdslConfigProfileData d =new  CSSdslConfigProfileData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();                   
        }
        return APPLICABILITY;
    }
}
