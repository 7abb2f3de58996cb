/*
 * Builds the configuration panel for a logical bridge interface, choosing which fields to show
 * from three things: whether the panel edits a template, the card type and the card software
 * version. The constructor resolves the device from the context and then calls addAttributes,
 * which registers each field with the base panel through addAttribute. Many fields appear only
 * from a given card version on, and templates get most of these versioned fields. The rule group
 * and rule template selectors are kept in fields so that enablePacketRuleTemplateFields and the
 * radio group listener can swap their visibility, and so that dispose can release them. On an add,
 * setSpecialAttributeValues copies the edited values into the bridge interface data, and getHandle
 * builds a fresh handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.bridge.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.components.CZSBridgeCfgListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListField;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components.CZSBridgeCfgGrpTemplateListSelector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.EmptyBorder;

public class CZSBridgeLogicalConfigPanel extends CZConfigPanel 
{
    /**
     * Key handed to the base class as the panel name.
     */
    private static final String PANEL_NAME_KEY      = "Configuration";
    /**
     * Radio group that chooses between existing rule groups ("2") and a rule template ("1"). It is
     * created only for non-template cards at 1.10 or later when the operation code is not 2.
     * Otherwise it stays null and no switching listener is attached.
     */
    private CZFWRadioButtonGroup ruleBtnGroup;
    /**
     * Ingress rule group selector. It is non-null only on non-template cards at 1.10 or later that
     * pass the Raptor exclusion in addAttributes. The constructor writes its default into it.
     */
    private CZSBridgeCfgListSelector bridgeCfgListSelector;
    /**
     * Egress rule group selector, created only on non-template cards at 1.14 or later.
     */
    private CZSBridgeCfgListSelector     egressRuleSelector;
    /**
     * Ingress rule template selector, shown in place of bridgeCfgListSelector when option "1" is
     * picked. Its value is copied into the data on add.
     */
    private CZSBridgeCfgGrpTemplateListSelector bridgeCfgGrpTemplateListSelector;
    /**
     * Egress rule template selector. Like the ingress one, it is built only when the operation
     * code is not 2.
     */
    private CZSBridgeCfgGrpTemplateListSelector egressRuleTemplateSelector;
    /**
     * Null in template mode. The code here dereferences it only after a non-template or null
     * check.
     */
    private CZFWBaseDevice device;
    /**
     * Name field, created only when adding a non-template interface. setSpecialAttributeValues
     * reads the "name" attribute that this field backs.
     */
    CZFWIfNameTextField tfName;
    /**
     * RSTP enable attribute. It stays null unless isRstpDevice() held, so enableRstpField and
     * dispose both check for null.
     */
    CZFWRadioButtonGroupAttribute rstpRadioBox;

    public CZSBridgeLogicalConfigPanel(
                                       Map                       panelLabels,
                                       int                       op,
                                       CZFWContext               context,
                                       CZFWPanelContainer        owner
                                       )
    {

        // getApplicability() is static because it runs as an argument to super, before the
        // instance is usable.
        super(PANEL_NAME_KEY, "properties.bridgeLogical", getApplicability(), op,owner);
        boolean devTypeIsRaptor = false;
        // Templates have no device, so device stays null and the Raptor flag stays false.
        if(!isTemplate())
        {
            device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
            devTypeIsRaptor = TypeUtils.isRaptor100(device.getHandle())||TypeUtils.isRaptor50(device.getHandle());
        }
        // Runs only after device is set, because addAttributes reads the device type and version.
        addAttributes();
        // Defaults the ingress rule group index to 0. bridgeCfgListSelector must already exist at
        // this point: addAttributes creates it for non-template cards at 1.10 or later in the
        // non-Raptor branch. The isTemplate() test short-circuits before device is dereferenced.
        if(!devTypeIsRaptor && !isTemplate() && (!CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(device))))
        {
            bridgeCfgListSelector.getComponent().setText("0");
        }
    }
    /**
     * Left empty; the panel's fields are registered in addAttributes.
     */
    protected void addPanelComponents() 
    {
        
    }

    /**
     * Adds fields in a fixed order, which is also the order they are registered with the base
     * panel. The common VLAN, learning and forwarding fields come first. The rest sits behind the
     * Raptor test and a chain of version tests, each of the form "template, or card at version X
     * or later".
     */
    protected void addAttributes()
    {
        
        String devType = null;
        boolean devTypeIsRaptor = false;
        boolean devTypeIsMx1U =false;
        boolean devTypeIsXP =false;
        // These flags mean "older than", and they default to true. In template mode every version
        // test therefore reads as old, and only the isTemplate() half of each condition lets the
        // versioned fields in.
        boolean isCardSw_LessThan_1_10 = true;
        boolean  isCardSw_LessThan_1_11 = true;
        boolean  isCardSw_LessThan_1_12 = true;
        boolean  isCardSw_LessThan_1_13 = true;
        boolean  isCardSw_LessThan_1_14 = true;
        CZFWNumericTextField ntf;
        CZFWTextAttribute tfa;
        Hashtable ht;
        CZFWRadioButtonGroup rbg;
        CZFWRadioButtonGroupAttribute rba;
        // devType stays null for templates.
        if(device != null)
        {
            devType = device.getHandle().getTypeAsString();
        }        
        String devVersion = CZFWVersion.getDeviceVersion(device);
        // The VPI, VCI and lower interface index fields, plus the name on add, exist only for a
        // real device.
        if(!isTemplate())
        {
            isCardSw_LessThan_1_10 = CZFWVersion.isCardSwVersion_LessThan_1_10(devVersion);
            isCardSw_LessThan_1_11 = CZFWVersion.isCardSwVersion_LessThan_1_11(devVersion);
            isCardSw_LessThan_1_12 = CZFWVersion.isCardSwVersion_LessThan_1_12(devVersion);
            isCardSw_LessThan_1_13 = CZFWVersion.isCardSwVersion_LessThan_1_13(devVersion);
            isCardSw_LessThan_1_14 = CZFWVersion.isCardSwVersion_LessThan_1_14(devVersion);
            // devTypeIsRaptor covers Raptor 100 and 50 only. MX1U and XP types are checked
            // separately so they can pass the Raptor exclusions below.
            devTypeIsRaptor = TypeUtils.isRaptor100(devType)||TypeUtils.isRaptor50(devType);
        
            devTypeIsMx1U=TypeUtils.isMx1U(devType);
            devTypeIsXP = TypeUtils.isMalcRaptorXP(devType);
            ntf = new CZFWNumericTextField(5,4);        
            tfa = new CZFWTextAttribute(new ZString("vpi"), ntf, getPanelName(), getString("VpiValue"),1);
            addAttribute(tfa); 
            ntf = new CZFWNumericTextField(5,5);        
            tfa = new CZFWTextAttribute(new ZString("vci"), ntf, getPanelName(), getString("VciValue"),1);
            addAttribute(tfa); 
            ntf = new CZFWNumericTextField(5, 10);         
            tfa = new CZFWTextAttribute(new ZString("lowerIfIndex"), ntf,getPanelName(),getString("LowerIfIndex"),1);  
            addAttribute(tfa);
            // The name can be entered only when creating the interface.
            if(isAdd())
            {
            	tfName = new CZFWIfNameTextField(14, 35);
            	tfa = new CZFWTextAttribute(new ZString("name"), tfName,getPanelName(), getString("Name"));
            	addAttribute(tfa);
            }
        
        }
        ntf = new CZFWNumericTextField(5, 10);         
        tfa = new CZFWTextAttribute(new ZInteger("vlanId"), ntf,getPanelName(),getString("VlanId"),4);  
        addAttribute(tfa);
        
        // Shared value table for the yes/no radio groups: 1 is True and 2 is False.
        // enableRstpField relies on the same coding when it resets to "2". Each group gets its own
        // CZFWRadioButtonGroup but reuses this table until ht is replaced for the COS option.
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True")); 
        ht.put(new Integer(2), getString("False"));
        // A Raptor 100 or 50 that is not also MX1U or XP skips VLAN tagging, RSTP, ARP, broadcast
        // filtering and, through the matching test further down, every versioned field. Templates
        // always enter, because devTypeIsRaptor stays false for them.
        if(!devTypeIsRaptor || devTypeIsMx1U || devTypeIsXP )
        {
            rbg = new CZFWRadioButtonGroup(ht);        
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("stripInsert"), rbg, getPanelName(), getString("VLANTagging"));
            // ntf still refers to the VLAN ID field, so negative VLAN IDs are refused only when
            // this branch runs.
            ntf.setAllowNegativeNum(false);
            addAttribute(rba);
            // add the RSTP enable option
            if(isRstpDevice())
            {
            	// Kept in a field so enableRstpField can later reset and disable it.
            	rbg = new CZFWRadioButtonGroup(ht);  
            	rstpRadioBox = new CZFWRadioButtonGroupAttribute(new ZInteger("rstpEnable"), rbg, getPanelName(), getString("RstpEnable"), 4);
            	addAttribute(rstpRadioBox);
            }
    
        
            rbg = new CZFWRadioButtonGroup(ht);        
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("customerARP"), rbg, getPanelName(), getString("SendARPReq"));
            addAttribute(rba);
    
        
            rbg = new CZFWRadioButtonGroup(ht);        
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("filterBroadcast"), rbg, getPanelName(), getString("FilterBroadcast"));
            addAttribute(rba);
        }
        
        // The learning and forwarding options and maxUnicast are added for every device type,
        // Raptor included.
        rbg = new CZFWRadioButtonGroup(ht);        
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("learnIp"), rbg, getPanelName(), getString("LearnIP"));
        addAttribute(rba);

    
        rbg = new CZFWRadioButtonGroup(ht);        
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("learnUnicast"), rbg, getPanelName(), getString("LearnUnicast"));
        addAttribute(rba);

        ntf = new CZFWNumericTextField(5, 10);         
        tfa = new CZFWTextAttribute(new ZString("maxUnicast"), ntf, getPanelName(), getString("MaxUnicast"));
        ntf.setAllowNegativeNum(false);
        addAttribute(tfa);    
        
        
        rbg = new CZFWRadioButtonGroup(ht);        
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("learnMulticast"), rbg, getPanelName(), getString("LearnMulticast"));
        addAttribute(rba);

    
        rbg = new CZFWRadioButtonGroup(ht);        
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("fwdUnicast"), rbg, getPanelName(), getString("ForwardUnicast"));
        addAttribute(rba);
    
    
        rbg = new CZFWRadioButtonGroup(ht);        
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("fwdMulticast"), rbg, getPanelName(), getString("ForwardMulticast"));
        addAttribute(rba);

    
        rbg = new CZFWRadioButtonGroup(ht);        
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("fwdDefault"), rbg, getPanelName(), getString("ForwardDefault"));
        addAttribute(rba);
    
        // Repeats the Raptor test from above. Every remaining field is skipped for a Raptor 100 or
        // 50 that is not also MX1U or XP.
        if(!devTypeIsRaptor || devTypeIsMx1U || devTypeIsXP)
        {
            // Custom DHCP needs card software 1.10 or later; templates always show it.
            if(isTemplate() || (!isCardSw_LessThan_1_10))
            {    
                rbg = new CZFWRadioButtonGroup(ht);        
                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("customerDHCP"), rbg, getPanelName(), getString("CustomDHCP"));
                addAttribute(rba);
            }

            if(!isTemplate())
            {
                if(!isCardSw_LessThan_1_10)
                {
                    // With operation code 2 neither the rule radio group nor the template
                    // selectors are built, so only the existing rule group selectors appear.
                    if(getOp() != 2)
                    {
                        CZFWHashtable map = new CZFWHashtable();
                        map.put("2",getString("UseExistingRuleGroups"));
                        map.put("1",getString("UseRuleTemplate"));
                        ruleBtnGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.X_AXIS);
                        // Starts on existing rule groups, which matches the
                        // enablePacketRuleTemplateFields(false) call made once all selectors
                        // exist.
                        ruleBtnGroup.setValueAsSelected("2");
                        ruleBtnGroup.setBorder(new EmptyBorder(0,0,0,0));
                        this.getPanelLayout().addComponent(ruleBtnGroup,2);
                    }

                    // The ingress rule group is picked from the device's list and stored in the
                    // integer attribute groupIndex.
                    bridgeCfgListSelector = new CZSBridgeCfgListSelector((DeviceHandle) device.getHandle(),getContainer().getParentDialog(),
                                                                         new ZInteger("groupIndex"),this.getPanelName(),getString("ingressGroupIndex"));
                    addAttribute(bridgeCfgListSelector.getAttribute());
 
                    if(getOp() != 2)
                    {
                        bridgeCfgGrpTemplateListSelector = new CZSBridgeCfgGrpTemplateListSelector((DeviceHandle) device.getHandle(),getContainer().getParentDialog(),
                                                                                                   new ZString("groupTemplate"),this.getPanelName(),getString("ingressGroupTemplate"));
                        addAttribute(bridgeCfgGrpTemplateListSelector.getAttribute());
                    }
                } //end if(!isCardSw_LessThan_1_10)

                // Egress rule selection needs card software 1.14 or later, independent of the 1.10
                // check above.
                if(!isCardSw_LessThan_1_14)
                {
                    egressRuleSelector = new CZSBridgeCfgListSelector((DeviceHandle) device.getHandle(), getContainer().getParentDialog(),new ZInteger("egressGroupIndex"),getPanelName(),getString("egressGroupIndex"));
                    addAttribute(egressRuleSelector.getAttribute()); 

                    if(getOp() != 2)
                    {
                        egressRuleTemplateSelector = new CZSBridgeCfgGrpTemplateListSelector((DeviceHandle) device.getHandle(), getContainer().getParentDialog(), new ZString("egressGroupTemplate"), getPanelName(), getString("egressGroupTemplate"));
                        addAttribute(egressRuleTemplateSelector.getAttribute());
                    }
                }

            }//end if(!isTemplate())
            else if(isTemplate())
            { // Bridge Rule Index (Template only)
                // A template has no device to list rule groups from, so both indexes become plain
                // non-negative numeric fields.
                ntf = new CZFWNumericTextField(5, 10);         
                tfa = new CZFWTextAttribute(new ZString("groupIndex"), ntf, getPanelName(), getString("ingressGroupIndex"));
                ntf.setAllowNegativeNum(false);
                addAttribute(tfa);    

                ntf = new CZFWNumericTextField(5, 10);         
                tfa = new CZFWTextAttribute(new ZString("egressGroupIndex"), ntf, getPanelName(), getString("egressGroupIndex"));
                ntf.setAllowNegativeNum(false);
                addAttribute(tfa);    
            }    

            // start with the existing rule group selectors shown and switch on radio button changes
            if(ruleBtnGroup != null)
            {
                // Must run after all four selectors have been created, so the template selectors
                // start hidden. From then on the listener follows each change of the radio group.
                enablePacketRuleTemplateFields(false);
                ruleBtnGroup.addAttributeChangeListener(new UseRuleTemplateListener());
            }

            // The VLAN COS fields need card software 1.11 or later.
            if (isTemplate() || (!isCardSw_LessThan_1_11))
            {
                // Priority values 0 to 7, each keyed by its own integer. The same map feeds the
                // outgoing COS value combo box.
                Map map = new HashMap();
 
                map.put(new Integer(0), "0");
                map.put(new Integer(1), "1");
                map.put(new Integer(2), "2");
                map.put(new Integer(3), "3");
                map.put(new Integer(4), "4");
                map.put(new Integer(5), "5");
                map.put(new Integer(6), "6");
                map.put(new Integer(7), "7");
                CZFWComboBox cb = new CZFWComboBox(map, true);
                CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger( "bridgeIfVlanIdCOS"), cb, 
                                                 getPanelName(), getString( "vlanIdCOS"));
                addAttribute(cbAttr); 

                // ht is replaced here, so later groups that need True/False build their own table
                // again.
                ht = new Hashtable();
                ht.put(new Integer(1), getString("COSOptionDisable")); 
                ht.put(new Integer(2), getString("COSOptionAll")); 
                rbg = new CZFWRadioButtonGroup(ht);
                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bridgeIfOutgoingCOSOption"), rbg, getPanelName(), getString("outgoingCOSOption"));
                addAttribute(rba);   
 
                cb = new CZFWComboBox(map, true);
                cbAttr = new CZFWComboBoxAttribute(new ZInteger("bridgeIfOutgoingCOSValue"), cb, 
                                                   getPanelName(), getString("outgoingCOSValue"));
                addAttribute(cbAttr);  
            }

            if (isTemplate() || (!isCardSw_LessThan_1_12))
            {	
            	boolean NotETXorRaptorFlag = false;
                if(!isTemplate())
                {
                	BaseHandle deviceHandle = device.getHandle();
                    boolean devTypeIsMalc = (TypeUtils.isMALC(deviceHandle)) && (!devTypeIsRaptor);
                    
                    // These two checks use getCardVersion, whereas the other version checks in
                    // this method use the device version.
                    boolean isVersionLessThan_1_12_1_100 = CZFWVersion.isCardSwVersion_LessThan_1_12_1_100(CZFWVersion.getCardVersion(device));
                    boolean isVersionLessThan_1_12_1_108 = CZFWVersion.isCardSwVersion_LessThan_1_12_1_108(CZFWVersion.getCardVersion(device));
                    
                    if(!(devTypeIsRaptor) && !(devTypeIsMalc))
                    {
                    	NotETXorRaptorFlag = true;
                    }
                    else if(devTypeIsRaptor && !isVersionLessThan_1_12_1_100)
                    {
                    	NotETXorRaptorFlag = true;
                    }
                    else if(devTypeIsMalc && !isVersionLessThan_1_12_1_108)
                    {
                    	NotETXorRaptorFlag = true;
                    }
                }
                
                if(isTemplate() || NotETXorRaptorFlag)
                {
	                Map map = new HashMap();
	 
	                // Each key is the decimal value of its hex label, for example 0x8100 = 33024
	                // and 0x88A8 = 34984, so the stored TPID is the number the label shows.
	                map.put(new Integer(33024), "0x8100");
	                map.put(new Integer(34984), "0x88A8");
	                map.put(new Integer(37120), "0x9100"); 
	                map.put(new Integer(37376), "0x9200");
	                CZFWComboBox cb = new CZFWComboBox(map);
	                CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("bridgeIfStagTPID"), cb,
	                                                getPanelName(), getString("StagTpId"));
	                addAttribute(cbAttr);
	 
	                ntf = new CZFWNumericTextField(5, 10);         
	                tfa = new CZFWTextAttribute(new ZString("bridgeIfStagId"), ntf, getPanelName(), getString("StagId"),4);  
	                addAttribute(tfa);
	 
	 
	                ht = new Hashtable();
	                ht.put(new Integer(1), getString("True")); 
	                ht.put(new Integer(2), getString("False"));
	                rbg = new CZFWRadioButtonGroup(ht);        
	                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bridgeIfStagStripAndInsert"), rbg, getPanelName(), 
	                                                        getString("StagStripInsert"));
	                addAttribute(rba); 
	 
	                // Rebuilds the 0 to 7 priority list for the S-tag COS combo box; the S-tag
	                // outgoing COS value combo box reuses it.
	                map = new HashMap();
	                map.put(new Integer(0), "0");
	                map.put(new Integer(1), "1");
	                map.put(new Integer(2), "2");
	                map.put(new Integer(3), "3");
	                map.put(new Integer(4), "4");
	                map.put(new Integer(5), "5");
	                map.put(new Integer(6), "6");
	                map.put(new Integer(7), "7");
	                cb = new CZFWComboBox(map, true);
	                cbAttr = new CZFWComboBoxAttribute(new ZInteger("bridgeIfStagCOS"), cb, 
	                                                   getPanelName(), getString("stagCOS"));
	                addAttribute(cbAttr); 
	 
	                ht = new Hashtable();
	                ht.put(new Integer(1), getString("sTagCOSDisable")); 
	                ht.put(new Integer(2), getString("sTagCOSAll")); 
	                rbg = new CZFWRadioButtonGroup(ht);
	                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bridgeIfStagOutgoingCOSOption"), rbg, getPanelName(), getString("stagOutgoingCOSOption"));
	                addAttribute(rba);   
	 
	                cb = new CZFWComboBox(map, true);
	                cbAttr = new CZFWComboBoxAttribute(new ZInteger("bridgeIfStagOutgoingCOSValue"), cb, 
	                                                   getPanelName(), getString("stagOutgoingCOSValue"));
	                addAttribute(cbAttr); 
                }
            }//end if (isTemplate() || (!isCardSw_LessThan_1_12))

            if(!isTemplate()) {
            	// The device sub type is read only to exclude the XP170.
            	String devSubType = ((CSDeviceData) device.getData()).getDeviceSubType().getCurrentValue();
            	// multicast control list and video streams: not for XP170, add operations or versions before 1.13
            	if(!TypeUtils.isRaptorXP170(devSubType)) 
            	{
	            	// Needs card software 1.13 or later and an existing interface. The
	            	// isTemplate() test here repeats the enclosing one.
	            	if((!isTemplate()) && (!isCardSw_LessThan_1_13)&& (!isAdd())){
	            		CZSIpMCastListAttribute mclAttr = null;
	                    CZSIpMCastListField mclField = new CZSIpMCastListField(getContainer().getParentDialog(), 
	                                                                            getContainer(), 
	                                                                            device, "Bridge Logical", 5, 32);
	                    mclAttr= new CZSIpMCastListAttribute(new ZString("bridgeIfMcastControlList"), mclField);
	                    mclAttr.setAttributeName(getString("MCastCL"));
	                    addAttribute(mclAttr);
	            		
	            		ntf = new CZFWNumericTextField(5);        
	                    tfa = new CZFWTextAttribute(new ZInteger("bridgeIfMaxVideoStreams"), ntf,getPanelName(),getString("MaxVideoStreams"));    
	                    addAttribute(tfa);     
	            	}
	            }
            }

            // The PPPoA option is shown for templates, or for existing interfaces at 1.13.2 or
            // later.
            if (isTemplate() || (!CZFWVersion.isCardSwVersion_LessThan_1_13_2(devVersion) && !isAdd())) {
                ht = new Hashtable();
                ht.put(new Integer(1), getString("True")); 
                ht.put(new Integer(2), getString("False"));
                rbg = new CZFWRadioButtonGroup(ht);
                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bridgeIfIsPPPoA"), rbg, getPanelName(), getString("IsPPPoA"));
                addAttribute(rba);
                if (!isTemplate()) {
                   // Visibility follows the selected interface's current VPI and VCI. VPI 0 with
                   // VCI 0 hides the option, while VPI 0 with VCI 35 shows it.
                   CZFWContext context = getContainer().getContext();
                   CSBridgeLogicalData blData = (CSBridgeLogicalData) context.getSelection(0).getData();
                   int vpi = blData.getVpi().getCurrentValue();
                   int vci = blData.getVci().getCurrentValue();
                   if (vpi == 0 && vci == 0) {
                      rba.setVisible(false);
                   } else {
                      rba.setVisible(true);
                   }
                }
            }

            if(isTemplate() || !CZFWVersion.isCardSwVersion_LessThan_1_13_2_307(devVersion)) {
                ht = new Hashtable();
                ht.put(new Integer(1), getString("True"));
                ht.put(new Integer(2), getString("False"));
                rbg = new CZFWRadioButtonGroup(ht);
                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bridgeIfFloodUnknown"), rbg,
                                                        getPanelName(), getString("FloodUnknown"));
                addAttribute(rba);

                ht = new Hashtable();
                ht.put(new Integer(1), getString("True"));
                ht.put(new Integer(2), getString("False"));
                rbg = new CZFWRadioButtonGroup(ht);
                rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bridgeIfFloodMulticast"), rbg,
                                                        getPanelName(), getString("FloodMulticast"));
                addAttribute(rba);

            }

            if(isTemplate() || !CZFWVersion.isCardSwVersion_LessThan_1_14(devVersion)) {
                // The bit options use 0 for Disabled and 1 for Enabled, unlike the 1/2 coding of
                // the radio groups above.
                Hashtable yesNoHt = new Hashtable();
                yesNoHt.put(new Integer(0), getString("Disabled"));
                yesNoHt.put(new Integer(1), getString("Enabled"));
                CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(yesNoHt);
                // Each CZFWBitSetAttribute edits one bit index of the named bitset: bit 0 here and
                // bit 1 in the next one, both of TableBasedFilter. setSpecialAttributeValues later
                // copies the combined bitset as a string.
                CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("TableBasedFilter"), 0,
                        rb, getPanelName(), getDisplayString("macTableFilter"));
                addAttribute(bsa);

                rb = new CZFWRadioButtonGroup(yesNoHt);
                bsa = new CZFWBitSetAttribute(new ZBitSet("TableBasedFilter"), 1,
                        rb, getPanelName(), getDisplayString("ipTableFilter"));
                addAttribute(bsa);

                rb = new CZFWRadioButtonGroup(yesNoHt);
                // Bits 0 and 1 of DhcpLearn follow the same scheme as TableBasedFilter above.
                bsa = new CZFWBitSetAttribute(new ZBitSet("DhcpLearn"), 0,
                        rb, getPanelName(), getDisplayString("dhcpLearnMac"));
                addAttribute(bsa);

                rb = new CZFWRadioButtonGroup(yesNoHt);
                bsa = new CZFWBitSetAttribute(new ZBitSet("DhcpLearn"), 1,
                        rb, getPanelName(), getDisplayString("dhcpLearnIp"));
                addAttribute(bsa);
            }
            // add mvrVlanId
            if (isTemplate() || (!CZFWVersion.isCardSwVersion_LessThan_2_0(devVersion))) {
            	// Needs card software 2.0 or later.
            	ntf = new CZFWNumericTextField(5, 10);
            	tfa = new CZFWTextAttribute(new ZInteger("mvrVlanId"), ntf, getPanelName(), getString("mvrVlanId"), 4);
            	addAttribute(tfa);
            }

            if (isTemplate() || (!CZFWVersion.isCardSwVersion_LessThan_2_1(devVersion))) {
            	// Replaces the field created at declaration. getVlanXlateField and
            	// getSlanXlateField return the registered fields only when this branch has run.
            	vlanXlateId = new CZFWNumericTextField(5, 10);
            	tfa = new CZFWTextAttribute(new ZInteger("vlanXlateId"), vlanXlateId, getPanelName(), getString("vlanXlateFromId"), 4);
            	addAttribute(tfa);

                slanXlateId = new CZFWNumericTextField(5, 10);
                tfa = new CZFWTextAttribute(new ZInteger("slanXlateId"), slanXlateId, getPanelName(), getString("slanXlateFromId"), 4);
                addAttribute(tfa);
            }
        } //! devTypeIsRaptor        

    }
    /**
     * Checks whether this card supports RSTP. Templates always do.
     */
    private boolean isRstpDevice()
    {
    	// Templates skip the version and type checks.
    	if(isTemplate())  // template support RSTP
    		return true;
    	// Cards below 1.14.2 never offer RSTP, whatever their type.
    	if(CZFWVersion.isCardSwVersion_LessThan_1_14_2(CZFWVersion.getDeviceVersion(device)))  // does not support RSTP
    		return false;
    	
    	String devType = device.getHandle().getTypeAsString();
    	boolean devTypeIsRaptor = TypeUtils.isRaptor100(devType)||TypeUtils.isRaptor50(devType);
    	boolean devTypeIsMalc = TypeUtils.isMALC(devType)&&(!devTypeIsRaptor);
        boolean devTypeIsXP = TypeUtils.isMalcRaptorXP(devType);
        boolean devTypeIsMx1U=TypeUtils.isMx1U(devType);
        boolean devTypeIsMxK =TypeUtils.isMxK(devType);
        // At 1.14.2 or later, a Raptor 100 or 50 that is not also XP, MxK or MX1U falls through
        // and returns false. Every other listed type returns true.
        if((devTypeIsMalc || devTypeIsXP || devTypeIsMxK || devTypeIsMx1U))
        {
        	return true;
        }
        
    	return false;
    }
    
    protected void addPanelObjectTypes()
    {
        // Registers the object type name that this panel handles.
        addToPanelObjectTypes("Bridge_Logical");
    }    

    public void setSpecialAttributeValues(BaseData dataObject)
    {
        /***
         * In template mode only the unblock value of the data object
         * is set to unblocked.
         ***/
        
        CSBridgeLogicalData logicalData =(CSBridgeLogicalData)getDataObject();        
        if(isTemplate())
        {
            if(logicalData != null)
            {        
                // Sets both the current and the old unblock value to 2, so the two match after
                // this call.
                logicalData.setUnblock(2);
                ZInteger zUnblock = logicalData.getUnblock();
                zUnblock.setOldValue(2);
            }
            return;
        }
        
        /**
         * If not adding for the first time simply return
         */
        if(!isAdd())
        {
            return;
        }
        
        // On add, the argument must be bridge interface data, or this cast throws.
        CSBridgeInterfaceData data = (CSBridgeInterfaceData)dataObject;
        // The template selectors exist only when the operation code is not 2 and the version
        // allows them. If they are absent, the group template values are left untouched.
        if(bridgeCfgGrpTemplateListSelector != null && bridgeCfgGrpTemplateListSelector.getAttribute() != null)
        {
            logicalData.setGroupTemplate(bridgeCfgGrpTemplateListSelector.getAttribute().getValue());
        }
        
        if(egressRuleTemplateSelector != null && egressRuleTemplateSelector.getAttribute() != null)
        {
            logicalData.setEgressGroupTemplate(egressRuleTemplateSelector.getAttribute().getValue());
        }
        
        
        
        // Links the logical bridge data into the interface data and marks the interface as type 5.
        data.setBridge(logicalData);
        data.setType(5);
        // The "name" attribute exists for a non-template add, and that is the only path that
        // reaches this line.
        data.setName(this.getAttribute("name").getType().getCurrentValueAsString());
        // Copies the flood, filter, DHCP learn and RSTP values from the logical data. The two
        // bitsets are passed as strings.
        data.setFloodMulticast(logicalData.getFloodMulticast().getCurrentValue());
        data.setFloodUnknown(logicalData.getFloodUnknown().getCurrentValue());
        data.setTableBasedFilter(logicalData.getTableBasedFilter().getCurrentValueAsString());
        data.setDhcpLearn(logicalData.getDhcpLearn().getCurrentValueAsString());
        data.setRstpEnable(logicalData.getRstpEnable().getCurrentValue());
    }
    
    protected BaseHandle getHandle()
    {
        // In add mode there is no existing object, so a handle is built from the device of the
        // first selection.
        if(isAdd())
        {
            BridgeLogicalHandle handle = null;
            BaseHandle h = context.getSelection(0).getInstance("Device").getHandle();
            if (h instanceof DeviceHandle)
            {
                 // Passes index 0 for the new logical bridge. If the device handle is not a
                 // DeviceHandle, null is returned.
                 handle = new BridgeLogicalHandle(h.getGroup(), 0, (DeviceHandle) h);
            }
            return handle;
        }
        return super.getHandle();
    }
        
    /**
     * Maps the logical bridge type name to the attribute list of a fresh CSBridgeLogicalData,
     * after createAllAttributes has been called on it.
     */
    private static Hashtable getApplicability()
    {
        Hashtable appMap = new Hashtable();
        CSBridgeLogicalData data = new CSBridgeLogicalData();
        data.createAllAttributes();
        appMap.put(data.getHandle().getTypeAsString(), data.makeAttrList());
        return appMap;
    }
    
	/**
	 * Returns null unless the panel adds a non-template interface.
	 */
	public CZFWTextField getBridgeNameField() {
		return tfName;
	}
	
	/**
	 * Returns the field created at declaration unless addAttributes replaced it for a template or
	 * a 2.1+ card.
	 */
	public CZFWNumericTextField getVlanXlateField() {
		return vlanXlateId;
	}
	
	public CZFWNumericTextField getSlanXlateField() {
		return slanXlateId;
	}
	
	/**
	 * Null unless isRstpDevice() held while addAttributes ran.
	 */
	public CZFWRadioButtonGroupAttribute getRstpRadioBox() {
		return rstpRadioBox;
	}
	
	/**
	 * Does nothing when the RSTP option was never created.
	 */
	public void enableRstpField(boolean enable){
		if(rstpRadioBox == null)
			return;
		// Disabling also sets the value to "2", the False entry of the True/False table, so a
		// disabled option is left at False.
		if(enable == false)  //reset value when disabled
			rstpRadioBox.setTypeValue("2"); // "False"
		rstpRadioBox.setEnabled(enable);
	}

    /**
     * Passing true shows and enables the template selectors and hides the rule group selectors;
     * false does the reverse. Each selector is null-checked because the version and operation
     * tests may not have created it.
     */
    protected void enablePacketRuleTemplateFields(boolean enabled)
    {
        if(bridgeCfgGrpTemplateListSelector != null && bridgeCfgGrpTemplateListSelector.getAttribute() != null)
        {
            bridgeCfgGrpTemplateListSelector.getAttribute().setVisible(enabled);
            bridgeCfgGrpTemplateListSelector.getAttribute().setEnabled(enabled);
        }
        if(egressRuleTemplateSelector != null && egressRuleTemplateSelector.getAttribute() != null)
        {
            egressRuleTemplateSelector.getAttribute().setVisible(enabled);
            egressRuleTemplateSelector.getAttribute().setEnabled(enabled);
        }
        if(bridgeCfgListSelector != null && bridgeCfgListSelector.getAttribute() != null)
        {
            bridgeCfgListSelector.getAttribute().setVisible(!enabled);
            bridgeCfgListSelector.getAttribute().setEnabled(!enabled);
        }

        if (egressRuleSelector != null && egressRuleSelector.getAttribute() != null)
        {
            egressRuleSelector.getAttribute().setVisible(!enabled);
            egressRuleSelector.getAttribute().setEnabled(!enabled);
        }



    }

    /**
     * Disposes each owned component and nulls its field, so a second call skips them. device is
     * cleared, and the base class is disposed last.
     */
    public void dispose()
    {
        if (ruleBtnGroup != null) {
            ruleBtnGroup.dispose();
            ruleBtnGroup = null;
        }
        if (bridgeCfgListSelector != null)
        {
            bridgeCfgListSelector.dispose();
            bridgeCfgListSelector = null;
        }
        if (egressRuleSelector != null)
        {
            egressRuleSelector.dispose();
            egressRuleSelector = null;
        }

        if(bridgeCfgGrpTemplateListSelector != null)
        {
            bridgeCfgGrpTemplateListSelector.dispose();
            bridgeCfgGrpTemplateListSelector = null;
        }

        if(egressRuleTemplateSelector != null)
        {
            egressRuleTemplateSelector.dispose();
            egressRuleTemplateSelector = null;
        }

        if (tfName != null) {
            tfName.dispose();
            tfName = null;
        }

        if(rstpRadioBox != null){
        	rstpRadioBox.dispose();
        	rstpRadioBox = null;
        }


        device=null;
        super.dispose();
    }
    /** 
     *  Switches between the rule group selectors and the rule template selectors.
     */
    private class UseRuleTemplateListener implements PropertyChangeListener
    {
        /**
         * Selection "1" shows the template selectors and any other non-null value shows the rule
         * groups. A null selection changes nothing.
         */
        public void propertyChange(PropertyChangeEvent e)
        {
            if(ruleBtnGroup != null && ruleBtnGroup.getSelectedValue() != null) 
            {
                if(ruleBtnGroup.getSelectedValue().equals("1"))
                {
                    enablePacketRuleTemplateFields(true);
                }
                else
                {
                    enablePacketRuleTemplateFields(false);
                }
            }
        }
    }

    /**
     * Created at declaration so getVlanXlateField never returns null. addAttributes replaces it
     * for templates and for cards at 2.1 or later.
     */
    private CZFWNumericTextField vlanXlateId = new CZFWNumericTextField(5, 10);

    /**
     * Follows the same rule as vlanXlateId: addAttributes replaces it in the same 2.1 branch.
     */
    private CZFWNumericTextField slanXlateId = new CZFWNumericTextField(5, 10);

}
