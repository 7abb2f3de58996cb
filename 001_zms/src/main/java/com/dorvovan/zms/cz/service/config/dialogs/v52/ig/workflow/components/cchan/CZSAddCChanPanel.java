/*
 * Builds the side panel for adding a channel: a logical channel id field, protection group and
 * role combo boxes, and an add button, all labelled from the container's display strings. The
 * panel is offered only for table cells whose link exists but whose object does not. Once the
 * attributes are added, the id field listens to the role combo so that choosing the standby role
 * locks the id. In view mode no listener is attached.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52CChanProtGroup;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52CChanRole;

import java.beans.PropertyChangeEvent;

public class CZSAddCChanPanel extends CZSCChanTableSelectionPanel
{
     public CZSAddCChanPanel(CZFWComponentContainer container, CZSCChanContainer cchanContainer)
     {
        super(container, cchanContainer, "Add");
     }
     
     /**
      * Group 1 is offered in the protection group combo only while it is not complete, so passing
      * true hides it and false brings it back.
      */
     public void setGroup1Complete(boolean complete)
     {
         ((CZSv52CChanProtGroup)getAttribute("protectionGroup").getPanelComponent()).setGroup1Available(!complete);
     }
     
     protected boolean willDisplay(CZSCChanTableCell cell)
     {
         return cell.linkExists() && !cell.objectExists();
     }
     
     protected void addAttributes()
     {
        add(new LogicalChanIdAttribute(this, getContainer().getDisplayString("Logical_Chan_Id")));
        add(new CZFWComboBoxAttribute(new ZInteger("protectionGroup"), 
                                      new CZSv52CChanProtGroup(), 
                                      "", 
                                      getContainer().getDisplayString("Prot_Group")));                                      
        add(new CZFWComboBoxAttribute(new ZInteger("channelRole"), 
                                      new CZSv52CChanRole(), 
                                      "", 
                                      getContainer().getDisplayString("Role")));                                      
        addAddButton();
        addingComplete();
        
        ((LogicalChanIdAttribute)getAttribute("logicalChannelId")).setRoleAttribute(getAttribute("channelRole"));
     }
     
     /**
      * Nothing is refreshed here when an object is set.
      */
     protected void objectSet()
     {
     }

     private static class LogicalChanIdAttribute extends CZFWTextAttribute
     {
         public LogicalChanIdAttribute(CZSAddCChanPanel panel, String label)
         {
            super(new ZInteger("logicalChannelId"), new CZFWNumericTextField(3, 5), "", label);
            _panel = panel;
         }
         
         public void setRoleAttribute(CZFWBaseAttribute role)
         {
            // In view mode the id keeps whatever read-only state it already has, because no
            // listener is ever attached.
            if(_panel.getContainer().isView())
            {
                return;
            }
            
            role.addPropertyChangeListener(this);
         }
         
         // The logical channel id cannot be edited for a standby channel
         public void propertyChange(PropertyChangeEvent e)
         {
            // The new value is compared with a string constant, so choosing any other role makes
            // the id editable again.
            setReadOnly(e.getNewValue().equals(STANDBY));
         }
         
         private static final String STANDBY = "2";
         /**
          * Held only to ask the container whether the dialog is in view mode.
          */
         private final CZSAddCChanPanel _panel;
     }
}
