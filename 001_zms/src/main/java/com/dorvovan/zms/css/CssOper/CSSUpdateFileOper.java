package com.dorvovan.zms.css.CssOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class reads an update file, parses it and stores
 * the information in the CSSUpdateFileData class
 */
public class CSSUpdateFileOper {

    /**
     * Basic constructor.
     *
     * @param reader the reader the update file is read from
     */
    public CSSUpdateFileOper(BufferedReader reader) {
        this.reader = reader;
    }


    /**
     * Parses the whole file in one pass. Any exception, including an early end of file that gives
     * a null line, is reported as CSS_FILE_SYNTAX_ERROR with the line count reached.
     */
    public CSSUpdateFileData parseUpdateFile()  throws CSSException {

        CSSUpdatedRecordData recordData;
        CSSUpdatedAttributeData attrData;
        try {
            // skip the initial delimiter
            readLine();
            this.fileData = readFileData(this.reader);
            // after file data is read, should always be single delimiter
            while( readLine().equals( BEGIN_RECORD )) {
                Debug.trace("ConfigSyncService", 3, "Reading new record");
                // At this point the delimiters are not retrieved.
                recordData = readRecordData( this.reader );
                // after reading record data, should always be a single begin delimiter
                // if there is another begin dilim, the next portion of the file is attrs
                String line;
                
                line = readLine();
                while (!line.equals(END_RECORD)) {
                    // Each line read here is an attribute id. For the OMCI ids,
                    // readOmciCommandsData has already read through the terminating line, which
                    // must not be read again.
                    attrData =readAttrData(line, reader);
                    recordData.addUpdatedAttribute( attrData );
                     if( line.equals(ME_OMCI_CMDS)) {
                       // The ME OMCI block ends at #EndRecord, which has already been read, so the
                       // record is closed.
                       line = END_RECORD;
                       continue;
                    } else if( line.equals(GEN_OMCI_CMDS)) {
                       // The generic OMCI block reads up to and including its parent-ME id line,
                       // so that id is passed back in as the next attribute to parse.
                       line = GENERIC_PARENT_ME;
                       continue;
                    }else if( line.equals(SPEC_OMCI_CMDS)) {
                       // Same as the generic case, using the specific parent-ME id line.
                       line = SPECIFIC_PARENT_ME;
                       continue;
                    }
                    line = readLine();// read next line;
                }

                // add the record to the file data
                this.fileData.addUpdatedRecord( recordData );
            }

            

        } catch (Exception e) {
            Debug.trace("ConfigSyncService", 1, "Exception reading delimiters from update file at line " + lineNumber);
            Debug.katch("ConfigSyncService", e );
            throw new CSSException("CSS_FILE_SYNTAX_ERROR");
        } 

        Debug.trace("ConfigSyncService", 3, "CSS File Data created");
        return this.fileData;
    }
  

    /**
     * Expects to read header information from the reader and returns
     * it in a CSSUpdateFileData object
     */
    private CSSUpdateFileData readFileData(BufferedReader reader ) throws CSSException {

        CSSUpdateFileData fd = new CSSUpdateFileData();
        try {

            fd.setDate(readLine());
            fd.setTime(readLine());

            // Example: "#Version 2.1" sets version 2.1, and the device IP is read from the next
            // line. Without the marker, version 1.0 is used and this line is taken as the device
            // IP.
            String version = readLine();
            if (version.indexOf(VERSION) < 0) {
                fd.setVersion("1.0");
                fd.setDeviceIP(version);
            } else {
                StringTokenizer st = new StringTokenizer(version);
                st.nextToken(); //skip VERSION
                version=st.nextToken();
                fd.setVersion(version);
                fd.setDeviceIP(readLine());
            }
            Debug.trace("ConfigSyncService", 3, "Update file version " + fd.getVersion());

            fd.setSysObjId(readLine());
            return fd;
        } catch ( IOException ioe) {
            Debug.trace("ConfigSyncService", 1, "Exception reading file data from file");
            throw new CSSException("CSS_READ_FILE_DATA");
        }
    }


    /**
     * Expects to read the ssps and lg_id for the update file and store
     * them in the recordData object.
     */
    private CSSUpdatedRecordData readRecordData(BufferedReader reader ) throws CSSException {

        CSSUpdatedRecordData rd = new CSSUpdatedRecordData();
        try {
            
            rd.setName(readLine()); // read name
            // The line needs at least four tokens, for shelf, slot, port and subport. A fifth
            // token requires a sixth, or NoSuchElementException is raised and reported as
            // CSS_PARSE_SSPS.
            StringTokenizer st = new StringTokenizer( readLine() ); // read ssps
            rd.setShelf(st.nextToken());
            rd.setSlot(st.nextToken());
            rd.setPort(st.nextToken());
            rd.setSubPort(st.nextToken());
            if (st.hasMoreElements()) {
                rd.setIfType(st.nextToken());
                rd.setIfTypeExt(st.nextToken());
            }
            // This line is either the action or an lgId; only when it is an lgId does the action
            // follow on the next line.
            String line = readLine(); // lgId or "Delete" or "Add" or "Modify"
            // if not delete or add
            if (line.equals("Add") || line.equals("Delete") || line.equals("Modify")) {
                rd.setAction(line);
            } else {
                rd.setLgId(line);
                line = readLine(); //action "Delete" or "Add"
                rd.setAction(line);
            }
            
            line = readLine(); // timestamp
            rd.setTimestamp(line);

            return rd;

       } catch ( NoSuchElementException nse) {
           Debug.trace("ConfigSyncService", 1, "Exception parsing shelf slot port subport in update file");
            throw new CSSException("CSS_PARSE_SSPS");
       } catch ( IOException ioe) {
            Debug.trace("ConfigSyncService", 1, "Exception reading record data from update file");
            Debug.katch("ConfigSyncService", ioe );
            throw new CSSException("CSS_READ_RECORD_DATA");
       }
    }


    /**
     * Reads the attribute information from the update file
     */
    private CSSUpdatedAttributeData readAttrData(String attrId, BufferedReader reader )
        throws CSSException {

        String line;

        if (attrId.equals(ME_OMCI_CMDS) || attrId.equals(GEN_OMCI_CMDS) || attrId.equals(SPEC_OMCI_CMDS))
            return  readOmciCommandsData(attrId, reader);
        //
        // attr processing branch
        //
        CSSUpdatedAttributeData ad = new CSSUpdatedAttributeData();
        ad.setId(attrId);
        try {
            line = readLine();
            // One blank line before #BeginInstance is allowed and skipped.
            if( line.length() == 0) {
                // should be the key, first get the line in case it is not there
                line = readLine();
            }

            if (!line.equals(BEGIN_INSTANCE)) {
                Debug.trace("ConfigSyncService", 1, "CSS---Error reading attribute data");
                throw  new CSSException("CSS_READ_RECORD_DATA");
            };
            line = readLine();
            while (!line.equals(END_INSTANCE)) {
                ad.addInstanceValue(line);
                line = readLine();
            }
            // The value is the single line right after #EndInstance.
            line = readLine();
            ad.setValue(line);
            return ad;

        } catch (IOException e) {
            Debug.trace("ConfigSyncService", 1, "CSS--- Exception reading update file attr info");
            Debug.katch("ConfigSyncService", e );
            throw new CSSException("CSS_READ_RECORD_DATA");
        }
    }


    private CSSUpdatedAttributeData readOmciCommandsData(String attrId,  BufferedReader reader )
        throws CSSException {
        //
        // OMCI processing branch
        //
        CSSUpdatedAttributeData ad = new CSSUpdatedAttributeData();
        ad.setId(attrId);
        try {
            String line = readLine();
            if (line.length() == 0) {
                // should be the key, first get the line in case it is not there
                line = readLine();
            }

            if (!line.equals(BEGIN_INSTANCE)) {
                Debug.trace("ConfigSyncService", 1, "CSS---Error reading attribute data");
                throw  new CSSException("CSS_READ_RECORD_DATA");
            }
            ;
            line = readLine();
            while (!line.equals(END_INSTANCE)) {
                ad.addInstanceValue(line);
                line = readLine();
            }

            // The line that ends the OMCI command text depends on the table: #EndRecord for ME,
            // and the matching parent-ME id line for generic and specific.
            String lineEnd = GENERIC_PARENT_ME;
            if (attrId.equals(SPEC_OMCI_CMDS))
                lineEnd = SPECIFIC_PARENT_ME;
            else if (attrId.equals(ME_OMCI_CMDS))
                lineEnd = END_RECORD;

            line = readLine();
            StringBuffer buff = new StringBuffer(100);
            while (!line.equals(lineEnd)) {
                // Every command line, including the last, ends with a newline in the stored value.
                buff.append(line).append('\n');
                line = readLine();
            }
            ad.setValue(buff.toString());
            return ad;

        } catch (IOException e) {
            Debug.trace("ConfigSyncService", 1, "CSS--- Exception reading update file attr info");
            Debug.katch("ConfigSyncService", e );
            throw new CSSException("CSS_READ_RECORD_DATA");
        }
    }


    public static void main( String [] args ) {
    	
    	
    	try {
    		FileReader file = new FileReader( args[0]);
    		BufferedReader reader = new BufferedReader( file );
    		CSSUpdateFileOper uf = new CSSUpdateFileOper( reader);
    		uf.parseUpdateFile();
    		
    	} catch (CSSException e) {
    		Debug.trace("ConfigSyncService", 1, "CSSException");
    		Debug.katch("ConfigSyncService", e );
    	} catch (FileNotFoundException e ) {
    		Debug.trace("ConfigSyncService", 1, "Update file not found");
    		Debug.katch("ConfigSyncService", e );
    	} catch (Exception e) {
    		Debug.trace("ConfigSyncService", 1, "Exception locating update file");
    		Debug.katch("ConfigSyncService", e );
    	}

    }

    /**
     * Counts each line read so errors can report the position; it returns null at end of file, and
     * callers do not check for that.
     */
    private String readLine() throws IOException {
        lineNumber++;
        return this.reader.readLine();
    }

    /**
     * The update file data
     */
    private CSSUpdateFileData fileData = null;

    /**
     * The reader that is obtained from the constructor parameter
     */
    private BufferedReader reader;

    /**
     * This variable is used to report the line number where an exception occurs
     */
    private int lineNumber = 0;

    /**
     * Delimiters surround each record in the incoming update file
     */
    private static final String BEGIN_RECORD = "#BeginRecord";
    private static final String END_RECORD = "#EndRecord";

    /**
     * Delimiters surround each instance in the incoming update file
     */
    private static final String BEGIN_INSTANCE = "#BeginInstance";
    private static final String END_INSTANCE = "#EndInstance";

    private static final String VERSION = "#Version";

    // to detect next OMCI table
    private String ME_OMCI_CMDS     = "dorvovanOnuOmciMEProfileOmciCommands";
    private String GEN_OMCI_CMDS    = "dorvovanOnuOmciGenericProfileOmciCommands";
    private String SPEC_OMCI_CMDS   = "dorvovanOnuOmciSpecificProfileOmciCommands";

    // to detect next OMCI table from GEN
    private String GENERIC_PARENT_ME    = "dorvovanOnuOmciGenericProfileMESrcProfileName";
    // to detect next OMCI table from SPEC
    private String SPECIFIC_PARENT_ME   = "dorvovanOnuOmciSpecificProfileMESrcProfileName";

}
