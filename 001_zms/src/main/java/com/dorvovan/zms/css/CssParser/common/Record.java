package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;

/**
 * <b>
 * Describes record of Config Sync File.
 * </b><br>
 * <br>
 * <b>Description:</b> <br>
 * This class describes one record of a config sync file. A particular record 
 * will extend this class.<br>
 * And create() method will create a record of the same Record Profile.<br>
 * <br> 
 */

public abstract class Record {

	/** contructor ------------------------------------------------------------- **/

	protected Record() {
		// Prototype instances used only for create() have no attribute table or reader.
		attrs = null;
		reader = null;
		action = 0;
	}

	protected Record(LineNumberReader reader) {
		attrs = new Hashtable(); // a hashtable for storing name and value of an attribute
		this.reader = reader;    // reader for config sync file
		action = 0;
	}

	/******* helpers ---------------------------------------------------*********/
	
	protected abstract void readHead() throws SyntaxException, IOException;

	protected abstract void readInstanceAttrs() throws IOException,SyntaxException;

	/**
	 * Stops at "#EndInstance" or "#EndFile"; a file ending before either makes readLine return
	 * null and trim fails.
	 */
	protected void skipInstanceAttrs() throws IOException {

		/*
		* skip over everything up to the end of the instance
		* attributes (or the end of the file)
		*/

		String line = reader.readLine().trim();

		while (( !line.equals("#EndInstance") ) && ( !line.equals("#EndFile") ))
			line = reader.readLine().trim();

	}

	/**
	 * Reads lines up to and including "#EndRecord", leaving the reader at the next record.
	 */
	protected void skipRecord() throws IOException {
		String line;

		do {
			line = reader.readLine();
		} while (!line.trim().equals("#EndRecord"));
	}

	/**
	 * attrName must already hold the attribute name; its instance block is skipped and the value
	 * line stored.
	 */
	protected void readAttrOnly() throws IOException {

		skipInstanceAttrs();
		attrValue = reader.readLine().trim();
		attrs.put(attrName, attrValue);
	}

	/**
	 * Only the first attribute of a body has its instance attributes parsed; later ones use
	 * readAttrOnly.
	 */
	protected void readAttrWithInstances()  throws SyntaxException, IOException {

		readInstanceAttrs();
		attrValue = reader.readLine().trim();
		attrs.put(attrName, attrValue);
	}

	/*******  public interface ---------------------------------------------------*********/

	/*
	 * Creates a Record of the same Profile with parameters passed
	 */	  
	public abstract Record create(LineNumberReader reader);

	/**
	 * returns the Record Name
	 * @return
	 */  
	public abstract String getRecordName();

	/**
	 * returns the Record Profile
	 * @return
	 */  
	public abstract String getProfileName();

	/*
	 * Parses the head and the body of the current profile
	 * @exception SyntaxException
	 */
	
	public void parseRecord() throws IOException, SyntaxException  {
		readHead();
		readBody();
	}

	/*
	 * Parses the body of the record and fills up attrs table
	 * @exception SyntaxException
	 */
	
	protected void readBody() throws SyntaxException, IOException	{

		String nextLine = null;

		attrName = reader.readLine().trim(); // first attribute
		readAttrWithInstances();

		nextLine = reader.readLine().trim();
		while (( !nextLine.equals("#EndRecord") ) && ( !nextLine.equals("#EndFile") ))
		{
			attrName = nextLine;
			readAttrOnly(); // next attribute
			nextLine = reader.readLine().trim();
		}
	}

	public String headToString() {
        
		StringBuffer stBuf = new StringBuffer();
		stBuf.append("Profile Name=" + getProfileName());
		stBuf.append(": Action=" + getActionString());
		stBuf.append(", Time Stamp=" + timeStamp);
		return stBuf.toString();  
	}

	/**
	 * returns the instance attributes of the record as a String
	 * @return
	 */  
	public abstract String instanceAttrsToString();

	/*
	 * returns a String description (eg "add", "modify", "delete")
	 * of the action (e.g. ADD). Returns UNKNOWN if action is not
	 * any of supported action types   
	 */
	
	public String getActionString ()
	{
		String retValue = null;

		// convert action to string
		switch (action) {
		case ZMSRequestTypes.ADD:
			retValue = "ADD";
			break;
		case ZMSRequestTypes.MODIFY:
			retValue = "MODIFY";
			break;
		case ZMSRequestTypes.DELETE:
			retValue = "DELETE";
			break;
		default:
			retValue = "UNKNOWN";
		}

		return retValue;
	}

	/*
	 * Parses an action of. returns a byte representing
	 * that action
	 */
	protected final byte parseAction(String act) throws SyntaxException {
    
		byte retValue;
    
		if (act.equalsIgnoreCase("ADD")){
			retValue = ZMSRequestTypes.ADD;
		} else if (act.equalsIgnoreCase("DELETE")){
			retValue = ZMSRequestTypes.DELETE;
		} else if (act.equalsIgnoreCase("MODIFY")) {
			retValue = ZMSRequestTypes.MODIFY;
		} else {
			throw createSyntaxException("unsupported action");
		}
    
		return retValue;
	}

	/*
	 * Creates a exception reporting error parsing an attribute.
	 *
	 * @param	whichAttr		attribute being parsed when error
	 * 			occurred
	 * @return	SyntaxException		exception to be thrown
	 */
	public SyntaxException createSyntaxException(String whichAttr) {
        
		// Line number is the reader's position after the failing line was read.
		String msg = "a syntax error( "+whichAttr+") at line: "
			+ reader.getLineNumber()+"for Record "+getProfileName();

		return new SyntaxException(msg);
	}

	/*
	 * Creates a exception reporting error parsing an attribute.
	 *
	 * @param	record		record being examined when error
	 * 						occurred
	 * @param	whichAttr	attribute being processed when
	 * 						error occurred
	 */
	
	public static SyntaxException createSyntaxException(
			Record record, String whichAttr)
	{
        
		String msg = "a syntax error at " + whichAttr + " of Record "
		+ record.getProfileName() + ":\n" + record.instanceAttrsToString();

		return new SyntaxException(msg);
	}

	/*
	 * 	Reads a head consisting only of the action and the time stamp
	 */	
	public final void readHeadWithActionTimeOnly() throws SyntaxException, IOException {
    
		// Head is an ignored action label line, the action, then an untrimmed time stamp that is
		// stored.
		try {
			reader.readLine(); // skip over the action label
			action = parseAction(reader.readLine().trim());

			timeStamp = Long.parseLong(reader.readLine());
		} catch (NumberFormatException exp) {
			throw createSyntaxException(getProfileName()+"Head Section");
		}
	}

	public Hashtable getAttrs() { return attrs; };

	public byte getAction(){ return action; };

	public String toString() {
		
		StringBuffer buf = new StringBuffer(100);
	    
		buf.append(getProfileName());
	     
		// instanceAttrsToString is called twice; both calls must give the same text.
		if (instanceAttrsToString() != null)
			buf.append( ": instanceAttrs = ").append(instanceAttrsToString());
		
		if (attrs != null)
			buf.append(": attrs = ").append(attrs);
	    
		return (buf.toString());
	}
	
	/**
	 * Execute the current record by given action
	 * 
	 * @param action Reference of RecordAction
	 */
	public abstract void execute(RecordAction action) throws CSSException;
	
    /********* attributes -----------------------------------------------------*********/
    
	protected LineNumberReader reader;
	protected byte action;
	protected long timeStamp;         
	protected Hashtable attrs;   // attribute names and values of a record profile
	/** name and value of an attribute of the profile **/
	protected String attrName;
	protected String attrValue;
}
