/*
 * Builds the CPE configuration-manager panel for pseudo devices from four framework attributes:
 * group, traps enabled, specific config file and specific download path. A property listener on
 * the group attribute drives the other three. A non-null group other than "0" enables them and
 * fills in defaults; null or "0" disables and blanks them. The default download path is built from
 * the context's first object, its Device parent and its physical data, and falls back to an empty
 * string whenever a piece is missing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Customization of CZConfigPanel to display/edit the Cpe Cfg Mgr Attributes  
 * for a pseudodevice object
 *
 */
public class CZSCpeCfgMgrPanel extends CZConfigPanel 
{  
  public CZSCpeCfgMgrPanel( Map attrList, CZFWPanelContainer container, CZFWContext context)
  {
    super( "cpeCfgMgr", "properties.pseudoDevice", attrList, 0, container, context);
  }

  @Override
  public boolean isAValidPanelType(String objType)
  { 
    // Limits this panel to object types that TypeUtils reports as pseudo devices.
    return TypeUtils.isPseudoDevice( objType);
  }

  @Override
  protected void addAttributes() 
  {
    // cpe manager group
    CZFWNumericTextField ntf = new CZFWNumericTextField(10, 5);
    CZFWTextAttribute ntfa = new CZFWTextAttribute( 
        new ZInteger("cpeMgrGroup"), ntf, getPanelName(), getString("cpeMgrGroup"), 
        3);
    // Each edit of the group triggers GroupChangeListener, which rewrites and enables or disables
    // the three attributes added after it.
    ntfa.addPropertyChangeListener( new GroupChangeListener());
    
    addAttribute( ntfa);
    
    // spacer line
    addSeparator();
    
    // traps enabled
    HashMap hmap = new HashMap();
    // 1 and 2 are also the values GroupChangeListener writes: 1 when a group is set, 2 when it is
    // cleared.
    hmap.put(new Integer(1), (getString("Enabled")));
    hmap.put(new Integer(2), (getString("Disabled")));

    CZFWComboBox cb = new CZFWComboBox( hmap);
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( 
        new ZInteger("cpeMgrTrapsEnabled"), cb, getPanelName(), getString("cpeMgrTrapsEnabled"));
    addAttribute( cba);

    // specific config file
    CZFWTextField tf = new CZFWTextField( 20, 32);
    CZFWTextAttribute tfa = new CZFWTextAttribute( 
        new ZString("cpeSpecificCfgFile"), tf, getPanelName(), getString("cpeSpecificCfgFile"), 
        3);
    addAttribute( tfa);

    // specific download path
    tf = new CZFWTextField( 25, 40);
    tfa = new CZFWTextAttribute( 
        new ZString("cpeSpecificDnldPath"), tf, getPanelName(), getString("cpeSpecificDnldPath"), 
        3);
    addAttribute( tfa);    
  }

  /**
   * Special listener for the cpeMgrGroup change
   */
  private class GroupChangeListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      // The new value is cast to String; null and "0" both count as no group.
      String cpeMgrGroup = (String) evt.getNewValue();
      if (cpeMgrGroup != null && ! cpeMgrGroup.equals("0"))
      {
        // enable traps, set specific config fields
        CZFWBaseAttribute attr = getAttribute("cpeMgrTrapsEnabled");
        // The attribute value is set first and then pushed into its control, so the visible field
        // shows the new value before the control's enabled state changes.
        attr.setValue( String.valueOf( 1), false);
        attr.setComponentValueFromAttribute(); 
        attr.setEnabled(true);
        
        attr = getAttribute("cpeSpecificCfgFile");
        // A group assignment always resets the specific config file to "backup.cfg", overwriting
        // any earlier entry.
        attr.setValue( "backup.cfg", false);
        attr.setComponentValueFromAttribute(); 
        attr.setEnabled(true);
        
        attr = getAttribute("cpeSpecificDnldPath");
        attr.setValue( getDefaultDnldPath(), false);
        attr.setComponentValueFromAttribute(); 
        attr.setEnabled(true);
      }
      else
      {
        // disable traps, clear specific config fields
        CZFWBaseAttribute attr = getAttribute("cpeMgrTrapsEnabled");
        attr.setValue( String.valueOf( 2), false);
        attr.setComponentValueFromAttribute(); 
        attr.setEnabled(false);
        
        attr = getAttribute("cpeSpecificCfgFile");
        attr.setValue( "", false);
        attr.setComponentValueFromAttribute(); 
        attr.setEnabled(false);
        
        attr = getAttribute("cpeSpecificDnldPath");
        attr.setValue( "", false);
        attr.setComponentValueFromAttribute(); 
        attr.setEnabled(false);
      }
    }

    /**
     * Walks from the context's first object up to its Device parent. It returns "" if context, the
     * object, the Device parent, either data object or the device IP is null.
     */
    private String getDefaultDnldPath()
    {
      if (context == null) return "";
      
      CZFWBaseObject phyObj = context.getFirst();
      
      if (phyObj == null) return "";
      
      // need to build pattern	
	    // <DeviceIP>/<Card>/<Port>/<SubPort>/<ifType>
      
      // get the device obj, physical obj, and port handle
      CZFWBaseObject devObj = phyObj.getParentInstance( "Device");
      CSPhysicalData phyData = (CSPhysicalData) phyObj.getData();

      if (devObj == null || phyData == null) return "";
      
      CSDeviceData devData = (CSDeviceData) devObj.getData();
      if (devData == null || devData.getDeviceIP() == null) return "";

      // Bond ports use IP/name-ifType in place of the card/port/subport pattern.
      if(phyData.getTypeAsString().equals("EFMBond_Physical") ||
          phyData.getTypeAsString().equals("N2NBond_Physical"))
      {
        return devData.getDeviceIP().getCurrentValueAsString() + "/" + 
          phyData.getName().getCurrentValueAsString() + "-" +
          phyData.getIfTypeString();
      }
      
      PhysicalHandle portH = (PhysicalHandle) phyData.getHandle();

      // get card, port, subport
      int subPort = 0;
      // subPort stays 0 except on GPON ONU ports. For example, card handle 3, IfTypePortId 2 and
      // ONU handle 7 give "<ip>/3/2/7/<ifType>".
      int port = phyData.getIfTypePortId().getCurrentValue();
      if(portH.getTypeAsString().equals("GponOnu_Physical"))
      {
        // on gpon, sub port is index
        subPort = phyData.getHandle().getHandleId();
      }
      // The card number is the handle id of the Card handle found through the port's
      // PhysicalHandle.
      int card = portH.getHandle("Card").getHandleId();

      return devData.getDeviceIP().getCurrentValueAsString() + "/" + 
      card + "/" + port + "/" + subPort + "/" +
      phyData.getIfTypeString();
    }
  }


}
