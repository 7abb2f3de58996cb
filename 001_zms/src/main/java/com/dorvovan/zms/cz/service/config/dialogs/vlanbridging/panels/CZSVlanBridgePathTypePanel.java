/*
 * Builds and runs the bridging-type panel of a VLAN bridge path dialog: a path-type combo plus
 * VLAN, STAG, IP or MAC, aging, flap-control, loop-prevention and IGMP rows, each laid out as a
 * label in column 0 and a control in column 1. Which rows exist depends on the device software
 * version checks and the device type and sub-type of the dialog's first selected Device. The
 * constructor lays out the panel, then setBridgeLogicalData preloads the VLAN and STAG values and
 * narrows the combo from the logical bridge's type. After that, the item listener enables or shows
 * the rows that fit each selected path type. validateAttrs gathers all errors, and
 * setSpecialAttributeValues then copies the controls into a CSBridgePathData, so both read the
 * same enabled and visible state the listener left behind.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMacAddressTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingPathDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSVlanBridgePathTypePanel extends CZConfigPanel
  {
    /**
     * dlg must be assigned before addAttrs runs, because every version helper and the Device
     * lookup in addAttrs read dlg.getContext(); calling addAttrs first would dereference a null
     * dialog.
     */
    public CZSVlanBridgePathTypePanel(Map applicability, int op, CZSVlanBridgingPathDialog dlg)
    {
      super("BridgingType", "properties.bridgeLogical", applicability, op, dlg);

      // Per-link-kind label maps, keyed by path-type code strings and filled with localized
      // labels.
      downlinkMap.put("3", getString("VLANAddress"));
      uplinkMap.put("4", getString("Global"));
      uplinkMap.put("3", getString("VLANAddress"));
      intralinkMap.put("4", getString("VLANAddress"));
      intralinkMap.put("7", getString("Global"));
      rlinkMap.put("4", getString("VLANAddress"));
      rlinkMap.put("7", getString("Global"));
      this.dlg = dlg;
      addAttrs();
    }

    
    /**
     * Copies the logical bridge's VLAN and STAG into the text fields and picks a default path
     * type, hiding codes that do not fit the bridge type. Each bridge-type branch ends with
     * return, so only unmatched types reach the final fallback that selects "3" and hides nothing.
     */
    public void setBridgeLogicalData(CSBridgeLogicalData bridgeLogicalData)
    {
      int blVlanId = bridgeLogicalData.getVlanId().getCurrentValue();
      int blSlanId = bridgeLogicalData.getStagId().getCurrentValue();

      // Example: VLAN 100 and STAG 0 fill the fields with "100" and "0" and make them read-only.
      // Only when both are 0 may the user type new values.
      vlanId.setText(Integer.toString(blVlanId));
      stagId.setText(Integer.toString(blSlanId));
      if(blVlanId == 0 && blSlanId == 0)
        {
          vlanId.setEditable(true);
          stagId.setEditable(true);
        }
      else
        {
          vlanId.setEditable(false);
          stagId.setEditable(false);
        }
        
      int blType = bridgeLogicalData.getBridgeType().getCurrentValue();
      // Bridge type 5 is first resolved through the logical bridge's flags into another type code,
      // and that code then takes one of the branches below.
      if(blType ==5)
          blType=CSBridgeLogicalData.getBridgeTypeUsingFlags(bridgeLogicalData);
      
      // Requires that selection 0 carries a Device instance with data; the device-type checks
      // below decide which combo entries survive in several branches.
      CSDeviceData devData = (CSDeviceData) dlg.getContext().getSelection(0).getInstance(
              "Device").getData();
      String devType = devData.getTypeAsString();
      boolean isMxK = TypeUtils.isMxK(devType);
      boolean isMx1U = TypeUtils.isMx1U(devType);
          
      // For types 2 and 10, the entries left are 2 and 1, plus 3 (which is selected) unless either
      // device-type check is true. In that case no explicit selection is made here.
      if(blType == 2 || blType==10)
      {
          if(isMxK || isMx1U)
              pathType.remItemFromDisplay(Integer.toString(3));
          else
              pathType.setValueAsSelected(Integer.toString(3));
          pathType.remItemFromDisplay(Integer.toString(720901));
          pathType.remItemFromDisplay(Integer.toString(458757));
          pathType.remItemFromDisplay(Integer.toString(8));
          pathType.remItemFromDisplay(Integer.toString(7));
          pathType.remItemFromDisplay(Integer.toString(4));
          pathType.remItemFromDisplay(Integer.toString(0));
          pathType.remItemFromDisplay(Integer.toString(-1));
          return;
      }
      // For types 1 and 6, the local vlanId and slanId shadow the fields but hold the same values
      // as blVlanId and blSlanId. Both zero selects "4" and hides "3"; otherwise "3" is selected
      // and "4" hidden. Either way 2 and 1 also remain.
      if(blType == 1 || blType==6)
      {
          int vlanId = bridgeLogicalData.getVlanId().getCurrentValue();
          int slanId = bridgeLogicalData.getStagId().getCurrentValue();
          if(vlanId == 0 && slanId==0)
            {
              pathType.setValueAsSelected(Integer.toString(4));
              pathType.remItemFromDisplay(Integer.toString(3));
            }
          else
            {
              pathType.setValueAsSelected(Integer.toString(3));
              pathType.remItemFromDisplay(Integer.toString(4));
            }
          pathType.remItemFromDisplay(Integer.toString(720901));
          pathType.remItemFromDisplay(Integer.toString(458757));
          pathType.remItemFromDisplay(Integer.toString(8));
          pathType.remItemFromDisplay(Integer.toString(7));
          pathType.remItemFromDisplay(Integer.toString(0));
          pathType.remItemFromDisplay(Integer.toString(-1));
          return;
      }
      // For type 4, "3" is selected first, leaving 3, 2, 1, 7 and 8. When either device-type check
      // is true, 8 and 3 are also dropped and "7" becomes the selection, so only 7, 2 and 1
      // remain.
      if(blType == 4)
      {
          
          pathType.setValueAsSelected(Integer.toString(3));

          pathType.remItemFromDisplay(Integer.toString(720901));
          pathType.remItemFromDisplay(Integer.toString(458757));
          pathType.remItemFromDisplay(Integer.toString(4));
          pathType.remItemFromDisplay(Integer.toString(0));
          pathType.remItemFromDisplay(Integer.toString(-1));
          
          if(isMxK || isMx1U)
          {
              pathType.remItemFromDisplay(Integer.toString(8));
              pathType.remItemFromDisplay(Integer.toString(3));    
              pathType.setValueAsSelected(Integer.toString(7));
          }
          return;
      }
      // For type 8, "2" is selected before the removals, leaving 2, 1 and -1. Without the
      // device-type checks, "-1" then overrides that selection; with them, "-1" is removed and "2"
      // stays selected.
      if(blType==8)
      {
          pathType.setValueAsSelected(Integer.toString(2));
          pathType.remItemFromDisplay(Integer.toString(720901));
          pathType.remItemFromDisplay(Integer.toString(458757));
          pathType.remItemFromDisplay(Integer.toString(8));
          pathType.remItemFromDisplay(Integer.toString(7));
          pathType.remItemFromDisplay(Integer.toString(4));
          pathType.remItemFromDisplay(Integer.toString(3));
          pathType.remItemFromDisplay(Integer.toString(0));
          if(isMxK || isMx1U)
              pathType.remItemFromDisplay(Integer.toString(-1));
          else
              pathType.setValueAsSelected(Integer.toString(-1));
          
          return;
      }
      pathType.setValueAsSelected(Integer.toString(3));
      return;
    }
    
    
    /**
     * Used as the prefix of every panel-specific error message added in validateAttrs.
     */
    protected String getPanelTitle()
      {
        return getString("BridgingType");
      }

    /**
     * Returns true so the panel is shown even though addAttributes registers no attributes.
     */
    public boolean displayIfNoAttributes()
      {
        return true;
      }
    
    protected boolean initializeSize()
    {
      return false;
    }
    
    /**
     * Exposes the VLAN field so callers can read or preset it; the STAG getter below does the same
     * for its field.
     */
    public CZFWNumericTextField getvlanId()
    {
      return vlanId;
    }
    
    public CZFWNumericTextField getstagId()
    {
      return stagId;
    }


    protected void addAttributes()
      {
        // This is a custom panel, do nothing.
      }

    /**
     * Rows are appended top to bottom by bumping c.gridy before each one, so row 0 stays empty.
     * Every version helper returns false when there is no Device instance, which makes all
     * version-gated rows appear in that case.
     */
    protected void addAttrs()
      {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();

        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 0, 5);

        // Keys are path-type code strings. The combo's selected value is such a key, which the
        // listener and setSpecialAttributeValues turn into numbers with Integer.parseInt and new
        // Integer.
        CZFWHashtable map = new CZFWHashtable();
        map.put("4", getString("Global"));
        map.put("3", getString("VLANAddress"));
        map.put("2", getString("IPAddress"));
        map.put("1", getString("MACAddress"));
        map.put("7", getString("IntralinkAddress"));
        map.put("8", getString("GlobalIntralinkAddress"));
        map.put("720901", getString("DHCP_AllowOUI"));
        map.put("-1", getString("GlobalRLink")); //for rlink
        pathType = new CZFWComboBox(map);
        // The listener reacts only to SELECTED events, so field states change only when a new path
        // type is picked, not when one is deselected.
        pathType.getEditableComponent().addItemListener(new itemListener());
        
        c.gridx = 0;
        c.gridy++;
        typeLabel = new CZFWLabel(getString("Type"), false);
        add(typeLabel, c);
        c.gridx = 1;
        add(pathType, c);

        c.gridy++;
        c.gridx = 0;
        vlanIdLabel = new JLabel(getString("VlanId") + ":");
        vlanId = new CZFWNumericTextField(5, 10);
        add(vlanIdLabel, c);
        c.gridx++;
        add(vlanId, c);
        
        c.gridy++;
        c.gridx = 0;
        stagIdLabel = new JLabel(getString("StagId") + ":");
        stagId = new CZFWNumericTextField(5, 10);
        add(stagIdLabel, c);
        c.gridx++;
        add(stagId, c);
        
        c.gridy++;
        c.gridx = 0;
        staticIpLabel = new JLabel(getString("IPAddress") + ":");
        staticIp = new CZFWIPTextField();
        add(staticIpLabel, c);
        c.gridx++;
        add(staticIp, c);
      
        c.gridy++;
        c.gridx = 0;
        macAddrLabel = new JLabel(getString("MACAddress") + ":");
        macAddr = new CZFWMacAddressTextField();
        add(macAddrLabel, c);
        c.gridx++;
        add(macAddr, c);
        
     // Add the multicast aging panel.
        c.gridy++;
        c.gridx = 0;
        // Multicast aging rejects negative numbers and starts at 150. validateAttrs compares it
        // with twice the IGMP query interval.
        multicastAgingLabel = new JLabel(getString("MulticastAging") + ":");
        multicastAging = new CZFWNumericTextField(10, 10);
        multicastAging.setAllowNegativeNum(false);
        multicastAging.setText("150");
        add(multicastAgingLabel, c);
        c.gridx++;
        add(multicastAging, c);
        
     // Add the Flap Control panel.
        if (!isSwVersionLessThan_1_11_4_209())
        {
          c.gridy++;
          c.gridx = 0;
          flapControlLabel = new JLabel(getString("FlapControl") + ":");
          CZFWHashtable flapControlMap = new CZFWHashtable();
          CZFWHashtable loopPreventionMap = new CZFWHashtable();
          flapControlMap.put(new Integer(1), "Default");
          flapControlMap.put(new Integer(2), "Dis-allow learned MAC to move");
          flapControlMap.put(new Integer(3), "Allow learned MAC to move after 60 second hold time");
          if (!isSwVersionLessThan_1_14())
          {
            flapControlMap.put("4", "Allow learned MAC to move without a hold time");
          }
          boolean isLoopPreventionApplicable = false;
          if (!isSwVersionLessThan_2_0())
          {
            if (isSwVersionLessThan_2_2_1_138())
            {
              flapControlMap.put(new Integer(5), "Block Asymmetrical");
              flapControlMap.put(new Integer(6), "Block All");
            }
            else
            {
              c.gridy++;
              c.gridx = 0;
              loopPreventionLabel = new JLabel(getString("LoopPrevention") + ":");
              loopPreventionMap.put(new Integer(0), "None");
              loopPreventionMap.put(new Integer(1), "Block Asymmetrical");
              loopPreventionMap.put(new Integer(2), "Block All");
              isLoopPreventionApplicable = true;
            }
          }
          // flapControl is created only inside this version branch, so it and its label stay null
          // on older software; showFlapControl and setSpecialAttributeValues check for that.
          flapControl = new CZFWComboBox(flapControlMap);
          add(flapControlLabel, c);
          c.gridx++;
          add(flapControl, c);

          if (isLoopPreventionApplicable)
          {
            c.gridy++;
            c.gridx = 0;
            loopPrevention = new CZFWComboBox(loopPreventionMap);
            add(loopPreventionLabel, c);
            c.gridx++;
            add(loopPrevention, c);
          }
        }
        
        //See if we are raptor XP170
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        // With no Device instance, devSubType stays empty, and the sub-type check runs on the
        // empty string.
        String devSubType = "";
        if (dev != null)
          devSubType = ((CSDeviceData)dev.getData()).getDeviceSubType().getCurrentValue();
        boolean isRaptorXP170 = TypeUtils.isRaptorXP170(devSubType);
        
        if (!isSwVersionLessThan_1_13())
        {
          // Add the unicast aging panel for version 1.13.
          c.gridy++;
          c.gridx = 0;
          unicastAgingLabel = new JLabel(getString("UnicastAging") + ":");
          // Unicast aging, from 1.13 on, rejects negatives and starts at 3600. The IGMP query
          // interval row below starts at 0 and is left out for the sub-type matched by
          // isRaptorXP170.
          unicastAging = new CZFWNumericTextField(10, 10);
          unicastAging.setAllowNegativeNum(false);
          unicastAging.setText("3600");
          add(unicastAgingLabel, c);
          c.gridx++;
          add(unicastAging, c);
          
          if (!isRaptorXP170)
          {
            // Add the IGMP query interval panel for version 1.13.
            c.gridy++;
            c.gridx = 0;
            igmpQueryIntervalLabel = new JLabel(getString("IGMPQueryInterval") + ":");
            igmpQueryInterval = new CZFWNumericTextField(10, 10);
            igmpQueryInterval.setAllowNegativeNum(false);
            igmpQueryInterval.setText("0");
            add(igmpQueryIntervalLabel, c);
            c.gridx++;
            add(igmpQueryInterval, c);
          }
        }
        
        // Both radio groups share the yesNoHt map, whose Integer keys 0 and 1 come back from
        // getSelectedValue as "0" or "1". setSpecialAttributeValues concatenates those strings
        // into the static flags value.
        if (!isRaptorXP170 && !isSwVersionLessThan_1_15())
        {
          // Add the static flags bitmap for version 1.15. (IGMP Join and Leave
          // bit, Respond to Query bit, and Use Bridge IP bit)
         
          Hashtable yesNoHt = new Hashtable();
          yesNoHt.put(new Integer(0), getString("Disabled"));
          yesNoHt.put(new Integer(1), getString("Enabled"));
          
          // 1st bit - IGMP Join and Leave bit
          c.gridy++;
          c.gridx = 0;
          igmpJoinAndLeaveLabel = new JLabel(getString("joinAndLeave") + ":");
          igmpJoinAndLeaveBG = new CZFWRadioButtonGroup(yesNoHt);
          igmpJoinAndLeaveBG.setValueAsSelected("0");
          add(igmpJoinAndLeaveLabel, c);
          c.gridx++;
          add(igmpJoinAndLeaveBG, c);
          
          // 2nd bit - Respond To Query bit
          c.gridy++;
          c.gridx = 0;
          igmpRespondToQueryLabel = new JLabel(getString("respondToQuery") + ":");
          igmpRespondToQueryBG = new CZFWRadioButtonGroup(yesNoHt);
          igmpRespondToQueryBG.setValueAsSelected("0");
          add(igmpRespondToQueryLabel, c);
          c.gridx++;
          add(igmpRespondToQueryBG, c);
          
          c.gridy++;
          // The row index was already advanced, so before 2.1 this row is added, and from 2.1 on
          // the row is left empty and igmpUseBridgeIpBG stays null.
          c.gridx = 0;
          // 3rd bit - Use Bridge IP bit, only shown before release 2.1.
          if(isSwVersionLessThan_2_1())
          {
            igmpUseBridgeIpLabel = new JLabel(getString("useBridgeIP") + ":");
            igmpUseBridgeIpBG = new CZFWRadioButtonGroup(yesNoHt);
            igmpUseBridgeIpBG.setValueAsSelected("0");
            add(igmpUseBridgeIpLabel, c);
            c.gridx++;
            add(igmpUseBridgeIpBG, c);
          }
          
          // devType stays empty when there is no device, as devSubType does above.
          String devType = (dev != null) ? dev.getData().getTypeAsString() : "";
          boolean isMx1U = TypeUtils.isMx1U(devType);
          boolean isMxK = TypeUtils.isMxK(devType);
          // Expose IGMP custom IP option for MX1U, and for MXK as of 2.1.
          if( isMx1U || (isMxK && !isSwVersionLessThan_2_1()))
          {
            //igmpCustomIP
            c.gridy++;
            c.gridx = 0;
            igmpCustomIpField = new CZFWIPTextField();
            CZFWIPAddressAttribute igmpCustomIpAttr = new CZFWIPAddressAttribute(new ZIPAddress("igmpCustomIP"), igmpCustomIpField, getPanelName(), getString("IgmpCustomIP"));
            igmpCustomIpLabel = new JLabel(getString("IgmpCustomIP")+":");
            igmpCustomIpAttr.setTypeValue("0.0.0.0");
            add(igmpCustomIpLabel,c);
            c.gridx++;
            add(igmpCustomIpField,c);
          } 
        }

        // Starting state: IP, VLAN and STAG are disabled, and the IP row is shown instead of the
        // MAC row. The aging, flap and IGMP rows stay enabled until the first selection event.
        updateIp(false);
        updateVlan(false);
        updateStag(false);
        showMacAddr(false);
      }
    

    /**
     * The MAC and static IP rows are mutually exclusive in visibility. validateAttrs and
     * setSpecialAttributeValues decide from macAddr.isVisible() whether the MAC text is checked
     * and sent.
     */
    private void showMacAddr(boolean enable)
    {
      macAddr.setVisible(enable);
      macAddrLabel.setVisible(enable);
      staticIpLabel.setVisible(!enable);
      staticIp.setVisible(!enable);
    }  

    /**
     * The show* helpers toggle enabled state, not visibility. They are null-guarded because most
     * of these rows exist only on some software versions or devices.
     */
    private void showMulticastAging(boolean enable)
    {
      if (multicastAging != null)
      {
        multicastAgingLabel.setEnabled(enable);
        multicastAging.setEnabled(enable);
      }
    }
    
    private void showFlapControl(boolean enable)
    {
      if (flapControl != null)
      {
        flapControlLabel.setEnabled(enable);
        flapControl.setEnabled(enable);
      }
    }

    private void showLoopPrevention(boolean enable)
    {
      if (loopPrevention != null)
      {
        loopPreventionLabel.setEnabled(enable);
        loopPrevention.setEnabled(enable);
      }
    }
    
    private void updateVlan(boolean enable)
    {
      if(vlanId != null)
        {
          vlanIdLabel.setEnabled(enable);
          vlanId.setEnabled(enable);
        }
    }
    
    private void updateStag(boolean enable)
    {
      if(stagId != null)
        {
          stagIdLabel.setEnabled(enable);
          stagId.setEnabled(enable);
        }
    }
    
    /**
     * staticIp.isEnabled() later decides whether the IP is validated and stored, so enabling it
     * here is what makes path type 2 carry an address.
     */
    private void updateIp(boolean enable)
      {
        if (staticIpLabel != null && staticIp != null)
          {
            staticIpLabel.setEnabled(enable);
            staticIp.setEnabled(enable);
          }
      }

    /**
     * Passing false forces the last three MAC octets to "00:00:00" and locks them. Passing true
     * clears the whole field and unlocks them. Path type 1 uses true and 720901 uses false.
     */
    private void updateMacAddress(boolean enable)
    {
      if(macAddr != null)
        {
          if(!enable)
            macAddr.setLastThreeFieldText("00:00:00");
          else
            macAddr.setText("");
          macAddr.setLastThreeFileldEnabled(enable);
        }
    }
    
    private void showUnicastAging(boolean enable)
    {
      if (unicastAgingLabel != null && unicastAging != null)
      {
        unicastAgingLabel.setEnabled(enable);
        unicastAging.setEnabled(enable);
      }
    }

    private void showIgmpQueryInterval(boolean enable)
    {
      if (igmpQueryIntervalLabel != null && igmpQueryInterval != null)
      {
        igmpQueryIntervalLabel.setEnabled(enable);
        igmpQueryInterval.setEnabled(enable);
      }
    }
    
    /**
     * Does nothing before 1.15, when none of these rows exist. Each control is checked separately
     * because the use-bridge-IP and custom-IP rows depend on further version and device
     * conditions.
     */
    private void showIgmpSnoopingFlags(boolean enable)
    {
      if (!isSwVersionLessThan_1_15())
      {
        if (igmpJoinAndLeaveLabel != null && igmpJoinAndLeaveBG != null)
        {
          igmpJoinAndLeaveLabel.setEnabled(enable);
          igmpJoinAndLeaveBG.setEnabled(enable);
        }
        if (igmpRespondToQueryLabel != null && igmpRespondToQueryBG != null)
        {
          igmpRespondToQueryLabel.setEnabled(enable);
          igmpRespondToQueryBG.setEnabled(enable);
        }
        if (igmpUseBridgeIpLabel != null)
        {
          igmpUseBridgeIpLabel.setEnabled(enable);
        }
        if (igmpUseBridgeIpBG != null)
        {
          igmpUseBridgeIpBG.setEnabled(enable);
        }
        if (igmpCustomIpLabel != null)
        {
          igmpCustomIpLabel.setEnabled(enable);
        }
        if(igmpCustomIpField != null)
        {
          igmpCustomIpField.setEnabled(enable);
        }
      }
    }
    
    /**
     * The error list is cleared first so messages from an earlier run are not shown again. Every
     * check runs and adds its own message, so the user sees all problems at once. The result is
     * false if the base validation, valid2 or the custom-IP checks (which write into valid) fail.
     */
    public boolean validateAttrs()
      {
        boolean valid = true;
        boolean valid2 = true;
        clearErrorList();
        
         
        valid = super.validateAttrs();
        
        // The static IP is checked only while enabled (path type 2), and the MAC only while
        // visible, matching what setSpecialAttributeValues will store.
        if ( staticIp != null && staticIp.isEnabled())
          {
            if(!staticIp.isTextValid()) {
              valid2 = false;
              addErrorToList(getPanelTitle() + " : " + "IP Address error");
            }
          }
        
        if(macAddr != null && macAddr.isVisible())
          {
            if(!macAddr.isTextValid()) {
              valid2 = false;
              addErrorToList(getPanelTitle() + " : " + "MAC Address error");
            }
          }
        
        if (multicastAging != null && !multicastAging.isValid())
          {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("MulticastAging") + " error");
          }
        
        try
          {
            // new Integer throws NumberFormatException on empty or non-numeric text. For example,
            // an empty STAG field yields one combined VLAN/STAG error. This also guards the same
            // parsing in setSpecialAttributeValues.
            new Integer(vlanId.getText());
            new Integer(stagId.getText());
          }
        catch (NumberFormatException ex)
          {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("VlanId") + " / " + getString("StagId") + " error");
          }
        
        if (!isSwVersionLessThan_1_13())
        {
          if (unicastAging != null && !unicastAging.isValid())
          {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("UnicastAging") + " error");
          }
          
          if (igmpQueryInterval != null && !igmpQueryInterval.isValid())
          {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("IGMPQueryInterval") + " error");
          }
          
          // Enforces multicast aging of at least twice the query interval when the interval is
          // enabled and positive. Example: interval 100 needs aging of at least 200. The defaults
          // of 150 and 0 pass because an interval of 0 skips the rule.
          if(igmpQueryInterval != null 
              && igmpQueryInterval.isEnabled()
              && igmpQueryInterval.getInteger() > 0
              && multicastAging.getInteger() < igmpQueryInterval.getInteger()*2)
          {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + "Multicast Aging value must be double than IGMP Query Interval");
          }
          
          if(igmpCustomIpField != null 
              && !isSwVersionLessThan_2_1())
          {
            String igmpCustomIP = igmpCustomIpField.getText();
            int firstOctet = -1;
            try
            {
              firstOctet = Integer.parseInt(igmpCustomIP.substring(0, igmpCustomIP.indexOf(".")));
            }
            catch (RuntimeException ex)
            {
              valid = false;
              addErrorToList(getPanelTitle() + " : " + getString("IgmpCustomIP") + " error");
            }
            
            //MC address check
            if(firstOctet >= 224)
            {
              valid = false;
              addErrorToList("IGMP Custom IP cannot be a multi-cast IP address.");
            }
          
            
            //join and leave and respond to query check
            if(valid && igmpJoinAndLeaveBG != null && igmpRespondToQueryBG != null)
            {
              if(!igmpCustomIP.equals("0.0.0.0"))
              {
                if(!igmpJoinAndLeaveBG.getSelectedValue().equals("1") 
                    || !igmpRespondToQueryBG.getSelectedValue().equals("1"))
                {
                    valid = false;
                    addErrorToList("Both IGMP Join and Leave and Respond To Query bits must be set when IGMP Custom IP is non-zero.");
                }

              }
            }
          }
        }

        return valid && valid2;
      }
    
    /**
     * Copies the controls into the path record and relies on validateAttrs having passed, since
     * new Integer on bad VLAN or STAG text would throw here. The bridge ifIndex comes from the
     * dialog's logical bridge. In add mode the path id is reset to 0.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
      {
        CSBridgePathData data = (CSBridgePathData) dataObject;

        data.setBridgeIfIndex(dlg.getBridgeLogicalData().getIfIndex().getCurrentValue());
        if (dlg.isAdd())
          ((BridgePathHandle) data.getEntityHandle()).setBridgePathId(0);

        Integer numh = new Integer(vlanId.getText());
        int vlan_id = numh.intValue();
        data.setVlanId(vlan_id);
        
        numh = new Integer(stagId.getText());
        int stag_id = numh.intValue();
        data.setSlanId(stag_id);

        data.setPathType(new Integer(pathType.getSelectedValue()));

        data.setIpOrMacAddr("0.0.0.0");
        if (staticIp != null && staticIp.isEnabled())
        {
          data.setIpOrMacAddr(staticIp.getText());
        }
        if (macAddr != null && macAddr.isVisible())
        {
          data.setIpOrMacAddr(macAddr.getText());
        }
        
        // Multicast aging is stored whenever the field is visible. That is gated by isVisible
        // rather than isEnabled, so a value is sent even when the listener has disabled the field;
        // flap control and loop prevention follow the same rule.
        int multicastAgingValue = multicastAging.getInteger();
        
        // Set the multicast aging.
        if (multicastAging != null && multicastAging.isVisible())
        {
          data.setMulticastAging(multicastAgingValue);
        }
        
        // Set the Flap Control panel
        if (flapControl != null && flapControl.isVisible() && !isSwVersionLessThan_1_11_4_209())
          data.setFlapControl(new Integer(flapControl.getSelectedValue()));
        
        if (loopPrevention != null && loopPrevention.isVisible() && !isSwVersionLessThan_2_2_1_138())
          data.setLoopPrevention(new Integer(loopPrevention.getSelectedValue()));
        
        // Set the unicast aging panel for version 1.13 and after.
        if (unicastAging != null && !isSwVersionLessThan_1_13())
        {
          data.setUnicastAging(unicastAging.getInteger());

          // Set the IGMP query interval panel for version 1.13 and after.
          if (igmpQueryInterval != null)
            data.setIgmpQueryInterval(igmpQueryInterval.getInteger());
        }
        if (!isSwVersionLessThan_1_15())
        {
          // Set the IGMP bridge flags
          if(igmpJoinAndLeaveBG != null && igmpRespondToQueryBG != null)
          {
            if(igmpUseBridgeIpBG != null)
            {
              // Flags are the selected "0"/"1" strings joined in order. For example, join 1,
              // respond 0 and use-bridge-IP 1 give "101". From 2.1 on, only the first two are
              // joined, such as "10".
              data.setStaticBridgeFlags(
                  igmpJoinAndLeaveBG.getSelectedValue()
                  + igmpRespondToQueryBG.getSelectedValue()
                  + igmpUseBridgeIpBG.getSelectedValue());
            }
            else
            {
              data.setStaticBridgeFlags(
                  igmpJoinAndLeaveBG.getSelectedValue()
                  + igmpRespondToQueryBG.getSelectedValue());
            }
          }
          if(igmpCustomIpField != null)
             data.setIgmpCustomIP(igmpCustomIpField.getText());
        }
      }

    /**
     * Parses the newly selected code and applies one fixed pattern of field states. 4 enables
     * aging, flap, loop and the IGMP rows. 7, 8 and -1 do the same but disable unicast aging,
     * query interval and flags. 3 adds VLAN/STAG to the pattern for 4. 2 enables only IP, VLAN and
     * STAG. 1 shows an editable MAC with VLAN/STAG. The 720901, 458757 and fallback branches never
     * touch flap control or loop prevention, so those keep their previous state.
     */
    private class itemListener implements ItemListener
      {
        public void itemStateChanged(ItemEvent e)
          {
            if (e.getStateChange() == ItemEvent.SELECTED)
              {
                if (pathType != null)
                {
                  if(Integer.parseInt(pathType.getSelectedValue()) 
                      == 4)
                  {
                    updateIp(false);
                    updateVlan(false);
                    updateStag(false);
                    showMacAddr(false);
                    showMulticastAging(true);
                    showFlapControl(true);
                    showLoopPrevention(true);
                    if (!isSwVersionLessThan_1_13())
                    {
                      showUnicastAging(true);
                      showIgmpQueryInterval(true);
                    }
                    showIgmpSnoopingFlags(true);
                  }
                  else if(Integer.parseInt(pathType.getSelectedValue()) 
                          == 7
                          || Integer.parseInt(pathType.getSelectedValue()) 
                          == 8
                          || Integer.parseInt(pathType.getSelectedValue()) 
                          == -1)
                    {
                      updateIp(false);
                      updateVlan(false);
                      updateStag(false);
                      showMacAddr(false);
                      showMulticastAging(true);
                      showFlapControl(true);
                      showLoopPrevention(true);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(false);
                        showIgmpQueryInterval(false);
                      }
                      showIgmpSnoopingFlags(false);
                    }
                  else if(Integer.parseInt(pathType.getSelectedValue()) 
                     == 3)
                    {
                      updateIp(false);
                      updateVlan(true);
                      updateStag(true);
                      showMacAddr(false);
                      showMulticastAging(true);
                      showFlapControl(true);
                      showLoopPrevention(true);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(true);
                        showIgmpQueryInterval(true);
                      }
                      showIgmpSnoopingFlags(true);
                    }
                  else if(Integer.parseInt(pathType.getSelectedValue()) 
                     == 2)
                    {
                      updateIp(true);
                      updateVlan(true);
                      updateStag(true);
                      showMacAddr(false);
                      showMulticastAging(false);
                      showFlapControl(false);
                      showLoopPrevention(false);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(false);
                        showIgmpQueryInterval(false);
                      }
                      showIgmpSnoopingFlags(false);
                    }
                  else if(Integer.parseInt(pathType.getSelectedValue()) 
                          == 1)
                    {
                      updateIp(false);
                      updateVlan(true);
                      updateStag(true);
                      showMacAddr(true);
                      showMulticastAging(false);
                      showFlapControl(false);
                      showLoopPrevention(false);
                      updateMacAddress(true);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(false);
                        showIgmpQueryInterval(false);
                      }
                      showIgmpSnoopingFlags(false);
                    }
                    else if(Integer.parseInt(pathType.getSelectedValue()) 
                          == 720901)
                    {
                      // Code 720901 shows the MAC row with its last three octets fixed and
                      // disables everything else it touches.
                      updateIp(false);
                      updateVlan(false);
                      updateStag(false);
                      showMacAddr(true);
                      showMulticastAging(false);
                      updateMacAddress(false);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(false);
                        showIgmpQueryInterval(false);
                      }
                      showIgmpSnoopingFlags(false);
                    }
                  else if(Integer.parseInt(pathType.getSelectedValue()) 
                          == 458757)
                    {
                      // Code 458757 shows the MAC row without calling updateMacAddress, so the MAC
                      // field keeps whatever text and lock state the previous selection left.
                      updateIp(false);
                      updateVlan(false);
                      updateStag(false);
                      showMacAddr(true);
                      showMulticastAging(false);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(false);
                        showIgmpQueryInterval(false);
                      }
                      showIgmpSnoopingFlags(false);
                    }
                    else
                    {
                      // Any other code enables VLAN, STAG and multicast aging and shows the MAC
                      // row.
                      updateIp(false);
                      updateVlan(true);
                      updateStag(true);
                      showMacAddr(true);
                      showMulticastAging(true);
                      if (!isSwVersionLessThan_1_13())
                      {
                        showUnicastAging(false);
                        showIgmpQueryInterval(false);
                      }
                      showIgmpSnoopingFlags(false);
                    }
                }
              }
          }
      }
    
    /**
     * If Flap Control is not supported under this build we return true
     */
    private boolean isSwVersionLessThan_1_11_4_209()
      {
        // Each helper re-reads the Device from the dialog's selection on every call, so results
        // follow the current selection. With no Device instance the helper returns false, which
        // treats the device as current software.
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_1_11_4_209(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }

    private boolean isSwVersionLessThan_1_12_1_100()
      {
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_1_12_1_100(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }

    private boolean isSwVersionLessThan_1_13()
      {
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_1_13(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }
    private boolean isSwVersionLessThan_1_14()
      {
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_1_14(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }
    private boolean isSwVersionLessThan_1_15()
      {
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_1_15(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }
    private boolean isSwVersionLessThan_2_0()
      {
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_2_0(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }
    private boolean isSwVersionLessThan_2_1()
      {
        CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
        if (dev != null && CZFWVersion.isCardSwVersion_LessThan_2_1(CZFWVersion.getDeviceVersion(dev)))
          return true;
        else
          return false;
      }
    private boolean isSwVersionLessThan_2_2_1_138()
    {
      CZFWBaseObject dev = dlg.getContext().getSelection(0).getInstance("Device");
      if (dev != null && CZFWVersion.isCardSwVersion_LessThan_2_2_1_138(CZFWVersion.getDeviceVersion(dev)))
        return true;
      else
        return false;
    }
    /**
     * Filled in the constructor with localized labels for each link kind, keyed by path-type code
     * strings.
     */
    private CZFWHashtable downlinkMap = new CZFWHashtable();
    private CZFWHashtable uplinkMap = new CZFWHashtable();
    private CZFWHashtable intralinkMap = new CZFWHashtable();
    private CZFWHashtable rlinkMap = new CZFWHashtable();
    
    private CZFWNumericTextField vlanId;
    private CZFWNumericTextField stagId;
    private JLabel vlanIdLabel;
    private JLabel stagIdLabel;
    private JLabel staticIpLabel;
    private CZFWIPTextField staticIp;
    private CZFWComboBox pathType;
    private JLabel typeLabel;
    /**
     * Source of the selected Device, the add/edit mode and the logical bridge whose ifIndex each
     * saved path gets.
     */
    private final CZSVlanBridgingPathDialog dlg;
    private CZFWMacAddressTextField macAddr;
    private JLabel macAddrLabel;
    private JLabel multicastAgingLabel;
    private CZFWNumericTextField multicastAging;
    /**
     * These fields and those below may stay null depending on device version and sub-type; the
     * enable helpers and setSpecialAttributeValues check them before use.
     */
    private JLabel flapControlLabel;
    private JLabel loopPreventionLabel;
    private CZFWComboBox flapControl;
    private CZFWComboBox loopPrevention;
    private JLabel unicastAgingLabel;
    private CZFWNumericTextField unicastAging;
    private JLabel igmpQueryIntervalLabel;
    private CZFWNumericTextField igmpQueryInterval;
    private JLabel igmpJoinAndLeaveLabel;
    private CZFWRadioButtonGroup igmpJoinAndLeaveBG;
    private JLabel igmpRespondToQueryLabel;
    private CZFWRadioButtonGroup igmpRespondToQueryBG;
    private JLabel igmpUseBridgeIpLabel;
    private CZFWRadioButtonGroup igmpUseBridgeIpBG;
    private CZFWIPTextField igmpCustomIpField;
    private JLabel igmpCustomIpLabel;
  }
