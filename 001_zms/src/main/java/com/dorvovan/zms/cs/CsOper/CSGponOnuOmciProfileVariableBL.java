/*
 * Presents the variables held inside an OMCI profile as separate records that can be listed and
 * modified, though they are stored only in their parent profile. Listing first lists the parent
 * profiles through the superclass under a temporarily swapped filter. It then expands each profile
 * into one variable record per name, taking names and descriptions from the parent ME profile and
 * values from the profile. Modifying loads the one profile that owns the first request element,
 * applies every requested value, regenerates the profile text through the ONU-specific hooks and
 * sends a profile modify through a separately created business-logic object. When the ME profile
 * has a complete gemConnN/vlFConnN pair, names are translated between that pair and
 * vlanGp<gem>EthN, and between vlanVideoConnN and vlanVideoEthN. Variable keys are profileKey*1000
 * plus a handle id.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileVariableHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileVariableData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * Subclasses supply the ONU-specific parsing, value tables and text generation through the
 * abstract hooks at the end; the add, delete and get entry points here only throw, so list and
 * modify are the operations that do work.
 */
public abstract class CSGponOnuOmciProfileVariableBL extends CSGponOnuOmciProfileBL
{
    
    /**
     * All add operations on OMCI profile variables are unsupported because variables can't
     * be added or removed.  This override is called if specific ONU interfaces don't 
     * implement an add oper.
     */
    @Override
    protected void defaultAddOper() throws ZMSException
    {
        // Throws unconditionally; the set of variables is fixed by the parent ME profile's name
        // list, so there is nothing to create.
        throw new ZMSException("Add is not supported on OMCI profile variable objects.  Use modify instead.");
    }
    
    /**
     * Deletion always fails too; per its message, a value is cleared by a modify with an empty
     * string, which defaultModifyOper stores like any other value.
     */
    @Override
    protected void defaultDeleteOper() throws ZMSException
    {
        throw new ZMSException("Delete is not supported on OMCI profile variable objects.  Delete by setting value to an empty string.");
    }
    
    /**
     * A single-object get always throws; a list filtered by instanceKey returns just the one
     * matching variable instead.
     */
    @Override
    protected void getOper() throws ZMSException
    {
        throw new ZMSException("Delete is not supported on OMCI profile variable objects.  Use list instead.");
    }
    
    /**
     * Order matters: the parent profiles must be listed first, because the response the superclass
     * fills with profiles is the only source of variable records; that response is then emptied
     * and refilled with variables.
     */
    protected void listOper() throws ZMSException
    {
        // List the parent profiles 
        listOmciProfiles();

        // The caller's own filter is read here; listOmciProfiles put it back after listing, so
        // this instanceKey is the variable key (for example 12003), not the profile key 12 that
        // was used for the profile query.
        FilterRequestElement fre = (FilterRequestElement)request.getCommonRequestElement(0);
        String instanceKey = (String)fre.getFilter().getQueryMap().get("instanceKey");
        if(instanceKey != null)
            instanceKey = instanceKey.trim();
        
        List varDataList = new LinkedList();
        // If the profile list failed or returned nothing, the response is left as the superclass
        // produced it, so its status reaches the caller unchanged and no variables are built.
        if(!CSBLOperUtil.isOk(response) || response.size() == 0)
        {            
            // If listing the parents failed, then the "list" request has failed
            return;
        }
            
        // The first profile and the whole response go to the ONU hook once, before the loop; the
        // loop then reads each profile's data from the response again, after the hook has run.
        CSGponOnuOmciProfileData profileData = (CSGponOnuOmciProfileData)response.getCommonResponseElement(0).getData();
        CommonResponseElement rspElem;

        // Call ONU specific info before generating the list of variables.
        updateParentProfileData(profileData, response);
        
        // Loop through all profiles returned and create list of variables
        Iterator iter = response.getKeys();
        // Each profile in the response adds its variables in the order of the response keys; with
        // an instanceKey set, getVariableData keeps only the variable whose key matches.
        while(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            rspElem = response.getCommonResponseElement(next);
            profileData = (CSGponOnuOmciProfileData)rspElem.getData();

            CSGponOnuMeProfileData parentMeData = getParentMeData(profileData);
            // A profile whose parent ME can't be found aborts the whole list: the response is cut
            // down to one failure element whose status is also the overall status, and the
            // exception carries the traced text.
            if(parentMeData == null)
            {
                CommonResponseElement respElem = new CommonResponseElement(profileData);
                OperationStatus os = respElem.getStatus();
                os.setStatus(OperationStatus.FAILURE);
                os.setErrorName("CS_PARENT_ME_NOT_FOUND");
                os.setDetails("Parent ME could not be located for generic/specific profile : "+profileData.getName().getCurrentValue());
                respElem.setStatus(os);
                response.clear();
                response.addCommonResponseElement(respElem);
                response.setOverallStatus(os);
    
                Debug.trace("ConfigService", 1, "Parent ME could not be located for generic/specific profile : "+profileData.getName().getCurrentValue());
                throw new ZMSException("Parent ME could not be located for generic/specific profile : "+profileData.getName().getCurrentValue());
            }
            
            
            varDataList.addAll(getVariableData(parentMeData, profileData, instanceKey));
        }

        // Update the response with this new list of data
        response.clear();
        // Each variable becomes its own response element; clearing first ensures no profile
        // element is left among the variables.
        Iterator it = varDataList.iterator();
        while(it.hasNext())
        {
            response.addCommonResponseElement(new CommonResponseElement((BaseData)it.next()));
        }

        // Overwrites the status of every variable element, since new elements carry no status of
        // their own.
        setResponseToSuccess();
    }

    /**
     * Every request element is applied to the profile that owns the first element's handle: the
     * handle's parent handle names the profile, which is read from the data store and refreshed by
     * the ONU hook before any value is changed.
     */
    protected void defaultModifyOper() throws ZMSException
    {
        try
        {
            CSGponOnuOmciProfileVariableData varData = (CSGponOnuOmciProfileVariableData)request.getCommonRequestElement(0).getData();
            GponOnuOmciProfileVariableHandle firstAttrH = (GponOnuOmciProfileVariableHandle)varData.getHandle();
            GponOnuOmciProfileHandle profileH = (GponOnuOmciProfileHandle)firstAttrH.getParentHandle();
            CSGponOnuOmciProfileData profileData = (CSGponOnuOmciProfileData)getCSEntityFromDs(profileH);
            // Unlike the list path, the hook gets a null response here, because no list response
            // exists during a modify.
            updateParentProfileData(profileData, null);

            // Get a list of all variables and values for this profile
            CSGponOnuMeProfileData meData = getParentMeData(profileData);
            List varNameList = meData.getVarNameList();
            List varDescList = meData.getVarDescList();
            // The value list is positional: index i holds the value of varNameList entry i, which
            // the plain branch relies on when it replaces values by index.
            List varValueList = getVariableValueList(profileData);
            
            // Both tables are keyed by the names users see; with a complete gemConn/vlFConn pair
            // these include vlanGp<gem>EthN and vlanVideoEthN, so requests that use those names
            // are accepted.
            Hashtable combinedMeVarNameDescrTable = getCombinedMeVarDescrTable(varNameList, varDescList);
            Hashtable assignedVarValuesTable = getAssignedVariableValueList(profileData);
            // The branch depends only on the ME name list: at least one complete gemConnN/vlFConnN
            // pair selects the name-translating path, otherwise values are replaced in place by
            // index.
            boolean isConversionNeeded = isOmciProfileVariableConversion(varNameList);

            if(isConversionNeeded)
            {
                Iterator iter = request.getKeys();
                while(iter.hasNext())
                {
                    Integer next = (Integer)iter.next();
                    CommonRequestElement reqElem = request.getCommonRequestElement(next);
                    varData = (CSGponOnuOmciProfileVariableData)reqElem.getData();
                    String varName = varData.getName().getCurrentValue();
                    int varIdx = varNameList.indexOf(varName);
                    
                    // The varIdx will be < 0 if the varName does not exist in the list of 
                    // variables as reported by the device.
                    if(!isTagModeEthVariable(varName) && varIdx < 0 && !combinedMeVarNameDescrTable.containsKey(varName))
                    {
                        CommonResponseElement respElem = new CommonResponseElement(varData);
                        OperationStatus os = respElem.getStatus();
                        os.setStatus(OperationStatus.FAILURE);
                        os.setErrorName("CS_INVALID_ME_PROFILE_VARIABLE");
                        os.setDetails("Can't modify a variable that does not exist in ME profile. Variable '"+varName+"' does not exist in ME profile.");
                        respElem.setStatus(os);
                        response.addCommonResponseElement(respElem);
                        response.setOverallStatus(os);
                        throw new ZMSException("Can't modify a variable that does not exist in ME profile.");
                    }
                    else
                    {
                        // Old-style names are split back into their gemConnN/vlFConnN pair. For
                        // vlanGp7Eth2 the last four characters "Eth2" give port 2 and the
                        // characters from index 6 up to those four give "7", so gemConn2=7 and
                        // vlFConn2=request value are stored and vlanGp7Eth2 is removed;
                        // vlanGp11Eth3 gives gemConn3=11.
                        if(isOmciOldProfileEth1Variable(varName) || isOmciOldProfileEth2Variable(varName)
                           || isOmciOldProfileEth3Variable(varName) || isOmciOldProfileEth4Variable(varName))
                        {
                            String ethName = varName.substring(varName.length() - 4);
                            String ethIndex = ethName.substring(ethName.length() - 1);
                            String connName = "Conn" + ethIndex;
                            String meVar1Name = "gem" + connName;
                            String meVar1Value = varName.substring(6, varName.length() - 4);
                            String meVar2Name = "vlF" + connName;
                            String meVar2Value = varData.getValueString();
                            
                            assignedVarValuesTable.put(meVar1Name, meVar1Value);
                            assignedVarValuesTable.put(meVar2Name, meVar2Value);
                            assignedVarValuesTable.remove(varName);
                        }
                        else if(isVlanVideoEthVariable(varName))
                        {
                            // The video VLAN filter is stored in the profile as vlanVideoConn<n>,
                            // so the value of vlanVideoEth<n> is saved under that name.
                            
                            // Eg.
                            // vlanVideoEth1=vlf2 -> vlanVideoConn1=vlf2
                            assignedVarValuesTable.put("vlanVideoConn" + varName.substring(varName.length() - 1), varData.getValueString());
                            // The Eth name is dropped so that only the Conn name is written into
                            // the profile text.
                            assignedVarValuesTable.remove(varName);
                        }
                        else if(isTagModeEthVariable(varName) || isConnUniVariable(varName))
                        {
                            // Don't do anything with these variables during  modify operations.
                            Debug.trace("ConfigService", 2, "Ignored variable '"+varName+"' during modify operation.");
                            // Removing the entry means neither the request value nor any value
                            // already in the profile for this name is passed to the text update.
                            assignedVarValuesTable.remove(varName);
                        }
                        else
                        {
                            // Any other accepted name is stored under its own name and replaces an
                            // existing value.
                            assignedVarValuesTable.put(varName, varData.getValueString());
                        }
                    }
                    // Each accepted element is echoed in the response with the requested value;
                    // its status is set later by setResponseToSuccess.
                    response.addCommonResponseElement(new CommonResponseElement(varData));
                }
                
                // Update the profile text
                updateProfileText(profileData, assignedVarValuesTable, combinedMeVarNameDescrTable);
                // The profile data, now holding the regenerated text, is sent as a profile modify.
                // On failure its overall status is copied into this response before throwing, and
                // the catch block rethrows with that status.
                CommonResponse modProfileRsp = modifyOmciProfile(profileData, assignedVarValuesTable, combinedMeVarNameDescrTable);
                if(!CSBLOperUtil.isOk(modProfileRsp))
                {
                    response.setOverallStatus(modProfileRsp.getOverallStatus());
                    throw new ZMSException(modProfileRsp.getOverallStatus());
                }
            
                setResponseToSuccess();

            }
            else
            {
                Iterator iter = request.getKeys();
                while(iter.hasNext())
                {
                    Integer next = (Integer)iter.next();
                    CommonRequestElement reqElem = request.getCommonRequestElement(next);
                    varData = (CSGponOnuOmciProfileVariableData)reqElem.getData();
                    String varName = varData.getName().getCurrentValue();
                    int varIdx = varNameList.indexOf(varName);
                    
                    // The varIdx will be < 0 if the varName does not exist in the list of 
                    // variables as reported by the device.
                    if(varIdx < 0)
                    {
                        CommonResponseElement respElem = new CommonResponseElement(varData);
                        OperationStatus os = respElem.getStatus();
                        os.setStatus(OperationStatus.FAILURE);
                        os.setErrorName("CS_INVALID_ME_PROFILE_VARIABLE");
                        os.setDetails("Can't modify a variable that does not exist in ME profile. Variable '"+varName+"' does not exist in ME profile.");
                        respElem.setStatus(os);
                        response.addCommonResponseElement(respElem);
                        response.setOverallStatus(os);
                        throw new ZMSException("Can't modify a variable that does not exist in ME profile.");
                    }
                    else
                    {
                        // Update the local list of variable values
                        varValueList.set(varIdx, varData.getValueString());
                    }
                    response.addCommonResponseElement(new CommonResponseElement(varData));
                }
                
                
                // Update the profile text
                updateProfileText(profileData, varNameList, varDescList, varValueList);
                // Same profile modify as in the translating branch, driven by the text rebuilt
                // from the three positional lists.
                CommonResponse modProfileRsp = modifyOmciProfile(profileData);
                if(!CSBLOperUtil.isOk(modProfileRsp))
                {
                    response.setOverallStatus(modProfileRsp.getOverallStatus());
                    throw new ZMSException(modProfileRsp.getOverallStatus());
                }
                setResponseToSuccess();
            }
        }
        catch(Exception e)
        {
            // Every exception, including the ZMSExceptions thrown above, is traced and replaced by
            // a new ZMSException built from the response's overall status, so the caller sees the
            // status last set on the response.
            Debug.katch("ConfigService", e);
            throw new ZMSException(response.getOverallStatus());
        }
    }
    
    /**
     * Gives the object type used to list the parent profiles; listOmciProfiles asks for
     * parentGeneric only when this returns "GponOnuSpecProfile".
     */
    protected abstract String getListFilterType();

    /**
     * List the OMCI profiles for this ONU ME profile.  
     * @throws ZMSException
     */
    protected void listOmciProfiles() throws ZMSException
    {
        // A clone of the caller's filter is changed and installed for the profile list, and the
        // original filter object is put back afterwards so listOper can still read the variable
        // key.
        FilterRequestElement fre = (FilterRequestElement)request.getCommonRequestElement(0);
        BaseFilter varFilter = fre.getFilter();
        BaseFilter profileFilter = (BaseFilter)varFilter.clone();
        
        // List only the profiles - not every variable
        String filterType = getListFilterType();
        profileFilter.setType(filterType);
        // The attribute list is extended with text, instanceKey and parentMe so the profile list
        // returns them along with whatever the caller asked for.
        profileFilter.addAttrElement("text");
        // This allows us to filter by instanceKey
        profileFilter.addAttrElement("instanceKey");
        profileFilter.addAttrElement("parentMe");
        
        if(filterType.equals("GponOnuSpecProfile"))
            profileFilter.addAttrElement("parentGeneric");
        
        // Update the key to use the correct parent handle
        String instanceKey = (String)fre.getFilter().getQueryMap().get("instanceKey");
        // A variable key is turned into the profile key by dropping the handle part: "12003"
        // becomes 12. Text that is not a number makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if(instanceKey != null)
        {
            instanceKey = instanceKey.trim();
            profileFilter.getQueryMap().remove("instanceKey");
            profileFilter.getOrigQueryMap().remove("instanceKey");
            int profileKey = getOmciProfileKey(Integer.parseInt(instanceKey));
            
            // The variable key was removed from both the query map and the original query map
            // before this, so only the profile key is queried.
            profileFilter.setQueryElement("instanceKey", profileKey);
        }
        
        fre.setFilter(profileFilter);

        // Runs the inherited profile list with the profile filter in place; if it throws, the line
        // below is skipped and the profile filter stays installed on the request element.
        super.listOper();
        
        fre.setFilter(varFilter);
    }
    
    /**
     * True when at least one port from 1 to 4 has both gemConnN and vlFConnN; since && binds
     * tighter than ||, each line tests one pair, and a name without its partner does not count.
     */
    public static boolean isOmciProfileVariableConversion(List varNamesList)
    {
        if(varNamesList.contains("gemConn1") && varNamesList.contains("vlFConn1") ||
           varNamesList.contains("gemConn2") && varNamesList.contains("vlFConn2") ||
           varNamesList.contains("gemConn3") && varNamesList.contains("vlFConn3") ||
           varNamesList.contains("gemConn4") && varNamesList.contains("vlFConn4"))
            return true;
        
        return false;
    }
    
    /**
     * True if any of the twenty listed names is present: sixteen vlanGp<gem>Eth<port> names for
     * gem 5, 7, 9 and 11 on ports 1 to 4, plus four vlanVideoEthN names.
     */
    public static boolean doesOmciProfileContainOldVars(List varNamesList)
    {
        if(varNamesList.contains("vlanGp5Eth1") || varNamesList.contains("vlanGp7Eth1") ||
           varNamesList.contains("vlanGp9Eth1") || varNamesList.contains("vlanGp11Eth1") ||
           varNamesList.contains("vlanGp5Eth2") || varNamesList.contains("vlanGp7Eth2") ||
           varNamesList.contains("vlanGp9Eth2") || varNamesList.contains("vlanGp11Eth2") ||
           varNamesList.contains("vlanGp5Eth3") || varNamesList.contains("vlanGp7Eth3") ||
           varNamesList.contains("vlanGp9Eth3") || varNamesList.contains("vlanGp11Eth3") ||
           varNamesList.contains("vlanGp5Eth4") || varNamesList.contains("vlanGp7Eth4") ||
           varNamesList.contains("vlanGp9Eth4") || varNamesList.contains("vlanGp11Eth4") ||
           varNamesList.contains("vlanVideoEth1") || varNamesList.contains("vlanVideoEth2") ||
           varNamesList.contains("vlanVideoEth3") || varNamesList.contains("vlanVideoEth4"))
            return true;
        
        return false;
    }
    
    /**
     * Exact string matches for the four old-style port 1 names; a gem number other than 5, 7, 9 or
     * 11, such as vlanGp3Eth1, does not match. A null argument throws NullPointerException, as do
     * the matching methods below.
     */
    public static boolean isOmciOldProfileEth1Variable(Object varName)
    {
        if(varName.equals("vlanGp5Eth1") || varName.equals("vlanGp7Eth1") ||
           varName.equals("vlanGp9Eth1") || varName.equals("vlanGp11Eth1"))
            return true;
        
        return false;
    }
    
    /**
     * Same test for port 2 names.
     */
    public static boolean isOmciOldProfileEth2Variable(Object varName)
    {
        if(varName.equals("vlanGp5Eth2") || varName.equals("vlanGp7Eth2") ||
           varName.equals("vlanGp9Eth2") || varName.equals("vlanGp11Eth2"))
            return true;
        
        return false;
    }
    
    /**
     * Same test for port 3 names.
     */
    public static boolean isOmciOldProfileEth3Variable(Object varName)
    {
        if(varName.equals("vlanGp5Eth3") || varName.equals("vlanGp7Eth3") ||
           varName.equals("vlanGp9Eth3") || varName.equals("vlanGp11Eth3"))
            return true;
        
        return false;
    }
    
    /**
     * Same test for port 4 names.
     */
    public static boolean isOmciOldProfileEth4Variable(Object varName)
    {
        if(varName.equals("vlanGp5Eth4") || varName.equals("vlanGp7Eth4") ||
           varName.equals("vlanGp9Eth4") || varName.equals("vlanGp11Eth4"))
            return true;
        
        return false;
    }
    
    /**
     * Matches the video filter names in the form the profile stores them; isVlanVideoEthVariable
     * matches the user-facing names that replace them.
     */
    public static boolean isVlanVideoConnVariable(Object varName)
    {
        if(varName.equals("vlanVideoConn1") || varName.equals("vlanVideoConn2") ||
           varName.equals("vlanVideoConn3") || varName.equals("vlanVideoConn4"))
            return true;
        
        return false;
    }
    
    public static boolean isVlanVideoEthVariable(Object varName)
    {
        if(varName.equals("vlanVideoEth1") || varName.equals("vlanVideoEth2") ||
                varName.equals("vlanVideoEth3") || varName.equals("vlanVideoEth4"))
            return true;
             
        return false;
    }
    
    /**
     * Matches the tag-mode names, which are left out of the translated tables and ignored on
     * modify.
     */
    public static boolean isTagModeEthVariable(Object varName)
    {
        if(varName.equals("tagModeEth1") || varName.equals("tagModeEth2") ||
                varName.equals("tagModeEth3") || varName.equals("tagModeEth4"))
            return true;
        
        return false;
    }
    
    /**
     * Matches the connNUni names, which are treated like the tag-mode names.
     */
    public static boolean isConnUniVariable(Object varName)
    {
        if(varName.equals("conn1Uni") || varName.equals("conn2Uni") ||
                varName.equals("conn3Uni") || varName.equals("conn4Uni"))
            return true;
        
        return false;
    }
    
    /**
     * Builds the variable records for one profile. Without a complete gemConn/vlFConn pair the ME
     * lists and the profile's positional values are used as they are; otherwise a name-to-value
     * table is built over the user-facing names and then sorted.
     */
    public List getVariableData(CSGponOnuMeProfileData meData, 
            CSGponOnuOmciProfileData profileData, 
            String instanceKey)
    {
        
        // Get the Variable Name list and description list
        List varNames = meData.getVarNameList();
        List varDescr = meData.getVarDescList();
        Object varName;
        boolean eth1Done = false;
        boolean eth2Done = false;
        boolean eth3Done = false;
        boolean eth4Done = false;
        
        
        // Both tables come fresh from their methods on each call, so the removals below don't
        // reach later calls.
        Hashtable combinedMeVarNameDescrTable = getCombinedMeVarDescrTable(varNames, varDescr);
        Hashtable assignedVarValuesTable = getAssignedVariableValueList(profileData);

        boolean isConversionNeeded = isOmciProfileVariableConversion(varNames);

        if(isConversionNeeded)
        {
            /*
             * Take the ONU me profile
             * Get the list of default Variable names
             */
            Hashtable combinedMeVarNameValuesTable = new Hashtable();
            Object tempVarName;
            Object gemVarValue;
            Object varValue = "";    
            // Hashtable key order is not defined, so the ethNDone flags make each port's gem/vlF
            // translation happen once, whichever of its four vlanGp names comes first.
            Enumeration meVarNames = combinedMeVarNameDescrTable.keys();
            String strVarName;
            String strVlanVideoConnVarName;

            while(meVarNames.hasMoreElements())
            {
                varName = meVarNames.nextElement();
                
                /*
                 * This check will ensure that we donot face a null pointer exception below
                 */
                if(varName == null)
                    continue;
                
                /*
                 * take the value of the assigned variables
                 * Refer the combinedMeVarNameDescrTable for the variable mapping
                 */
                if(assignedVarValuesTable.containsKey(varName))
                {
                    varValue = assignedVarValuesTable.get(varName);
                    
                    if(isVlanVideoEthVariable(varName))
                    {
                        combinedMeVarNameValuesTable.put(varName, varValue);
                    }
                    else if(isTagModeEthVariable(varName) || isConnUniVariable(varName))
                    {
                        assignedVarValuesTable.remove(varName);
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, varValue);
                    }
                    
                    continue;
                }

                // Port 1 example: with gemConn1=7 and vlFConn1=vlf3, the first vlanGp name met for
                // port 1 puts vlanGp7Eth1=vlf3 and marks the port done; each other port 1 name
                // gets "" only if no value is there yet, so vlanGp7Eth1 keeps vlf3 whenever it
                // comes up.
                if(isOmciOldProfileEth1Variable(varName))
                {
                    if(eth1Done)
                    {
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                        
                        continue;
                    }
                    
                    // Without a gemConn1 value every port 1 name is listed empty; with gemConn1
                    // but no vlFConn1 the port stays not done, so each of its names is also listed
                    // empty.
                    gemVarValue = assignedVarValuesTable.get("gemConn1");
                    if(gemVarValue != null)
                    {
                        varValue = assignedVarValuesTable.get("vlFConn1");
                        if(varValue != null)
                        {
                            tempVarName = "vlanGp" + gemVarValue + "Eth1";
                            combinedMeVarNameValuesTable.put(tempVarName, varValue);
                            eth1Done = true;
                        }
                        else
                        {
                            varValue = "";
                        }
                        
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                    }
                }
                else if(isOmciOldProfileEth2Variable(varName))
                {
                    // Same handling as port 1, using gemConn2 and vlFConn2.
                    if(eth2Done)
                    {
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                        
                        continue;
                    }
                    
                    gemVarValue = assignedVarValuesTable.get("gemConn2");
                    if(gemVarValue != null)
                    {
                        varValue = assignedVarValuesTable.get("vlFConn2");
                        if(varValue != null)
                        {
                            tempVarName = "vlanGp" + gemVarValue + "Eth2";
                            combinedMeVarNameValuesTable.put(tempVarName, varValue);
                            eth2Done = true;
                        }
                        else
                        {
                            varValue = "";
                        }
                        
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                    }
                }
                else if(isOmciOldProfileEth3Variable(varName))
                {
                    // Same handling as port 1, using gemConn3 and vlFConn3.
                    if(eth3Done)
                    {
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                        
                        continue;
                    }
                    
                    gemVarValue = assignedVarValuesTable.get("gemConn3");
                    if(gemVarValue != null)
                    {
                        varValue = assignedVarValuesTable.get("vlFConn3");
                        if(varValue != null)
                        {
                            tempVarName = "vlanGp" + gemVarValue + "Eth3";
                            combinedMeVarNameValuesTable.put(tempVarName, varValue);
                            eth3Done = true;
                        }
                        else
                        {
                            varValue = "";
                        }
                        
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                    }
                }
                else if(isOmciOldProfileEth4Variable(varName))
                {
                    // Same handling as port 1, using gemConn4 and vlFConn4.
                    if(eth4Done)
                    {
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                        
                        continue;
                    }
                                        
                    gemVarValue = assignedVarValuesTable.get("gemConn4");
                    if(gemVarValue != null)
                    {
                        varValue = assignedVarValuesTable.get("vlFConn4");
                        if(varValue != null)
                        {
                            tempVarName = "vlanGp" + gemVarValue + "Eth4";
                            combinedMeVarNameValuesTable.put(tempVarName, varValue);
                            eth4Done = true;
                        }
                        else
                        {
                            varValue = "";
                        }
                        
                        if(combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                    }
                }
                else if(isVlanVideoEthVariable(varName))
                {
                    // The Eth name takes its port digit from its last character: vlanVideoEth3
                    // reads vlanVideoConn3, and is listed empty if that has no value.
                    strVarName = (String)varName;
                    strVlanVideoConnVarName = "vlanVideoConn" + strVarName.substring(strVarName.length() - 1);
                    
                    varValue = assignedVarValuesTable.get(strVlanVideoConnVarName);
                    
                    if(varValue != null)
                        combinedMeVarNameValuesTable.put(varName, varValue);
                    else
                        combinedMeVarNameValuesTable.put(varName, "");

                    // vlanVideoEth takes the value of vlanVideoConn, so
                    // vlanVideoConn is not listed on its own
                    
                    combinedMeVarNameValuesTable.remove(strVlanVideoConnVarName);
                }
                else if(isTagModeEthVariable(varName) || isConnUniVariable(varName))
                {
                    //There should no variable conversion for these variables
                    //Hence removing it from the replacement table
                    assignedVarValuesTable.remove(varName);
                }
                else
                {
                    // Any other name from the description table that has no assigned value is
                    // listed with an empty value.
                    combinedMeVarNameValuesTable.put(varName, "");
                }
            }
            
            // The TreeSet has the elements in ascending order
            TreeSet sortedNames = new TreeSet(combinedMeVarNameValuesTable.keySet());
            // The three lists stay parallel and follow ascending String order, so the handle ids
            // given by getVarDataList follow that order; comparison is by character, so
            // vlanGp11Eth1 sorts before vlanGp5Eth1.
            List sortedVarNames = new LinkedList();
            List sortedVarValues = new LinkedList();
            List sortedVarDescrs = new LinkedList();
            Iterator it = sortedNames.iterator();
            while(it.hasNext())
            {
                tempVarName = it.next();
                
                sortedVarNames.add(tempVarName);
                sortedVarValues.add(combinedMeVarNameValuesTable.get(tempVarName));
                // Descriptions are looked up by name; a name built from a gem value with no entry
                // in the description table gets a null description.
                sortedVarDescrs.add(combinedMeVarNameDescrTable.get(tempVarName));
            }

            return getVarDataList(profileData, instanceKey, sortedVarNames, sortedVarValues, sortedVarDescrs);
        }
        else
        {
            // There are no conversions.  We can directly take the values from the profile.
            List varValues = getVariableValueList(profileData);
            // Names, values and descriptions are used as positional lists in the order the ME
            // profile reported them.
            return getVarDataList(profileData, instanceKey, varNames, varValues, varDescr);
        }
    }

    /**
     * Creates a record for every name, then keeps all of them, or only the one whose key text
     * equals instanceKey. The three lists must be the same length and hold Strings, or the get and
     * cast calls throw.
     */
    public List getVarDataList(CSGponOnuOmciProfileData profileData, 
            String instanceKey, 
            List varNames, 
            List varValues, 
            List varDescrs)
    {
        List varDataList = new ArrayList(varNames.size());
                
        // Handle ids start at 1, so with profile key 12 the third name gets key 12*1000+3 = 12003.
        // Because the key depends on position, a lookup by instanceKey finds the intended variable
        // only while the list order stays the same.
        for(int i = 0; i < varNames.size(); i++)
        {
            // Use the index "i+1" for the handle so that the profile handle can be in array element 0
            CSGponOnuOmciProfileVariableData varData = createOmciVariableData(profileData, i+1,
                    (String)varNames.get(i),
                    (String)varValues.get(i),
                    (String)varDescrs.get(i));

            // either return all variables, or only the specified variable if 
            // instanceKey is set.
            if(instanceKey == null || instanceKey.equals(varData.getInstanceKey().getCurrentValueAsString()))
            {
                varDataList.add(varData);
            }
        }
        
        return varDataList;
    }
    
    /**
     * Pairs names with values by position. A value list shorter than the name list makes next()
     * throw NoSuchElementException, extra values are ignored, and a null name or value makes
     * Hashtable throw NullPointerException.
     */
    public Hashtable getVarValuesAsHashtable(List varNames, List varValues)
    {
        Hashtable varValuesTable = new Hashtable();
        
        Iterator itNames = varNames.iterator();
        Iterator itValues = varValues.iterator();

        while(itNames.hasNext())
        {
            varValuesTable.put(itNames.next(), itValues.next());
        }

        return varValuesTable;
    }

    /**
     * Maps each user-facing variable name to its description. For each port with a complete
     * gemConnN/vlFConnN pair, four vlanGp<gem>EthN entries replace the pair, and vlanVideoConnN
     * entries are renamed to vlanVideoEthN.
     */
    public Hashtable getCombinedMeVarDescrTable(List varNamesList, List varDescrsList)
    {
        Hashtable combinedVarDescrsTable = new Hashtable();
        
        // GEM variable names, Descriptions for various physical ports are separate.
        // SIngle generic name like vlanGpEth are not presented here.
        
        boolean hasBothConn1 = false;
        boolean hasBothConn2 = false;
        boolean hasBothConn3 = false;
        boolean hasBothConn4 = false;
        boolean hasIndividualOMCIVariables;
        
        // Each complete pair adds four fixed descriptions, one for each of gem 5, 7, 9 and 11 on
        // that port.
        if(varNamesList.contains("gemConn1") && varNamesList.contains("vlFConn1"))
        {
            hasBothConn1 = true;
            combinedVarDescrsTable.put("vlanGp5Eth1", "GEM5-ETH1 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp7Eth1", "GEM7-ETH1 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp9Eth1", "GEM9-ETH1 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp11Eth1", "GEM11-ETH1 VLAN filter:");
        }
        
        if(varNamesList.contains("gemConn2") && varNamesList.contains("vlFConn2"))
        {
            hasBothConn2 = true;
            combinedVarDescrsTable.put("vlanGp5Eth2", "GEM5-ETH2 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp7Eth2", "GEM7-ETH2 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp9Eth2", "GEM9-ETH2 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp11Eth2", "GEM11-ETH2 VLAN filter:");
        }
        
        if(varNamesList.contains("gemConn3") && varNamesList.contains("vlFConn3"))
        {
            hasBothConn3 = true;
            combinedVarDescrsTable.put("vlanGp5Eth3", "GEM5-ETH3 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp7Eth3", "GEM7-ETH3 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp9Eth3", "GEM9-ETH3 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp11Eth3", "GEM11-ETH3 VLAN filter:");
        }
        if(varNamesList.contains("gemConn4") && varNamesList.contains("vlFConn4"))
        {
            hasBothConn4 = true;
            combinedVarDescrsTable.put("vlanGp5Eth4", "GEM5-ETH4 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp7Eth4", "GEM7-ETH4 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp9Eth4", "GEM9-ETH4 VLAN filter:");
            combinedVarDescrsTable.put("vlanGp11Eth4", "GEM11-ETH4 VLAN filter:");
        }
        
        hasIndividualOMCIVariables = hasBothConn1 || hasBothConn2 || hasBothConn3 || hasBothConn4;
        
        // With no complete pair the table is a plain zip of the ME lists, so gemConn, vlFConn and
        // vlanVideoConn names keep their own descriptions.
        if(!hasIndividualOMCIVariables)
        {
            return getVarValuesAsHashtable(varNamesList, varDescrsList);
        }
        
        Iterator itNames = varNamesList.iterator();
        Iterator itDescrs = varDescrsList.iterator();
        
        while(itNames.hasNext())
        {
            String varName = (String)itNames.next();
            String varDescr = (String)itDescrs.next();
            
            // take the desription for unique variables only, don't take it for 
            // individual OMCI variables but combined variables.
            if((varName.equals("gemConn1") || varName.equals("vlFConn1")) && hasBothConn1)
            {
            }
            else if((varName.equals("gemConn2") || varName.equals("vlFConn2")) && hasBothConn2)
            {
            }
            else if((varName.equals("gemConn3") || varName.equals("vlFConn3")) && hasBothConn3)
            {
            }
            else if((varName.equals("gemConn4") || varName.equals("vlFConn4")) && hasBothConn4)
            {
            }
            else if(varName.equals("vlanVideoConn1"))
            {
                // The description text is fixed here; the device's own description for
                // vlanVideoConn1 is not used.
                combinedVarDescrsTable.put("vlanVideoEth1", "Video-ETH1 VLAN filter");
                
                // Remove vlanVideoConn from the combinedVarDescrsTable because
                // vlanVideoEth is taking value of vlanVideoConn. We want 
                // vlanVideoEth in the GUI
                combinedVarDescrsTable.remove(varName);
            }
            else if(isVlanVideoConnVariable(varName))
            {
                // "vlanVideoConn" is 13 characters long, so vlanVideoConn3 gives "3" and becomes
                // vlanVideoEth3.
                String index = varName.substring(13);
                combinedVarDescrsTable.put("vlanVideoEth"+index, "Video-ETH"+index+" VLAN filter");
                
                // Remove vlanVideoConn from the combinedVarDescrsTable because
                // vlanVideoEth is taking value of vlanVideoConn. We want 
                // vlanVideoEth in the GUI
                combinedVarDescrsTable.remove(varName);
            }
            else
            {
                // Other names are copied with their descriptions, including the gemConnN or
                // vlFConnN of a port whose partner is missing.
                combinedVarDescrsTable.put(varName, varDescr);
            }
        }
        return combinedVarDescrsTable;
    }
    
    /**
     * Builds a new name-to-value table from a user-facing one. A gemConnN with a matching vlFConnN
     * becomes vlanGp<gem value>EthN holding the vlFConnN value, so {gemConn2=9, vlFConn2=vlf4}
     * gives {vlanGp9Eth2=vlf4}. vlanVideoEthN becomes vlanVideoConnN, tag-mode and connUni names
     * are dropped, and other names are copied.
     */
    public Hashtable getVarNameListAfterOmciProfileConversions(Hashtable varValuesTable)
    {
        // GEM variable names, Descriptions for various physical ports are separate.
        // SIngle generic name like vlanGpEth are not presented here.
        // format is gem# / vlf#
        
        String varName;
        String varValue;
        
        String gemVarName;
        String gemVarValue;
        String vlConnVarName;
        String vlConnVarValue;
        
        String oldVarName;
        
        String strVarName;
        Hashtable newVarTable = new Hashtable();

        Enumeration en = varValuesTable.keys();
        while(en.hasMoreElements())
        {
            varName = (String)en.nextElement();
            varValue = (String)varValuesTable.get(varName);
            
            if(varName.startsWith("gemConn"))
            {
                gemVarName = varName;
                // Only a positive index leads to a lookup; gemConn entries themselves are never
                // copied into the new table, and a gemConn without its vlFConn adds nothing.
                int gemPortIndex = getGemPortIndex(gemVarName);
                if(gemPortIndex > 0)
                {
                    vlConnVarName = "vlFConn" + gemPortIndex;
                    if(varValuesTable.containsKey(vlConnVarName))
                    {
                        gemVarValue = (String)varValuesTable.get(gemVarName);
                        vlConnVarValue = (String)varValuesTable.get(vlConnVarName);
                        // Put the old OMCI profile variable/value in the hashtable
                        oldVarName = "vlanGp" + gemVarValue + "Eth" + gemPortIndex;
                        newVarTable.put(oldVarName, vlConnVarValue);
                    }
                }
            }
            else if(varName.startsWith("vlFConn"))
            {
                try
                {
                    // Every path through this branch leaves vlFConn entries out of the new table,
                    // whether or not their gemConn partner exists; a final character that is not a
                    // digit just skips the entry.
                    int vlConnPortIndex = Integer.parseInt(varName.substring(varName.length() - 1));
                    if(varValuesTable.containsKey("gemConn" + vlConnPortIndex))
                    {
                        continue;
                    }
                    else
                    {
                        
                    }
                }
                catch(NumberFormatException ex)
                {
                    continue;
                }
            }
            else if(varName.equals("vlanVideoEth1") 
                    || varName.equals("vlanVideoEth2")
                    || varName.equals("vlanVideoEth3") 
                    || varName.equals("vlanVideoEth4"))
            {
                strVarName = varName;
                
                // vlanVideoConn#=vlf# (# is the physical port index)
                
                newVarTable.put("vlanVideoConn" + strVarName.substring(strVarName.length() - 1), varValue);
            }
            else if(isTagModeEthVariable(varName) || isConnUniVariable(varName))
            {
                // These names are left out of the new table.
                continue;
            }
            else
            {
                // All remaining names pass through with their values unchanged.
                newVarTable.put(varName, varValue);
            }
        }

        return newVarTable;
    }

    /**
     * Returns the number after "gemConn", or -1 when that text is not a number, for example
     * "gemConnX".
     */
    public int getGemPortIndex(String varName)
    {
        int gemPortIndex = -1;
        try
        {
            // The text after "gemConn" is parsed, so gemConn3 gives 3. A name shorter than seven
            // characters throws StringIndexOutOfBoundsException, which is not caught here.
            gemPortIndex = Integer.parseInt(varName.substring(7));
            return gemPortIndex;
        }
        catch(NumberFormatException ex)
        {
            return -1;
        }
    }
    
    /**
     * Names come out in the table's key enumeration order, not sorted.
     */
    public List getVarNamesFromHashTable(Hashtable varValuesTable)
    {
        List varNames = new LinkedList();
        
        Enumeration en = varValuesTable.keys();
        while(en.hasMoreElements())
        {
            varNames.add(en.nextElement());
        }
        
        return varNames;
    }

    /**
     * Values come out in key enumeration order, one per key.
     */
    public List getVarValuesFromHashTable(Hashtable varValuesTable)
    {
        List varValues = new LinkedList();
        
        Enumeration en = varValuesTable.keys();
        while(en.hasMoreElements())
        {
            varValues.add(varValuesTable.get(en.nextElement()));
        }
        
        return varValues;
    }
    
    
    
    /**
     * Fills an empty record supplied by the ONU subclass with name, value, description and a key
     * derived from the profile key and handle id.
     */
    protected CSGponOnuOmciProfileVariableData createOmciVariableData(CSGponOnuOmciProfileData profileData, int handleId, String varName, String value, String description)
    {
        CSGponOnuOmciProfileVariableData varData = createEmptyOmciVarData(profileData, handleId);
        
        // Set the key and the parent handle
        long omciProfileKey = profileData.getInstanceKey().getCurrentValue();

        varData.setName(varName);
        varData.setValue(value);
        varData.setDescription(description);
        // Example: profile key 12 and handle id 3 give variable key 12003.
        varData.setInstanceKey(getOmciProfileVariableKey(omciProfileKey, handleId));
        
        return varData;
    }

    /**
     * Builds a sub-request from a copy of the current request, with its type set to MODIFY and the
     * profile as an element, and runs it on a business-logic object the factory picks for the
     * profile data; initBL prepares that object before modify is called.
     */
    private CommonResponse modifyOmciProfile(CSGponOnuOmciProfileData profileData)
            throws ZMSException
    {
        CommonRequest varRequest;
        
        varRequest = request.createCopy();
        
        varRequest.setReqType(ZMSRequestTypes.MODIFY);
        CommonRequestElement reqElem = new CommonRequestElement(profileData);
        varRequest.addCommonRequestElement(reqElem);

        CSBLOper profileBL = CSFactory.createBL(profileData);
        initBL(profileBL);
        
        return profileBL.modify(varRequest);
    }
    
    /**
     * Builds and sends the same profile modify request as the one-argument form.
     */
    private CommonResponse modifyOmciProfile(CSGponOnuOmciProfileData profileData, Hashtable varValuesTable, Hashtable varDescrTable)
            throws ZMSException
    {
        CommonRequest varRequest;
        
        varRequest = request.createCopy();
        
        varRequest.setReqType(ZMSRequestTypes.MODIFY);
        CommonRequestElement reqElem = new CommonRequestElement(profileData);
        varRequest.addCommonRequestElement(reqElem);

        CSBLOper profileBL = CSFactory.createBL(profileData);
        initBL(profileBL);
        
        return profileBL.modify(varRequest);
    }

    /**
     * One shared status object is set as the overall status and on every response element,
     * replacing any status those elements carried.
     */
    private void setResponseToSuccess()
    {
        // All went well
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        response.setOverallStatus(os);
        Iterator iter = response.getKeys();
        while(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            CommonResponseElement rspElem = response.getCommonResponseElement(next);
            rspElem.setStatus(os);
        }
    }
    
    /**
     * Does nothing when called.
     */
    protected void createProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException
    {
    }

    // SPECIFIC INTERFACE METHODS TO BE IMPLEMENTED BY THE ONU
    public abstract void updateParentProfileData(CSGponOnuOmciProfileData profileData, CommonResponse response) throws ZMSException;

    /**
     * Must rebuild the profile's text from three parallel lists; the modify path passes the ME's
     * names and descriptions with the profile's values after replacing some by index.
     */
    protected abstract void updateProfileText(CSGponOnuOmciProfileData profileData, List varNames, List varDescrs, List varValues);

    /**
     * Must rebuild the profile's text from name-keyed tables; the modify path passes values
     * already split into gemConnN/vlFConnN and vlanVideoConnN names.
     */
    protected abstract void updateProfileText(CSGponOnuOmciProfileData profileData, Hashtable varValuesTable, Hashtable varDescrTable);
    
    /**
     * Must return the values in the same positions as the parent ME's variable name list, since
     * modify replaces them by index and list pairs them by position.
     */
    protected abstract List getVariableValueList(CSGponOnuOmciProfileData profileData);
    
    /**
     * The returned table is changed here by put and remove, and the list path expects gemConnN,
     * vlFConnN and vlanVideoConnN values under those names.
     */
    protected abstract Hashtable getAssignedVariableValueList(CSGponOnuOmciProfileData profileData);
    
    /**
     * Returning null makes listOper fail with CS_PARENT_ME_NOT_FOUND; the modify path calls
     * methods on the result without checking for null.
     */
    protected abstract CSGponOnuMeProfileData getParentMeData(CSGponOnuOmciProfileData profileData);

    /**
     * Must return a fresh record tied to the profile and handle id; createOmciVariableData then
     * fills in its fields.
     */
    protected abstract CSGponOnuOmciProfileVariableData createEmptyOmciVarData(CSGponOnuOmciProfileData profileData, int handleId);
    
    /**
     * Leaves room for handle ids 1 to 999 per profile; a handle id of 1000 or more gives the same
     * key as a variable of a later profile.
     */
    protected long getOmciProfileVariableKey(long omciProfileKey, int variableHandleId)
    {
        return omciProfileKey * 1000 + variableHandleId;
    }
    
    /**
     * Get the OMCI profile key from an OMCI profile variable key
     * @param omciProfileVariableKey
     * @return 
     */
    protected int getOmciProfileKey(long omciProfileVariableKey)
    {
        // The long key is cast to int before dividing by 1000, so 12003 gives 12 and the handle
        // part is dropped.
        return (int)omciProfileVariableKey / 1000;
    }
    
    
    
}
