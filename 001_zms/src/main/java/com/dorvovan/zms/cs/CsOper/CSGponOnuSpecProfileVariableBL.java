/*
 * Supplies the GPON ONU specific-profile versions of the hooks that CSGponOnuOmciProfileVariableBL
 * calls, casting the shared profile type to CSGponOnuSpecProfileData or CSGponOnuGenProfileData
 * before reading it. Variable names and base descriptions come from the specific profile's parent
 * ME profile. Assigned values come from the specific profile and from its generic profile, and
 * descriptions get a "{Generic:...}" suffix that carries the generic profile's value for the same
 * name. getVariableData combines these into name, value and description lists for getVarDataList.
 * When isOmciProfileVariableConversion accepts the ME names, it also turns this profile's
 * gemConnN/vlFConnN pairs into vlanGp<gem>EthN entries, leaves out assigned tag-mode and connUni
 * variables, and sorts the output by name.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileVariableHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileVariableData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileVariableData;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * Each hook below casts its CSGponOnuOmciProfileData argument to the specific subtype, or to the
 * generic subtype for generic values, with no type check, so passing another subtype fails with
 * ClassCastException. The specific profile's meProfileData and genProfileData fields must be set
 * before these hooks run, because the value and description lists are built from those two
 * objects.
 */
public class CSGponOnuSpecProfileVariableBL extends CSGponOnuOmciProfileVariableBL
{
    /**
     * Returns variable value list for the given profileData, in the order of the parent ME variable names
     * @param profileData
     *      Profile whose variable values are required
     * @return
     *      Variable value list
     */
    protected List getVariableValueList(CSGponOnuOmciProfileData profileData)
    {
        // Unchecked cast that gives access to the meProfileData field holding the parent ME
        // profile.
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
        CSGponOnuMeProfileData meData = specData.meProfileData;
        // Names come from the parent ME and not from this profile. The returned list therefore has
        // exactly one entry per ME variable, in ME order, including variables this profile does
        // not assign. For those, the entry is whatever getVarValue returns for such a name.
        List varNameList = meData.getVarNameList();
        
        // The size is only an initial capacity; the list starts empty and grows through add below.
        List varValueList = new ArrayList(varNameList.size());       
        Iterator it = varNameList.iterator();
        while (it.hasNext())
        {
            String varName = (String)it.next();
            // Each ME name is looked up in this specific profile, so the value lands at the same
            // index as its name and lines up with getVarDescList's output.
            String value = specData.getVarValue(varName);
            varValueList.add(value);
        }
        
        return varValueList;
    }
    
    /**
     * Returns the Hashtable contains the assigned variables and their values of the given generic profile data. 
     * @param profileData
     * @return
     */
    protected Hashtable getGenAssignedVariableValueList(CSGponOnuOmciProfileData profileData)
    {
        // Unchecked cast to the generic profile; getVarDescList and getVariableData pass
        // specData.genProfileData here, so a null genProfileData fails on the next line.
        CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)profileData;
        // Uses the generic profile's own name list, so the table holds only variables the generic
        // profile assigns; a lookup for any other name returns null, which callers treat as no
        // generic value.
        List varNameList = genData.getVarNameList();
        
        // Hashtable accepts neither null keys nor null values, so every name in the list must be
        // non-null and getVarValue must return non-null for it, otherwise put throws
        // NullPointerException. A name that appears twice keeps the value of its last occurrence.
        Hashtable genAssignedVarsTable = new Hashtable();
        Iterator it = varNameList.iterator();
        while (it.hasNext())
        {
            String varName = (String)it.next();
            genAssignedVarsTable.put(varName, genData.getVarValue(varName));
        }
        
        return genAssignedVarsTable;
    }
    
    /**
     * Returns the Hashtable contains the assigned variables and their values of the given specific profile data. 
     * @param profileData
     * @return
     */
    protected Hashtable getAssignedVariableValueList(CSGponOnuOmciProfileData profileData)
    {
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
        // This is the specific profile's own name list, not the ME list used in
        // getVariableValueList. getVariableData relies on that difference: containsKey on this
        // table tells variables set in this profile apart from ones that only exist in the ME.
        List varNameList = specData.getVarNameList();
        
        // Same Hashtable rule as for the generic table: null names or values throw
        // NullPointerException, and duplicates keep the last value.
        Hashtable assignedVarsTable = new Hashtable();
        Iterator it = varNameList.iterator();
        while (it.hasNext())
        {
            String varName = (String)it.next();
            assignedVarsTable.put(varName, specData.getVarValue(varName));
        }
        
        return assignedVarsTable;
    }
    
    /**
     * Updates the parent data of the given specific profile  
     * @param profileData
     *      Profile whose parent data has to be updated 
     * @param response
     *      Response to be filled
     * @throws ZMSException
     */    
    public void updateParentProfileData(CSGponOnuOmciProfileData profileData, CommonResponse response) throws ZMSException
    {
        // Update GPON ONU Specific profile data with given ONU specific profile data list. 
        updateSpecificParentProfileData(profileData, response);
    }
    
    /**
     * Creates an omci profile variable that can be used in JSP after details have filled in it.  
     * @param profileData
     *      Parent profile data
     * @param handleId
     *      Variable handle id, to be used in creating the de facto variable handle
     * @return
     *      Empty omci profile variable
     */
    protected CSGponOnuOmciProfileVariableData createEmptyOmciVarData(CSGponOnuOmciProfileData profileData, int handleId)
    {
        // The new variable handle nests under the parent profile's handle with the caller's
        // handleId. The parent's getHandle() must return a GponOnuSpecProfileHandle, or the cast
        // throws ClassCastException.
        GponOnuSpecProfileVariableHandle handle = 
            new GponOnuSpecProfileVariableHandle((GponOnuSpecProfileHandle)profileData.getHandle(), handleId);
        
        return new CSGponOnuSpecProfileVariableData(handle);
    }
    
    /**
     * Returns job filter type equivalent of this GPON profile  
     * @return
     */
    protected String getListFilterType()
    {
        return "GponOnuSpecProfile";
    }

    /**
     * Updates GPON ONU OMCI profile data with given variable names, descriptions and values
     * @param profileData
     *      GPON ONU OMCI profile data
     */
    protected void updateProfileText(
                                        CSGponOnuOmciProfileData profileData, 
                                        List varNameList,
                                        List varDescrList, 
                                        List varValueList)
    {
        // The three lists go to the specific profile unchanged; this class only narrows the
        // profile type.
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
        specData.updateProfileText(varNameList, varDescrList, varValueList);
    }

    /**
     * Returns parent ME data of the given profileData
     * @param profileData
     *      given profileData
     * @return
     *      Parent ME data
     */
    protected CSGponOnuMeProfileData getParentMeData(CSGponOnuOmciProfileData profileData)
    {
        // Returns the field itself rather than a copy, so changes made through the result affect
        // the same ME profile that getVariableValueList and getVarDescList read.
        return ((CSGponOnuSpecProfileData)profileData).meProfileData;
    }
    
    /**
     * Returns variable description list for the given profileData  
     * @param profileData
     *      Profile whose variable description list is required
     * @return
     *      Variable description list
     */
    
    protected List getVarDescList(CSGponOnuOmciProfileData profileData)
    {
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
        CSGponOnuMeProfileData meData = specData.meProfileData;
        // Generic values are taken from the specific profile's genProfileData and keyed by
        // variable name, so each ME variable can be matched with the generic value of the same
        // name.
        Hashtable genAssignedVarValuesTable = getGenAssignedVariableValueList(((CSGponOnuSpecProfileData)profileData).genProfileData);
        List varNameList = specData.meProfileData.getVarNameList();
        // Names and descriptions come from the same ME profile and are walked in parallel by index
        // below. The description list must have at least as many entries as the name list,
        // otherwise get(i) throws IndexOutOfBoundsException.
        List varDescrList = meData.getVarDescList();        
        
        // i is the shared index into varDescrList. It advances once per name, so the description
        // at position i belongs to the name at position i.
        int i = 0;
        Iterator it = varNameList.iterator();
        while (it.hasNext())
        {
            String varName = (String)it.next();
            Object value = genAssignedVarValuesTable.get(varName);
            // A name the generic profile does not assign gets an empty value, which produces empty
            // braces rather than the text "null".
            if (value == null)
            {
                value = "";
            }
           
            String description = (String)varDescrList.get(i);
            // Example: base description "Upstream VLAN" with generic value "100" becomes "Upstream
            // VLAN{Generic:100}"; with no generic value it becomes "Upstream VLAN{Generic:}".
            description += ("{Generic:" + value + "}");
           
            // The suffixed text is written back into the list obtained from
            // meData.getVarDescList(), and that same list object is returned rather than a new
            // one.
            varDescrList.set(i,description);
            i++;
        }
        
        return varDescrList;
    }
    
    /**
     * Get omci profile variables for an omci profile with varNames, varValues and varDescrList. 
     * For example, if the oper screen for the Omci profile requires breaking set of varNames into 
     * multiple oper screens, varNames have to be split into more than one set and pass them to this method 
     * individually and append the results.
     *  
     * @param meData
     *      Omci profile ME data
     * @param profileData
     *      Omci profile data
     * @param instanceKey
     *      Instance key of the Omci profile data
     * @return
     *      Variable data list 
     */
    public List getVariableData(CSGponOnuMeProfileData  meData, 
                                   CSGponOnuOmciProfileData profileData,
                                   String instanceKey)
    {
        // Names come from the meData argument, while getVarDescList and getVariableValueList read
        // profileData's own meProfileData; the output lists line up only when both describe the
        // same ME.
        List varNames = meData.getVarNameList();
        // Descriptions arrive already suffixed with "{Generic:...}" by getVarDescList. This is why
        // several of the rewriting steps below search for that marker and cut it before adding
        // their own.
        List varDescr = getVarDescList(profileData);   
        // Stays null in the conversion path, which returns its own sorted lists; only the plain
        // path fills it.
        List varValues = null;       
        
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
        // Maps each ME name to its description. The conversion path edits these descriptions in
        // place and may add entries for the vlanGp names it builds.
        Hashtable combinedMeVarNameDescrTable = getCombinedMeVarDescrTable(varNames, varDescr);
        Hashtable genAssignedVarValuesTable = getGenAssignedVariableValueList(specData.genProfileData);
        // Two lookup tables keyed by name: generic-profile values and this profile's values. A
        // missing key means that profile does not assign the variable.
        Hashtable assignedVarValuesTable = getAssignedVariableValueList(profileData);
        
        // The inherited check on the ME names chooses between two paths. The plain path keeps ME
        // order. The conversion path rewrites old-style Ethernet and video variables and sorts the
        // result by name.
        boolean isConversionNeeded = isOmciProfileVariableConversion(varNames);
           
        if (isConversionNeeded)
        {
            // Only names put into this values table reach the output; a name left out of it is
            // dropped even though it still has a description.
            Hashtable combinedMeVarNameValuesTable = new Hashtable();
            // These locals are reused as scratch across all loop passes and branches; each branch
            // assigns the ones it reads before using them.
            Object value = "";
            Object genGemVarValue = null;
            String fullGenVarValue = "";
            String genVarDescr = "";
            // There is one flag per Ethernet index, 1 to 4. Once this profile's gemConnN/vlFConnN
            // pair has been turned into a vlanGp<gem>EthN entry, the flag stops the conversion
            // from running again. Later EthN variables then only get placeholders.
            boolean eth1Done = false;
            boolean eth2Done = false;
            boolean eth3Done = false;
            boolean eth4Done = false;
            
            // Hashtable enumeration order is unspecified, so no branch can rely on seeing a given
            // name first. The get(varName) == null checks below keep values already written by an
            // earlier conversion instead of overwriting them with empty strings.
            Enumeration meVarNames = combinedMeVarNameDescrTable.keys();
            while (meVarNames.hasMoreElements())
            {
                Object varName = meVarNames.nextElement();
                if (varName == null)
                {
                    continue;
                }
                // Variables that this specific profile assigns take their own value here; the
                // branches after this block handle only names the profile leaves unset.
                if (assignedVarValuesTable.containsKey(varName))   //put variable values assigned in this profile 
                {
                    value = assignedVarValuesTable.get(varName);
                    // May be null when the generic profile has no entry for this name; the steps
                    // below then leave the generic part empty or look for a fallback.
                    fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                    if (isVlanVideoEthVariable(varName))
                    {
                        //if the value is null, get the generic vlanvideoConn value, and fill it here
                        //if not null, fill it, fill the description with "{Generic: genericValue}"
                        // vlanGpXEth1 || vlanVideoConnX
                        String strVarName = (String)varName;
                        // The last character of the name picks the connection index; for example,
                        // a name ending in "2" maps to "vlanVideoConn2".
                        String strVlanVideoConnVarName = "vlanVideoConn" + strVarName.substring(strVarName.length() - 1); //e.g. vlanVideoConn1
                        
                        // Falls back to the generic vlanVideoConnN value only when the generic
                        // profile has nothing under the variable's own name.
                        if (fullGenVarValue == null)
                        {
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(strVlanVideoConnVarName);
                        }
                        
                        genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);  //if it already has generic value, overwirte it                       
                        // The marker is cut only when it sits after some text, at an index above
                        // 0. Example: "Video VLAN{Generic:10}" has it at index 10, is cut to
                        // "Video VLAN", and is rebuilt below with the current generic value.
                        if (genVarDescr.indexOf("{Generic:") > 0)   //if the description already contains "{Generic:"                        
                        {
                            genVarDescr = genVarDescr.substring(0, genVarDescr.indexOf("{Generic:"));
                        }
                        genVarDescr = genVarDescr + "{Generic:";                        
                        // With no generic value the suffix is left empty, giving "{Generic:}".
                        if (fullGenVarValue != null)
                        {
                            genVarDescr += fullGenVarValue;
                        }
                        genVarDescr = genVarDescr + "}";
                        
                        combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        // The stored value is this profile's own assignment; only the description
                        // reflects the generic one.
                        combinedMeVarNameValuesTable.put(varName, value);
                    }
                    //TagModeEth (old name "checkboxMode") and connUni variables are left out
                    else if (!isTagModeEthVariable(varName) && !isConnUniVariable(varName))
                    {
                        // Assigned tag-mode and connUni variables do not get here, so they get no
                        // values entry and are missing from the result. Every other assigned
                        // variable keeps its own value.
                        combinedMeVarNameValuesTable.put(varName, value);
                        genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                        // Same stripping rule as the video branch: an existing suffix after index
                        // 0 is cut before the current generic value is appended.
                        if (genVarDescr.indexOf("{Generic:") > 0)   //if the description already contains "{Generic:"
                        {
                            genVarDescr = genVarDescr.substring(0, genVarDescr.indexOf("{Generic:"));                    	               
                        }
                        genVarDescr = genVarDescr + "{Generic:";  
                        if (fullGenVarValue != null)
                        {
                            genVarDescr += fullGenVarValue;
                        }
                        else //if generic values for ethXvlanXEth variables are null, we are going to get gemConnX and vlFConnX.
                        {
                            // When the generic profile has no value under this name, the old
                            // Ethernet VLAN variables try to rebuild it from the generic gemConnN
                            // and vlFConnN pair for the same Ethernet index.
                            if (isOmciOldProfileEth1Variable(varName) || 
                                isOmciOldProfileEth2Variable(varName) ||
                                isOmciOldProfileEth3Variable(varName) || 
                                isOmciOldProfileEth4Variable(varName) )
                            {
                                String strVarName = (String)varName;
                                // Trace for a name such as "vlanGp2Eth1": the last four characters
                                // give "Eth1", and its last character gives "1". The lookups then
                                // become "gemConn1" and "vlFConn1". The name must be at least four
                                // characters long for this substring.
                                String ethName = strVarName.substring(strVarName.length() - 4);    //eth1 
                                String ethIndex = ethName.substring((ethName.length() - 1) );  //1    
                                String connName = "Conn" + ethIndex;                  //Conn1
                                String meVar1Name = "gem" + connName;                 //gemConn
                                
                                String meVar2Name = "vlF" + connName;                 //vLFConnX
                                
                                genGemVarValue = genAssignedVarValuesTable.get(meVar1Name);
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get(meVar2Name);
                                    if (value != null)
                                    {
                                        // Only the variable whose gem number matches the generic
                                        // gemConnN gets the vlF value. Example: with generic
                                        // gemConn1 "2" and vlFConn1 "100", "vlanGp2Eth1" shows
                                        // "{Generic:100}" while "vlanGp3Eth1" shows "{Generic:}".
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth" + ethIndex))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }                                
                            }
                        }
                        // The suffix is closed and saved for each assigned variable that reaches
                        // this branch, even when no generic value was found.
                        genVarDescr = genVarDescr + "}";
                        combinedMeVarNameDescrTable.put(varName, genVarDescr);
                    }
                    continue;
                }
                
                // Ethernet 1 variable not assigned in this profile. Its value may come from this
                // profile's gemConn1/vlFConn1 pair, converted into a vlanGp<gem>Eth1 entry.
                if (isOmciOldProfileEth1Variable(varName))  // ethXvlanXEth
                {                    
                    // After the conversion has run once, further Eth1 variables get only an empty
                    // value and a generic description, and only if nothing has been stored for
                    // them yet.
                    if (eth1Done)
                    {
                        // A non-null entry means the conversion already stored this name with the
                        // vlF value, which must not be replaced by an empty string.
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                // Same generic fallback as in the assigned branch, fixed to index
                                // 1: generic gemConn1 selects which vlanGp name shows the generic
                                // vlFConn1 value.
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn1");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn1");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth1"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }                                
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                        continue;
                    }
                    
                    // Unlike the generic fallback, these lookups read the specific profile's own
                    // gemConn1 and vlFConn1, which supply the actual value for the converted
                    // entry.
                    value = assignedVarValuesTable.get("gemConn1");
                    if (value != null)
                    {
                        genGemVarValue = value;
                        value = assignedVarValuesTable.get("vlFConn1");
                        if (value != null)
                        {
                            // Example: this profile's gemConn1 "3" and vlFConn1 "200" give the
                            // entry "vlanGp3Eth1" with value "200", whichever Eth1 variable the
                            // enumeration happens to visit first.
                            String tempVarName = "vlanGp" + genGemVarValue + "Eth1";
                            combinedMeVarNameValuesTable.put(tempVarName, value);
                            // Set as soon as the entry is stored, so later Eth1 variables take the
                            // placeholder path above.
                            eth1Done = true;   //make sure not running again
                            
                            // The converted name's description uses the generic value stored under
                            // that name. Failing that, it uses the generic gemConn1/vlFConn1 pair,
                            // as for other Eth1 names.
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(tempVarName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(tempVarName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn1");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn1");
                                    if (value != null)
                                    {
                                        if (tempVarName.equals("vlanGp" + genGemVarValue + "Eth1"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                } 
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(tempVarName, genVarDescr);
                        }
                        else
                        {
                            // Only gemConn1 is set in this profile. eth1Done stays false, so each
                            // later Eth1 variable repeats these lookups and reaches the same
                            // result.
                            value = "";
                        }
                        
                        //fill ethXvlanGpXEth1
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            // The visited name still needs its own entry. If it equals the
                            // converted name, it already holds the vlF value and the check above
                            // leaves it alone; otherwise it is listed with an empty value.
                            combinedMeVarNameValuesTable.put(varName, "");                        
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn1");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn1");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth1"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                    }
                    else
                    {
                        // With no gemConn1 in this profile there is nothing to convert. The name
                        // is listed with an empty value and a generic description, and eth1Done
                        // stays false.
                        combinedMeVarNameValuesTable.put(varName, "");
                        fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                        genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                        genVarDescr = genVarDescr + "{Generic:";
                        if (fullGenVarValue != null)
                        {
                            genVarDescr += fullGenVarValue;
                        }
                        else
                        {
                            genGemVarValue = genAssignedVarValuesTable.get("gemConn1");
                            if (genGemVarValue != null)
                            {
                                value = genAssignedVarValuesTable.get("vlFConn1");
                                if (value != null)
                                {
                                    if (varName.equals("vlanGp" + genGemVarValue + "Eth1"))
                                    {
                                        genVarDescr += value;
                                    }
                                }
                            }
                        }
                        genVarDescr = genVarDescr + "}";
                        combinedMeVarNameDescrTable.put(varName, genVarDescr);
                    }
                    continue;
                }
                // Same steps as the Eth1 branch with index 2: this profile's gemConn2 and vlFConn2
                // build a vlanGp<gem>Eth2 entry once, guarded by eth2Done.
                if (isOmciOldProfileEth2Variable(varName))  // ethXvlanXethYeth
                {
                    if (eth2Done)
                    {
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn2");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn2");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth2"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                                
                            }
                            
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                        continue;
                    }
                    
                    // Reads this profile's gemConn2; when it is absent, the visited name falls to
                    // the empty-value path further down.
                    value = assignedVarValuesTable.get("gemConn2");
                    if (value != null)
                    {
                        genGemVarValue = value;
                        value = assignedVarValuesTable.get("vlFConn2");
                        if (value != null)
                        {
                            // Example: gemConn2 "4" and vlFConn2 "300" store "300" under
                            // "vlanGp4Eth2".
                            String tempVarName = "vlanGp" + genGemVarValue + "Eth2";
                            combinedMeVarNameValuesTable.put(tempVarName, value);
                            eth2Done = true;   //make sure not running again
                            
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(tempVarName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(tempVarName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn2");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn2");
                                    if (value != null)
                                    {
                                        genVarDescr += value;
                                    }
                                }
                            }
                            
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(tempVarName, genVarDescr);
                        }
                        else
                        {
                            // eth2Done stays false here, so the lookups repeat for later Eth2
                            // variables with the same outcome.
                            value = "";
                        }
                        
                        //fill ethXvlanGpXEth2
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            // Same guard as for Eth1: a name already holding the converted value
                            // is not reset to an empty string.
                            combinedMeVarNameValuesTable.put(varName, "");                        
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn2");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn2");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth2"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                        fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                        genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                        genVarDescr = genVarDescr + "{Generic:";
                        if (fullGenVarValue != null)
                        {
                            genVarDescr += fullGenVarValue;
                        }
                        else
                        {
                            genGemVarValue = genAssignedVarValuesTable.get("gemConn2");
                            if (genGemVarValue != null)
                            {
                                value = genAssignedVarValuesTable.get("vlFConn2");
                                if (value != null)
                                {
                                    if (varName.equals("vlanGp" + genGemVarValue + "Eth2"))
                                    {
                                        genVarDescr += value;
                                    }
                                }
                            }
                            
                        }
                        genVarDescr = genVarDescr + "}";
                        combinedMeVarNameDescrTable.put(varName, genVarDescr);
                    }
                    continue;
                }
                // Index 3 version of the same conversion, using gemConn3, vlFConn3 and eth3Done.
                if (isOmciOldProfileEth3Variable(varName))  // ethXvlanXethYeth
                {
                    if (eth3Done)
                    {
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn3");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn3");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth3"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                        continue;
                    }
                    
                    value = assignedVarValuesTable.get("gemConn3");
                    if (value != null)
                    {
                        genGemVarValue = value;
                        value = assignedVarValuesTable.get("vlFConn3");
                        if (value != null)
                        {
                            String tempVarName = "vlanGp" + genGemVarValue + "Eth3";
                            // Example: gemConn3 "5" with vlFConn3 "400" stores "400" under
                            // "vlanGp5Eth3".
                            combinedMeVarNameValuesTable.put(tempVarName, value);
                            
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(tempVarName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(tempVarName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn3");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn3");
                                    if (value != null)
                                    {
                                        if (tempVarName.equals("vlanGp" + genGemVarValue + "Eth3"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(tempVarName, genVarDescr);
                            
                            eth3Done = true;   //make sure not running again
                        }
                        else
                        {
                            value = "";
                        }
                        
                        //fill ethXvlanGpXEth3
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            // A visited Eth3 name that the conversion has not already filled is
                            // listed with an empty value.
                            combinedMeVarNameValuesTable.put(varName, "");                        
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn3");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn3");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth3"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                        fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                        genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                        genVarDescr = genVarDescr + "{Generic:";
                        if (fullGenVarValue != null)
                        {
                            genVarDescr += fullGenVarValue;
                        }
                        else
                        {
                            genGemVarValue = genAssignedVarValuesTable.get("gemConn3");
                            if (genGemVarValue != null)
                            {
                                value = genAssignedVarValuesTable.get("vlFConn3");
                                if (value != null)
                                {
                                    if (varName.equals("vlanGp" + genGemVarValue + "Eth3"))
                                    {
                                        genVarDescr += value;
                                    }
                                }
                            }
                        }
                        genVarDescr = genVarDescr + "}";
                        combinedMeVarNameDescrTable.put(varName, genVarDescr);
                    }
                    continue;
                }
                // Index 4 version of the same conversion, using gemConn4, vlFConn4 and eth4Done.
                if (isOmciOldProfileEth4Variable(varName))  // ethXvlanXethYeth
                {
                    if (eth4Done)
                    {
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            combinedMeVarNameValuesTable.put(varName, "");
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn4");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn4");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth4"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                        continue;
                    }
                    
                    value = assignedVarValuesTable.get("gemConn4");
                    if (value != null)
                    {
                        genGemVarValue = value;
                        value = assignedVarValuesTable.get("vlFConn4");
                        if (value != null)
                        {
                            String tempVarName = "vlanGp" + genGemVarValue + "Eth4";
                            // Example: gemConn4 "6" with vlFConn4 "500" stores "500" under
                            // "vlanGp6Eth4".
                            combinedMeVarNameValuesTable.put(tempVarName, value);
                            
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(tempVarName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(tempVarName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn4");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn4");
                                    if (value != null)
                                    {
                                        if (tempVarName.equals("vlanGp" + genGemVarValue + "Eth4"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(tempVarName, genVarDescr);                          
                            eth4Done = true;   //make sure not running again
                        }
                        else
                        {
                            value = "";
                        }
                        
                        //fill ethXvlanGpXEth4
                        if (combinedMeVarNameValuesTable.get(varName) == null)
                        {
                            // A visited Eth4 name that the conversion has not already filled is
                            // listed with an empty value.
                            combinedMeVarNameValuesTable.put(varName, "");                        
                            fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                            genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                            genVarDescr = genVarDescr + "{Generic:";
                            if (fullGenVarValue != null)
                            {
                                genVarDescr += fullGenVarValue;
                            }
                            else
                            {
                                genGemVarValue = genAssignedVarValuesTable.get("gemConn4");
                                if (genGemVarValue != null)
                                {
                                    value = genAssignedVarValuesTable.get("vlFConn4");
                                    if (value != null)
                                    {
                                        if (varName.equals("vlanGp" + genGemVarValue + "Eth4"))
                                        {
                                            genVarDescr += value;
                                        }
                                    }
                                }
                            }
                            genVarDescr = genVarDescr + "}";
                            combinedMeVarNameDescrTable.put(varName, genVarDescr);
                        }
                    }
                    else
                    {
                        combinedMeVarNameValuesTable.put(varName, "");
                        fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                        genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                        genVarDescr = genVarDescr + "{Generic:";
                        if (fullGenVarValue != null)
                        {
                            genVarDescr += fullGenVarValue;
                        }
                        else
                        {
                            genGemVarValue = genAssignedVarValuesTable.get("gemConn4");
                            if (genGemVarValue != null)
                            {
                                value = genAssignedVarValuesTable.get("vlFConn4");
                                if (value != null)
                                {
                                    if (varName.equals("vlanGp" + genGemVarValue + "Eth4"))
                                    {
                                        genVarDescr += value;
                                    }
                                }
                            }
                        }
                        genVarDescr = genVarDescr + "}";
                        combinedMeVarNameDescrTable.put(varName, genVarDescr);
                    }
                    continue;
                }
                // Unassigned video VLAN variable. Its value, if any, is taken from this profile's
                // vlanVideoConnN rather than from the variable's own name.
                if (isVlanVideoEthVariable(varName)) //vlanGpXVideoEth1 or vlanGpXVideoEth2
                {
                    String strVarName = (String)varName;
                    fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                    String strVlanVideoConnVarName = "vlanVideoConn" + strVarName.substring(strVarName.length() - 1); //e.g. vlanVideoConn1                    
                    
                    if (fullGenVarValue == null)
                    {
                        // The generic value comes from the variable's own name first and from the
                        // generic vlanVideoConnN second.
                        fullGenVarValue = (String)genAssignedVarValuesTable.get(strVlanVideoConnVarName);
                    }
                    genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                    
                    if (genVarDescr.indexOf("{Generic:") > 0)   //if the description already contains "{Generic:"
                    {
                        genVarDescr = genVarDescr.substring(0, genVarDescr.indexOf("{Generic:"));                    	
                    } 
                    genVarDescr = genVarDescr + "{Generic:";
                    if (fullGenVarValue != null)
                    {
                        genVarDescr += fullGenVarValue;
                    }
                    genVarDescr = genVarDescr + "}";
                    
                    combinedMeVarNameDescrTable.put(varName, genVarDescr);
                    
                    // This profile's vlanVideoConnN supplies the displayed value; for example,
                    // vlanVideoConn1 "500" appears under the visited name that ends in "1".
                    value = assignedVarValuesTable.get(strVlanVideoConnVarName);
                    if (value != null)
                    {
                        combinedMeVarNameValuesTable.put(varName, value);
                    }
                    else
                    {
                        // Without a vlanVideoConnN value the variable is still listed, with an
                        // empty value.
                        combinedMeVarNameValuesTable.put(varName, "");
                    }
                    
                    // Drops any entry already stored under vlanVideoConnN so the copied value is
                    // listed under the Ethernet-style name. The removal affects only entries
                    // stored so far, because enumeration order decides whether vlanVideoConnN has
                    // been visited yet.
                    combinedMeVarNameValuesTable.remove(strVlanVideoConnVarName);
                    
                    continue;
                }
                
                // Default for any other unassigned name: it is listed with an empty value, and its
                // description is rebuilt around the generic value of the same name.
                combinedMeVarNameValuesTable.put(varName, "");
                fullGenVarValue = (String)genAssignedVarValuesTable.get(varName);
                genVarDescr = (String)combinedMeVarNameDescrTable.get(varName);
                if (genVarDescr.indexOf("{Generic:") > 0)   //if the description already contains "{Generic:"
                {
                    genVarDescr = genVarDescr.substring(0, genVarDescr.indexOf("{Generic:"));                    	                	
                }
                genVarDescr = genVarDescr + "{Generic:";
                // An unassigned tag-mode or connUni variable keeps its empty value but skips the
                // rest. The combined table keeps its earlier description, and the half-built
                // string is discarded.
                if (isTagModeEthVariable(varName) || isConnUniVariable(varName) ) //checkboxMode or connUni                        
                {
                    continue;
                }
                if (fullGenVarValue != null)
                {
                    genVarDescr += fullGenVarValue;
                }
                genVarDescr = genVarDescr + "}";
                combinedMeVarNameDescrTable.put(varName, genVarDescr);
            }            
            
            //begin to sort table, and get varNames, varValues, and VarDescrs.
            TreeSet sortedNames = new TreeSet(combinedMeVarNameValuesTable.keySet());
            // Three parallel lists: the entries at each position in names, values and descriptions
            // belong to the same variable.
            List sortedVarNames = new LinkedList();
            List sortedVarValues = new LinkedList();
            List sortedVarDescrs = new LinkedList();
            
            Iterator it = sortedNames.iterator();
            while (it.hasNext())
            {
                Object tempVarName = it.next();
                sortedVarNames.add(tempVarName);
                sortedVarValues.add(combinedMeVarNameValuesTable.get(tempVarName));
                // A name missing from the description table gets null here, which keeps the three
                // lists the same length.
                sortedVarDescrs.add(combinedMeVarNameDescrTable.get(tempVarName));
            }
            
            // The sorted lists take the place of the ME-order ones in the inherited
            // getVarDataList.
            return getVarDataList(profileData, instanceKey, sortedVarNames, sortedVarValues, sortedVarDescrs);
        }
        else
        {
            // Without conversion, values follow the ME name order and match varNames and varDescr
            // by index.
            varValues = getVariableValueList(profileData);
        }
        
        return getVarDataList(profileData, instanceKey, varNames, varValues, varDescr);
    }

    
    /**
     * Updates profile variable values and descriptions of the GPON ONU specific profile
     * @param profileData
     *      Profile data to be updated
     * @param varValuesTable
     *      Table containing profile variable values
     * @param varDescrsTable
     *      Table containing profile variable descriptions
     */
    protected void updateProfileText(CSGponOnuOmciProfileData profileData, Hashtable varValuesTable, Hashtable varDescrsTable)
    {
        CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
        // Values and descriptions keyed by name go straight to the specific profile's own
        // updateProfileText; this class only narrows the profile type.
        specData.updateProfileText(varValuesTable, varDescrsTable);
    }
}
