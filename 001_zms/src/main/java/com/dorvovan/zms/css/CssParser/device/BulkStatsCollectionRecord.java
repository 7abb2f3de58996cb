package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for BulkStatsCollectionRecord in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class BulkStatsCollectionRecord extends Record {
    /**
     * The collection ID is the only instance key for this profile.
     */
    private int collectionId;

    /**
     * Default constructor.
     */
    public BulkStatsCollectionRecord() {
    }

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public BulkStatsCollectionRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of BulkStatsCollectionRecord.
     *
     * @param reader is the input source.
     * @return BulkStatsCollectionRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new BulkStatsCollectionRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as BulkStatsCollectionRecord.
     *
     * @param action is the object of an action that has data related to this record.
     * @throws CSSException if some exception occurs.
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * Reads the head section of the record.
     *
     * @throws SyntaxException if in the input source, a syntax error is found.
     * @throws IOException if in the input source, any IO problem occurs.
     */
    public void readHead() throws SyntaxException, IOException {
        // The head section is three lines in fixed order: a start marker, the action keyword, then
        // the timestamp.
        try {
            @SuppressWarnings("unused")
            String line = reader.readLine();//skips the record start line
            action = parseAction(reader.readLine().trim());
            // The timestamp line is parsed as a long without trimming, so spaces around the number
            // make it fail as a syntax error.
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    /**
     * Reads the instance section of the record.
     *
     * @throws SyntaxException if in the input source, a syntax error is found.
     * @throws IOException if in the input source, any IO problem occurs.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        // The instance section is three lines: a start marker, the collection ID and an end
        // marker.
        @SuppressWarnings("unused")
        String line = reader.readLine();//skips the instance identifier start line
        // A non-numeric collection ID is not caught here, so it leaves this method as a
        // NumberFormatException instead of a SyntaxException.
        collectionId = Integer.parseInt(reader.readLine().trim());
        line = reader.readLine();//skips the instance identifier end line
    }

    /**
     * Sets the collection ID of bulk statistics collection.
     *
     * @param id is the collection id.
     */
    public void setCollectionId(int id) {
        collectionId = id;
    }

    /**
     * Gets the collection index.
     *
     * @return the collection index.
     */
    public int getCollectionId() {
        return collectionId;
    }

    /**
     * Gets the name of the record.
     *
     * @return name of the record.
     */
    public String getRecordName() {
        return "BulkStatsCollectionRecord";
    }

    /**
     * Return the profile name.
     *
     * @return the profile name.
     */
    public String getProfileName() {
        return "Bulk_Stat_Profile";
    }


    /**
     * Returns the profile's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // The result has the form "collectionId = 5".
        return new StringBuffer().append("collectionId = ").append(collectionId).toString();
    }
}
