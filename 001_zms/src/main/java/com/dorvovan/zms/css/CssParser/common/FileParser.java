/*
 * Reads a config-sync text file through one LineNumberReader and builds a RecordSet from it: first
 * the fixed header lines, then one Record for each "#BeginRecord" block. Each block's name line
 * picks a prototype from RecordMapping, or an UnSupportRecord for unknown names. The prototype's
 * create() makes a record that reads from the same reader, so each record's parse moves the shared
 * file position forward. parse() should be called only once, because it closes the reader in its
 * finally block. A record that fails to parse is logged and skipped, so the parse can go on with
 * the next block.
 */
package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;

public class FileParser {

	/**
	 * A missing file is logged, then reported as CSSException "CSS_UPDATE_FILE_NOT_FOUND". In that
	 * case no parser object is produced.
	 */
	public FileParser(String fileName) throws CSSException {
		try {
			reader = new LineNumberReader(new FileReader(fileName));  
			rSet = new RecordSet();
			recordCreator = null;
			curRecordName = "";
			
		} catch (FileNotFoundException fExp) {
			Debug.trace("ConfigSyncService", 1, 
						"Update File " + fileName + " Not Found");
			throw new CSSException("CSS_UPDATE_FILE_NOT_FOUND");
		}
	}
	
	public FileParser(File file) throws CSSException {
		try {
			reader = new LineNumberReader(new FileReader(file));  
			rSet = new RecordSet();
			recordCreator = null;
			curRecordName = "";
			
		} catch (FileNotFoundException fExp) {
			Debug.trace("ConfigSyncService", 1, 
						"Update File " + file.getAbsoluteFile() + " Not Found");
			throw new CSSException("CSS_UPDATE_FILE_NOT_FOUND");
		}
	}
	/**
	 * Reads the head and then the body. An IOException becomes CSSException "CSS_READ_FILE_DATA".
	 * A SyntaxException from the head passes through unchanged. The reader is closed on every
	 * path.
	 */
	public RecordSet parse() throws CSSException {
		try {
			parseFileHead();
			parseFileBody();
		} catch (IOException ioExp) {
			Debug.katch("ConfigSyncService", ioExp);
			throw new CSSException("CSS_READ_FILE_DATA");
		} finally {
			try {
				reader.close();
			} catch (IOException exp) {
				Debug.katch("ConfigSyncService", exp);
			}
		}
		
		return rSet;
	} 
	
	
	/**
	 * Header layout: one ignored line, a date line and a time line (each trimmed, with its first
	 * character dropped), an optional "#Version" line, the device IP, and then the sysObjId.
	 */
	private void parseFileHead() throws IOException, SyntaxException {
		String nextLine = null;

		try {
		/*
			Skip over the first header line, then read the
			date line (leading character dropped)
		*/
		reader.readLine(); 
		rSet.setDate(reader.readLine().trim().substring(1));
	
		/*
			Time line follows directly (leading character dropped)
		*/
		rSet.setTime(reader.readLine().trim().substring(1));
	
		/*
			The "#Version" line is optional; without it this line
			already holds the device IP and version 1.0 is assumed
		*/
		nextLine = reader.readLine().trim(); 
		if( nextLine.indexOf("#Version") < 0 ) {
			rSet.setVersion("1.0");
			rSet.setDeviceIP(nextLine);
		}
		else {
			// substring(9) drops "#Version" plus one separator character, so "#Version 2.1" gives
			// "2.1".
			rSet.setVersion(nextLine.substring(9));
			rSet.setDeviceIP(reader.readLine().trim());
		}

		rSet.setSysObjId(reader.readLine().trim());
		
		} catch (NumberFormatException e) {
			Debug.katch("ConfigSyncService", e);
			String msg = "Syntax error during reading the head of file at line: " + reader.getLineNumber();
			 throw new SyntaxException(msg);
		} 
	}
	
	
	private void parseFileBody() throws IOException {
		Record record = null;
		int count = 0;		
		
		// The body goes on while each block starts with "#BeginRecord". Any other trimmed line,
		// such as "#EndFile", ends the loop.
		while(reader.readLine().trim().equals("#BeginRecord")) {	
			try {
				String recName = reader.readLine().trim();
				record = createRecord(recName);		
				record.parseRecord();
				rSet.addRecord(record);
				count++;
			}
			catch (Exception exp) {
				StringBuffer buf = new StringBuffer(400);
				buf.append("Config Sync had problems parsing config sync file.\n");
				buf.append("Error occurred on line ").append(reader.getLineNumber());
				if (record != null) {
					buf.append("\nProblem record = \n");
					buf.append(record.headToString()).append("\n");
					buf.append(record.instanceAttrsToString()).append("\n");
					buf.append(record.getAttrs());
				}
				Debug.trace("ConfigSyncService", 1, buf.toString());
				Debug.katch("ConfigSyncService", exp);
				record.skipRecord();
			}
		}
	}


	/**
	 * The prototype is cached by name and looked up only when the name changes. For names A, A, B,
	 * the lookup runs for the first A and for B. The second A reuses the cached prototype.
	 */
	private Record createRecord(String name) {
		
		if( !curRecordName.equals(name) ) {			
			curRecordName = name;
			recordCreator = RecordMapping.getRecordByName(name);
			
			if (recordCreator == null)
				recordCreator = new UnSupportRecord(name);
		}
 
		return recordCreator.create(reader);
		
	}

	/**
	 * This reader is shared with every record that gets created; its line number appears in error
	 * messages.
	 */
	private LineNumberReader reader;
	private RecordSet rSet;
	private Record recordCreator;
	private String curRecordName;
}
