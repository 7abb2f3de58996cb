/*
 * Builds the form used to add a pseudo device under a selected physical port, then copies what was
 * entered into a CSPseudoDeviceData. addAttributes lays out Swing controls on a GridBagLayout. The
 * GPON port and traffic profile rows are added only for a "GponOnu_Physical" selection, and the
 * two port-mapping combo boxes only when the CZFWVersion check on the parent device returns false.
 * setSpecialAttributeValues reads whichever controls exist and falls back to fixed codes for
 * absent or disabled ones. Two listeners keep enablement consistent: the CPE manager checkbox
 * toggles the IP field against the other controls, and the ports-mapped box toggles the
 * mapping-type box. addAttributes must run first, because commTf is read with no null check.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSGtpTemplateTreeSelector;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Customization of CZConfigPanel to display/edit the Cpe Attributes  
 * for a Physical object
 *
 */
public class CZSAddPseudoDevicePanel extends CZConfigPanel 
{  

  /**
   * Set only in addAttributes. gponPortTf and gtpSelection stay null unless the selection is a
   * GPON ONU port, and portsMappedCB and mappingTypeCB stay null when the version check fails, so
   * every reader null-checks them.
   */
  private JCheckBox useCpeMgrCB;
  private CZFWIPTextField ipTf;
  private CZFWTextField commTf;
  private CZFWTextField gponPortTf;
  private CZSGtpTemplateTreeSelector gtpSelection;
  private CZFWComboBox portsMappedCB;
  private CZFWComboBox mappingTypeCB;

  public CZSAddPseudoDevicePanel( Map attrList, CZFWPanelContainer container, CZFWContext context)
  {
    super( "PseudoDeviceAdd", "properties.pseudoDevice", attrList, 1, container, context);
  }



  /**
   * Returns true unconditionally, so this panel is shown for any selection, with no object-type
   * test.
   */
  @Override
  public boolean displayPanel()
  { 
    return true;
  }



  @Override
  protected void addAttributes() 
  {
    GridBagLayout layout = new GridBagLayout();
    this.setLayout(layout);

    GridBagConstraints c = new GridBagConstraints();

    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5,5,0,5);

    c.gridwidth = 2;
    c.gridx = 0;
    c.gridy = 0;
    useCpeMgrCB = new JCheckBox( getString("cpeMgr"), false);

    // default to checked
    useCpeMgrCB.setSelected( true);
        
    // The listener is attached after the box is already selected, so this initial state fires no
    // event; ipTf's starting disabled state is set by hand below to match.
    useCpeMgrCB.addActionListener( new useCpeMgrActionListener());
    this.add( useCpeMgrCB, c);


    // Selection 0 is the physical object that gets the pseudo device; its Device parent supplies
    // the software version and the secure-FTP setting used further down.
    BaseData phy = context.getSelection(0).getData(); 
    CZFWBaseDevice devObj =
      (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");


    if(phy.getTypeAsString().equals( "GponOnu_Physical"))
    {
      c.gridwidth = 1;
      c.gridx = 0;
      c.gridy++;
      
      this.add(new CZFWLabel( getString("gponPortId"), false), c);
      c.gridx = 1;
      
      // base gpon port on index + 500
      gponPortTf = new CZFWTextField(5, String.valueOf(500 + phy.getHandle().getHandleId()) , 4);
      // For example, handle id 12 yields "512". The field is read-only, and
      // setSpecialAttributeValues parses it back with Integer.parseInt.
      gponPortTf.setReadOnly(true);
      this.add(gponPortTf, c);
    
      c.gridwidth = 1; 
      c.gridx = 0;
      c.gridy++;
      this.add(new CZFWLabel(getString("gponTrafficProfile"), false), c);
      c.gridx = 1;
      gtpSelection = new CZSGtpTemplateTreeSelector(getContainer().getParentDialog(), devObj);
     
      gtpSelection.useTemplates( false);
      this.add(gtpSelection, c);
    }

    c.gridwidth = 1;
    c.gridx = 0;
    c.gridy++;
    this.add( new CZFWLabel( getString("cpeIp"), false), c);
    c.gridx = 1;
   ipTf = new CZFWIPTextField();
   // Disabled to agree with the checkbox's starting checked state; only unchecking it re-enables
   // this field.
   ipTf.setEnabled(false);
    
    this.add( ipTf, c);

    c.gridwidth = 1;
    c.gridx = 0;
    c.gridy++;
    this.add( new CZFWLabel( getString("communityString"), false), c);
    c.gridx = 1;

    String defaultCpeCommunity = "";
    commTf = new CZFWTextField(10, defaultCpeCommunity, 64);    
    // The empty default passed to the constructor is replaced at once by the default community
    // string from NWSUtils.
    commTf.setText( NWSUtils.getDefaultCpeCommunityString());
    this.add( commTf, c);
    // When the version check returns true, both mapping combo boxes stay null and
    // setSpecialAttributeValues stores 9 and 3.
    if (!CZFWVersion.isCardSwVersion_LessThan_2_1_214(CZFWVersion.getDeviceVersion(devObj)))
    {
      
      c.gridwidth = 1;
      c.gridx = 0;
      c.gridy++;    
      JLabel portsMappedLbl = new JLabel(getString("portsMapped") + ":");     
      // The keys are the codes that are saved. setSpecialAttributeValues runs Integer.parseInt on
      // the selected value, so that value must be a numeric string.
      Map map = new HashMap();
      map.put(new Integer(3), getString("fullCompression"));
      map.put(new Integer(4), getString("someCompression"));
      map.put(new Integer(9), getString("noCompression"));

      portsMappedCB = new CZFWComboBox(map);
      portsMappedCB.setTextAsSelected(getString("fullCompression"));
      // Registered here, inside the same block that creates mappingTypeCB, so that box exists
      // before any user change reaches the listener.
      portsMappedCB.addActionListener(new portsMappedListener());
      this.add( portsMappedLbl, c);
      c.gridx++;
      this.add( portsMappedCB, c);
      
      c.gridwidth = 1;
      c.gridx = 0;
      c.gridy++;
      JLabel mappingTypeLbl = new JLabel(getString("portMappingType") + ":");     
      map = new HashMap();
      map.put(new Integer(4), getString("secure"));
      map.put(new Integer(3), getString("normal"));
      mappingTypeCB = new CZFWComboBox(map);
      // The starting mapping type follows the device's sysSecureFtp current value: 1 selects
      // secure, any other value selects normal.
      if( ((CSDeviceData)devObj.getData()).getSysSecureFtp().getCurrentValue()==1)
      {
        mappingTypeCB.setTextAsSelected(getString("secure"));
      }
      else
      {
        mappingTypeCB.setTextAsSelected(getString("normal"));
      }
      this.add( mappingTypeLbl, c);
      c.gridx++;
      this.add( mappingTypeCB, c);
    }
  }
  
  /**
   * The argument must be a CSPseudoDeviceData, otherwise the cast throws ClassCastException.
   * Fields are copied from the controls created in addAttributes.
   */
  public void setSpecialAttributeValues( BaseData dataObject)
  {
      CSPseudoDeviceData cpe = (CSPseudoDeviceData) dataObject;      
      
      if (useCpeMgrCB == null || !useCpeMgrCB.isSelected())      
      {
        cpe.setCpeIp( ipTf.getText());
      }
      else
      {
        // cpeMgr option selected, set
        // ip to 0.0.0.0
        cpe.setCpeIp( "0.0.0.0");
      }
      
      cpe.setCpeComm( commTf.getText());
      
      if (gponPortTf != null)
      {
        // Unlike the GTP parse below, this one is not wrapped; the text is the read-only value
        // generated in addAttributes.
        cpe.setCpeGponPort( Integer.parseInt( gponPortTf.getText().trim()));
      }
      
      if( gtpSelection != null)
      {
        try
        {
          // Empty or non-numeric selector text, or any other exception, stores GTP 0.
          cpe.setCpeGtp( Integer.parseInt(gtpSelection.getText().trim()));
        }
        catch (Exception e)
        {
          cpe.setCpeGtp(0);
        }     
      } 
      // A box that is absent, or disabled because CPE manager is unchecked, stores 9, the key
      // labelled noCompression.
      if(portsMappedCB!= null && portsMappedCB.isEnabled())
      {
        cpe.setCpePatPortsMapped(Integer.parseInt(portsMappedCB.getSelectedValue()));
      }
      else
      {
        cpe.setCpePatPortsMapped( 9);
      }
      // A box that is absent or disabled, whether by the checkbox or by portsMappedListener at
      // index 0, stores 3, the key labelled normal.
      if(mappingTypeCB!= null && mappingTypeCB.isEnabled())
      {
        cpe.setCpePatMappingType(Integer.parseInt(mappingTypeCB.getSelectedValue()));
      }
      else
      {  
        cpe.setCpePatMappingType( 3);
      }
      
  }

  /**
   * Special listener so we can disable the ip address textfield
   * when the "cpe manager" checkbox is selected
   */
  private class useCpeMgrActionListener implements ActionListener
  {
    /**
     * Checked disables the IP field and enables the optional controls; unchecked does the reverse.
     * The null checks skip controls that addAttributes did not create.
     */
    public void actionPerformed( ActionEvent e) 
    {
      JCheckBox useCpe = (JCheckBox) e.getSource();

      if ( useCpe.isSelected())
      {
        ipTf.setEnabled( false);
        if(mappingTypeCB!=null)
        {
          mappingTypeCB.setEnabled(true);
        }
        if(portsMappedCB!=null)
        {
          portsMappedCB.setEnabled( true);
        }
        if(gponPortTf != null)
        {
          gponPortTf.setEnabled( true);
        }
        if( gtpSelection != null)
        {
          gtpSelection.setEnabled( true);
        }
        
      }
      else
      {
        ipTf.setEnabled( true);
        if(mappingTypeCB!=null)
        {
          mappingTypeCB.setEnabled(false);
        }
        if(portsMappedCB!=null)
        {
          portsMappedCB.setEnabled( false);
        }
        if(gponPortTf != null)
        {
          gponPortTf.setEnabled( false);
        }
            
        
        if( gtpSelection != null)
        {
          gtpSelection.setEnabled( false);
        }
        
      }
    }
  }
  
  private class portsMappedListener implements ActionListener
  {
    /**
     * Index 0 disables the mapping-type box and any other index enables it; which label sits at
     * index 0 depends on CZFWComboBox's ordering of the map.
     */
    public void actionPerformed( ActionEvent e) 
    {
      JComboBox cb = (JComboBox) e.getSource();
      int portsMappedIndex = cb.getSelectedIndex();
      if(portsMappedIndex == 0)
      {
        mappingTypeCB.setEnabled(false);
      }
      
      else
      {
       mappingTypeCB.setEnabled(true);
      }
      
    }

  }
}
