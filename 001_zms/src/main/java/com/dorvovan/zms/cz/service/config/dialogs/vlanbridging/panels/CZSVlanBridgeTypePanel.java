/*
 * Builds the bridge-type step of the VLAN bridging wizard as a GridBag form: bridge group type
 * radio buttons, a tagging-type combo, VLAN and S-tag IDs, QinQ, QoS, translate, secure and RSTP
 * check boxes, CoS settings, ingress and egress rule selectors, and a bridge name. The device's
 * type and software version are read when the panel is built and decide which rows exist, so many
 * component fields stay null on some devices and every later use checks for that. Change listeners
 * on the group buttons, the tagging combo and the check boxes enable, disable and reset the
 * dependent fields, and they share cached flags and the interface panel of the enclosing wizard.
 * validateAttrs range-checks the IDs, and setSpecialAttributeValues copies the enabled values into
 * a CSBridgeInterfaceData. The vlan_id field carries over between calls of
 * setSpecialAttributeValues so the VLAN ID can count up, until processPostAdd resets it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWListSelectionTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.components.CZSBridgeCfgListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components.CZSBridgeCfgGroupTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSBridgeCfgTranslator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class CZSVlanBridgeTypePanel extends CZConfigPanel {

   /**
    * Tagging-type codes for single tagged, double tagged and untagged; they are the keys of the
    * bridgeType combo and are compared with its selected value throughout.
    */
   public static final String STR_TAG_SINGLE = "1";
   public static final String STR_TAG_DOUBLE = "2";
   public static final String STR_TAG_UNTAG = "3";

   private CZFWLabel ingressTemplateLbl;
   private CZFWLabel egressTemplateLbl;
   
   private CZSBridgeCfgGroupTemplateTreeSelector ingressTemplateSelector; 
   private CZSBridgeCfgGroupTemplateTreeSelector egressTemplateSelector;
   
   private CZFWLabel ingressIndexLbl;
   private CZFWLabel egressIndexLbl;
   
   private CZFWListSelectionTextField ingressGrpIndexField;
   private CZFWListSelectionTextField egressGrpIndexField;
   
   /**
    * Chooses between existing rule group indexes ("2") and rule templates ("1"); it is only built
    * when the test in addTheAttributes holds, so it stays null otherwise and each use checks for
    * that.
    */
   private CZFWRadioButtonGroup ruleBtnGroup;
   
   /**
    * Bridge group type buttons, assigned inside getTypeRadioButton; the selected value, parsed as
    * an int, picks the branch in nearly every listener below.
    */
   private CZFWRadioButtonGroup group;
   private CZFWNumericTextField vlanId;
   private CZFWNumericTextField stagId;
   private CZFWNumericTextField mvrVlanId;
   
   /**
    * These two start out non-null, so the null checks on them in setSpecialAttributeValues always
    * pass; addTheAttributes replaces them only when the translation rows are added, which is why
    * validateAttrs tests the label fields to see whether the rows exist.
    */
   private CZFWNumericTextField vlanXlateId = new CZFWNumericTextField(5, 10);
   private CZFWNumericTextField slanXlateId = new CZFWNumericTextField(5, 10);
    
    private JLabel stagIdLabel;
    private JLabel vlanIdLabel;
    private JLabel mvrVlanIdLabel;
    private JLabel vlanXlateIdLabel;
    private JLabel slanXlateIdLabel;

    private CZFWComboBox    bridgeType;
    private CZFWCheckBox    qinqCheckBox;
    private CZFWCheckBox    translateCheckBox;
    private CZFWCheckBox    qosCheckBox;
    private CZFWCheckBox    secureCheckBox;
    private CZFWCheckBox    rstpCheckBox;
    private CZFWCheckBox    vlanIncrCheckBox;
    private JLabel typeLabel;
    
    private CZFWBaseDevice    device;
    
	 CZFWTextField tfName;
	 
	 private CZFWComboBox stagTpId;
	 private CZFWComboBox vlanIdCOS;
	 private CZFWRadioButtonGroup outgoingCOSOption;
	 private CZFWComboBox outgoingCOSValue;
	 private CZFWRadioButtonGroup stagOutgoingCOSOption;
	 private CZFWComboBox stagCOS;
	 private CZFWComboBox stagOutgoingCOSValue;
	 
	private JLabel stagTpIdLabel;
	private JLabel vlanIdCOSLabel;
	private JLabel outgoingCOSOptionLabel;
	private JLabel outgoingCOSValueLabel;
	private JLabel stagOutgoingCOSOptionLabel;
	private JLabel stagCOSLabel;
	private JLabel stagOutgoingCOSValueLabel;
	 
	 /**
	  * Flags cached by the check box listeners; qinqselected is also refreshed in validateAttrs,
	  * and LocalPropertyChangeListener reads qinqselected and qosselected to decide which S-tag
	  * and CoS fields to enable, so they can lag behind a box that was changed without its
	  * listener running.
	  */
	 private boolean translateSelected = false;
	 private boolean qinqselected = false;
	 private boolean qosselected = false;
	 
	 /**
	  * Last VLAN ID written into the data object; -1 means the next setSpecialAttributeValues call
	  * reads the text field, any other value means that call adds one when the increment box is
	  * checked; processPostAdd sets it back to -1.
	  */
	 int vlan_id = -1;
	 /**
	  * Set once in the constructor from the device type; the listeners use them to let group code
	  * 4 into the branches that otherwise serve codes 1, 8 and 11.
	  */
	 private boolean isMxK = false;
	 private boolean isMx1U = false;
   
   /*
    * Constructor
    */
   public CZSVlanBridgeTypePanel(Map applicability, int op, CZFWPanelContainer container) {
      super ("BridgingType", "properties.bridgeLogical", applicability, op, container);
      // The flags are only set when a device was found, and addTheAttributes runs after them so
      // the listeners it attaches see final flag values.
      device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
      if(device != null&&TypeUtils.isMxK(device.getType()))
      {
    	  isMxK=true;
      }
      if(device != null&&TypeUtils.isMx1U(device.getType()))
      {
    	  isMx1U=true;
      }
      addTheAttributes();
   }

   protected String getPanelTitle() {
      return getString("BridgingType");
   }
   
   public boolean displayIfNoAttributes() {
      return true;
   }

   protected boolean initializeSize() {
      return false;
   }

   // keys are the bridge group type codes stored in the bridge data
   public CZFWRadioButtonGroup getTypeRadioButton() {
      // Keys are group type codes as strings and values are the button labels; the code picked
      // here is later parsed with Integer.parseInt and passed to data.setType, so each key must
      // stay numeric.
      Map attrValues = new HashMap();
      
      String devType = device.getType();
      boolean isMx1U = TypeUtils.isMx1U(devType);
      boolean isMxK  = TypeUtils.isMxK(devType);
      
      // Code 3 is only offered when the handle is a ZEdge; codes 1, 2 and 4 are always offered.
      if(TypeUtils.isZEdge(device.getHandle())){
    	  attrValues.put(Integer.toString(3), getString("Transparent"));
    	  }
	  
	  attrValues.put(Integer.toString(1), getString("Uplink"));
	  attrValues.put(Integer.toString(2), getString("Downlink"));
	  attrValues.put(Integer.toString(4), getString("Intralink"));
	  if(isTemplate() || !CZFWVersion.isCardSwVersion_LessThan_1_13_2_307(CZFWVersion.getDeviceVersion(device)))
	  {
		  attrValues.put(Integer.toString(6), getString("tls"));
		  if (isMx1U || (isMxK && !CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device)))) {
			  attrValues.put(Integer.toString(10), getString("wire"));
		  }
	  }
	  if(isTemplate() || !CZFWVersion.isCardSwVersion_LessThan_1_15(CZFWVersion.getDeviceVersion(device)))
		  attrValues.put(Integer.toString(8), getString("rlink"));
	  
	  if (!isTemplate() && CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device))){
			  boolean isMvrMalc = (isTemplate() || TypeUtils.isMALC(device.getHandle()))
					&& !TypeUtils.isMalcRaptorXPObject(device.getType())
					&& !TypeUtils.isMalcXP(device.getType())
					&& !CZFWVersion.isCardSwVersion_LessThan_1_16_4_101(CZFWVersion.getDeviceVersion(device));

			  if(isMvrMalc){
				attrValues.put(Integer.toString(11), getString("mvr"));
			  }
	      }
	  else {
		  attrValues.put(Integer.toString(11), getString("mvr"));
	  }
      
     // Assigning the field here is relied on by addTheAttributes, which attaches the listener to
     // group and selects code 2 at the end; calling this method again replaces the field with a
     // fresh group that has no listener.
     group = new CZFWRadioButtonGroup(
            attrValues, 
            CZFWRadioButtonGroup.Y_AXIS);

      group.setBorder(new EmptyBorder(0, 0, 0, 0));
      return group;
   }
   public CZFWNumericTextField getvlanId() {
	      return vlanId;
   }

   protected void addAttributes() {
     // no-op
   }
   
   /**
    * Below software 1.14.2 the answer is false; otherwise true for a MALC that is neither a Raptor
    * 100 nor 50, for a Raptor XP, an MxK or an Mx1U. addTheAttributes creates rstpCheckBox under
    * this same test, which the bridge type listener depends on when it enables the box without a
    * null check.
    */
   private boolean isRstpDevice()
   {
       if (CZFWVersion.isCardSwVersion_LessThan_1_14_2(CZFWVersion.getDeviceVersion(device)))
       {
      	 return false;
       }
	   
	    boolean devTypeIsRaptor = TypeUtils.isRaptor100(device.getHandle()) || TypeUtils.isRaptor50(device.getHandle());
	    boolean devTypeIsMalc   = TypeUtils.isMALC(device.getHandle()) && !devTypeIsRaptor;

	    boolean devTypeIsXP     = TypeUtils.isMalcRaptorXP(device.getHandle().getTypeAsString());
	    boolean devTypeIsMxK     = TypeUtils.isMxK(device.getHandle());   
	    boolean devTypeIsMx1U    = TypeUtils.isMx1U(device.getHandle().getTypeAsString());

	    if (devTypeIsMalc || devTypeIsXP || devTypeIsMxK || devTypeIsMx1U) {
	    	return true;
	    }
	    else {
	    	return false;
	    }
	   
   }
   /**
    * Secure bridging needs software 1.14 or later; the secure check box is only created when this
    * is true.
    */
   private boolean isSecureBridgeSupported()
   {
	   return !CZFWVersion.isCardSwVersion_LessThan_1_14(CZFWVersion.getDeviceVersion(device));
   }
   
   
   /*
    * This will add the attributes to the panel.
    */
   protected void addTheAttributes() {
      /* Layout the Vlan panel using the Grid Bag layout manager */
      GridBagLayout layout = new GridBagLayout();
      setLayout(layout);
     
	 // Device family flags are worked out once from the handle type string and only steer which
	 // rows are built here; the listeners use the isMxK and isMx1U fields instead.
	 String devHandleType = device.getHandle().getTypeAsString();
 	 boolean devTypeIsRaptor = TypeUtils.isRaptor100(devHandleType) || TypeUtils.isRaptor50(devHandleType);
 	 boolean devTypeIsMalc   = TypeUtils.isMALC(devHandleType) && ! devTypeIsRaptor;
 	 boolean devTypeIsMxK = TypeUtils.isMxK(devHandleType);
 	 boolean devTypeIsMx1U    = TypeUtils.isMx1U(devHandleType);
 	boolean devTypeMalcRaptorXP150    = TypeUtils.isMalcRaptorXP(devHandleType);
 	 
     boolean qinq = false;
     boolean translation = false;
     if ( (devTypeIsRaptor && !CZFWVersion.isCardSwVersion_LessThan_1_12_1_100(CZFWVersion.getDeviceVersion(device)))|| 
    	  ( devTypeIsMalc && !CZFWVersion.isCardSwVersion_LessThan_1_12_1_108(CZFWVersion.getDeviceVersion(device))) ||
    	  (devTypeMalcRaptorXP150) ||
    	  (devTypeIsMx1U)) {
    	 	qinq = true;
      	
     }
     if( devTypeIsMxK || (devTypeIsMx1U) )
     {
    	 translation = true;
     }
    
     
     // One constraints object is reused for the whole form: each new row increments gridy and
     // resets gridx to 0, labels go in column 0 and their widgets in column 1, so the order of the
     // add calls fixes the layout.
     GridBagConstraints c = new GridBagConstraints();
     c.anchor = GridBagConstraints.WEST;
     c.fill = GridBagConstraints.BOTH;
     c.gridx = 0;
     c.gridy = 0;
     c.insets = new Insets(5, 5, 0, 5);
     add(getTypeRadioButton(), c);
     
     CZFWHashtable map = new CZFWHashtable();
     // The double-tagged choice is left out for a plain Raptor but kept for a Raptor XP, because
     // the test reads "not a Raptor, or a Raptor XP".
     map.put(STR_TAG_SINGLE, "Single Tagged (TG)");
     
     if(!devTypeIsRaptor||devTypeMalcRaptorXP150)
     {
    	 map.put(STR_TAG_DOUBLE, "Double Tagged (ST)");
     }
     map.put(STR_TAG_UNTAG, "Untagged");
     bridgeType = new CZFWComboBox(map);
     
     // The tagging combo listener is attached before the group listener, so group type buttons
     // exist but cannot yet react while the combo is populated.
     bridgeType.addActionListener(new bridgeTypeComboBoxActionListener());
     c.gridx = 0;
     c.gridy++;
     
     typeLabel = new CZFWLabel(getString("Type"), false);
     add(typeLabel, c);
     c.gridx = 1;
     add(bridgeType, c);
     
     
     c.gridy++;
     c.gridx = 0;
     

     // Below software 2.1 the "VlanId" text is used and "VlanId2" from 2.1 on; the listeners
     // rewrite this label later as the tagging type and QinQ change.
     if(CZFWVersion.isCardSwVersion_LessThan_2_1(CZFWVersion.getDeviceVersion(device))){
 	 vlanIdLabel = new JLabel(getString("VlanId")+":");
     }else{
    	 vlanIdLabel = new JLabel(getString("VlanId2")+":");
     }
     vlanId = new CZFWNumericTextField(5, 10);
     add(vlanIdLabel, c);
     
     c.gridx++;
     add(vlanId, c);
     // The VLAN ID starts disabled, and only the listeners enable it once a group type that takes
     // a VLAN is selected.
     vlanIdLabel.setEnabled(false);
     vlanId.setEnabled(false);

     // This listener dereferences bridgeType, typeLabel and vlanId, so it must be attached after
     // they exist; the code 2 selection at the end of this method comes after it.
     group.addAttributeChangeListener(new LocalPropertyChangeListener());
     
     c.gridy++;
     c.gridx = 0;
     // Every check box here uses "1" as its selected value and "0" as its unselected value, and
     // the listeners compare getSelectedValue against these strings.
     vlanIncrCheckBox = new CZFWCheckBox(            
            "1",
            "0",
            getString("VlanIncrEnabled"),
            getString("VlanIncrEnabled"));
  	add(vlanIncrCheckBox, c);
	  vlanIncrCheckBox.setEnabled(false);

	  // The secure and RSTP boxes share the increment box's row, each moving one column right;
	  // either may be missing, which leaves its field null.
	  if (isSecureBridgeSupported())
	  {
		   c.gridx++;
	       secureCheckBox = new CZFWCheckBox(            
	                   "1",
	                   "0",
	                   getString("secure"),
	                   getString("secure"));
	        add(secureCheckBox, c);
	  }

       
       if (isRstpDevice())
       {
		   c.gridx++;
		   rstpCheckBox = new CZFWCheckBox(            
		           "1",
		           "0",
		           getString("RstpEnable"),
		           getString("RstpEnable"));
		   rstpCheckBox.setEnabled(false);
			add(rstpCheckBox, c);
      }
       
    // The translate box opens a new row; when it exists the QinQ box is placed to its right,
    // otherwise QinQ opens its own row.
    if(translation)
  	  {
    	c.gridx = 0;
    	c.gridy++;
    	  translateCheckBox = new CZFWCheckBox(            
                 "1",
                 "0",
                 getString("TranslateEnabled"),
                 getString("TranslateEnabled"));
          	add(translateCheckBox, c);
      	  	  translateCheckBox.setEnabled(false);
      	  	  
      } 
     
     if(qinq) {
    	 if(translation){
    		 
             c.gridx++;
           }else{
        	   c.gridy++;
               c.gridx = 0;
               
           }
    	 qinqCheckBox = new CZFWCheckBox(            
                 "1",
                 "0",
                 getString("QinQEnabled"),
                 getString("QinQEnabled"));
          	add(qinqCheckBox, c);
      	  qinqCheckBox.setEnabled(false);
      	  
      	  	c.gridx++;
          	qosCheckBox = new CZFWCheckBox(            
                  "1",
                  "0",
                  getString("QoSEnabled"),
                  getString("QoSEnabled"));
           	add(qosCheckBox, c);
           	qosCheckBox.setEnabled(false);
           	
           	c.gridy++;
           	c.gridx = 0;
           	
    	 vlanIdCOSLabel=new JLabel(getString("vlanIdCOS")+":");
    	 // Maps CoS keys 0 to 7 to their text; the same map feeds the VLAN CoS, outgoing CoS
    	 // value, S-tag CoS and S-tag outgoing CoS value combos, and setSpecialAttributeValues
    	 // parses the selected key back to an int.
    	 Map cmap = new HashMap();
		 cmap.put(new Integer(0),"0");
		 cmap.put(new Integer(1),"1");
		 cmap.put(new Integer(2),"2");
		 cmap.put(new Integer(3),"3");
		 cmap.put(new Integer(4),"4");
		 cmap.put(new Integer(5),"5");
		 cmap.put(new Integer(6),"6");
		 cmap.put(new Integer(7),"7");
         vlanIdCOS = new CZFWComboBox(cmap,true);
		add(vlanIdCOSLabel, c);
	    c.gridx++;
	    add(vlanIdCOS, c);
          vlanIdCOSLabel.setEnabled(false);
	    	vlanIdCOS.setEnabled(false);
	    
	    c.gridy++;
     	c.gridx = 0;
	    outgoingCOSOptionLabel = new JLabel(getString("outgoingCOSOption")+":");
 	    Map rmap = new HashMap();
 	    // Option keys 1 and 2 map to the disable and all labels; "1" is selected by default, which
 	    // is also the value the QoS listener restores when QoS is cleared.
 	    rmap.put(new Integer(1),getString("COSOptionDisable"));
 	    rmap.put(new Integer(2),getString("COSOptionAll"));
 	   outgoingCOSOption = new CZFWRadioButtonGroup(rmap);
 	   add(outgoingCOSOptionLabel, c);
 	   c.gridx++;
     	add(outgoingCOSOption, c);
     	outgoingCOSOption.setValueAsSelected("1");
     	outgoingCOSOptionLabel.setEnabled(false);
     	outgoingCOSOption.setEnabled(false);
     	
     	c.gridy++;
     	c.gridx = 0;
 	    outgoingCOSValueLabel = new JLabel(getString("outgoingCOSValue")+":");
 	    outgoingCOSValue = new CZFWComboBox(cmap,true);
 	   add(outgoingCOSValueLabel, c);
 	   c.gridx++;
     	add(outgoingCOSValue, c);
     	outgoingCOSValueLabel.setEnabled(false);
     	outgoingCOSValue.setEnabled(false);
     	
     	
     	c.gridy++;
 	   c.gridx = 0;
 	   stagTpIdLabel = new JLabel(getString("StagTpId")+":");
 	   Map hmap = new HashMap();
 	   // TPID keys are the decimal values of their hex labels, for example 33024 is 0x8100 and
 	   // 34984 is 0x88A8, so setSpecialAttributeValues stores 33024 when "0x8100" is shown.
 	   hmap.put(new Integer(33024),"0x8100");
 	   hmap.put(new Integer(34984),"0x88A8");
 	   hmap.put(new Integer(37120),"0x9100");
 	   hmap.put(new Integer(37376),"0x9200");
 	   stagTpId = new CZFWComboBox(hmap);
 	   add(stagTpIdLabel, c);
       c.gridx++;
       add(stagTpId, c);
       // The default is chosen by its text here, while the QinQ listener restores it by its key
       // "33024"; both name the same entry.
       stagTpId.setTextAsSelected("0x8100"); 
       stagTpIdLabel.setEnabled(false);
   	   stagTpId.setEnabled(false);
     	
     	
     	c.gridy ++;
   	    c.gridx = 0;
     	
        // Same version split as the VLAN ID label: "StagId" below 2.1 and "StagId2" from 2.1 on.
        if(CZFWVersion.isCardSwVersion_LessThan_2_1(CZFWVersion.getDeviceVersion(device))){
     	  stagIdLabel = new JLabel(getString("StagId")+":");
        }else{
       	stagIdLabel = new JLabel(getString("StagId2")+":");
        }
     	stagId = new CZFWNumericTextField(5, 10);
     	  add(stagIdLabel, c);
            c.gridx++;
            add(stagId, c);
            stagIdLabel.setEnabled(false);
      	  	stagId.setEnabled(false);
      	  	
      	   	 c.gridy ++;
         	c.gridx = 0;
      	    stagCOSLabel = new JLabel(getString("stagCOS")+":");
      	   stagCOS = new CZFWComboBox(cmap,true);
      	    add(stagCOSLabel, c);
      	    c.gridx++;
             add(stagCOS, c);
             stagCOSLabel.setEnabled(false);
               stagCOS.setEnabled(false);
               
            c.gridy++;
         	c.gridx = 0;
     	    stagOutgoingCOSOptionLabel = new JLabel(getString("stagOutgoingCOSOption")+":");
     	    // A new map is built instead of reusing the outgoing CoS option map, so the S-tag
     	    // option buttons get their own labels with the same keys 1 and 2.
     	    rmap = new HashMap();
     	    rmap.put(new Integer(1),getString("sTagCOSDisable"));
     	    rmap.put(new Integer(2),getString("sTagCOSAll"));
     	   stagOutgoingCOSOption = new CZFWRadioButtonGroup(rmap);
     	   add(stagOutgoingCOSOptionLabel, c);
     	   c.gridx++;
         	add(stagOutgoingCOSOption, c);
         	stagOutgoingCOSOption.setValueAsSelected("1");
         	stagOutgoingCOSOptionLabel.setEnabled(false);
         	stagOutgoingCOSOption.setEnabled(false);
         	
         	c.gridy++;
         	c.gridx = 0;
     	    stagOutgoingCOSValueLabel = new JLabel(getString("stagOutgoingCOSValue")+":");
     	   stagOutgoingCOSValue = new CZFWComboBox(cmap,true);
     	   add(stagOutgoingCOSValueLabel, c);
     	   c.gridx++;
         	add(stagOutgoingCOSValue, c);
         	stagOutgoingCOSValueLabel.setEnabled(false);
         	stagOutgoingCOSValue.setEnabled(false);
  	  
         	// Same MALC test used for code 11 in getTypeRadioButton, without the template case;
         	// the MVR row is left enabled here, and the listeners disable it for groups other than
         	// 2.
         	boolean isMvrMalc = false;
		    isMvrMalc = TypeUtils.isMALC(device.getHandle())
				&& !TypeUtils.isMalcRaptorXPObject(device.getType())
				&& !TypeUtils.isMalcXP(device.getType())
				&& !CZFWVersion.isCardSwVersion_LessThan_1_16_4_101(CZFWVersion.getDeviceVersion(device));
			if (isMvrMalc) {
				c.gridy++;
				c.gridx = 0;
				mvrVlanIdLabel = new JLabel(getString("mvrVlanId")+":");
				mvrVlanId = new CZFWNumericTextField(5, 10);
				add(mvrVlanIdLabel, c);
				c.gridx++;
				add(mvrVlanId, c);
			
				
			}
			// The translation rows sit inside the QinQ block, so they need both that test and an
			// Mx1U, or an MxK at 2.0 or later; when translation is offered they start disabled,
			// and the translate listener enables them.
			if ((devTypeIsMx1U)|| (devTypeIsMxK && !CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device)))) {
				c.gridy++;
				c.gridx = 0;
				vlanXlateIdLabel = new JLabel(getString("vlanXlateFromId")+":");
				vlanXlateId = new CZFWNumericTextField(5, 10);
				add(vlanXlateIdLabel, c);
				c.gridx++;
				add(vlanXlateId, c);

				c.gridy++;
				c.gridx = 0;
				slanXlateIdLabel = new JLabel(getString("slanXlateFromId")+":");
				slanXlateId = new CZFWNumericTextField(5, 10);
				add(slanXlateIdLabel, c);
				c.gridx++;
				add(slanXlateId, c);
				
				if (translation) {
					vlanXlateIdLabel.setEnabled(false);
					vlanXlateId.setEnabled(false);

					slanXlateIdLabel.setEnabled(false);
					slanXlateId.setEnabled(false);
				}
			}
			
			// The defaults are set before the listeners are attached, and the translate box is
			// checked for null because only MxK and Mx1U devices have it; the QinQ and QoS boxes
			// were created in this same block, so they need no check.
			if(translateCheckBox != null)
         	{
	            translateCheckBox.setValueAsSelected("0");
	            translateCheckBox.addAttributeChangeListener(new TranslateCheckBoxPropertyChangeListener());
         	}
         	
         	qinqCheckBox.setValueAsSelected("0");
            qinqCheckBox.addAttributeChangeListener(new QinQCheckBoxPropertyChangeListener());
  	  
            qosCheckBox.setValueAsSelected("0");
            qosCheckBox.addAttributeChangeListener(new QoSCheckBoxPropertyChangeListener());

     }
     
     // Because && binds tighter than ||, this reads: a Raptor XP, or a device that is not a Raptor
     // and runs 1.10 or later.
     if (devTypeMalcRaptorXP150 || !devTypeIsRaptor && !CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(device)))
     {
    	 c.gridy++;
    	 c.gridx = 0;
    	 // The rule choice spans both columns; gridwidth must go back to 1 before the next row or
    	 // every later widget would span two columns.
    	 c.gridwidth = 2;
         map = new CZFWHashtable();
         map.put("2", getString("UseExistingRuleGroups"));
         map.put("1", getString("UseRuleTemplate"));
         ruleBtnGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.X_AXIS);
         // The existing-groups choice is the default, matching the call below that hides the
         // template rows and shows the index rows.
         ruleBtnGroup.setValueAsSelected("2");
         ruleBtnGroup.setBorder(new EmptyBorder(0, 0, 0, 0));
         
         add(ruleBtnGroup, c);
         
         c.gridwidth = 1;
         c.gridy++;
        	 c.gridx = 0;
        	 
        	 ingressIndexLbl = new CZFWLabel( (new StringBuffer().append(getString("ingressGroupIndex")).append(":").toString()), false );
             add(ingressIndexLbl, c); c.gridx++;
             
             // The selector binds a ZInteger attribute named "groupIndex", lists only
             // "BridgeCfgGroup" objects, and uses each group's groupIndex for both display and
             // data; its attribute is then added to the panel's attributes, and the field starts
             // at "0".
             CZSBridgeCfgListSelector ingressRuleSelector = new CZSBridgeCfgListSelector((DeviceHandle)device.getHandle(), getContainer().getParentDialog(),  new ZInteger("groupIndex"), this.getPanelName(), "");
             CZSBridgeCfgTranslator bridgeCfgTranslator = (CZSBridgeCfgTranslator)ingressRuleSelector.getComponent().getTranslator();            
             bridgeCfgTranslator.setDisplayAttrName("groupIndex");
             bridgeCfgTranslator.setDataAttrName("groupIndex");
             BaseFilter filter = new BaseFilter("BridgeCfgGroup");
             ingressRuleSelector.setFilter(filter);             
             ingressGrpIndexField = ingressRuleSelector.getComponent();
             ingressGrpIndexField.setText("0");        	 
        	 add(ingressGrpIndexField, c); 

        	 addAttribute(ingressRuleSelector.getAttribute());
        	 
        	 
        	 c.gridx = 0; c.gridy++;
        	 ingressTemplateSelector = new CZSBridgeCfgGroupTemplateTreeSelector(getContainer().getParentDialog());
        	 ingressTemplateLbl = new CZFWLabel( getString("ingressGroupTemplate"), false );
        	 add(ingressTemplateLbl, c);
        	 c.gridx = 1;
        	 add(ingressTemplateSelector, c);
     }

     // The egress rows only need software 1.14 or later and do not depend on the ingress test, so
     // either set can exist without the other; the selector binds "egressGroupIndex" but still
     // reads each group's groupIndex.
     if (!CZFWVersion.isCardSwVersion_LessThan_1_14(CZFWVersion.getDeviceVersion(device)))
    {
    	c.gridy++;
   	 	c.gridx = 0;
   	 
    	   egressIndexLbl = new CZFWLabel( (new StringBuffer().append(getString("egressGroupIndex")).append(":").toString()), false );
           add(egressIndexLbl, c);
           c.gridx++;
        CZSBridgeCfgListSelector egressRuleSelector = new CZSBridgeCfgListSelector((DeviceHandle)device.getHandle(), getContainer().getParentDialog(),  new ZInteger("egressGroupIndex"), this.getPanelName(), "");
        CZSBridgeCfgTranslator egressRuleTranslator = (CZSBridgeCfgTranslator)egressRuleSelector.getComponent().getTranslator();
        egressRuleTranslator.setDisplayAttrName("groupIndex");
        egressRuleTranslator.setDataAttrName("groupIndex");
        BaseFilter filter = new BaseFilter("BridgeCfgGroup");
        egressRuleSelector.setFilter(filter);             
        egressGrpIndexField = egressRuleSelector.getComponent();
        egressGrpIndexField.setText("0");        	 
   	    add(egressGrpIndexField, c); 

   	    addAttribute(egressRuleSelector.getAttribute());
   	    c.gridx = 0; c.gridy++;
   	    egressTemplateSelector = new CZSBridgeCfgGroupTemplateTreeSelector(getContainer().getParentDialog());
   	    egressTemplateLbl = new CZFWLabel( getString("egressGroupTemplate"), false );
   	    add(egressTemplateLbl, c);
   	    c.gridx = 1;
   	    add(egressTemplateSelector, c);
 }
        
     // Only when the rule choice exists: the template rows start hidden and the index rows shown,
     // and later radio changes toggle them through UseRuleTemplateListener.
     if(ruleBtnGroup != null) {
    	 enablePacketRuleTemplateFields(false);
         ruleBtnGroup.addAttributeChangeListener(new UseRuleTemplateListener());
     }
     
     // The name row is always the last row.
     c.gridy++;
     c.gridx = 0;
     tfName = new CZFWIfNameTextField(14, 35);

     add(new JLabel(getString("Name")+":"), c);
     c.gridx++;
     add(tfName, c);
     
     // default bridge type is downlink
     group.setValueAsSelected(Integer.toString(2));

   }
   
   
   /**
    * Combines the superclass result with four range checks, each run only when its field is
    * enabled; empty text counts as 0. Below 2.0, QinQ, single or double tagging allows 0 to 4095
    * and untagged needs 1 to 4095; from 2.0 on, QinQ or double allows 0 to 4090 and untagged or
    * single needs 1 to 4090. For example, untagged 4093 passes below 2.0 but fails from 2.0 on.
    */
   public boolean validateAttrs()
   {
	   boolean valid = super.validateAttrs();
	   
	   // Local variable: the vlan_id field used by setSpecialAttributeValues is not changed by
	   // validation.
	   int vlan_id;
	   int stag_id;
	   int vlanXlate_id=0;
	   int slanXlate_id=0;
	   boolean vlanValid=true,stagValid=true,vlanXlateValid=true,slanXlateValid=true;
	   boolean isMalc = CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device));
	   
	   // Refreshes the cached QinQ flag from the box, treating a missing box as unchecked, so the
	   // tests below see the current state.
	   String qinqselectedValue = qinqCheckBox != null ? qinqCheckBox.getSelectedValue() : "0"; 
	   if(stagId == null) {
       }
       qinqselected = qinqselectedValue.equals("1");

	   if(vlanId.isEnabled()){
	   try
	   {
		   String vlanValue= vlanId.getText();
		   // An empty field becomes 0, which passes the ranges that start at 0 and fails those
		   // that start at 1.
		   if(vlanValue.equals(""))
		   {
			   vlan_id=0;
		   }
		   else
			   vlan_id = Integer.parseInt(vlanValue);
		   if(isMalc)
		   {
		     if(qinqselected||bridgeType.getSelectedValue().equals(STR_TAG_SINGLE)||bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
		     {
		    	 vlanValid = (vlan_id >= 0) && (vlan_id < 4096);
		    	 if(!vlanValid)
		    		 addErrorToList(getPanelTitle()+ " : " + getString("invalidVlanId1"));
		     }
		     else if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG))
		     {
		    	 vlanValid = (vlan_id >= 1) && (vlan_id < 4096);
		    		 if(!vlanValid)
		    			 addErrorToList(getPanelTitle()+ " : " + getString("invalidVlanId2"));
		     }
		   }
		   else
		   {
		     if(qinqselected||bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
		     {
		    	 vlanValid = (vlan_id >= 0) && (vlan_id < 4091);
		    	 if(!vlanValid)
		    		 addErrorToList(getPanelTitle()+ " : " + getString("invalidVlanId3"));
		     }
		     else if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG)||bridgeType.getSelectedValue().equals(STR_TAG_SINGLE))
		     {
		    	 
		    	 vlanValid = (vlan_id >= 1) && (vlan_id < 4091);
	    		 if(!vlanValid)
	    			 addErrorToList(getPanelTitle()+ " : " + getString("invalidVlanId4"));
		     }
		   } 
	   }
	   catch(Exception e)
	   {
		   // A non-numeric entry lands here, which marks the VLAN ID invalid without adding an
		   // error message to the list.
		   vlanValid = false;
	   }
	   }
	   
	   if(stagId != null && stagId.isEnabled()){
	   try
	   {
		   String stagValue= stagId.getText();
		   if(stagValue.equals(""))
		   {
			   stag_id=0;
		   }
		   else
			   stag_id = Integer.parseInt(stagValue);
		   // Below 2.0, a single-tagged bridge without QinQ matches neither branch and leaves
		   // stagValid true; from 2.0 on, any enabled S-tag must be 1 to 4090.
		   if(isMalc)
		   {
			   if(qinqselected||bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
			     {
			    	  stagValid = (stag_id >= 0) && (stag_id < 4096);
			    	  if(!stagValid)
			    		  addErrorToList(getPanelTitle()+ " : " + getString("invalidStagId1"));
			     }
			     else if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG))
			     {
			    	  stagValid = (stag_id >= 1) && (stag_id < 4096);
			    		  if(!stagValid)
			    			  addErrorToList(getPanelTitle()+ " : " + getString("invalidStagId2"));
			     }
		   }
		   else
		   {
			   stagValid = (stag_id >= 1) && (stag_id < 4091);
			   if(!stagValid)
				   addErrorToList(getPanelTitle()+ " : " + getString("invalidStagId3"));
		   }
		   
	   }
	   catch(Exception e)
	   {
		   stagValid = false;
	   }
	   }
	   
	   // The label being non-null shows the translation rows were added; an empty enabled field
	   // becomes 0 and so fails from 2.0 on.
	   if(vlanXlateIdLabel != null && vlanXlateId.isEnabled()){
	   try
	   {
		   String vlanXlateValue= vlanXlateId.getText();
		   if(vlanXlateValue.equals(""))
		   {
			   vlanXlate_id=0;
		   }
		   else
			   vlanXlate_id = Integer.parseInt(vlanXlateValue);
		   // the range check only applies from software version 2.0 on
		   vlanXlateValid = ((vlanXlate_id >= 1) && (vlanXlate_id < 4091))
				   || CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device));
	   }
	   catch(Exception e)
	   {
		   vlanXlateValid = false;
	   }
	   }
	   
	   
	   if(slanXlateIdLabel != null && slanXlateId.isEnabled()){
	   try
	   {
		   String slanXlateValue= slanXlateId.getText();
		   if(slanXlateValue.equals(""))
		   {
			   slanXlate_id=0;
		   }
		   else
			   slanXlate_id = Integer.parseInt(slanXlateValue);
		   slanXlateValid = ((slanXlate_id >= 1) && (slanXlate_id < 4091))
				   || CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device));
		   
	   }
	   catch(Exception e)
	   {
		   slanXlateValid = false;
	   }
	   }
	   
	   
	   // Unlike the VLAN and S-tag checks, the translation errors are added after parsing, so a
	   // non-numeric entry also produces a message.
	   if(!vlanXlateValid)
	   {
		   addErrorToList(getPanelTitle()+ " : " + getString("invalidVlanXlateId"));
	   }
	   
	   if(!slanXlateValid)
	   {
		   addErrorToList(getPanelTitle()+ " : " + getString("invalidSlanXlateId"));
	   }
	   // All five results must hold; each check that did not run keeps its initial true.
	   return valid&&vlanValid&&stagValid&&vlanXlateValid&&slanXlateValid;
   }
   
   
   /**
    * Copies the form into the bridge data object. The VLAN ID is written only while its field is
    * enabled; the tagging flags, rule group index or template, S-tag and CoS values, group type,
    * translation IDs, name, RSTP and secure settings follow, and several values are later
    * overwritten within this same call.
    */
   public void setSpecialAttributeValues(BaseData dataObject) {
     CSBridgeInterfaceData data = (CSBridgeInterfaceData)dataObject;
     
     int selectedGroup;
     if(vlanId.isEnabled())
     {
	     // First call after processPostAdd reads the text field; later calls add one only if the
	     // increment box is checked. Example: text "100" with increment checked writes 100, then
	     // 101, then 102 on the following calls.
	     if(vlan_id==-1)
	     {
	    	 String vlanValue= vlanId.getText();
			   if(vlanValue.equals(""))
			   {
				   vlan_id=0;
			   }
			   else
				   vlan_id = Integer.parseInt(vlanValue);
	     }
	     else if(vlanIncrCheckBox.getSelectedValue().equals("1"))
	     {
	    	 vlan_id++;
	     }
	     data.setVlanId(vlan_id);
     }
     // Single sets singleTagged true and tagged false, double sets tagged true and singleTagged
     // false, and untagged clears both.
     if(bridgeType.isEnabled()) {
      if(bridgeType.getSelectedValue().equals(STR_TAG_SINGLE))
      {
    	  data.setSingleTagged(true);
          data.setTagged(false);
      }
      else if(bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
      {
          data.setSingleTagged(false);
          data.setTagged(true);
      }
      else
      {
          data.setSingleTagged(false);
          data.setTagged(false);
      }
     }
     // Visibility picks the rule source: enablePacketRuleTemplateFields shows either the index
     // fields or the template selectors, so normally only one of the two pairs is copied.
     if(ingressGrpIndexField != null && ingressGrpIndexField.getSelectionText() != null && ingressGrpIndexField.isVisible()) {
    	 data.setGroupIndex(new Integer(ingressGrpIndexField.getSelectionText()));            
     }
     if (ingressTemplateSelector != null && ingressTemplateSelector.getDisplayTextField() != null && ingressTemplateSelector.isVisible()) {
    	 data.setGroupTemplate(ingressTemplateSelector.getDisplayTextField().getText());
     }
     
     // From software 1.12 on, the S-tag and CoS values are copied whenever their widgets exist and
     // have a selection, whether or not they are enabled; each combo yields its map key, such as
     // "33024" for the default TPID.
     if (!CZFWVersion.isCardSwVersion_LessThan_1_12(CZFWVersion.getDeviceVersion(device)))
     {
    	 if (stagId != null && stagId.getText()!=null && !stagId.getText().trim().equals(""))
    		{	 
    		 	data.setStagId(Integer.parseInt(stagId.getText()));
    		}
    	 if (stagTpId != null && stagTpId.getSelectedValue()!=null)
         {
      	  data.setStagTpId(Integer.parseInt(stagTpId.getSelectedValue()));
         }
    	 if (vlanIdCOS != null && vlanIdCOS.getSelectedValue()!=null)
         {
      	  data.setVlanIdCOS(Integer.parseInt(vlanIdCOS.getSelectedValue()));
         }
    	 if (outgoingCOSOption != null && outgoingCOSOption.getSelectedValue()!=null)
        {
        data.setOutgoingCOSOption(Integer.parseInt(outgoingCOSOption.getSelectedValue()));
        }
    	 if (outgoingCOSValue != null && outgoingCOSValue.getSelectedValue()!=null)
         {
      	  data.setOutgoingCOSValue(Integer.parseInt(outgoingCOSValue.getSelectedValue()));
         }
    	 if (stagCOS != null && stagCOS.getSelectedValue()!=null)
         {
      	  data.setStagCOS(Integer.parseInt(stagCOS.getSelectedValue()));
         }
    	 if (stagOutgoingCOSOption != null && stagOutgoingCOSOption.getSelectedValue()!=null)
         {
      	  data.setStagOutgoingCOSOption(Integer.parseInt(stagOutgoingCOSOption.getSelectedValue()));
         }
    	if (stagOutgoingCOSValue != null && stagOutgoingCOSValue.getSelectedValue()!=null)
         {
      	  data.setStagOutgoingCOSValue(Integer.parseInt(stagOutgoingCOSValue.getSelectedValue()));
         }
     }
     
     
     if (egressGrpIndexField != null && egressGrpIndexField.getSelectionText() != null && egressGrpIndexField.isVisible()) {
    	 data.setEgressGroupIdx(new Integer(egressGrpIndexField.getSelectionText()));              
     }
     if (egressTemplateSelector != null && egressTemplateSelector.getDisplayTextField() != null && egressTemplateSelector.isVisible()) {
    	 data.setEgressGroupTemplate(egressTemplateSelector.getDisplayTextField().getText());
     }
     
     
     // The group type is always written; a selection that is not numeric would throw here.
     selectedGroup = Integer.parseInt(group.getSelectedValue());
	 data.setType(selectedGroup);
	 
	// getInteger is used for these IDs, but the block further down then overwrites both
	// translation IDs from their text.
	if (mvrVlanId !=null && mvrVlanId.isEnabled()){
		data.setMvrVlanId(mvrVlanId.getInteger());
	}
	
	 if (vlanXlateId !=null && vlanXlateId.isEnabled())
	 {
		 data.setVlanXlateId(vlanXlateId.getInteger());
	 }
	 
	 if (slanXlateId !=null && slanXlateId.isEnabled())
	 {
		 data.setSlanXlateId(slanXlateId.getInteger());
	 }
	 
	 // Codes 6, 10 and 7 also set flood multicast and flood unknown to 1; other codes leave them
	 // untouched.
	 if (selectedGroup == 6 || 
			 selectedGroup == 10 ||
			 selectedGroup == 7 ) {
			 data.setFloodMulticast(1);
			 data.setFloodUnknown(1);
	 }
     // Setting the name.
     data.setName(tfName.getText());
     
    	// RSTP is written as 1 when enabled and checked and as 2 otherwise; with no RSTP box it is
    	// not written at all.
    	if(rstpCheckBox != null)
 		{
 			if(rstpCheckBox.isEnabled() && rstpCheckBox.isSelected())
 			{
 				data.setRstpEnable(1);
 			}
 			else
 			{
 				data.setRstpEnable(2);
 			}
  		}
     
    	 	// Final translation value: empty text or a disabled field gives 0, otherwise the
    	 	// parsed text. For example, a disabled field that still holds "5" is stored as 0.
    	 	if(vlanXlateId!=null)
			{
    		 if(vlanXlateId.getText().length()==0){
    			 data.setVlanXlateId(0);
    		 }
    		 else if(vlanXlateId.isEnabled())
			  data.setVlanXlateId(Integer.parseInt(vlanXlateId.getText()));
    		 else
    			 data.setVlanXlateId(0);
			}
    	 	
			if(slanXlateId!=null)
			{
				if(slanXlateId.getText().length()==0){
	    			 data.setSlanXlateId(0);
	    		 }
				else if(slanXlateId.isEnabled())
					data.setSlanXlateId(Integer.parseInt(slanXlateId.getText()));
				else
					data.setSlanXlateId(0);
			}
			
					
			// An enabled, checked secure box writes "11" to both DHCP learn and table-based
			// filter; in every other case, including a missing box, both get the empty string.
			if(secureCheckBox != null)
			{
				if(secureCheckBox.isEnabled() && secureCheckBox.isSelected())
				{
					data.setDhcpLearn("11");
					data.setTableBasedFilter("11");
				}
				else
				{
					data.setDhcpLearn("");
					data.setTableBasedFilter("");
				}
			}
			else
			{
				data.setDhcpLearn("");
				data.setTableBasedFilter("");
			}
   }
   
   /**
    * Resetting to -1 makes the next setSpecialAttributeValues call read the VLAN ID text again
    * instead of incrementing.
    */
   public void processPostAdd()
   {
	   super.processPostAdd();
	   vlan_id = -1;
   }
   
   /**
    * Runs when the tagging type changes and re-derives the enabled state of most dependent fields
    * from the current group type and tagging type. The steps overwrite each other, so order
    * matters: group-specific settings come first, then VLAN ID and QinQ per group, then QinQ and
    * TPID per tagging type, then label text, and finally the QinQ lock for code 1.
    */
   private class bridgeTypeComboBoxActionListener implements ActionListener
   {

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// isMalc here means software below 2.0, not a device family check; the container is cast
		// to the wizard dialog to query which interfaces are selected.
		int selectedGroup = Integer.parseInt(group.getSelectedValue());
		String bridgeTypeValue = bridgeType.getSelectedValue();
		boolean isMalc = CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device));
		
		CZSVlanBridgeInterfacePanel bridgeIntfPanel = ((CZSVlanBridgingWizardDialog)getContainer()).getBridgeInterfacePanel();
		
		// Untagged always clears and disables translation; otherwise it is offered only when the
		// interface panel reports a translate-capable selection and the group is not 1, 8 or 11.
		if(translateCheckBox != null)
      	{
			if(bridgeTypeValue.equals(STR_TAG_UNTAG))
            {
				translateCheckBox.setEnabled(false);
         	   translateCheckBox.setValueAsSelected("0");
            } 
            else {
            	boolean hasXlateAE = bridgeIntfPanel.hasXlateAESelected();
            	boolean hasXlateVdsl = bridgeIntfPanel.hasXlateVdslSelected();
            	boolean hasXlateT1E1Bonded = bridgeIntfPanel.hasXlateT1E1BondedSelected();
            	boolean hasXlateShdslBonded = bridgeIntfPanel.hasXlateShdslBondedSelected();
            	
            	if(hasXlateAE || hasXlateVdsl || hasXlateT1E1Bonded || hasXlateShdslBonded){
		            if(selectedGroup != 1 && 
		            		selectedGroup != 8 &&
		            		selectedGroup != 11){
		            	
		            	translateCheckBox.setEnabled(true);
		            	translateCheckBox.setValueAsSelected("0");
		            }else{
		            	translateCheckBox.setEnabled(false);
		            }
            	}else{
            		translateCheckBox.setEnabled(false);
            	}
            }
      	}
		// Code 8 is handled here only when the secure box exists: secure is cleared and locked,
		// RSTP is forced on and locked, QinQ is locked on for double tagging and unlocked
		// otherwise, and MVR is zeroed.
		if((secureCheckBox != null) && (selectedGroup == 8))
		{
			secureCheckBox.setValueAsSelected("0");
			secureCheckBox.setEnabled(false);
			if(rstpCheckBox != null)
			{
				rstpCheckBox.setValueAsSelected("1");
				rstpCheckBox.setEnabled(false);
			}
			if(qinqCheckBox != null)
            {
				if(bridgeTypeValue.equals(STR_TAG_DOUBLE))
				 {
					qinqCheckBox.setEnabled(false);
               	    qinqCheckBox.setValueAsSelected("1");
				 }
				 else
				 {
               	    qinqCheckBox.setEnabled(true);
               	    qinqCheckBox.setValueAsSelected("0");
				 }
           }
			if(mvrVlanId!=null)
			{
				  mvrVlanIdLabel.setEnabled(false);
				  mvrVlanId.setEnabled(false);	
				  mvrVlanId.setText("0");
			}
		}
		else
		{
			// Code 2 unlocks secure when supported and enables MVR, and untagged also disables the
			// TPID; every other code disables secure.
			if(selectedGroup == 2)
			{
				if((secureCheckBox != null) && isSecureBridgeSupported())
				{
				   secureCheckBox.setEnabled(true);
				}
				 if(mvrVlanId!=null){
					 
					 	if(selectedGroup == 2){
							  	mvrVlanIdLabel.setEnabled(true);
					        	mvrVlanId.setEnabled(true);
							}
							else{
								mvrVlanIdLabel.setEnabled(false);
					        	mvrVlanId.setEnabled(false);
							}
				 }
				if(bridgeTypeValue.equals(STR_TAG_UNTAG))
		        {
			            if(stagTpIdLabel !=null && stagTpId !=null)
			            {
			            	stagTpIdLabel.setEnabled(false);
						          stagTpId.setEnabled(false);	
			            }
		        }
		         else if(bridgeTypeValue.equals(STR_TAG_SINGLE))
		         {
			          
		         }
			}
			else if(secureCheckBox != null)
			{
				secureCheckBox.setEnabled(false);
			}
			// RSTP is cleared for every group here, then unlocked only for codes 1 or 11 on an
			// RSTP device whose interface panel reports an RSTP-capable card with a GigE port
			// selected.
			if(rstpCheckBox != null)
			{
				rstpCheckBox.setValueAsSelected("0");	
			}
			if(isRstpDevice() && (selectedGroup == 1 || selectedGroup == 11) )
	      {
	          boolean onlyGigeSelected = bridgeIntfPanel.hasOnlyGigePortSelected();
	          boolean bothGigeAndOtherSelected = bridgeIntfPanel.hasBothGigeAndOthersPortSelected();
	          if ( bridgeIntfPanel.isRstpCapableCard() && (onlyGigeSelected||bothGigeAndOtherSelected) ) {
	              // No null check is needed: isRstpDevice is the same test addTheAttributes used
	              // to create this box.
	              rstpCheckBox.setEnabled(true);
	          }
	          else
	          {                
	              rstpCheckBox.setEnabled(false);
	          }
	      }
	      else
	      {
	          if(rstpCheckBox != null)
	          {
	              rstpCheckBox.setEnabled(false);         	  
	          }
	      }     
				
		}

		// Codes 2, 3, 6, 10 and 7 take a VLAN ID and may increment it; QinQ is unlocked and
		// cleared, QoS is offered only for code 2, and so is MVR.
		if((selectedGroup == 2) ||
	           (selectedGroup == 3) ||
	           (selectedGroup == 6)|| 
	           (selectedGroup == 10)|| 
	           (selectedGroup == 7))
	    {
	       vlanIdLabel.setEnabled(true);
	       vlanId.setEnabled(true);
	       if(vlanIncrCheckBox != null)
		   {
	    	   vlanIncrCheckBox.setEnabled(true);
	    	   vlanIncrCheckBox.setValueAsSelected("0");
		   }
	       if(qinqCheckBox != null)
	         {
	       			qinqCheckBox.setEnabled(true);
	       			qinqCheckBox.setValueAsSelected("0");
	       }
	       
	      
	       if(qosCheckBox != null)
	         {
	       	  if((selectedGroup == 3) ||
	       	     (selectedGroup == 6) || 
			 	 (selectedGroup == 10)|| 
			     (selectedGroup == 7)){
	       		qosCheckBox.setEnabled(false);
	       		qosCheckBox.setValueAsSelected("0");
	         }else{
	        	  qosCheckBox.setEnabled(true);
	        	  qosCheckBox.setValueAsSelected("0");
	         }
	       }
	       
	       if(mvrVlanId !=null){
	    	   if((selectedGroup == 2)){
		    		  mvrVlanIdLabel.setEnabled(true);
			          mvrVlanId.setEnabled(true);
		    	  }else{
		    		  mvrVlanIdLabel.setEnabled(false);
				          mvrVlanId.setEnabled(false);
		    	  }
	       }
	    }
	   else if((bridgeTypeValue.equals(STR_TAG_SINGLE) || bridgeTypeValue.equals(STR_TAG_DOUBLE)) &&
			   ((selectedGroup == 1) || (selectedGroup == 8) || (selectedGroup == 11) ||
			   ((isMxK||isMx1U) && (selectedGroup == 4))))
	   {
		   // Single- or double-tagged with code 1, 8, 11, or 4 on an MxK or Mx1U: the VLAN ID is
		   // enabled without increment, QinQ is locked on for double and free for single, QoS is
		   // offered, and MVR is zeroed.
		   vlanIdLabel.setEnabled(true);
		   vlanId.setEnabled(true);
		   if(vlanIncrCheckBox != null)
		   {
			   vlanIncrCheckBox.setEnabled(false);
			   vlanIncrCheckBox.setValueAsSelected("0");
		   }
		   if(qinqCheckBox != null)
	       {
			   if(bridgeTypeValue.equals(STR_TAG_DOUBLE))
			   {
				   qinqCheckBox.setValueAsSelected("1");
				   qinqCheckBox.setEnabled(false);
			   }
			   else
			   {
				   qinqCheckBox.setValueAsSelected("0");
				   qinqCheckBox.setEnabled(true);
			   }
	       }
	       if(qosCheckBox != null)
	         {
	             qosCheckBox.setEnabled(true);
	             qosCheckBox.setValueAsSelected("0");
	         }
	       if(mvrVlanId !=null){
	    		  mvrVlanIdLabel.setEnabled(false);
			          mvrVlanId.setEnabled(false);
			          mvrVlanId.setText("0");
			 }
	   }
	   else if(bridgeTypeValue.equals(STR_TAG_UNTAG) &&
			   ((selectedGroup == 1) || ((isMxK||isMx1U) && (selectedGroup == 4)) ||
			   (selectedGroup == 8) || (selectedGroup == 11)))
	   {
		   // Same groups but untagged: QinQ stays free and QoS is locked off.
		   vlanIdLabel.setEnabled(true);
		   vlanId.setEnabled(true);
		   if(vlanIncrCheckBox != null)
		   {
			   vlanIncrCheckBox.setEnabled(false);
			   vlanIncrCheckBox.setValueAsSelected("0");
		   }
		   if(qinqCheckBox != null)
	       {
			   qinqCheckBox.setEnabled(true);
			   qinqCheckBox.setValueAsSelected("0");
	       }
	       if(qosCheckBox != null)
	         {
	             qosCheckBox.setEnabled(false);
	             qosCheckBox.setValueAsSelected("0");
	         }
	       if(mvrVlanId !=null){
	    		  mvrVlanIdLabel.setEnabled(false);
			          mvrVlanId.setEnabled(false);
			          mvrVlanId.setText("0");
			 }
	   }
	   else
	   {
		   // Any other combination disables the VLAN ID, for example code 4 on a device that is
		   // neither an MxK nor an Mx1U.
		   vlanIdLabel.setEnabled(false);
		   vlanId.setEnabled(false);
		   if(vlanIncrCheckBox != null)
		   {
			   vlanIncrCheckBox.setEnabled(false);
			   vlanIncrCheckBox.setValueAsSelected("0");
		   }
	   }
		//For QinQ Enhancement
		if(bridgeTypeValue.equals(STR_TAG_DOUBLE))
		{
			// Double tagging locks QinQ: it is checked, except that code 4 on a device other than
			// an MxK or Mx1U is cleared; the TPID is enabled.
			if(qinqCheckBox != null)
	        {
				qinqCheckBox.setEnabled(false);
	            if(!isMxK && !isMx1U && selectedGroup == 4)
	            {
	            	qinqCheckBox.setValueAsSelected("0");
	            }
	            else
	            {
	            	qinqCheckBox.setValueAsSelected("1");
	            }
	        }
			 if(stagTpId != null)
	         {
			 stagTpIdLabel.setEnabled(true);
			 stagTpId.setEnabled(true);
	         }
		}
		else
		{
			// Non-double tagging unlocks QinQ only for code 1, 11, or 4 on an MxK or Mx1U, and
			// always disables the TPID.
			if(qinqCheckBox != null)
			{
				if((selectedGroup == 1 )||
						(selectedGroup == 11 )||
						((isMxK||isMx1U) && (selectedGroup == 4) ))
				{
					qinqCheckBox.setEnabled(true);
					qinqCheckBox.setValueAsSelected("0");
				}
			}
			if(stagTpId != null)
			{
				 stagTpIdLabel.setEnabled(false);
				 stagTpId.setEnabled(false);
			}
		}
		
		// Label text follows the version split: below 2.0, single or double tagging uses the "1"
		// strings; from 2.0 on, double uses "VlanId3" and "StagId2" and anything else "VlanId2".
		if(isMalc)
   	{
		   if(bridgeTypeValue.equals(STR_TAG_SINGLE)||bridgeTypeValue.equals(STR_TAG_DOUBLE))
		   {
			   vlanIdLabel.setText(getString("VlanId1")+":");
		       if(stagIdLabel != null) stagIdLabel.setText(getString("StagId1")+":");
		   }
		   else
		   {
		       vlanIdLabel.setText(getString("VlanId")+":");
		       if(stagIdLabel != null) stagIdLabel.setText(getString("StagId")+":");
		   }
	   }
	   else
	   {
		   if(bridgeTypeValue.equals(STR_TAG_DOUBLE))
		   {
			   vlanIdLabel.setText(getString("VlanId3")+":");
		       if(stagIdLabel != null) stagIdLabel.setText(getString("StagId2")+":");
		   }
		   else
		   {
		       vlanIdLabel.setText(getString("VlanId2")+":");
		   }
	   }
	  // Runs last so it wins over the earlier branches: code 1 with single or untagged leaves QinQ
	  // locked.
	  if(qinqCheckBox != null && selectedGroup == 1 && (bridgeTypeValue.equals(STR_TAG_SINGLE)||bridgeTypeValue.equals(STR_TAG_UNTAG)))
	   {
		   qinqCheckBox.setEnabled(false);
	   }
     
		
	}
	   
   }
   

   /**
    * Runs when the group type changes. It clears and locks QinQ and QoS, then sets the tagging
    * combo and the S-tag, CoS and MVR fields for the new group, using the cached qinqselected and
    * qosselected flags rather than the boxes just cleared.
    */
   private class LocalPropertyChangeListener implements PropertyChangeListener
   {

	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		int selectedGroup = Integer.parseInt(group.getSelectedValue());
        if(qinqCheckBox != null)
        {
            qinqCheckBox.setEnabled(false);
            qinqCheckBox.setValueAsSelected("0");
        }
        if(qosCheckBox != null)
        {
          qosCheckBox.setEnabled(false);
          qosCheckBox.setValueAsSelected("0");
        }
        // Codes 1, 8, 11, or 4 on an MxK or Mx1U: code 11 forces single tagging and locks the
        // combo, the others default to double; QinQ stays locked and QoS is unlocked.
        if(selectedGroup == 1 ||
                (((isMxK||isMx1U) && (selectedGroup == 4))) ||
                (selectedGroup == 8) ||
                (selectedGroup == 11))
        {
        	typeLabel.setEnabled(true);
            bridgeType.setEnabled(true);
            if(selectedGroup == 11)
            {
            	bridgeType.setValueAsSelected("1");
            	bridgeType.setEnabled(false);
            }
            else
            {
               	bridgeType.setEnabled(true);
            	bridgeType.setValueAsSelected("2");
            }
            if(qinqCheckBox != null)
            {
            	qinqCheckBox.setEnabled(false);
            }
            if(qosCheckBox != null)
            {
                qosCheckBox.setEnabled(true);
            }
            // With QinQ cached as on, these groups get the S-tag ID, TPID and S-tag outgoing CoS
            // fields, but not S-tag CoS.
            if(qinqselected)
            { 
        	if(stagId != null)
            {
                stagIdLabel.setEnabled(true);
                stagId.setEnabled(true);
            }
            if(stagTpId!=null)
            {
            	stagTpIdLabel.setEnabled(true);
            	stagTpId.setEnabled(true);
            }
            if(stagOutgoingCOSOption!=null)
            {
            	stagOutgoingCOSOptionLabel.setEnabled(true);
            	stagOutgoingCOSOption.setEnabled(true);
            }
            if(stagCOS!=null)
            {
            	stagCOSLabel.setEnabled(false);
            	stagCOS.setEnabled(false);
            }
            if(stagOutgoingCOSValue!=null)
            {
            	stagOutgoingCOSValueLabel.setEnabled(true);
            	stagOutgoingCOSValue.setEnabled(true);
            }
            }
            // With QoS cached as on, these groups get the outgoing CoS fields but not the VLAN
            // CoS.
            if(qosselected){
            	if(vlanIdCOS!=null)
                {
                	vlanIdCOSLabel.setEnabled(false);
                	vlanIdCOS.setEnabled(false);
                }
                if(outgoingCOSOption!=null)
                {
                	outgoingCOSOptionLabel.setEnabled(true);
                	outgoingCOSOption.setEnabled(true);
                }
                if(outgoingCOSValue!=null)
                {
                	outgoingCOSValueLabel.setEnabled(true);
                	outgoingCOSValue.setEnabled(true);
                }
            }
            if(mvrVlanId !=null){
				mvrVlanIdLabel.setEnabled(false);
	        	mvrVlanId.setEnabled(false);		        
	        	mvrVlanId.setText("0");
			 }
        }
        else if(selectedGroup == 2 || selectedGroup == 3 || selectedGroup == 6 ||
        		selectedGroup == 10 || selectedGroup == 7)
        {
        	// Codes 2, 3, 6, 10 and 7 default to untagged with QinQ and QoS unlocked; the code 11
        	// test here cannot match, since 11 is handled by the branch above.
        	typeLabel.setEnabled(true);
            if(selectedGroup == 11)
            {
            	bridgeType.setEnabled(false);
            	bridgeType.setValueAsSelected("1");
            }
            else
            {
            	bridgeType.setEnabled(true);
            	bridgeType.setValueAsSelected("3");
            }
            if(qinqCheckBox != null)
            {
            	qinqCheckBox.setEnabled(true);
            }
            if(qosCheckBox != null)
            {
                qosCheckBox.setEnabled(true);
            }
            // Here QinQ gives the S-tag ID and S-tag CoS but not the TPID or S-tag outgoing CoS,
            // the reverse of the branch above.
            if(qinqselected)
            { 
        	if(stagId != null)
            {
                stagIdLabel.setEnabled(true);
                stagId.setEnabled(true);
            }
            if(stagTpId!=null)
            {
            	stagTpIdLabel.setEnabled(false);
            	stagTpId.setEnabled(false);
            }
            if(stagOutgoingCOSOption!=null)
            {
            	stagOutgoingCOSOptionLabel.setEnabled(false);
            	stagOutgoingCOSOption.setEnabled(false);
            }
            if(stagCOS!=null)
            {
            	stagCOSLabel.setEnabled(true);
            	stagCOS.setEnabled(true);
            }
            if(stagOutgoingCOSValue!=null)
            {
            	stagOutgoingCOSValueLabel.setEnabled(false);
            	stagOutgoingCOSValue.setEnabled(false);
            }
            }
            if(qosselected){
            if(vlanIdCOS!=null)
            {
            	vlanIdCOSLabel.setEnabled(true);
            	vlanIdCOS.setEnabled(true);
            }
            if(outgoingCOSOption!=null)
            {
            	outgoingCOSOptionLabel.setEnabled(false);
            	outgoingCOSOption.setEnabled(false);
            }
            if(outgoingCOSValue!=null)
            {
            	outgoingCOSValueLabel.setEnabled(false);
            	outgoingCOSValue.setEnabled(false);
            }
            }
            if(mvrVlanId !=null){
              	    if(selectedGroup == 2){
              		  mvrVlanIdLabel.setEnabled(true);
          	          mvrVlanId.setEnabled(true);
              	    }else{
              		  mvrVlanIdLabel.setEnabled(false);
          	          mvrVlanId.setEnabled(false);
              	    }
          	 }
        }
        else
        {
            // Every other group resets tagging to double and locks it, for example code 4 on a
            // device that is neither an MxK nor an Mx1U.
            bridgeType.setValueAsSelected("2");
        	typeLabel.setEnabled(false);
            bridgeType.setEnabled(false);
        }
	}
   }
   
   
   /**
    * Runs when the QinQ box changes. Clearing it resets every S-tag field to its default and
    * restores labels; checking it enables the S-tag ID and, by tagging type and group, the TPID
    * and S-tag CoS fields, then switches labels to the QinQ wording.
    */
   private class QinQCheckBoxPropertyChangeListener implements PropertyChangeListener
   {

	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		boolean isMalc = CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(device));
		String qinqselectedValue = qinqCheckBox.getSelectedValue(); 
        // Returns before updating the cached flag when the S-tag field is gone, for example after
        // dispose.
        if(stagId == null) {
        	return;
        }
        else
        {
            qinqselected = qinqselectedValue.equals("1");
        }
        // Defaults restored here: empty S-tag ID, TPID key 33024 (shown as 0x8100), S-tag CoS 0,
        // outgoing option 1 and outgoing value 0.
        if(!qinqselected)
        {
        	stagIdLabel.setEnabled(false);
        	stagId.setEnabled(false);
        	stagId.setText("");
        	stagTpIdLabel.setEnabled(false);
        	stagTpId.setEnabled(false);
        	stagTpId.setValueAsSelected("33024"); //8100
        	stagCOSLabel.setEnabled(false);
        	stagCOS.setEnabled(false);
        	stagCOS.setValueAsSelected("0");
        	stagOutgoingCOSOptionLabel.setEnabled(false);
        	stagOutgoingCOSOption.setEnabled(false);
        	stagOutgoingCOSOption.setValueAsSelected("1");
        	stagOutgoingCOSValueLabel.setEnabled(false);
        	stagOutgoingCOSValue.setEnabled(false);
        	stagOutgoingCOSValue.setValueAsSelected("0");
        	// Below 2.0, the VLAN label is only reset for untagged bridges; from 2.0 on, both
        	// labels get the "2" wording.
        	if(isMalc)
        	{
        		stagIdLabel.setText(getString("StagId")+":");
        		if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG))
        		{
        			vlanIdLabel.setText(getString("VlanId")+":");
        		}
        	}
        	else
        	{
        		vlanIdLabel.setText(getString("VlanId2")+":");
        		stagIdLabel.setText(getString("StagId2")+":");
        	}
        	
        }
        else
        {
        	int selectedGroup = Integer.parseInt(group.getSelectedValue());
        	// True when the tagging is untagged, or when the group is outside the set 1, 2, 3, 6,
        	// 7, 8, 10, 11 and, on an MxK or Mx1U, 4.
        	if((!bridgeType.getSelectedValue().equals(STR_TAG_SINGLE) &&
        			!bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE)) || (selectedGroup != 1 &&
            ((!isMxK && !isMx1U) || selectedGroup != 4) &&
            (selectedGroup != 2) &&
            (selectedGroup != 6)&&
            (selectedGroup != 10)&&
            (selectedGroup != 3)&&
            (selectedGroup != 7)&&
            (selectedGroup != 8)&&
            (selectedGroup != 11)))
            {
	        	// In these cases the S-tag ID is enabled and the TPID is locked, except for double
	        	// tagging with an unlisted group.
	        	if((bridgeType.getSelectedValue().equals(STR_TAG_UNTAG) && selectedGroup == 2) ||
	        			(selectedGroup == 6)||
	                    (selectedGroup == 3)||
	                    (selectedGroup == 7))
	        	{
	        		stagTpIdLabel.setEnabled(false);
	            	stagTpId.setEnabled(false);
	                stagIdLabel.setEnabled(true);
	                stagId.setEnabled(true);
	        	}
	        	else if((bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE)) )
	        	{
	        		stagTpIdLabel.setEnabled(true);
	            	stagTpIdLabel.setEnabled(true);
	                stagIdLabel.setEnabled(true);
	                stagId.setEnabled(true);
	        	}
	        	else if((bridgeType.getSelectedValue().equals(STR_TAG_UNTAG)||bridgeType.getSelectedValue().equals(STR_TAG_SINGLE)))
	        	{
	        		stagTpIdLabel.setEnabled(false);
	            	stagTpId.setEnabled(false);
	                stagIdLabel.setEnabled(true);
	                stagId.setEnabled(true);
	        	}
            }
        	else
        	{
        		// Tagged with a listed group: single keeps the TPID locked, double unlocks it, and
        		// the S-tag ID is always enabled.
        		if(bridgeType.getSelectedValue().equals(STR_TAG_SINGLE))
                {
        			stagTpIdLabel.setEnabled(false);
                	stagTpId.setEnabled(false);

                }
                else
                {
                	stagTpIdLabel.setEnabled(true);
                	stagTpId.setEnabled(true);
                }
                stagIdLabel.setEnabled(true);
                stagId.setEnabled(true);
        	}
              // With QoS checked, S-tag CoS is offered only for code 2; S-tag outgoing CoS is
              // offered for untagged groups other than 2, 3, 6 and 7, and for tagged groups only
              // for 3, 6 and 7.
              if(qosCheckBox.getSelectedValue().equals("1"))
              {
                if(selectedGroup == 2)
                {
                	stagCOSLabel.setEnabled(true);
                	stagCOS.setEnabled(true);
                }
                else
                {
                	stagCOSLabel.setEnabled(false);
                	stagCOS.setEnabled(false);
                }
                if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG))
                {
                	if((selectedGroup != 2)&&(selectedGroup != 6)&&
                			(selectedGroup != 3)&&
                            (selectedGroup != 7))
                    {
                    	stagOutgoingCOSOptionLabel.setEnabled(true);
                    	stagOutgoingCOSOption.setEnabled(true);
                    	stagOutgoingCOSValueLabel.setEnabled(true);
                    	stagOutgoingCOSValue.setEnabled(true);
                    }
                    else
                    {
                    	stagOutgoingCOSOptionLabel.setEnabled(false);
                    	stagOutgoingCOSOption.setEnabled(false);
                    	stagOutgoingCOSValueLabel.setEnabled(false);
                    	stagOutgoingCOSValue.setEnabled(false);
                    }
                }
                else if((selectedGroup != 3)&&(selectedGroup != 6)&&(selectedGroup != 7))
            	{
            		stagOutgoingCOSOptionLabel.setEnabled(false);
                	stagOutgoingCOSOption.setEnabled(false);
                	stagOutgoingCOSValueLabel.setEnabled(false);
                	stagOutgoingCOSValue.setEnabled(false);
            	}
            	else
            	{
            		stagOutgoingCOSOptionLabel.setEnabled(true);
                	stagOutgoingCOSOption.setEnabled(true);
                	stagOutgoingCOSValueLabel.setEnabled(true);
                	stagOutgoingCOSValue.setEnabled(true);
            	}
              }
              // Same version split as elsewhere: the "1" strings below 2.0 and "VlanId3" and
              // "StagId2" from 2.0 on.
              if(isMalc)
              {
          		vlanIdLabel.setText(getString("VlanId1")+":");
          		stagIdLabel.setText(getString("StagId1")+":");
              }
              else
        	{
          		vlanIdLabel.setText(getString("VlanId3")+":");
          		stagIdLabel.setText(getString("StagId2")+":");
        	}
        	
        }
        
	}
   }

   /**
    * Runs when the translate box changes. Clearing it disables both translation IDs and restores
    * the VLAN and S-tag labels. Checking it with single or double tagging enables the VLAN
    * translation ID, and the S-tag translation ID only with double; untagged changes nothing.
    */
   private class TranslateCheckBoxPropertyChangeListener implements PropertyChangeListener
   {
	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		if(translateCheckBox == null)
		{
			return;
		}
		String translateSelectedValue = translateCheckBox.getSelectedValue();
		translateSelected = translateSelectedValue.equals("1");
		if(!translateSelected)
      {
	     if(vlanXlateIdLabel!=null){
	    	 vlanIdLabel.setText(getString("VlanId2")+":");
    	 vlanXlateIdLabel.setText(getString("vlanXlateFromId")+":");
    	 vlanXlateIdLabel.setEnabled(false);
    	 vlanXlateId.setEnabled(false);
	     }
	     if(slanXlateIdLabel!=null)
	     {
	    	  // stagIdLabel is non-null whenever slanXlateIdLabel is, because both rows are built
	    	  // inside the QinQ block of addTheAttributes.
	    	  stagIdLabel.setText(getString("StagId2")+":");
	    	  slanXlateIdLabel.setText(getString("slanXlateFromId")+":");
	    	  slanXlateIdLabel.setEnabled(false);
		      slanXlateId.setEnabled(false);
	     }
		   
	    }
      else
      {
    	  if(bridgeType.getSelectedValue().equals(STR_TAG_SINGLE) || bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
    	  {
    		  if(vlanXlateIdLabel!=null){
    			 vlanIdLabel.setText(getString("VlanXlate2Id")+":");
    	    	 vlanXlateIdLabel.setText(getString("vlanXlateFromId")+":");
    	    	 vlanXlateIdLabel.setEnabled(true);
    	    	 vlanXlateId.setEnabled(true);
    		  }
    		  
    	      if(slanXlateIdLabel!=null)
    	      {
    	    	  stagIdLabel.setText(getString("SlanXlate2Id")+":");
    	    	  slanXlateIdLabel.setText(getString("slanXlateFromId")+":");
    	    	  if(bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
    	    	  {
    	    		  slanXlateIdLabel.setEnabled(true);
    	    		  slanXlateId.setEnabled(true);
    	    	  }
    	      }
    	  }
      }
	}
   }
   /**
    * Runs when the QoS box changes. Clearing it resets every VLAN and S-tag CoS field to 0 and
    * option 1; checking it enables CoS fields by group type and tagging type, then adds the S-tag
    * CoS fields when QinQ is also checked.
    */
   private class QoSCheckBoxPropertyChangeListener implements PropertyChangeListener
   {

	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		
		int selectedGroup = Integer.parseInt(group.getSelectedValue());
	    String qosselectedValue = qosCheckBox.getSelectedValue(); 
	    // No VLAN CoS field means the QinQ block was not built, so the listener returns before
	    // reading the other CoS fields.
	    if(vlanIdCOS == null) {
        	return;
        }
        else
        {
            qosselected = qosselectedValue.equals("1");
        }
        if(!qosselected)
        {
        	vlanIdCOSLabel.setEnabled(false);
        	vlanIdCOS.setEnabled(false);
        	vlanIdCOS.setValueAsSelected("0");
        	outgoingCOSOptionLabel.setEnabled(false);
        	outgoingCOSOption.setEnabled(false);
        	outgoingCOSOption.setValueAsSelected("1");
        	outgoingCOSValueLabel.setEnabled(false);
        	outgoingCOSValue.setEnabled(false);
        	outgoingCOSValue.setValueAsSelected("0");
        	stagCOSLabel.setEnabled(false);
        	stagCOS.setEnabled(false);
        	stagCOS.setValueAsSelected("0");
        	stagOutgoingCOSOptionLabel.setEnabled(false);
        	stagOutgoingCOSOption.setEnabled(false);
        	stagOutgoingCOSOption.setValueAsSelected("1");
        	stagOutgoingCOSValueLabel.setEnabled(false);
        	stagOutgoingCOSValue.setEnabled(false);
        	stagOutgoingCOSValue.setValueAsSelected("0");
        }
        else
        {
        	// VLAN CoS is offered only for code 2.
        	if(selectedGroup == 2)
            {
        		vlanIdCOSLabel.setEnabled(true);
              	 vlanIdCOS.setEnabled(true);
            }
            else
            {
        		vlanIdCOSLabel.setEnabled(false);
              	 vlanIdCOS.setEnabled(false);
            }
        	// Untagged: outgoing CoS is offered for every group except 2, 3, 6, 10 and 7.
        	if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG))
        	{
        		if((selectedGroup != 2) && (selectedGroup != 3) &&
        				(selectedGroup != 6) && (selectedGroup != 10) &&
        				(selectedGroup != 7))
        		{
        			outgoingCOSOptionLabel.setEnabled(true);
	  				outgoingCOSOption.setEnabled(true);
	  				outgoingCOSValueLabel.setEnabled(true);
	  				outgoingCOSValue.setEnabled(true);
        		}
        		else 
        		{
        			  outgoingCOSOptionLabel.setEnabled(false);
        				  outgoingCOSOption.setEnabled(false);
        				  outgoingCOSValueLabel.setEnabled(false);
        				  outgoingCOSValue.setEnabled(false);
        		}
        	}
        	else if(selectedGroup != 6 && selectedGroup != 3 && selectedGroup != 7)
        	{
        		// Tagged with a code other than 3, 6 or 7: code 2 single enables outgoing CoS,
        		// code 2 double also the S-tag outgoing CoS, and codes 1, 11 or 4 on an MxK or
        		// Mx1U do the same. Code 10 matches none of these and enables nothing.
        		if(selectedGroup == 2)
        		{
        			if(bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
        			{
        				outgoingCOSOptionLabel.setEnabled(true);
        				outgoingCOSOption.setEnabled(true);
        				outgoingCOSValueLabel.setEnabled(true);
        				outgoingCOSValue.setEnabled(true);
        				stagOutgoingCOSOptionLabel.setEnabled(true);
        				stagOutgoingCOSOption.setEnabled(true);
        				stagOutgoingCOSValueLabel.setEnabled(true);
        				stagOutgoingCOSValue.setEnabled(true);
        			}
        			if(bridgeType.getSelectedValue().equals(STR_TAG_SINGLE))
        			{
        				outgoingCOSOptionLabel.setEnabled(true);
        				outgoingCOSOption.setEnabled(true);
        				outgoingCOSValueLabel.setEnabled(true);
        				outgoingCOSValue.setEnabled(true);
        			}
        		}
        		else if(selectedGroup == 1 || selectedGroup == 11 ||
        				((isMxK ||isMx1U) && (selectedGroup == 4)))
        		{
        			outgoingCOSOptionLabel.setEnabled(true);
        			outgoingCOSOption.setEnabled(true);
        			outgoingCOSValueLabel.setEnabled(true);
        			outgoingCOSValue.setEnabled(true);
        			if(bridgeType.getSelectedValue().equals(STR_TAG_DOUBLE))
        			{
        				stagOutgoingCOSOptionLabel.setEnabled(true);
        				stagOutgoingCOSOption.setEnabled(true);
        				stagOutgoingCOSValueLabel.setEnabled(true);
        				stagOutgoingCOSValue.setEnabled(true);
        			}
        		}
        	}
        	else
        	{
        		// Tagged with code 3, 6 or 7 enables outgoing CoS.
        		outgoingCOSOptionLabel.setEnabled(true);
        		outgoingCOSOption.setEnabled(true);
        		outgoingCOSValueLabel.setEnabled(true);
        		outgoingCOSValue.setEnabled(true);
        	}
              // Same S-tag CoS rules as in the QinQ listener, so the result is the same whichever
              // box was checked last.
              if(qinqCheckBox.getSelectedValue().equals("1"))
              {
                if(selectedGroup == 2)
                {
                	stagCOSLabel.setEnabled(true);
                	stagCOS.setEnabled(true);
                }
                else
                {
                	stagCOSLabel.setEnabled(false);
                	stagCOS.setEnabled(false);
                }
                 if(bridgeType.getSelectedValue().equals(STR_TAG_UNTAG))
                 {
                	if((selectedGroup != 2) &&
                			(selectedGroup != 3) &&
                    		 (selectedGroup != 6) && 
                             (selectedGroup != 7))
                	{
                		stagOutgoingCOSOptionLabel.setEnabled(true);
                    	stagOutgoingCOSOption.setEnabled(true);
                    	stagOutgoingCOSValueLabel.setEnabled(true);
                    	stagOutgoingCOSValue.setEnabled(true);
                	}
                	else
                	{
                		stagOutgoingCOSOptionLabel.setEnabled(false);
                    	stagOutgoingCOSOption.setEnabled(false);
                    	stagOutgoingCOSValueLabel.setEnabled(false);
                    	stagOutgoingCOSValue.setEnabled(false);
                	}
                }
                else if((selectedGroup == 3)||(selectedGroup == 6) || (selectedGroup == 7))
                {
                	stagOutgoingCOSOptionLabel.setEnabled(true);
                	stagOutgoingCOSOption.setEnabled(true);
                	stagOutgoingCOSValueLabel.setEnabled(true);
                	stagOutgoingCOSValue.setEnabled(true);
                }
              }
        }
        
		
	}
   
   }
   
   public CZFWTextField getBridgeNameField() {
   	return tfName;
   }

   public CZFWNumericTextField getVlanXlateField() {
   	return vlanXlateId;
   }
   
   public CZFWNumericTextField getSlanXlateField() {
   	return slanXlateId;
   }
   
	/**
	 * Disabling also unchecks the box, so a locked box never stays selected; nothing happens on
	 * devices without RSTP.
	 */
	public void enableRstpField(boolean enable)
	{
		if(rstpCheckBox == null)
		{
			return;
		}
		if(!enable) 
		{
			rstpCheckBox.setValueAsSelected("0");
		}
		rstpCheckBox.setEnabled(enable);
	}

	public CZFWCheckBox getRstpCheckBox()
	{
		return rstpCheckBox;
	}
   /**
    * The template rows and the index rows are shown in turn, never together;
    * setSpecialAttributeValues uses this visibility to decide whether to copy the group index or
    * the template name.
    */
   protected void enablePacketRuleTemplateFields(boolean enabled) {
 	  if (ingressTemplateLbl != null) ingressTemplateLbl.setVisible(enabled);
 	  if (egressTemplateLbl != null) egressTemplateLbl.setVisible(enabled);
 	  if (ingressTemplateSelector != null) ingressTemplateSelector.setVisible(enabled);
 	  if (egressTemplateSelector != null) egressTemplateSelector.setVisible(enabled);
 	  
 	  if (ingressIndexLbl != null) ingressIndexLbl.setVisible(!enabled);
 	  if (egressIndexLbl != null) egressIndexLbl.setVisible(!enabled);
 	  if (ingressGrpIndexField != null) ingressGrpIndexField.setVisible(!enabled);             
 	  if (egressGrpIndexField != null) egressGrpIndexField.setVisible(!enabled);              
   }
   
  
   /**
    * Disposes and clears the component fields that have dispose, then the device reference, then
    * the superclass; the cleared fields make the null-guarded code above skip them if it runs
    * again.
    */
   public void dispose() {
	   
	    if (ingressTemplateSelector != null) {
	    	ingressTemplateSelector.dispose();
	    	ingressTemplateSelector = null;        	
	    }
	    if (egressTemplateSelector!=null) {
	    	egressTemplateSelector.dispose();
	    	egressTemplateSelector = null;
	    }
	    
	   
		 if(ingressGrpIndexField != null)
		 {
			 ingressGrpIndexField.dispose();
			 ingressGrpIndexField = null;
		 }
		 
		 if(egressGrpIndexField != null)
		 {
			 egressGrpIndexField.dispose();
			 egressGrpIndexField = null;
		 }
	   
		if(ruleBtnGroup != null) {
			  ruleBtnGroup.dispose();
					  ruleBtnGroup = null;
		}
		if(group != null) {
			  group.dispose();
					  group = null;
		}
		if(vlanId != null) {
			 vlanId.dispose();
			 vlanId = null;
		}	  
		if(stagId != null) {
			 stagId.dispose();
			 stagId = null;
		}	  
        if(bridgeType != null){
          bridgeType.dispose();
          bridgeType = null;
        }
        if(qinqCheckBox != null){
          qinqCheckBox.dispose();
          qinqCheckBox = null;
        }
        if(qosCheckBox != null){
          qosCheckBox.dispose();
          qosCheckBox = null;
        }
        if(secureCheckBox != null){
        	  secureCheckBox.dispose();
        	  secureCheckBox = null;
          }
    		if(rstpCheckBox != null)
    		{
    			rstpCheckBox.dispose();
    			rstpCheckBox = null;
    		}
        if(vlanIncrCheckBox != null){
      	  vlanIncrCheckBox.dispose();
      	  vlanIncrCheckBox = null;
        }
        if(stagTpId!= null){
          stagTpId.dispose();
          stagTpId= null;
        }
        if(vlanIdCOS!= null){
          vlanIdCOS.dispose();
          vlanIdCOS= null;
        }
        if(outgoingCOSOption!= null){
          outgoingCOSOption.dispose();
          outgoingCOSOption= null;
        }
        if(outgoingCOSValue!= null){
          outgoingCOSValue.dispose();
          outgoingCOSValue= null;
        }
        if(stagOutgoingCOSOption!= null){
          stagOutgoingCOSOption.dispose();
          stagOutgoingCOSOption= null;
        }
        if(stagCOS!= null){
          stagCOS.dispose();
          stagCOS= null;
        }
        
        if(stagOutgoingCOSValue!= null){
          stagOutgoingCOSValue.dispose();
          stagOutgoingCOSValue= null;
        }
        if(tfName != null)
		{
			tfName.dispose();
			tfName = null;
		}
        if(mvrVlanId != null)
		{
			mvrVlanId.dispose();
			mvrVlanId = null;
		}
         device = null;
         super.dispose();
   }

   /**
    * Choice "1" shows the template selectors, and any other value shows the group index fields.
    */
   private class UseRuleTemplateListener implements PropertyChangeListener {

 	  public void propertyChange(PropertyChangeEvent e) {
 		  
 		if(ruleBtnGroup.getSelectedValue().equals("1")) {
 			enablePacketRuleTemplateFields(true);
 		} else {
 			enablePacketRuleTemplateFields(false);
 		}
 		  
 	  }
   }

   /**
    * Returns the live radio group, so a caller that changes its selection fires
    * LocalPropertyChangeListener like a user click.
    */
   public CZFWRadioButtonGroup getBridgeGroupType()
   {
	   return group;
   }

   public CZFWComboBox getBridgeTaggingType()
   {
	   return bridgeType;
   }

	public CZFWCheckBox getTranslateCheckbox() {
		return translateCheckBox;
	}

}
