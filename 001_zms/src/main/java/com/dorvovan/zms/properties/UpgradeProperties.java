package com.dorvovan.zms.properties;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Carries settings from a previous install into newly shipped properties files. Results go to an
 * "upgrade" subdirectory of the new directory, which must already exist.
 */
public class UpgradeProperties {
	
    public static void main(String[] args) {
    	try {
    		String product = null;
    		if (args.length > 0) {
    			product = args[0];
    		}
    		// No argument means zms. Any other product name does nothing.
    		if (product == null || product.equals("zms")) {
    			upgradeProperties("/zms/lib/com/dorvovan/zms/properties/",
    					"/zmsupgrade/zmsserver/com/dorvovan/zms/properties/");
    			upgradeProperties("/zms/client/lib/com/dorvovan/zms/properties/",
    					"/zmsupgrade/zmsclient/com/dorvovan/zms/properties/");
    		} else if (product.equals("oss")) {
    			upgradeProperties("/oss/lib/com/dorvovan/zms/properties/",
    					"/zmsupgrade/zmsoss/com/dorvovan/zms/properties/");
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		System.out.println("Upgrade of properties files failed");
    		System.exit(1);
    	}
    }
    
    /**
     * newDir must exist, because listFiles gives null otherwise. The loop then throws, and main
     * reports that with exit status 1.
     */
    static void upgradeProperties(String newDir, String oldDir) throws Exception {
    	File propertiesDir = new File(newDir);
    	File[] propertiesFiles = propertiesDir.listFiles();
    	File propertiesFile = null;
    	File oldFile = null;
    	String propertyFileName = null;
    	String propertyBaseName = null;
    	ResourceBundle oldBundle = null;
    	ResourceBundle defaultBundle = null;
    	BufferedReader reader = null;
    	String line = null;
    	BufferedWriter writer = null;
    	int index = 0;
    	String propertyName = null;
    	String propertyValue = null;
    	String oldValue = null;
    	String defaultValue = null;
    	
    	for (int i=0; i<propertiesFiles.length; i++) {
    		propertiesFile = propertiesFiles[i];
    		propertyFileName = propertiesFile.getName();
    		System.out.println("Processing file: " + propertyFileName);
    		if (propertyFileName.endsWith(".properties")) {
    			oldFile = new File(oldDir + propertyFileName);
    			if (oldFile.exists()) {
    				propertyBaseName = propertyFileName.substring(0, propertyFileName.indexOf(".properties"));
    				// Old values are loaded through the class path, not from oldDir on disk.
    				// "/zmsupgrade/zmsserver/com/dorvovan/zms/properties/" becomes
    				// "zmsupgrade.zmsserver.com.dorvovan.zms.properties.".
    				String bundleName = oldDir.replace('/', '.').substring(1);
    				try {
    					oldBundle = ResourceBundle.getBundle(bundleName + propertyBaseName);
    				} catch (MissingResourceException mre) {
    					// no old bundle for this file, skip it
    					continue;
    				}
    				try {
    					// Reset so a file without defaults does not reuse the previous file's
    					// default bundle.
    					defaultBundle = null;
    					defaultBundle = ResourceBundle.getBundle("zmsupgrade.zmsdefault.com.dorvovan.zms.properties." + propertyBaseName);
    				} catch (MissingResourceException mre) {
    					//ignore
    				}
    				reader = new BufferedReader(new FileReader(propertiesFile));
    				writer = new BufferedWriter(new FileWriter(newDir +
    						"upgrade/" + propertyFileName));
    				while((line = reader.readLine()) != null) {
    					// Lines are written trimmed. A line with no "=" after its first character
    					// is dropped, including "key:value" lines and continuations.
    					line = line.trim();
    					if (line.startsWith("#")) {
    						// comment line
    						writer.write(line);
    						writer.newLine();
    						continue;
    					}
    					if (line.length() == 0) {
    						// blank line
    						writer.newLine();
    						continue;
    					}
    					// property line
    					if ((index = line.indexOf("=")) > 0) {
    						// found an equal sign (proper format)
    						propertyName = line.substring(0,index);
    						propertyValue = "";
    						if (line.length() > (index + 1)) {
    							propertyValue = line.substring(index + 1);
    						}
							try {
								// old values can have spaces.
								oldValue = oldBundle.getString(propertyName).trim();
								// Keeps the new line when the values match or the old value was
								// the default. Otherwise the old value is kept, and it always wins
								// when there is no default bundle.
								if (propertyValue.equals(oldValue)) {
									// same value, don't touch
									writer.write(line);
								} else {
									// new value, see if it is equal to the default
									defaultValue = null;
									if (defaultBundle != null && defaultBundle.containsKey(propertyName)) {
										defaultValue = defaultBundle.getString(propertyName).trim();
									}
									if (defaultValue != null && defaultValue.equals(oldValue)) {
										// old value was equal to the default, we can't tell which
										// is in use, so try the new one.
										writer.write(line);
									} else {
										// old value not equal to the default, use the old value.
										// Note that this may sometimes be wrong (if the program
										// takes action based on a changed property value) but
										// the programmer will have to correct this.
										System.out.println(propertyName + " old value " + oldValue);
										writer.write( propertyName + "=" + oldValue);
									}
								}
							} catch (MissingResourceException mre) {
								// Just copy in the new property.
								writer.write(line);
							} finally {
								// Runs on every path, so each property line ends with a newline.
								writer.newLine();
							}
    					}
    				}
    				reader.close();
    				writer.flush();
    				writer.close();
    			}
    		}
    	}
    }
}
