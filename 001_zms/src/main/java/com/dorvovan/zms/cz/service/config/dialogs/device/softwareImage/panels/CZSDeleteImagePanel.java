/*
 * Defines the delete-image panel of a device configuration dialog. addAttributes registers two
 * attributes with the CZConfigPanel base. The first is a text field bound to sysSwLocalFilePath,
 * which names the file to delete; the second is an enum text field that turns the integer
 * sysSwStatus into a localized message. It then calls addingComplete once every attribute is in
 * place.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * This is the panel where the user deletes images on the selected device.
 */
public class CZSDeleteImagePanel extends CZConfigPanel
{

   /**
    * Panel name key passed to the base constructor together with the properties.deleteImage
    * resource key.
    */
   private static final String PANEL_NAME_KEY = "DeleteImage";
   
	public CZSDeleteImagePanel(Map p_applicability, int p_operation, CZFWPanelContainer p_container)
   {
      super(PANEL_NAME_KEY, "properties.deleteImage", p_applicability, p_operation, p_container);       
   }

   protected void addAttributes()
   {
      CZFWTextField tf = new CZFWTextField(19, 64);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("sysSwLocalFilePath"), tf, getPanelName(), getString("LocalFilePath"));
      addAttribute(ta);
      
      Hashtable ht = new Hashtable();
      
      // Status codes 1 to 5 all map to the same DeleteUnknown text, and only 6, 7 and 8 get their
      // own messages; a code outside 1 to 8 has no entry in the table.
      ht.put(new Integer(1), getString("DeleteUnknown"));
      ht.put(new Integer(2), getString("DeleteUnknown"));
      ht.put(new Integer(3), getString("DeleteUnknown"));
      ht.put(new Integer(4), getString("DeleteUnknown"));
      ht.put(new Integer(5), getString("DeleteUnknown"));
      ht.put(new Integer(6), getString("DeleteFileNotFound"));
      ht.put(new Integer(7), getString("DeleteFileInUse"));
      ht.put(new Integer(8), getString("DeleteSuccessful"));
      
      CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
      CZFWEnumValueTextAttribute eva = new CZFWEnumValueTextAttribute(new ZInteger("sysSwStatus"), etf, 
                                                                         getPanelName(), getDisplayString("DeleteStatus"), 2);
      addAttribute(eva);
      
      // Called last, after both attributes have been added.
      addingComplete();
   }
   
}
