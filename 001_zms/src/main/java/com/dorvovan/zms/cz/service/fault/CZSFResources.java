/*
 * Holds the base names of the resource bundles that the fault package reads its menus, dialogs and
 * messages from. Each value is a dotted name under "properties.". CZSFaultService.getErrorString
 * reads its messages from the ERROR bundle.
 */
package com.dorvovan.zms.cz.service.fault;

/**
 * This interface contains static constants pointing to the locations 
 * of resource bundles used in the Fault package.
 */
public interface CZSFResources {
    /**
     * Each value is a bundle base name, not a message. Callers pair it with a key to get the text.
     */
    public static final String MENUS = 
        "properties.menus";

    /**
     * CZSFaultService.getErrorString looks up every connection error message in this bundle, for
     * keys such as connectError and serviceStub.
     */
    public static final String ERROR =
        "properties.error";

    public static final String TFDIALOG =
        "properties.trapforwardingdialog";

    public static final String TRDIALOG = 
        "properties.trapreceiptdialog";

    public static final String DELETE_DIALOG =
        "properties.deletedialog";

    public static final String IP_DIALOG =
        "properties.ipdialog";
        
    public static final String ALARM_DIALOG =
        "properties.alarmreceiptdialog";
        
    public static final String BASE_DIALOG =
        "properties.basereceiptdialog";
        
    public static final String FAULT =
        "properties.fault";
        
    public static final String FAULT_MODEL =
        "properties.faultmodel";
        
    public static final String ALARM_RECEIVER = 
        "properties.alarmreceiver";
    
    public static final String CONFIG_NOTIFICATION_DIALOG = 
        "properties.confignotificationdialog";

    public static final String TALLY_PANEL =
        "properties.tallypanel";
        
    public static final String IF_TYPE =
        "properties.iftype";
        
    public static final String FULL_UPDATE_DIALOG = 
        "properties.fullupdatedialog";
        
    public static final String ALARM_HISTORY_VIEWER =
        "properties.alarmHistory";

    public static final String GENERIC_FILE_VIEWER =
        "properties.genericLogFile";    

}
