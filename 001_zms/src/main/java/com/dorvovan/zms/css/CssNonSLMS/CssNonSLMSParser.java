package com.dorvovan.zms.css.CssNonSLMS;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSSyntaxException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Reads a non-SLMS update file: a fixed header of labelled lines, then a data section handed to a
 * CssDataParser over the same reader.
 */
public class CssNonSLMSParser {
  /**
   * The Object that reads the file to be processed.
   */
  private LineNumberReader reader;

  /**
   * Contains data about the file being processed.
   */
  private NonSlmsUpdateInfo updateInfo;

  /**
   * Creates a new CssNonSLMSParser with the given update data.
   * 
   * @param updateData
   *          Contains data about the update to process.
   * @exception CSSException
   *              if the update file is not found
   */
  public CssNonSLMSParser(NonSlmsUpdateInfo updateData) throws CSSException {
    this.updateInfo = updateData;
    try {
      // The reader is opened here and closed only by parse(), so every instance must be parsed
      // once to release the file.
      File csFile = new File(updateData.getFilename().getCurrentValue());
      reader = new LineNumberReader(new FileReader(csFile));
    } catch (FileNotFoundException fExp) {
      Debug.trace("ConfigSyncService", 1, "Update File " + updateData.getFilename().getCurrentValue() + " Not Found");
      Debug.katch("ConfigSyncService", fExp);
      throw new CSSException("CSS_UPDATE_FILE_NOT_FOUND");
    }
  }

  /**
   * Parses the update information for the update being processed. Returns the
   * CssDevice object containing the configuration info read from the
   * update file.
   */
  public com.dorvovan.zms.css.CssNonSLMS.device.CssDevice parse() throws CSSException {
    CssDevice deviceInfo = null;
    try {
      // The header must be read first because the data parser continues from the reader's current
      // position.
      updateInfo.setCssFileHeader(parseCssHeader());
      CssDataParser dataParser = getDataParser();
      deviceInfo = dataParser.parseCssData();
    } catch (Exception e) {
      // catch and propagate up
      Debug.trace("ConfigSyncService", 1, "An unrecoverable error occurred");
      Debug.katch("ConfigSyncService", e);
      throw new CSSException("CSS_READ_FILE_DATA");
    } finally {
      try {
        reader.close();
      } catch (IOException exp) {
        Debug.trace("ConfigSyncService", 1, "Error closing configSync file");
        Debug.katch("ConfigSyncService", exp);
      }
    }
    return deviceInfo;
  }

  /**
   * Returns the CssDataParser used to parse the data section of the file.
   */
  private CssDataParser getDataParser() {
    return CssTableParser.getInstance(updateInfo, reader);
  }

  /**
   * Parses the header information from the file into a new CssFileHeader and
   * returns it.
   * 
   * @exception IOException
   *              if there is an error reading the file.
   * @exception CSSSyntaxException
   *              if there is a syntax error in the file.
   */
  private CssFileHeader parseCssHeader() throws IOException, CSSSyntaxException {
    // Expects nine "label: value" lines in a fixed order followed by one ignored line. Each value
    // is the text after the first colon, or the whole line if it has no colon. If the file ends
    // early, readLine returns null and the next line throws NullPointerException, which parse()
    // reports as a read error.
    String line = null;
    // create a new header
    CssFileHeader csInfo = new CssFileHeader();

    try {
      line = reader.readLine();    
      // Read the name of the file
      csInfo.setFileName(line.substring(line.indexOf(':') + 1).trim());

      line = reader.readLine();
      // Read the creation date for the file
      String date = line.substring(line.indexOf(':') + 1).trim();

      line = reader.readLine();
      // Read the creation time for the file
      String time = line.substring(line.indexOf(':') + 1).trim();
      // set the file creation time
      csInfo.setFileCreationTime(date, time);

      line = reader.readLine();
      // Read the CS type for the file
      csInfo.setCsType(getCsType(line.substring(line.indexOf(':') + 1).trim()));

      line = reader.readLine();
      // Read the device version for the file
      csInfo.setDeviceVersion(line.substring(line.indexOf(':') + 1).trim());

      line = reader.readLine();
      // Read the Mib Filename for the file
      csInfo.setMibFileName(line.substring(line.indexOf(':') + 1).trim());

      line = reader.readLine();
      // Read the Mib version for the file
      csInfo.setMibVersion(line.substring(line.indexOf(':') + 1).trim());

      line = reader.readLine();
      // Read the system OID for the file
      csInfo.setSystemOid(line.substring(line.indexOf(':') + 1).trim());

      line = reader.readLine();
      // Read the Device IP address for the file
      csInfo.setDeviceIpAddress(line.substring(line.indexOf(':') + 1).trim());

      // throw away the next line
      reader.readLine();
    } catch (NumberFormatException e) {
      Debug.trace("ConfigSyncService", 1, "Syntax error in file header information");
      Debug.katch("ConfigSyncService", e);
      throw new CSSSyntaxException("Syntax error in file header information");
    }
    return csInfo;
  }

  /**
   * Converts the CS Type into an integer representation.
   * 
   * @param csTypeString
   * @return always 1
   */
  private int getCsType(String csTypeString) {
    return 1;
  }

}
