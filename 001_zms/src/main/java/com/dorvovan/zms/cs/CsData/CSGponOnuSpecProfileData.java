/*
 * Keeps one GPON ONU specific profile as typed attributes plus a text body, adding two string
 * attributes to the OMCI profile data: a parent ME and a parent generic profile. The text is
 * parsed lazily into parallel name and value lists, and setText clears those lists so the next
 * read reparses the new text. createEmptyProfile and createProfileHeader build the header and
 * comment lines of that text. The profile's name and its derived handle both come from the chain
 * of card, OLT and optional ONU handles.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.types.ZClob;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuSpecificProfileBL;

import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class CSGponOnuSpecProfileData extends CSGponOnuOmciProfileData
{
    static final long serialVersionUID = -7574642847684347150L;

    private final static transient int NUM_ATTRIBUTES = 3;
    
    public final static transient String PARENT_ME = "parentMe";
    public final static transient String PARENT_GENERIC = "parentGeneric";
    
    /**
     * Maps this class's two attribute names to ZString's simple name; the std helpers use it after
     * the superclass has handled its own attributes.
     */
    private static Hashtable attrTypeHash = null;
    
    public CSGponOnuMeProfileData meProfileData = null;
    public CSGponOnuGenProfileData genProfileData = null;
    
    static
    {
        if (attrTypeHash == null)
        {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(PARENT_ME, ZString.class.getSimpleName());
            attrTypeHash.put(PARENT_GENERIC, ZString.class.getSimpleName());
        }
    }

    public CSGponOnuSpecProfileData()
    {
        super(new GponOnuSpecProfileHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGponOnuSpecProfileData(GponOnuSpecProfileHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGponOnuSpecProfileData(CSGponOnuSpecProfileData val)
    {
        super(val);
        // These are plain field assignments, so the copy shares the same ME and generic profile
        // objects as the source.
        meProfileData = val.meProfileData;
        genProfileData = val.genProfileData;
    }
    
    protected void init()
    {
        super.init();
  
    }
    
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable vals, boolean fromNMS)
    {
        if (attrTypeHash == null)
        {
            init();
        }
        
        super.extractFromAttrList(vals, fromNMS);
        stdExtractFromAttrList(vals, attrTypeHash, false); 
    }
    
    public ZString getParentMe()
    {
        return (ZString)attrList.get(PARENT_ME);
    }
    
    public void setParentMe(String value)
    {
        updateStringAttr(PARENT_ME, value);
    }
    
    public ZString getParentGeneric()
    {
        return (ZString)attrList.get(PARENT_GENERIC);
    }
    
    public void setParentGeneric(String value)
    {
        updateStringAttr(PARENT_GENERIC, value);
    }

    public void setText(String text)
    {
        // The parsed lists belong to the old text, so they are dropped here; the next call to a
        // variable getter reparses the new text.
        super.setText(text);
        varNameList = null;
        varValueList = null;
    }
    
    protected CSBLOper createBL()
    {
        return new CSGponOnuSpecificProfileBL();
    }

    public Object clone()
    {
        return new CSGponOnuSpecProfileData(this);
    }
    
    /**
     * Sets the name from the handle ids up the chain. With card 1, OLT 2 and ONU 3 the name is
     * "1/2/3". When the parent's type string is not GponOnu_Physical, the parent is taken as the
     * OLT and the name ends in 0, as in "1/2/0". Nothing happens when there is no handle.
     */
    public void setNameFromHandle()
    {
        if (handle != null)
        {
            GponOnuSpecProfileHandle profileH = (GponOnuSpecProfileHandle)handle;
            EntityHandle entityH = profileH.getParentHandle();
            
            if (entityH.getTypeAsString().equals("GponOnu_Physical"))
            {
                GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)entityH;
                GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)onuH.getParentHandle();
                CardHandle cardH = (CardHandle)oltH.getParentHandle();
                
                setName(cardH.getHandleId() + "/" + oltH.getHandleId() + "/" + onuH.getHandleId());
            }
            else // must be OLT
            {
                CardHandle cardH = (CardHandle)entityH.getParentHandle();
                setName(cardH.getHandleId() + "/" + entityH.getHandleId() + "/0");
            }
        }
    }
    
    /**
     * Get the list of names of the variables (in the specific profile) that
     * are updated by this profile.
     * 
     * @return list of variable names, or null if there is no profile text
     */
    public List getVarNameList()
    {
        if (varNameList == null)
        {
            extractVariableArrays();
        }
        return varNameList;
    }
    
    /**
     * Get the value for the corresponding name in the name list.
     * 
     * @return list of variable values, or null if there is no profile text
     */
    public List getVarValueList()
    {
        if (varValueList == null)
        {
            extractVariableArrays();
        }
        return varValueList;
    }
    
    /**
     * Search the variable names for a matching name and return its value.
     * 
     * @param varName The name to check for
     * @return The corresponding value ("" if not found)
     */
    public String getVarValue(String varName)
    {
        if (varNameList == null)
        {
            extractVariableArrays();
        }
        if (varNameList == null)
        {
            return "";
        }
        
        // indexOf takes the first match, so when a name is duplicated its first value wins. Both
        // lists are filled together, so the same index is valid in the value list.
        int varIndex = varNameList.indexOf(varName);
        if (varIndex >= 0)
        {
            return (String)varValueList.get(varIndex);
        }
        return "";
    }
    
    /**
     * Extract the name-value parameters from the specific profile data.
     */
    protected void extractVariableArrays()
    {
        // With no text object or no text value the lists are not built, so the list getters return
        // null.
        ZClob zText = getText();
        if (zText == null)
        {
            return;
        }
        
        String text = zText.getCurrentValueAsString();
        if (text == null)
        {
            return;
        }
        
        varNameList = new LinkedList();
        varValueList = new LinkedList();
        
        // Each line is trimmed, so indentation and a trailing carriage return are ignored. Comment
        // lines starting with # and section lines starting with [ are skipped.
        StringTokenizer lineST = new StringTokenizer(text, "\n");
        while (lineST.hasMoreTokens())
        {
            String line = lineST.nextToken().trim();
            
            if (line.startsWith("#") || line.startsWith("["))
            {
                continue;
            }
            if (line.length() == 0)
            {
                continue;
            }
            
            // The separator is the first space, or the first tab only when the line has no space.
            // After trimming it can't be at 0, so the test below skips only lines with no
            // separator. For "xrate 100 200" the separator is at 5 and the value is "100 200".
            int whiteSpacePtr = line.indexOf(" ");
            if (whiteSpacePtr < 0)
            {
                whiteSpacePtr = line.indexOf("\t");
            }
            
            if (whiteSpacePtr > 0) // greater than zero - at least one char
            {
                String varValue = "";
                String varName = line.substring(1, whiteSpacePtr);
                if (whiteSpacePtr + 1 <= line.length())
                {
                    varValue = line.substring(whiteSpacePtr + 1);
                }
                varNameList.add(varName);
                varValueList.add(varValue);
            }
        }
    }
    
    /**
     * Create an empty profile 
     */
    public void createEmptyProfile()
    {
        // Builds three lines: the section header, then a comment naming the parent ME with today's
        // full date and time in the default locale, then a no-updates note. The quotes stay empty
        // when the ME is unset. setText stores the result and clears the parsed lists.
        StringBuffer newProfile = new StringBuffer(200);
        
        newProfile.append("[DORVOVAN_SPECIFIC_PROFILE]\n");

        // also add a comment about the me name
        newProfile.append("# Created from ME \"");
        if (getParentMe() != null)
        {
            newProfile.append(getParentMe().getCurrentValue());
        }
        newProfile.append("\" on ");
        newProfile.append(DateFormat.getDateInstance(DateFormat.FULL).format(new Date())).append(' ');
        newProfile.append(DateFormat.getTimeInstance().format(new Date())).append('\n');
        newProfile.append("# No updates have been performed");
        
        setText(newProfile.toString());
    }
    
    
    /**
     * Builds a header for rewritten text: the section line, then the old "# Created from ME" line
     * copied with its newline, then a fresh "# Last updated on" line. Without that marker in
     * oldProfile, only the section and update lines are produced.
     */
    protected String createProfileHeader(String oldProfile)
    {
        StringBuffer newProfile = new StringBuffer(200);
        
        newProfile.append("[DORVOVAN_SPECIFIC_PROFILE]\n");


        if (oldProfile != null && oldProfile.length() != 0)
        {
            int index = oldProfile.indexOf("# Created from ME");
            // When the marker is absent, index is -1 and this search starts from 0, so the index
            // >= 0 test is what rejects it. A marker line with no newline after it is also not
            // copied.
            int eolIndex = oldProfile.indexOf('\n', index);
            if (index >= 0 && eolIndex > index)
            {
                // extract the same profile name from the old one
                newProfile.append(oldProfile.substring(index, eolIndex+1));
            }
        }
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        newProfile.append("# Last updated on ").append(df.format(new Date())).append("\n");
        
        return newProfile.toString();
    }
    
    public CSGponOnuOmciProfileData getProfileData()
    {
        // The result is a copy of this object whose handle is then replaced by one rebuilt from
        // the entity handle.
        CSGponOnuOmciProfileData profileData = new CSGponOnuSpecProfileData(this);
        profileData.setHandle(getProfileHandle());
        return profileData;
    }
    
    /**
     * Gives a fresh spec profile handle the entity's parent, group and id; with no entity handle,
     * the new handle keeps its defaults.
     */
    public GponOnuOmciProfileHandle getProfileHandle()
    {
        GponOnuOmciProfileHandle profileH = new GponOnuSpecProfileHandle();
        if (getEntityHandle() != null)
        {
            profileH.setParentHandle(getEntityHandle().getParentHandle());
            profileH.setGroupId(getEntityHandle().getGroup());
            profileH.setHandleId(getEntityHandle().getHandleId());
        }
        return profileH;
    }
}
