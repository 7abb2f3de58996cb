/*
 * Extends the active-update data with a parsed file header and four log files that sit in the same
 * directory as the update file. Each writer is created on first use with auto-flush, and
 * FileOutputStream truncates any existing file of that name. closeLogFiles flushes, closes and
 * nulls every opened writer, so a later logging call reopens the file and overwrites it. The two
 * logError variants write to css-error.log and also publish an error event through
 * NonSlmsActionOper.sendErrorEvent, while the other log methods only write their file.
 */
package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssNonSLMS.CssFileHeader;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class NonSlmsUpdateInfo extends CSSActiveUpdateData {

	static final long serialVersionUID = -2950935101257876861L;

	public NonSlmsUpdateInfo(CSSActiveUpdateData data) {
		super(data);
	}
	
	public void setCssFileHeader (CssFileHeader cssFileHeader) {
		this.cssFileHeader = cssFileHeader;
	}
	
	public CssFileHeader getCssFileHeader () {
		return (this.cssFileHeader);
	}
	
	/**
	 * If the filename has no parent, getParentFile returns null, and new File(null, name) then
	 * resolves the log name against the working directory.
	 */
	protected File getLogPath () {
		File cssFile = new File (getFilename().getCurrentValueAsString());
		return (cssFile.getParentFile());
	}

	protected PrintStream getCssErrorWriter() throws FileNotFoundException {
		// The file is created on first request only; the true argument makes each println flush
		// immediately.
		if (errorWriter == null) {
			File log = new File (getLogPath(), "css-error.log");
			errorWriter = new PrintStream(new FileOutputStream(log), true);
		}
		return(errorWriter);
	}

	protected PrintStream getDroppedRecordsWriter()  throws FileNotFoundException {
		if (droppedRecordWriter == null) {
			File log = new File (getLogPath(), "record-drop.log");
			droppedRecordWriter = new PrintStream(new FileOutputStream(log), true);
		}
		return(droppedRecordWriter);
	}

	protected PrintStream getDroppedEntriesWriter()  throws FileNotFoundException {
		if (droppedEntriesWriter == null) {
			File log = new File (getLogPath(), "node-drop.log");
			droppedEntriesWriter = new PrintStream(new FileOutputStream(log), true);
		}
		return(droppedEntriesWriter);
	}

	protected PrintStream getEntriesWriter() throws FileNotFoundException {
		if (entriesWriter == null) {
			File log = new File (getLogPath(), "node.log");
			entriesWriter = new PrintStream(new FileOutputStream(log), true);
		}
		return(entriesWriter);
	}

	/**
	 * Flush the various in-process logging files (if opened), and then
	 * close them.
	 */
	public void closeLogFiles() {
		if (errorWriter != null) {
			errorWriter.flush();
			errorWriter.close();
		}

		if (droppedRecordWriter != null) {
			droppedRecordWriter.flush();
			droppedRecordWriter.close();
		}

		if (droppedEntriesWriter != null) {
			droppedEntriesWriter.flush();
			droppedEntriesWriter.close();
		}

		if (entriesWriter != null) {
			entriesWriter.flush();
			entriesWriter.close();
		}

		// Nulling the fields means a logging call after close opens a fresh writer, truncating
		// what was written before.
		errorWriter = null;
		droppedRecordWriter = null;
		droppedEntriesWriter = null;
		entriesWriter = null;
	}
	/**
	 * Log an entry into the dropped entries log file.
	 * @param cssEntry
	 */
	public void logDroppedEntry(CssEntry cssEntry) {
		try {
			// A file that cannot be opened is reported to the trace along with the entry text, and
			// the entry is not lost silently.
			getDroppedEntriesWriter().print(cssEntry.toString());
		} catch (FileNotFoundException e) {
			Debug.trace ("ConfigSyncService", 1, 
					"Unable to write dropped css entry to node-dropped file.  Dropped css entry = \n:" + cssEntry);
		}
	}	

	/**
	 * Writes the device dump into the entries log file.
	 * @param cssDevice
	 */
	public void logCssEntries(CssDevice cssDevice) {
		try {
			getEntriesWriter().println(cssDevice.getDeviceDump());
		} catch (IOException ioe) {
			Debug.trace ("ConfigSyncService", 0, "Unable to create css-nodes output file.");
		}
	}
	
	public void logDroppedRecord(String erroredLine, int lineNumber, String tableName, String errMsg) {
		StringBuffer buf = new StringBuffer(100);

		buf.append("Table : " + tableName);
		if (lineNumber > 0) {
			buf.append("Line ");
			buf.append(lineNumber);
			buf.append(" : ");
		}

		if (erroredLine != null)
			buf.append(erroredLine);
		
		if (errMsg != null)
			buf.append("\n\t" + errMsg);

		try {
			// FileNotFoundException is an IOException, so a failure to open the log file is caught
			// here and traced.
			getDroppedRecordsWriter().println(buf.toString());
		} catch (IOException ioe) {
			Debug.trace ("ConfigSyncService", 0, "Unable to write dropped record to css output file.Error Msg = " + buf.toString());
		}
	}

	/**
	 * Logs a parsing error to the error log file and sends an error event.
	 * @param e
	 */
	public void logError(String erroredLine, int lineNumber, String errMsg, Exception e) {
		StringBuffer buf = new StringBuffer(100);

		buf.append("Parsing error occurred at ");
		buf.append(getFilename().getCurrentValue());
		if (lineNumber > 0) {
			buf.append(":");
			buf.append(lineNumber);
		}
		buf.append(".  ");

		if (erroredLine != null) {
			buf.append("line=\"");
			buf.append(erroredLine);
			buf.append("\".  ");
		}

		if (errMsg != null) {
			buf.append(errMsg);
			buf.append(".  ");
		}

		if (e != null) {
			if (e.getMessage() != null) {
				buf.append(e.getMessage());
				buf.append(".");
			} else
				buf.append(e);
		}

		// println adds a further line break, so consecutive errors in the file are separated by a
		// blank line.
		buf.append("\n");
		
		try {
			getCssErrorWriter().println(buf.toString());
		} catch (IOException ioe) {
			Debug.trace ("ConfigSyncService", 0, "Unable to write error to css output file.Error Msg = " + buf.toString());
		}
		
		// The event is sent even when writing to the error file failed.
		NonSlmsActionOper.sendErrorEvent(this.getDeviceData(), buf.toString());
	}

	/**
	 * Entry-level variant used for failures while applying entries; execute calls it with a null
	 * entry, in which case no entry dump is appended.
	 */
	public void logError (CssEntry cssEntry, String msg, Exception ex) {
		StringBuffer buf = new StringBuffer(100);

		buf.append("An error occurred updating ZMS database with a configSync entry.\n");

		if (msg != null) {
			buf.append(msg);
			buf.append(".  ");
		}

		if (ex != null) {
			if (ex.getMessage() != null) {
				buf.append(ex.getMessage());
				buf.append(".");
			}
			else {
				buf.append(ex);
			}
		}
		// This separator is appended whether or not msg or ex were present.
		buf.append(".  ");

		if (cssEntry != null) {
			buf.append("Entry = \n");
			buf.append(cssEntry);
			buf.append("\n");
		}
		
		try {
			getCssErrorWriter().println(buf.toString());
		} catch (IOException ioe) {
			Debug.trace ("ConfigSyncService", 0, "Unable to write error to css output file.Error Msg = " + buf.toString());
		}
		
		NonSlmsActionOper.sendErrorEvent(this.getDeviceData(), buf.toString());
	}

	
	/**
	 * Only stored and returned here; whoever parses the file decides when it is set.
	 */
	private CssFileHeader cssFileHeader = null;

	private PrintStream errorWriter, droppedRecordWriter, droppedEntriesWriter, entriesWriter;
}
