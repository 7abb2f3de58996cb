/*
 * Lists the files of one directory. The path of the first request element picks the folder: if it
 * contains a known marker token, the matching TFTP or FTP location, or a subfolder of it, replaces
 * the path. After checks that the folder exists and is a directory, each entry becomes a
 * CSFileData element of the response.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSFileData;

import java.io.File;

public class CSFileBL extends CSBLOper
{

	protected void listOper()
		throws ZMSException
	{
		CSFileData dir = (CSFileData)request.getCommonRequestElement(0).getData();
		ZString zPath = dir.getPath();
		boolean   bshpDnld = false;
		// An absent or empty path skips all listing and throws instead.
		if(zPath != null && zPath.getCurrentValue().length() != 0){
			File dirToReadFile = dir.getFile();
			String dirName = dirToReadFile.getPath();
			// "TFTP_DIR" must be tested before "FTP_DIR" because every path holding "TFTP_DIR"
			// also contains "FTP_DIR".
			if(dirName.indexOf("TFTP_DIR") >= 0){
				dirToReadFile = new File(CSBLOper.getTftpDir());
			}
			else if(dirName.indexOf("FTP_DIR") >= 0){
				dirToReadFile = new File(CSBLOper.getFtpDir());
			}
			else if(dirName.indexOf("BACKUP_DIR") >= 0){
				dirToReadFile = new File(
						CSBLOper.getTftpDir() + "dumprestore/");
			}
			else if(dirName.indexOf("FILE_DNLD_DIR") >= 0){
				dirToReadFile = new File(
						CSBLOper.getTftpDir() + "filedownload/");
			}
			else if(dirName.indexOf("BSHP_SW_DNLD_DIR") >= 0){
				bshpDnld = true;
				dirToReadFile = new File(
						CSBLOper.getFtpDir() + "BitstormHP/");
			}
			if(! dirToReadFile.exists()){
				throw new ZMSException(dirToReadFile.toString() + " does not exist.");
			}		

			if(! dirToReadFile.isDirectory()){
				throw new ZMSException(dirToReadFile.toString() + " is not a directory.");
			}
			File[] files = dirToReadFile.listFiles();
			for(int i = 0; i < files.length; i++){
				// For the BitstormHP folder only non-empty "HP_" files are kept: "HP_x.bin"
				// passes, while "HP_x.sum", "foo.bin", a subdirectory or a zero-length file are
				// skipped.
				if(bshpDnld == true){
					// Only non-empty "HP_" image files, skipping checksum files
					String bshpFileName = files[i].getName();
					if(files[i].isDirectory()
							|| bshpFileName.endsWith("sum")
							|| ! bshpFileName.startsWith("HP_")){
						continue;
					}
					long size = files[i].length();
					if(size <= 0){
						continue;
					}
				}
				CSFileData fileData = new CSFileData(files[i]);
				response.addCommonResponseElement(new CommonResponseElement(fileData));
			}
		}
		else{
			throw new ZMSException("Can't list files when path is undefined.");
		}
	}
}
