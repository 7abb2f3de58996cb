/*
 * Loads MIB files into one shared SnmpTarget and then passes that target's MibOperations to
 * MibCache. run takes a directory from the "Mibs" system property and a bundle that maps group
 * names to whitespace-separated file names. If the NWS property mibsToLoad names groups, only
 * those groups load, in the order given. Otherwise commonMibs loads first, then every other bundle
 * key in the order the bundle enumerates them. Each file list gets the directory prefixed before
 * loading, and a failed load is printed and skipped so later groups still load.
 */
package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsData.MibCache;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class loads the mibs specified by the dorvovan property NWS, entry mibsToLoad.
 * If mibsToLoad is not found or empty, then it parses the value of
 * commonMibs from mibs.properties, then parses every other group of mibs listed in mibs.properties.
 */
public class NWSMibs implements Runnable
{
    public static final String COMMON_MIBS = "commonMibs";     
    public static final String SLMS_MIBS = "SLMSMibs";     
    public static final String GIGAMUX_MIBS = "GigaMuxMibs";
    public static final String IPD_MIBS = "IPDMibs";
 
    /**
     * Static and shared by every instance, so each run loads into the same target and its MIBs
     * accumulate.
     */
    public static SnmpTarget snmpTarget = new SnmpTarget();
    
    public NWSMibs()
    {
        Debug.trace("NetworkService", 3, "NWSMibs()");
    }
           
    /**
     * Load the configured mibs
     */
    public void run()
    {
        Debug.trace("NetworkService", 3, "NWSMibs.run()");

        // get the mib files to load
        // first get the mibs.properties
        Properties properties = System.getProperties();
        // Prefixed to every file name; addPathToMibs trims it and adds a trailing slash if one is
        // missing.
        String mibDir = properties.getProperty("Mibs");     
        ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.mibs"); 
                       
        if ( resBundle == null)
        {
            Debug.trace("NetworkService", 1, "Can't read the mib.properties file");
        }
        
        // next get (if any) the list of mibs to load off NWS.properties
        String mibGroups = ZMSProperties.getProperty("NWS", "mibsToLoad");
        // A missing or empty value falls back to loading every group in the bundle.
        if ((mibGroups != null) && !mibGroups.equals(""))
        {
            parseSpecifiedMibs(snmpTarget, resBundle, mibDir, mibGroups);
        }
        else
        {
            Debug.trace("NetworkService", 2, "mibsToLoad in NWS.properties is not defined.  Loading all mibs."); 
            parseAllMibs(snmpTarget, resBundle, mibDir);
        }
            
        // MibCache is set only after all groups have been attempted.
        MibCache.setMibs(snmpTarget.getMibOperations());
    }
     
    private void parseSpecifiedMibs(SnmpTarget snmpTarget, ResourceBundle resBundle, String mibDir, String mibGroups)
    {
        // The tokenizer splits on whitespace, so "commonMibs SLMSMibs" loads two groups in that
        // order; a name not in the bundle makes getString throw MissingResourceException, which
        // ends run before MibCache is set.
        StringTokenizer mibGroupTokenizer = new StringTokenizer(mibGroups);
        while (mibGroupTokenizer.hasMoreTokens())
        {
            String mibGroupName = mibGroupTokenizer.nextToken();
            String mibList = resBundle.getString(mibGroupName);
            mibList = addPathToMibs(mibDir, mibList);
            parseMibs(snmpTarget, mibGroupName, mibList);
        }
    }

    private void parseAllMibs(SnmpTarget snmpTarget, ResourceBundle resBundle, String mibDir)
    {
        String mibGroupName;
        String mibList;
          
        // first always parse the common mibs
        String commonMibs = resBundle.getString(COMMON_MIBS);
        commonMibs = addPathToMibs(mibDir, commonMibs);
        parseMibs(snmpTarget, COMMON_MIBS, commonMibs); 

        // next pull out any mibs groups and then parse them in order
        Enumeration keys = resBundle.getKeys();
        while(keys.hasMoreElements())
        {
            mibGroupName =(String)keys.nextElement();
              
            // commonMibs has already been loaded above and is not loaded a second time.
            if (!mibGroupName.equals(COMMON_MIBS))
            {
                mibList = resBundle.getString(mibGroupName);
                mibList = addPathToMibs(mibDir, mibList);
                parseMibs(snmpTarget, mibGroupName, mibList);
            }
        }    
    }    
    
    private String addPathToMibs(String mibDir, String mibs)
    {
        mibDir = mibDir.trim();
        // For example, " mibs " becomes "mibs/".
        if (!mibDir.endsWith("/")) mibDir = mibDir + "/";
 
        StringTokenizer tokenizer = new StringTokenizer(mibs);
        
        // Capacity is the directory once per name, plus the list, plus one space per name: dir
        // "m/" with "A B" gives 2*2+3+2=9 for the result "m/A m/B ".
        StringBuffer mibFiles = new StringBuffer(mibDir.length() * tokenizer.countTokens() + mibs.length() + tokenizer.countTokens());
        
        String mibName;
        
        while (tokenizer.hasMoreTokens())
        {
            mibName = tokenizer.nextToken();
            // Each name is followed by a space, so the result ends with a trailing space.
            mibFiles.append(mibDir).append(mibName).append(" ");
        }
        return mibFiles.toString();
    }
        
    private MibOperations parseMibs(SnmpTarget snmpTarget, String mibListName, String mibList)
    {  
        MibOperations mibOper = new MibOperations();
        try 
        {
            Debug.trace("NetworkService", 3, "Starting to Load "+ mibListName + ": " + mibList);
            // Exceptions are printed and swallowed, so the caller continues with the next group.
            snmpTarget.loadMibs(mibList);
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        return mibOper;
    }
}
