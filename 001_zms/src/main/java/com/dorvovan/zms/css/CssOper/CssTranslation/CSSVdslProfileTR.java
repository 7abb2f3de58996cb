package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This class is the translation for the VDSLProfile object.
 */
public class CSSVdslProfileTR extends CSSTROper
{
    public CSSVdslProfileTR(CSSActiveUpdateData auData) throws CSSException
    {
        super(auData);
    }

    /**
     * Create the CSSUpdatedRecordData for the controlled object
     * and add it to the Vector.
     *
     * @param zmsApplicableRecords   Vector of translated records data
     * @exception CSSException
     */
    public void translate(Vector zmsApplicableRecords) throws CSSException
    {
        // A config profile record also produces an alarm profile record, which is added to the
        // vector before the config record itself.
        if(objectType.equals("VdslConfigProfile"))
        {
            //When zmsApplicableRecords is created, create Alarm profile too
            createVdslAlarmProfileRecord(zmsApplicableRecords);
        }
        super.translate(zmsApplicableRecords);
    }

    // Do not create a new VdslProfile object if one does not already exist
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        // Profiles are only updated, never created; a missing profile fails the translation.
        throw new CSSException("CSS_VDSL_PROFILE_NOT_FOUND");
    }

    /**
     * Set the instance attribute values.
     *
     * @exception CSSException
     */
    protected void setAutoAddedDataAttrs() throws CSSException
    {

        // Auto-added data gets the same instance attributes as a normal update.
        setDataInstanceAttrs();

    }

    protected BaseHandle createParentHandle() throws CSSException
    {
        // Profiles have no parent object, so no parent lookup is done.
        return null;
    }

    /**
     * Create a new CSSUpdatedRecordData object for the VdslAlarmProfile
     * object and add it to zmsApplicableRecords Vector.
     *
     * @param zmsApplicableRecords  Vector to add new record data
     * @exception CSSException
     */
    private void createVdslAlarmProfileRecord(Vector zmsApplicableRecords)
    throws CSSException
    {
        //Create and populate the shared info parts of the CSSUpdatedRecord
        CSSUpdatedRecordData recordData = new CSSUpdatedRecordData();
        // The alarm record copies the action and name of the config record, so both apply to the
        // same profile name.
        recordData.setAction(this.recordData.getAction());
        recordData.setName(this.recordData.getName());
        recordData.setObjectType("VdslAlarmProfile");
        // The same attribute objects are shared, not copied, so a change to one in either record
        // shows up in the other.
        Vector attributes= this.recordData.getUpdatedAttributes();

        // A record with no updated attributes cannot be split and fails the translation.
        if (attributes==null)
          throw new CSSException("CSS_TRANSLATION");

		Debug.trace("ConfigSyncService",3,"Getting " +  attributes.size() + " attributes from VdslConfigProfile for new VdslAlarmProfile");

        //Add all translated attributes
        for(int a=0; a<attributes.size(); a++)
        {
            recordData.addUpdatedAttribute(
               (CSSUpdatedAttributeData) attributes.elementAt(a));
        }

        //Add to the array
        zmsApplicableRecords.addElement(recordData);
    }
}
