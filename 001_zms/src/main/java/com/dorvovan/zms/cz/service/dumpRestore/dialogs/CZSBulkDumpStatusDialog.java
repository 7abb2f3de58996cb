package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * This class creates a Dialog for status, when backup configuration is performed on multiple devices. Whenever an
 * update is received it is processed and the status is displayed accordingly.
 * 
 * 
 */

public class CZSBulkDumpStatusDialog extends CZFWSimpleDlg implements CZSServiceResponseListener, ActionListener, Runnable
{

   /**
    * Creates the status dialog with one row per device and shows it.
    */
   public CZSBulkDumpStatusDialog(JDialog parent, Vector deviceData, Vector backupConfigData)
   {
      // The title is looked up through the static getString because instance methods cannot be
      // used before super returns.
      super(parent, getString("BulkStatusDialogTitle"), false, "BulkBackupConfigStatus");

      backupConfigDataList = backupConfigData;
      addRowsToTable(backupConfigData, deviceData);
      setSize(450, 400);

      // Throws if backupConfigData is empty; at least one entry is required for the label.
      DumpRestoreData dumpData = (DumpRestoreData)backupConfigDataList.get(0);

      label.setText(getString("DisplayBackupStatus") + " '" + dumpData.getFilename().getCurrentValue() + "' " + getString("InProgress"));

      setVisible(true);
   }

   /**
    * Responds to ActionEvent. Closes the dialog when Close is chosen.
    */
   public void actionPerformed(ActionEvent e)
   {
      JButton source = (JButton)e.getSource();
      String str = e.getActionCommand();

      if (str.compareTo("CZFWStdBtn-Close") == 0)
      {
         closeWasChosen();
      }
   }

   /**
    * Sets visibility of the Dialog.
    */
   @Override
public void setVisible(boolean visible)
   {
      if (visible)
      {
         if (imageManager == null)
         {
            imageManager = new Thread(this);
         }

         imageManagerStatus = false;
         // Thread.start may only be called once per Thread, so showing the same dialog a second
         // time throws IllegalThreadStateException.
         imageManager.start();

         if (!isModal())
         {
            super.setVisible(visible);
         }
         else
         {
            // For a modal dialog this calls the override again, which restarts the same thread.
            setVisible(true);
         }

         paint(this.getGraphics());
      }
      else
      {
         if (isModal())
         {
            setVisible(false);
         }
         super.setVisible(false);
         // Setting the flag ends the animation loop in run within one sleep interval.
         imageManagerStatus = true;
      }
   }

   public void closeWasChosen()
   {
      setVisible(false);
      // The parent must be a CZSBulkDumpDialog; the cast fails otherwise.
      registerToDispose(this); // Dispose on server
      ((CZSBulkDumpDialog)getParent()).receivedPanelResponse();
   }

   /**
    * Performs the actions necessary to free all allocated resources.
    */
   public void dispose()
   {
      // Invoke the parent to dispose
      super.dispose();
   }

   /**
    * Returns the Button Set for this dialog. This should be overridden by subclasses for particular Button Sets.
    */
   protected CZFWStandardButtonSet getButtonSet()
   {
      return new CZFWCloseButtonSet(this);
   }

   /**
    * Receive command responses from the service
    */
   public void update(CZSServiceResponse response)
   {
      ((CZSBulkDumpDialog)getParent()).receivedPanelResponse();
      BaseResponse resp = response.getResponse();
      BaseResponseElement respElem = null;
      BaseData data = null;

      Integer next = null;
      Iterator iter = resp.getKeys();
      while (iter.hasNext())
      {
         next = (Integer)iter.next();
         respElem = resp.getResponseElement(next);
         data = response.getData(next);

         // Status 1 counts as success; every other value is shown as failed.
         if (respElem.getStatus().getStatus() == OperationStatus.SUCCESS)
         {
            statusStr = getString("BackupSuccessful");
         }
         else
         {
            statusStr = getString("BackupFailed");
         }
         processStatus(data, statusStr);
      }
   }

   /**
    * This method is parse the BaseData and find the row in table which was updated and change status.
    */
   private synchronized void processStatus(BaseData data, String statusStr)
   {
      int row = 0;
      int i = 0;
      // If no handle matches, row ends equal to the list size and setValueAt is given a row past
      // the table end.
      while ((i < backupConfigDataList.size()) && (!data.getHandle().equals(((BaseData)backupConfigDataList.get(i)).getHandle())))
      {
         row++;
         i++;
      }

      DefaultTableModel model = (DefaultTableModel)table.getModel();
      // Column 1 holds the status text; column 0 is the device name.
      model.setValueAt(statusStr, row, 1);

      if (!(statusStr.equals(getString("BackupInProgress"))))
      {
         // The final label and fixed icon are only set once no row still reads "in progress".
         if (isDownloadComplete())
         {
            label.setText(getString("BackupComplete"));
            imageManagerStatus = true;
            // images is filled by run on the animation thread; this relies on that thread having
            // started first.
            label.setIcon(images[0]);
         }
      }
   }

   /**
    * Creates the context(main) Panel for the dialog.
    * 
    * @return A panel containing the unique part of the dialog.
    */
   protected JPanel createContextPanel()
   {
      JPanel contextPanel = new JPanel();
      contextPanel.setLayout(new BoxLayout(contextPanel, BoxLayout.Y_AXIS));
      table = new CZFWTable();
      table.setBackground(contextPanel.getBackground());
      table.setEditable(false);

      table.addColumn(getString("DeviceName"), 0);
      table.addColumn(getString("BackupStatus"), 1);

      JScrollPane scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollPane.setAlignmentX(LEFT_ALIGNMENT);

      label = new JLabel();
      label.setAlignmentX(LEFT_ALIGNMENT);

      contextPanel.add(Box.createVerticalStrut(4));
      contextPanel.add(label);
      contextPanel.add(Box.createVerticalStrut(4));
      contextPanel.add(scrollPane);

      // Created for its effect on the table; the reference is not kept.
      new CZFWTableDataCollector(table, this);
      return contextPanel;
   }

   /**
    * Animates the status icon until the backups are complete or the dialog is hidden.
    */
   public void run()
   {
      int i = 0;
      images = new ImageIcon[2];
      images[0] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");
      images[1] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "nothing.gif");
      int length = images.length;
      // Alternates two icons once a second: with length 2, i goes 0, 1, 0, 1.
      while (!imageManagerStatus)
      {
         label.setIcon(images[i]);

         try
         {
            Thread.sleep(1000);
         } 
         catch (InterruptedException e)
         {
         }

         if (i == (length - 1))
            i = 0;
         else
            i++;
      }
   }

   /**
    * Add set of rows to Table.
    */
   private void addRowsToTable(Vector backupConfigDataList, Vector deviceDataList)
   {
      Vector rows = new Vector();
      Vector row;
      DumpRestoreData backupData;

      for (int i = 0; i < deviceDataList.size(); i++)
      {
         // Rows are paired by index, so backupConfigData must be at least as long as
         // deviceDataList.
         backupData = ((DumpRestoreData)backupConfigDataList.get(i));
         row = new Vector(2);
         row.addElement(deviceDataList.get(i));
         row.addElement(getString("BackupInProgress"));

         rows.addElement(row);
      }
      table.addRows(rows);
   }

   /**
    * Returns the localized dump string for the given key.
    */
   private static String getString(String key)
   {
      return CZRResBundle.getString("com.dorvovan.zms.cz.service.dumpRestore.", "properties.dump", key);
   }

   private boolean isDownloadComplete()
   {
      String val = "";
      int cols = table.getColumnCount();
      int rows = table.getRowCount();

      DefaultTableModel model = (DefaultTableModel)table.getModel();
      boolean isComplete = true;
      for (int row = 0; row < rows; row++)
      {
         for (int col = 0; col < cols; col++)
         {
            val = (String)model.getValueAt(row, col);
            // The cast assumes every cell, including the device column, holds a String.
            if (val.equals(getString("BackupInProgress")))
            {
               isComplete = false;
               break;
            }
         }
      }
      return isComplete;
   }

   /**
    * Most recently received backup status string.
    */
   String statusStr = getString("BackupInProgress");
   private CZFWTable table;
   private Vector backupConfigDataList;
   private JLabel label;
   protected ImageIcon[] images;
   private Thread imageManager;
   private boolean imageManagerStatus;
}
