/*
 * Edits the line group settings behind a selected physical port: reboot and revert flags, each
 * with a timer, and a standby Tx flag that appears only when isStandbyTxSupported allows it.
 * createHandle builds the line group handle once from the first selected physical.
 * processServerResponse copies the returned line group data into the widgets, and
 * updateDataObjectFromPanel copies the widgets back. Changing either checkbox calls
 * propertyChange, which enables each timer field only while its checkbox is selected.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

public class CZSLineRedundancyPanel extends CZPeerConfigPanel implements PropertyChangeListener
{
   private static final String PANEL_NAME = "LineRedundancy";
   /**
    * Built by createHandle on first use and reused afterwards, so it always reflects the physical
    * selected at that time.
    */
   private LineGroupHandle handle;

   // Special applicability hashtable to select which attributes are displayed
   private static Hashtable APPLICABILITY = null;

   // GUI attributes
   private CZFWCheckBox redReboot;
   private CZFWCheckBox revertReboot;
   private CZFWCheckBox standbyTx;
   /**
    * These timer fields are enabled only while the matching checkbox is selected; propertyChange
    * keeps that in step.
    */
   private CZFWNumericTextField redTimerTf;
   private CZFWNumericTextField revertTimerTf;


   public CZSLineRedundancyPanel(int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME, "properties.ethernetPort", getApplicability(), op, container);
   }

   protected BaseHandle createHandle()
   {
      if (handle == null)
      {
         // The line group key is narrowed to int, and the group and device come from the
         // physical's entity handle.
         CSPhysicalData phyData = (CSPhysicalData) context.getFirst().getData();
         EntityHandle phyHandle = phyData.getEntityHandle();
         handle = new LineGroupHandle(phyHandle.getGroup(), (int) phyData.getLineGroupKey().getCurrentValue(),
                  (DeviceHandle) phyHandle.getHandle("Device"));
      }
      return handle;
   }


   protected void addAttributes()
   {
      // Grid rows: 0 holds the reboot checkbox, label and timer, 1 holds the revert checkbox,
      // label and timer, and 2 holds standby Tx when it is supported.
      this.setDisplayIfNoAttributes(true);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.BOTH;
      c.insets = new Insets(5, 5, 0, 5);

      c.gridx = 0;
      c.gridy = 0;
      redReboot = new CZFWCheckBox("true", "false", this.getString("lineRedReboot"), this.getString("lineRedReboot"));
      add(redReboot, c);
      // Only the two timer checkboxes get this listener; standby Tx has no timer to enable.
      redReboot.addAttributeChangeListener(this);

      c.gridx = 1;
      add(new CZFWLabel(this.getString("lineRedRebootTimer"), false), c);

      c.gridx = 2;
      redTimerTf = new CZFWNumericTextField(10,10);
      add(redTimerTf, c);

      // next row....
      c.gridx = 0;
      c.gridy = 1;
      revertReboot = new CZFWCheckBox("true", "false", this.getString("lineRedRevert"), this.getString("lineRedRevert"));
      add(revertReboot, c);
      revertReboot.addAttributeChangeListener(this);

      c.gridx = 1;
      add(new CZFWLabel(this.getString("lineRedRevertTimer"), false), c);

      c.gridx = 2;
      revertTimerTf = new CZFWNumericTextField(10,10);
      add(revertTimerTf, c);

      // MXK support standbyTx
      if (this.isStandbyTxSupported())
      {
         c.gridx = 0;
         c.gridy = 2; 
         // standbyTx stays null when unsupported, and the null checks in the update methods depend
         // on that.
         standbyTx =
                  new CZFWCheckBox("true", "false", this.getString("standbyTx"), this
                           .getString("standbyTx"));
         add(standbyTx, c);
      }
   }

   protected void updateDataObjectFromPanel(BaseData dataObject)
   {
      // Only line group data is written. A timer is set only when its flag is selected, so
      // clearing a flag leaves the object's previous timer value untouched.
      if (dataObject.getHandle().getTypeAsString().equals("LineGroup"))
      {
         CSLineGroupData lgData = (CSLineGroupData) dataObject;
         lgData.setLineRedRebootFlag(redReboot.isSelected());
         if (redReboot.isSelected())
         {
            lgData.setLineRedRebootTimer(redTimerTf.getInteger());
         }

         lgData.setLineRedRevertFlag(revertReboot.isSelected());
         if (revertReboot.isSelected())
         {
            lgData.setLineRedRevertTimer(revertTimerTf.getInteger());
         }
         if (standbyTx != null) {
            lgData.setLineRedStandbyTxFlag(standbyTx.isSelected());
         }
      }
   }

   protected BaseData createTestData()
   {
      CSLineGroupData dataObj = new CSLineGroupData();
      dataObj.createAllAttributes();
      return dataObj;
   }

   public void processServerResponse(BaseData requestData)
   {
      super.processServerResponse(requestData);
      if (requestData.getHandle().getTypeAsString().equals("LineGroup"))
      {
         CSLineGroupData lgData = (CSLineGroupData) requestData;
         // Timer text is filled in whether or not its flag is set.
         redTimerTf.setText(String.valueOf(lgData.getLineRedRebootTimer()));
         if (lgData.getLineRedRebootFlag())
         {
            redReboot.setValueAsSelected("true");
         }
         else
         {
            redReboot.setValueAsSelected("false");
         }

         revertTimerTf.setText(String.valueOf(lgData.getLineRedRevertTimer()));
         if (lgData.getLineRedRevertFlag())
         {
            revertReboot.setValueAsSelected("true");
         }
         else
         {
            revertReboot.setValueAsSelected("false");
         }
         
         if (standbyTx != null) {
            if (lgData.getLineRedStandbyTxFlag()) {
               standbyTx.setValueAsSelected("true");
            } else {
               standbyTx.setValueAsSelected("false");
            }
         }
      }
   }

   public void propertyChange(PropertyChangeEvent evt)
   {
      // Any event re-evaluates both checkboxes, whichever one changed.
      if (redReboot.isSelected())
      {
         redTimerTf.setEnabled(true);
      }
      else
      {
         redTimerTf.setEnabled(false);
      }

      if (revertReboot.isSelected())
      {
         revertTimerTf.setEnabled(true);
      }
      else
      {
         revertTimerTf.setEnabled(false);
      }
      
   }
   
   /**
    * Built from an empty line group data object with all attributes on the first call, then shared
    * by every instance of the panel.
    */
   private static Hashtable getApplicability()
   {
      if (APPLICABILITY == null) {
         CSLineGroupData d = new CSLineGroupData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }
   
   private boolean isStandbyTxSupported()
   {
      // Requires both an uplink card accepted by isMxkUplinkCard and a device version not below
      // 2.0. Any exception while reading the selection or version is logged, and the method
      // returns false, so the checkbox is not shown.
      try {
         CZFWBaseObject phyObj  = context.getFirst();
         CSPhysicalData phy  = (CSPhysicalData)phyObj.getData();
         CardHandle cardH = (CardHandle) phy.getEntityHandle().getHandle("Card");
         String version = CZFWVersion.getDeviceVersion(phyObj.getParentInstance("Device"));
         if ( TypeUtils.isMxkUplinkCard(cardH) && 
              !CZFWVersion.isCardSwVersion_LessThan_2_0(version)) {
            return true;
         }
      } catch (Exception e) {
         Debug.trace("ConfigService", 1, e+" occurred trying to determine if line-red standbyTx is supported.");
      }
      return false;
   }

}
