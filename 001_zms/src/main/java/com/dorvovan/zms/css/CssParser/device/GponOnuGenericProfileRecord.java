package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class GponOnuGenericProfileRecord extends Record {
	public static final String CLASSNAME = "GponOnuGenericProfileRecord";

	/**
	 * Default Constructor
	 */
	public GponOnuGenericProfileRecord() {
	}

	/**
	 * Parameterized constructor.
	 * 
	 * @param reader
	 *            is the input source.
	 */
	public GponOnuGenericProfileRecord(LineNumberReader reader) {
		super(reader);
	}

	/**
	 * Creates a new object of the class.
	 * 
	 * @param reader
	 *            is the input source.
	 * @return the created object.
	 */
	public Record create(LineNumberReader reader) {
		return new GponOnuGenericProfileRecord(reader);
	}

	public void execute(RecordAction action) throws CSSException {
		// Traces at level 3 of the config sync service before passing this record to the action.
		Debug.trace("ConfigSyncService", 3, "GponOnuGenericProfileRecord execute() ");
		action.execute(this);
	}

	public String getRecordName() {
		return "GponOnuOmciGenericRecord";
	}

	public String getProfileName() {
		return "GponOnuOmciGenericProfile";
	}
	/**
	 * The head section is three lines: a start marker, the action keyword, then the timestamp.
	 */
	public void readHead() throws SyntaxException, IOException {
		try {
	            @SuppressWarnings("unused")
				String line = reader.readLine();//skips the record start line
	            action = parseAction(reader.readLine().trim());
	            timeStamp = Long.parseLong(reader.readLine());
	        } catch (NumberFormatException exp) {
	            throw createSyntaxException(getProfileName() + "Head Section");
	        }
	}

	protected void readInstanceAttrs() throws SyntaxException, IOException {
		@SuppressWarnings("unused")
		String line = reader.readLine();//skips the instance identifier start line
        // A non-numeric index leaves this method as a NumberFormatException rather than a
        // SyntaxException.
        index = Integer.parseInt(reader.readLine().trim());
        line = reader.readLine();//skips the instance identifier end line
	}

	public String instanceAttrsToString() {
		StringBuffer stBuf = new StringBuffer();
        stBuf.append("index = ").append(index).append("\n");
		return stBuf.toString();
	}

	/**
	 * The body is read in a fixed order: one attribute with instances, one attribute whose
	 * instance lines are skipped and whose value is multi-line text, then one attribute without
	 * instances.
	 */
	protected void readBody() throws SyntaxException, IOException {
        String nextLine = null;
        attrName = reader.readLine().trim();
        
        readAttrWithInstances();
        StringBuffer text = new StringBuffer(1000);
        attrName = reader.readLine().trim();
        skipInstanceAttrs();
       
        // collects the body text up to the source profile name attribute
        nextLine = reader.readLine();
        // Collects lines until the source profile name attribute is reached; if that name never
        // appears, reading past the end gives a null line and a NullPointerException.
        while (!nextLine.trim().equals("dorvovanOnuOmciGenericProfileMESrcProfileName")) {
            text.append(nextLine).append('\n');
            // Only the first collected line keeps its spacing; every later line is trimmed before
            // it is added.
            nextLine = reader.readLine().trim();
        }
        attrValue = text.toString();
        attrs.put(attrName, attrValue);

        // read attributes without instance
        attrName = nextLine.trim();
        readAttrOnly();
        
        nextLine = reader.readLine();
	}

	public int getProfileIndex() {
		return index;
	}
	// instance variable
    int index = 0;

}
