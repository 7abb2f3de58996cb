package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52CChanProtGroup;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * CZSProtCChanPanel extends CZSCChanTableSelectionPanel class for v52 protection shelves. There is an extra drop down
 * selection attribute for choosing protection group (group 1 and group 2) and a labeled button for switching to
 * standby. There are 2 extra attributes for fetching protection status and status cause in case the shelf is in group 1
 * role.
 *
 */
public class CZSProtCChanPanel extends CZSCChanTableSelectionPanel
{
   /**
    * Returns a new instance of CZSProtCChanPanel.
    *
    * @param container
    *           CZFWComponentContainer instance
    * @param cchanContainer
    *           CZSCChanContainer instance. The cchans set in this container are used in the modify cchan feature
    *           found in the Attributes panel.
    */
   public CZSProtCChanPanel(CZFWComponentContainer container, CZSCChanContainer cchanContainer)
   {
      super(container, cchanContainer, "Protection");
   }

   /**
    * Overrides the CZSCChanPanel method to update the group1Complete flag for available group 1 CChans and also to set
    * the availability status in the CChan Protection group drop down in the Attributes panel. Only group 1 CChans can
    * be put into group 1 for protection.
    *
    * @param complete
    *           flag indicating whether the CChan fetch for group 1 port type is complete.
    * @see CZSCChanPanel
    */
   @Override
   public void setGroup1Complete(boolean complete)
   {
      // The flag is stored before the null-cell check, so it is kept even when the table has no
      // cell to update.
      group1Complete = complete;
      //case that are no cchans in table (not even the *New* CChan Line ...
      if (getCell() == null)
      {
         return;
      }		
      // A completed fetch that leaves the current cell outside group 1 removes group 1 from the
      // drop down. While the fetch is still running, group 1 stays offered.
      if (complete && !getCell().isGroup1())
      {
         // only group 1 cchans can be placed in group 1
         ((CZSv52CChanProtGroup)getAttribute("protectionGroup").getPanelComponent())
                                                                                    .setGroup1Available(false);
      }
      else if (!complete)
      {
         // can put into group 1 because fetch not complete.
         ((CZSv52CChanProtGroup)getAttribute("protectionGroup").getPanelComponent())
                                                                                    .setGroup1Available(true);
      }
   }

   /**
    * Overrides the CZSCChanPanel method to set the switchBtn object to null. This object is used in the objectSet()
    * method to set enable or disable the button based on whether the CZSCChanTableCell is an active group 2 cchan.
    *
    * @see CZSCChanPanel
    */
   @Override
   public void dispose()
   {
      // The button is cleared before the superclass disposes, so it is not held after the panel is
      // gone.
      switchBtn = null;
      super.dispose();
   }

   /**
    * Overrides the CZSCChanPanel method to display cchans only when the cell's object exists.
    */
   @Override
   protected boolean willDisplay(CZSCChanTableCell cell)
   {
      // Rows whose object does not exist are not displayed in this panel.
      return cell.objectExists();
   }

   /**
    * Overrides the CZSCChanPanel method to add protection group combo box selection, a labeled switch to standby button
    * and attributes for getting protection status/status cause if group 1 is active.
    */
   @Override
   protected void addAttributes()
   {
      // Add combobox cchan line selection attribute
      add(new CZFWComboBoxAttribute(new ZInteger("protectionGroup"),
                                    new CZSv52CChanProtGroup(), "",
                                    getContainer().getDisplayString("Prot_Group")));
      
      // Add Modify Button
      addModifyButton();

      // Add Switch To Standby button
      switchBtn = addButton("switchTo.gif", "Switch_to_Standby", new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            switchToStandby();
         }
      }, 15);

      // Make protection status attribute
      createProtectionStatus();
      // Both combo boxes start at -1. Neither map has a -1 entry, so this is the same "no status"
      // value that objectSet() uses for a hidden status.
      setProtectionStatus(-1, -1);
      
      // Finish up the addition
      addingComplete();
   }

   /**
    * Overrides the CZSCChanPanel method to enable the switch to standby button based on whether the active Cchan is in
    * group 2. Also displays the protection status and protection cause values if the CChan Role is group 1.
    */
   @Override
   protected void objectSet()
   {
      // Switch to standby is enabled only for a cell that is both in group 2 and active. getCell()
      // is assumed non-null here, unlike in setGroup1Complete().
      switchBtn.setEnabled(getCell().isGroup2() && getCell().isActive());
      CZSCChanTableCell cell = getCell();
      if (cell.isGroup1())
      {
         ((CZSv52CChanProtGroup)getAttribute("protectionGroup").getPanelComponent())
                                                                                    .setGroup1Available(true);
         // -1 in either field means the status was not fetched. The panel is shown only when both
         // values are known.
         if (cell.getProtStatus() != -1 && cell.getProtStatusCause() != -1)
         {
            showProtectionStatus(true);
            setProtectionStatus(cell.getProtStatus(), cell.getProtStatusCause());
         }
         else
         {
            // The values are reset before hiding, so a later show does not display stale values
            // from another cell.
            setProtectionStatus(-1, -1);
            showProtectionStatus(false);
         }
      }
      else
      {
         setProtectionStatus(-1, -1);
         showProtectionStatus(false);
      }
   }

   /**
    * Switches the cchan to standby by changing its role and issuing the modify request.
    */
   private void switchToStandby()
   {
      // The old role value is set to 1 and the new role to 3, so the modify request carries this
      // role change.
      getModifiedCChan().getRole().setOldValue(1);
      getModifiedCChan().setRole(3);
      modifyCChan();
   }

   /**
    * Displays the protection status and protection status cause attribute panels depending on the flag passed in.
    */
   private void showProtectionStatus(boolean show)
   {
      // Attributes are added to or removed from the list together with the panel's visibility. The
      // contains checks keep repeated calls from adding duplicates or failing on a missing entry.
      statusPanel.setVisible(show);
      if (show)
      {
         if (!getAttributes().contains(statusAttr))
         {
            getAttributes().add(statusAttr);
         }
         if (!getAttributes().contains(statusCauseAttr))
         {
            getAttributes().add(statusCauseAttr);
         }
      }
      else
      {
         if (getAttributes().contains(statusAttr))
         {
            getAttributes().remove(statusAttr);
         }
         if (getAttributes().contains(statusCauseAttr))
         {
            getAttributes().remove(statusCauseAttr);
         }
      }
   }

   /**
    * Overrides the CZSCChanPanel method to prevent setting the cchan role from group 2 to group 1. Only issue the
    * switch action request for this transition.
    */
   @Override
   protected void modifyCChan()
   {
      // cannot change role from group 2 to group 1 without action request.
      if (getAttribute("protectionGroup").getType().hasChanged())
      {
         ZInteger protVal = (ZInteger)getAttribute("protectionGroup").getType();
         // A combo value of 2 whose old value is 4 is the group 2 to group 1 change. It is refused
         // here, and no modify request is sent.
         if ((protVal.getCurrentValue() == 2) && (protVal.getOldValue() == 4))
         {
            CZFWOptionDialog.showError(getParent(), "Cannot Set to Group 1 from Group 2");
            return;
         }
      }
      super.modifyCChan();
   }

   /**
    * Creates the protection status and protection status cause attributes
    */
   private void createProtectionStatus()
   {
      // Create the status attribute (down or up)
      HashMap statusMap = new HashMap();
      // The combo keys match the values passed to setProtectionStatus(): 1 for up and 2 for down.
      statusMap.put(new Integer(2), getDisplayString("Down"));
      statusMap.put(new Integer(1), getDisplayString("Up"));
      statusAttr =
         new CZFWComboBoxAttribute(new ZInteger("status"), new CZFWComboBox(statusMap), "",
                                   getContainer().getDisplayString("Prot_Status"), 2);
      // Capping the maximum size at the preferred size stops the layout from stretching the combo
      // box.
      statusAttr.getPanelComponent().setMaximumSize(statusAttr.getPanelComponent().getPreferredSize());

      JPanel statusAttrPanel = new JPanel(new GridBagLayout());
      GridBagConstraints constr = new GridBagConstraints();
      constr.anchor = GridBagConstraints.EAST;
      constr.insets = new Insets(0, 5, 2, 2);
      constr.gridx = 0;
      statusAttrPanel.add(statusAttr.getAttributeLabel(), constr);
      constr.gridx = 1;
      statusAttrPanel.add(statusAttr.getPanelComponent(), constr);

      // create the status cause attribute

      HashMap statusCauseMap = new HashMap();
      statusCauseMap.put(new Integer(1),
                         getDisplayString("EstConfirmReceived"));
      statusCauseMap.put(new Integer(2),
                         getDisplayString("EstIndicationReceived"));
      statusCauseMap.put(new Integer(3),
                         getDisplayString("RelIndicationReceived"));
      statusCauseAttr =
         new CZFWComboBoxAttribute(new ZInteger("statusCause"), new CZFWComboBox(
                                                                                statusCauseMap), "",
                                   getContainer().getDisplayString("Prot_Status_Cause"), 2);
      statusCauseAttr.getPanelComponent().setMaximumSize(statusCauseAttr.getPanelComponent().getPreferredSize());
      // statusCauseAttrPanel is never added to anything. The cause label and combo go into
      // statusAttrPanel on row 1, under the status row.
      JPanel statusCauseAttrPanel = new JPanel(new GridBagLayout());
      constr.gridx = 0;
      constr.gridy = 1;
      statusAttrPanel.add(statusCauseAttr.getAttributeLabel(), constr);
      constr.gridx = 1;
      statusAttrPanel.add(statusCauseAttr.getPanelComponent(), constr);

      // make the superset protection attribute panel.
      statusPanel = new JPanel();
      statusPanel.add(statusAttrPanel);

      // add it into the original(this) panel.
      add(Box.createRigidArea(new Dimension(5, 0)));
      add(statusPanel);
      // The panel starts hidden. objectSet() shows it only for group 1 cells with a known status.
      statusPanel.setVisible(false);
   }

   /**
    * Set a status and statusCause into the CZFWComboBoxAttributes
    */
   private void setProtectionStatus(int status, int statusCause)
   {
      CZFWComboBox cb = (CZFWComboBox)statusAttr.getPanelComponent();
      // The selection is made by the string form of the number, for example 1 becomes "1".
      cb.setValueAsSelected(Integer.toString(status));
      cb = (CZFWComboBox)statusCauseAttr.getPanelComponent();
      cb.setValueAsSelected(Integer.toString(statusCause));
   }

   /**
    * Switch to standby button
    */
   private JButton switchBtn;

   /**
    * Indicates whether the group 1 CChans have been fetched
    */
   private boolean group1Complete = false;

   /**
    * Protection group attribute status attribute for group 1 Cchan
    */
   private CZFWComboBoxAttribute statusAttr;

   /**
    * Protection group attribute status cause attribute for group 1 Cchan
    */
   private CZFWComboBoxAttribute statusCauseAttr;

   /**
    * Protection panel that contains status and status need to be hidden when the shelf is not in group 1
    */
   private JPanel statusPanel;
}
