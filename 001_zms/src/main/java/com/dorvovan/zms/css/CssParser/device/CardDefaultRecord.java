package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * A representation of card profile. It supports dynamic binding of a record data structure to its
 * behavior.
 */
public final class CardDefaultRecord extends Record {
    /**
     * Default constructor.
     */
    public CardDefaultRecord() {}

    /**
     * Parameterized constructor.
     *
     * @param reader is the LineNumberReader with the data.
     */
    public CardDefaultRecord(LineNumberReader reader) {
        super(reader);
    }
    
    /**
     * Each call returns a new record that reads from the reader it is given.
     */
    public Record create(LineNumberReader reader) {
        return new CardDefaultRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * The head section is three lines: a start marker, the action keyword, then the timestamp.
     */
    protected void readHead() throws SyntaxException, IOException {
        try {
            @SuppressWarnings("unused")
            String line = reader.readLine(); //skips the record start line
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }
    
    protected void readInstanceAttrs() throws SyntaxException, IOException {
    	// This profile has no instance key, so its instance section is skipped instead of parsed.
    	skipInstanceAttrs();
    }
    
    public String getRecordName() {
        return "CardDefaultRecord";
    }
    
    public String getProfileName() {
        return "ModuleForType";
    }

    public String instanceAttrsToString() {
        // An empty string is returned because the record stores no instance attributes.
        return "";
    }
}
