package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.io.File;
import java.io.IOException;

/**
 * This class extends the DRBaseCmd and adds some functionality
 * needed for deleteing files.
 *
 */
public class DRDeleteCmd extends DRBaseCmd {
  
  /**
   * Deletes the dump file and its restore copy while the device is locked.
   */
  public CommonResponseElement execute (CommonRequestElement reqElem) throws ZMSException
  {
		Debug.trace("DumpRestoreService", 2, "DRDeleteCmd.execute()...begin");
		
		CommonResponseElement respElem = new CommonResponseElement();		
		DumpRestoreData drData = (DumpRestoreData) reqElem.getData();
		respElem.setData(drData);
		
		// In order to delete a file, we have to lock the devicefrom which this file was downloaded
		boolean deviceLocked = false;
		CSDeviceData deviceData = null;
		
		// The lock is taken before the unique-key check. This way the flag is already set when
		// that check throws, and the finally block releases the lock.
		try {

			deviceData = extractDeviceData(drData);
			
			// Lock the device
			addDeviceLock(deviceData, false, Long.toString(transId));
			deviceLocked = true;

			String uniqueKey = drData.getUniqueKey().getCurrentValueAsString();
			if (uniqueKey == null) {
				respElem.addChild(drData);
				Debug.trace("DumpRestoreService", 1, "Invalid unique key value...");
				throw new ZMSException("DR_INVALID_FILE_KEY");
			}
      // The dump file is deleted first. If that fails, the exception skips deleteRestoreCopy and
      // the restore copy is kept.
      deleteFile(uniqueKey);
			deleteRestoreCopy(drData);

			respElem.addChild(drData);
			respElem.getStatus().setStatus(OperationStatus.SUCCESS);
			respElem.getStatus().setErrorName("DR_DELETE_SUCCESS");
		}
		catch(ZMSException zmsExp) {
			throw zmsExp;
		}
		catch (Exception exp) {
			Debug.katch("DumpRestoreService", exp);
			throw new ZMSException("DR_DELETE_FAILURE");
		}
		finally {
			// always remove the lock if we took one
			if (deviceLocked)
				removeDeviceLock(deviceData, transId);
			
		}
		Debug.trace("DumpRestoreService", 2, "DRDeleteCmd.execute()...end");
		return respElem;
		  
  }  // end of execute()
	
	
	/**
	 * Deletes the file specified.
	 * 
	 * @param fileUniqueKey The key that is used to locate this file
	 *
	 * @throws ZMSException If the file cannot be removed
	 */
	protected void deleteFile(String fileUniqueKey) throws ZMSException  
	{
		Debug.trace("DumpRestoreService", 2, "deleteFile.execute()...begin");
		try {

		File deleteFile = new File(fileUniqueKey);
		// Rejects keys that resolve outside tftpdBaseDir, including paths that climb out with
		// "..". An IOException from canonicalisation ends up as DR_DELETE_FILE_FAILED.
		if (!isWithinBaseDir(DRResMgr.resHandle.getValue("tftpdBaseDir"), deleteFile)) {
			Debug.trace("DumpRestoreService", 1, "Invalid unique key value...");
			throw new ZMSException("DR_INVALID_FILE_KEY");
		}
    if (!deleteFile.delete()) {
			Debug.trace("DumpRestoreService", 1, "DumpRestore failed to delete dump file...");
			throw new ZMSException("DR_DELETE_FILE_FAILED");
		}

		}
		catch (ZMSException zmsExp) {
			throw zmsExp;
		}
		catch (Exception e) {
			Debug.trace("DumpRestoreService", 1, "DumpRestore failed to delete dump file...");
			throw new ZMSException("DR_DELETE_FILE_FAILED");
			}
		Debug.trace("DumpRestoreService", 2, "deleteFile.execute()...end");
	} //end deleteFile
  

	/**
	 * Deletes the restore copy (corresponding to a Dump file) specified by the dump filename.
	 * 
	 * @param drData DumpRestoreData whose name identifies the dump file
	 *
	 * @throws ZMSException If the name is missing or the copy cannot be removed
	 */
	protected void deleteRestoreCopy(DumpRestoreData drData) throws ZMSException {  
		Debug.trace("DumpRestoreService", 2, "deleteFile.deleteRestoreCopy()...begin");

		StringBuffer restoreFilename = new StringBuffer("");
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		String name = drData.getName().getCurrentValueAsString();
		File restoreFile = null;
		
    // Keep the name up to the third underscore
    if(name != null) {
			// The name is cut just before its third underscore and ".txt" is appended. For
			// example, "a_b_c_d" becomes "a_b_c.txt", which is then placed directly after
			// tftpdBaseDir.
			int firstSep = name.indexOf("_");
			int secSep = name.indexOf("_", firstSep + 1);
			int thirdSep = name.indexOf("_", secSep + 1);
			restoreFilename.append(name.substring(0,thirdSep));
			restoreFilename.append(".txt");

			// Delete the corresponding restore copy too
			restoreFile = new File(new StringBuffer().append(tftpdBaseDir).append(restoreFilename.toString()).toString());
			try {
				if (!isWithinBaseDir(tftpdBaseDir, restoreFile)) {
					Debug.trace("DumpRestoreService", 1, "name attribute does not identify a dump file.");
					throw new ZMSException("DR_INVALID_DELETE_NAME");
				}
				Debug.trace("DumpRestoreService", 3, 
					new StringBuffer().append("Deleting restore copy too...").append(restoreFile.getAbsolutePath()).toString());
				// A missing restore copy is not an error. The result of delete() is not checked.
				if ( restoreFile.exists() ) {
					Debug.trace("DumpRestoreService", 3, 
						new StringBuffer().append("Deleting restore copy too...").append(restoreFile.getAbsolutePath()).toString());
					restoreFile.delete(); 
				}
			} catch(ZMSException zmsExp) {
				throw zmsExp;
			} catch(Exception e) {
				Debug.katch("DumpRestoreService", e);
				throw new ZMSException("DR_DELETE_RESTORE_COPY_FAILED");
			}
		}
		else {
			Debug.trace("DumpRestoreService", 1, "name attribute not specified and is null.");
			throw new ZMSException("DR_INVALID_DELETE_NAME");
		}
		Debug.trace("DumpRestoreService", 2, "deleteFile.deleteRestoreCopy()...end");
	} //end deleteRestoreCopy

	/**
	 * Tells whether the file lies inside the given base directory.
	 */
	private static boolean isWithinBaseDir(String baseDir, File file) throws IOException {
		// A null base directory becomes "", whose canonical path is the current working directory.
		// Canonical paths resolve ".." and symbolic links before the prefix test.
		String basePath = new File(baseDir == null ? "" : baseDir).getCanonicalPath();
		// The trailing separator stops a sibling such as "/base2/x" from matching a base of
		// "/base".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

} //end class
