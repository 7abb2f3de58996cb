package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class GponOnuMeProfileRecord extends Record {
	public static final String CLASSNAME = "GponOnuMeProfileRecord";

	/**
	 * Default Constructor
	 */
	public GponOnuMeProfileRecord() {
	}

	/**
	 * Parameterized constructor.
	 * 
	 * @param reader
	 *            is the input source.
	 */
	public GponOnuMeProfileRecord(LineNumberReader reader) {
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
		return new GponOnuMeProfileRecord(reader);
	}

	public void execute(RecordAction action) throws CSSException {
		Debug.trace("ConfigSyncService", 3, "GponOnuMeProfileRecord execute() ");
		action.execute(this);
	}

	public String getRecordName() {
		return "GponOnuOmciMERecord";
	}

	public String getProfileName() {
		return "GponOnuOmciMEProfile";
	}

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
        index = Integer.parseInt(reader.readLine().trim());
        line = reader.readLine();//skips the instance identifier end line
	}

	public String instanceAttrsToString() {
		StringBuffer stBuf = new StringBuffer();
        stBuf.append("index = ").append(index).append("\n");
		return stBuf.toString();
	}

	/**
	 * The body holds one attribute with instances, then one attribute whose value is every line up
	 * to the end of the record.
	 */
	protected void readBody() throws SyntaxException, IOException {
		String nextLine = null;
		attrName = reader.readLine().trim();
        
    readAttrWithInstances();
    //read body text up to the end of the record
    StringBuffer text = new StringBuffer(10000);
    attrName = reader.readLine().trim();
    skipInstanceAttrs();
    nextLine = reader.readLine();
    // The end marker line ends the loop and is consumed here; if it never appears, a null line
    // causes a NullPointerException.
    while (!nextLine.trim().equals("#EndRecord")) {
          text.append(nextLine).append('\n');
          // Only the first collected line keeps its spacing; every later line is trimmed before it
          // is added.
          nextLine = reader.readLine().trim();
    }
    attrValue = text.toString();
    // The whole collected text, with a newline after each line, is stored as a single attribute
    // value.
    attrs.put(attrName, attrValue);
    }

	public int getProfileIndex() {
		return index;
	}
	// instance variable
  int index = 0;

}
