/*
 * Warning dialog that shows a time stamp failure message taken from the resource bundle and lets
 * the user refresh, overwrite or close. Refresh calls makeGetRequest and overwrite calls
 * makeModifyRequest(true) on the stored interface, and each then closes the dialog. Both
 * constructors make the dialog visible themselves.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.components.CZFWHtmlLabel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshOverwriteCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class CZSTimeStampErrorDialog extends CZFWSimpleDlg implements ActionListener {

   private CZSModifyOverwriteItf overwriteItf;
                  
   public CZSTimeStampErrorDialog(JDialog parent, CZSModifyOverwriteItf itf) {
      super(parent, 
            CZRResBundle.getString(
               "com.dorvovan.zms.cz.resources.",
               "properties.framework",
               "Warning"), 
         true, 
         null);

      // Stored before setVisible so the button handlers can use the interface once the dialog is
      // shown.
      overwriteItf = itf;
      
      setVisible(true);
   }
   
   public CZSTimeStampErrorDialog(JFrame parent, CZSModifyOverwriteItf itf) {
      super(parent, 
            CZRResBundle.getString(
               "com.dorvovan.zms.cz.resources.",
               "properties.framework",
               "Warning"), 
         true, 
         null);

      // Stored before setVisible for the same reason as in the JDialog constructor.
      overwriteItf = itf;
      
      setVisible(true);
   }

   /**
    * Supplies the refresh, overwrite and close buttons, with this dialog as their action listener.
    */
   protected CZFWStandardButtonSet getButtonSet() {
      return new CZFWRefreshOverwriteCloseButtonSet(this);
   }
   
   
   protected JPanel createContextPanel() {
      JPanel panel;
      Font optionPaneFont;
      Color color;
      String text;
      CZFWHtmlLabel label;
      
      panel = new JPanel();
      
      // grab a few things from the UI manager
      optionPaneFont = UIManager.getFont("OptionPane.font");
      color = UIManager.getColor("OptionPane.foreground");
      text = CZRResBundle.getString(
            "com.dorvovan.zms.cz.resources.",
            "properties.framework-errors",
            "TimeStampFailure");

      // The label uses the option pane's font and foreground colour, so the message looks like a
      // standard option pane message.
      label = new CZFWHtmlLabel(text, optionPaneFont, color);
      panel.add(label);
      
      return panel;
   }


   /**
    * Dispatches on the action command; the refresh button's command is "CZFWStdBtn-Update". Other
    * commands are ignored.
    */
   public void actionPerformed(ActionEvent e) {
      JButton source = (JButton)e.getSource();
      String command = e.getActionCommand();

      if (command.compareTo("CZFWStdBtn-Update") == 0) {
         refreshWasChosen();
      }
      else if (command.compareTo("CZFWStdBtn-Overwrite") == 0) {
         overwriteWasChosen();
      }
      else if (command.compareTo("CZFWStdBtn-Close") == 0) {
         closeWasChosen();
      }
   }


   private void refreshWasChosen() {
      Hashtable h = new Hashtable();

      overwriteItf.makeGetRequest();
      closeDialog();
   }

   
   private void overwriteWasChosen() {
      overwriteItf.makeModifyRequest(true);
      closeDialog();
   }


   /**
    * Drops the interface reference before the base class disposes the dialog.
    */
   public void dispose() {
      overwriteItf = null;
      super.dispose();
   }
}
