package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;

/**
 * 
 * Base simple dialog for the Dump/Restore dialogs.
 * 
 * 
 */

public abstract class CZSDRBaseSimpleDialog extends CZSimpleConfigDialog
{

   /**
    * Constructor when no preferences need to be specified, uses defaults.
    */
   public CZSDRBaseSimpleDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
   {
      // All four constructors pass the dumpRestore package prefix so resources come from this
      // service's bundles.
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.dumpRestore.", DEFAULT_PREFERENCES);
   }

   /**
    * Constructor when no preferences need to be specified, uses defaults.
    */
   public CZSDRBaseSimpleDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.dumpRestore.", DEFAULT_PREFERENCES);
   }

   /**
    * Constructor
    */
   public CZSDRBaseSimpleDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.dumpRestore.", preferences);
   }

   /**
    * Constructor
    */
   public CZSDRBaseSimpleDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.dumpRestore.", preferences);
   }

   /**
    * Does nothing
    */
   public void makeGetRequest()
   {

   }

   /**
    * Called after the user initiates a ok or apply. The changes represented by the Panel, keys, and selections will be sent to
    * the product.
    */
   public void makeModifyRequest( boolean forceModify)
   {
      // Request type 24 is sent; processServerResponse sends its reply to postModifyProcess.
      makeServerRequest(ZMSRequestTypes.DR_MODIFY, this);
   }

   /**
    * Called by the Service after a response from a request made by this dialog. Direct any response to their postProcess calls.
    * 
    * @param responseData
    *            Returned from a response from a request made via a call from this dialog
    */
   @Override
public void processServerResponse(BaseData responseData)
   {
      if (clientData != null)
      {
         // clientData is cast to Byte; types other than 24 and 26 are ignored.
         switch ((Byte)clientData)
         {
            case ZMSRequestTypes.DR_MODIFY:
               postModifyProcess(responseData);
               break;
            case ZMSRequestTypes.DR_ADD:
               postAddProcess(responseData);
               break;
         }
      }
   }

   // ---- Utility Functions used bt all the DR Derived Classes ----
   // ---- Extracted out of Panels ----

   /* method to sort the DataTable by filename and display the same in FileList */
   protected void sortAndDisplayData(Hashtable dataTableList, JList fileListComp)
   {
      DumpRestoreData restoreData;
      // Each entry is tagged to compare by saveAsFilename before Collections.sort uses its natural
      // ordering.
      Vector sortList = extractTableData("saveAsFilename", dataTableList);

      // sort the row list according to saveAsFilename
      Collections.sort(sortList);

      for (int j = 0; j < sortList.size(); j++)
      {
         // Entries are appended, so calling this twice duplicates the list contents.
         restoreData = (DumpRestoreData)sortList.elementAt(j);
         ((DefaultListModel)fileListComp.getModel()).addElement(restoreData.getFilename().getCurrentValueAsString());
      }
   }

   /* method to set the filenames of the sorted list on the FileList */
   protected void setDataOnFileList(Vector sortList, JList fileListComp)
   {
      DumpRestoreData restoreData;
      for (int i = 0; i < sortList.size(); i++)
      {
         // setElementAt requires the list model to already hold at least sortList.size() entries.
         restoreData = (DumpRestoreData)sortList.get(i);
         ((DefaultListModel)fileListComp.getModel()).setElementAt(restoreData.getFilename().getCurrentValue(), i);
      }
   }

   /* method to extract the data from DataTableList */
   protected Vector extractTableData(String compareBy, Hashtable dataTableList)
   {
      Vector sortList = new Vector();
      DumpRestoreData dumpData;
      Enumeration e = dataTableList.keys();
      while (e.hasMoreElements())
      {
         dumpData = (DumpRestoreData)dataTableList.get(e.nextElement());
         // This changes the sort key on the shared data objects, not on copies made here.
         dumpData.setSortBy(compareBy);
         sortList.add(dumpData);
      }
      return sortList;
   }

   /**
    * Sort keys other than "ipAddress" and "saveAsFilename" leave the list unchanged.
    */
   protected void sortTable(String sortBy, Hashtable dataTableList, JList fileListComp)
   {
      Vector sortList;

      try
      {
         if (sortBy.equals("ipAddress"))
         {
            sortList = extractTableData("ipAddress", dataTableList);
            Collections.sort(sortList);
            setDataOnFileList(sortList, fileListComp);
         }
         else if (sortBy.equals("saveAsFilename"))
         {
            sortList = extractTableData("saveAsFilename", dataTableList);
            Collections.sort(sortList);
            setDataOnFileList(sortList, fileListComp);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Returns the Service associated with this Tab.
    */
   protected CZSService getService()
   {
      return CZSDumpRestoreService.instance();
   }

   // Default dialog preferences
   static protected final CZBaseConfigDialog.Preferences DEFAULT_PREFERENCES = new CZBaseConfigDialog.Preferences(false, false, false, true, false, false);
}
