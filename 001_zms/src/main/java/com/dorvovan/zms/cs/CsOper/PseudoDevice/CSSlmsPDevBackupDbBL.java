/*
 * Backs up an SLMS CPE either to storage on the CPE (action1 8) or to this server (action1 9), as
 * isBackupOnCpe decides. For the server case, the user's remote name is parked in the remote
 * path's old value. The transfer then uses a name from getTmpFilename and the server's own FTP
 * credentials. renameBackupFile later moves that file from the TFTP directory into the CPE backup
 * directory under the parked name, and refuses any target outside that directory.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Provides business logic for backing up and restore files to/from SLMS devices If it's enabled,
 * backup and restore to a remote location also supported
 */
public class CSSlmsPDevBackupDbBL extends CSPDevBackupDbBL {

  protected void setAttrValues(CSPDevSysOperationsData data) {
    if (isBackupOnCpe(data))
    {
      data.setAction1(8);
      data.getFtpLogin().setOldValue(data.getFtpLogin().getCurrentValue());
      data.getFtpPassword().setOldValue(data.getFtpPassword().getCurrentValue());
      data.setlocalFilePath(getTmpFilename(data));
    }
    else
    {
      data.setAction1(9);

      // Only a non-empty user name is parked, so an empty one leaves the previous old value as it
      // was before the path is replaced by the temporary name.
      if (data.getRemoteFilePath() != null
          && data.getRemoteFilePath().getCurrentValue().length() > 0)
      {
        data.getRemoteFilePath().setOldValue(data.getRemoteFilePath().getCurrentValue());
      }
      data.setRemoteFilePath(getTmpFilename(data));

      data.setFtpLogin(CSBLOper.getFtpUser());
      data.setFtpPassword(CSBLOper.getFtpPassword());
    }
  }

  /**
   * @return the backup filename to the standard backup filename uploaded from SLMS devices
   */
  protected String getDefaultFilename(CSPDevSysOperationsData data) {
    PseudoDeviceHandle pDevH = (PseudoDeviceHandle) data.getEntityHandle()
        .getParentHandle();
    // Example: CPE id "cpe 7:2" gives "cpe-7-2_", then the month abbreviation, day, hour and
    // minute joined by underscores, then ".bkp"; spaces and colons become hyphens.
    SimpleDateFormat df = new SimpleDateFormat("MMM_dd_HH_mm");
    String date = df.format(new Date());
    String cpeId = pDevH.getCpeIdString();
    cpeId = cpeId.replace(' ', '-');
    cpeId = cpeId.replace(':', '-');

    StringBuffer filename = new StringBuffer(64);
    filename.append(cpeId).append('_');
    filename.append(date).append(".bkp");

    return filename.toString();
  }

  protected void renameBackupFile(CSPDevSysOperationsData data) {
    // Rename the backup from CPE to the name specified by the user
    File file = new File(getFileTransferBaseDir(), data.getRemoteFilePath().getCurrentValue());
   File target = new File(getCpeBackupDir(), data.getRemoteFilePath()
       .getOldValue());
   // Canonical paths resolve "..", so a parked name such as "../x" fails this check and the file
   // stays under its temporary name.
   if (!isInsideDir(new File(getCpeBackupDir(), "."), target))
   {
     return;
   }
   file.renameTo(target);
  }  

  private static boolean isInsideDir(File baseDir, File target) {
    try
    {
      String base = baseDir.getCanonicalPath();
      // The trailing separator stops a sibling such as "bkp2" from passing as inside "bkp".
      if (!base.endsWith(File.separator))
      {
        base = base + File.separator;
      }
      return target.getCanonicalPath().startsWith(base);
    }
    catch (IOException e)
    {
      return false;
    }
  }
  
  protected String getFileTransferBaseDir() {
    return CSBLOper.getTftpDir();
  }

}
