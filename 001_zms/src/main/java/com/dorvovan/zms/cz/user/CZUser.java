/*
 * Holds the logged-in operator's session state in one shared instance, created when the class
 * loads and reached through the static instance field. setLoginData stores the operator data and
 * picks the model hierarchy. It must run before any method that reads operator data, such as
 * isSuperUser, the permission checks, the title and the sizing, because those dereference that
 * data without a null check. The permission methods read integer levels from the operator data,
 * where 2 means write and 1 means read. Service locations are kept in a name-to-URL map that the
 * window title draws on.
 */
package com.dorvovan.zms.cz.user;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.hierarchy.CZUserAdminHierarchy;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class CZUser {

    private ADSOperatorData operData;
    private ADSPolicyData policyData;
    private ADSPasswordBlacklistData blacklistData;
    private SessionData sessionData;
    /**
     * Maps a service name to its URL string. It is created on the first setServiceLocation call,
     * so getServices returns null until a location has been registered.
     */
    private Map Services;
    public static CZUser instance = new CZUser();

    private boolean italicize = true;
    private CZFWModelHierarchy hierarchy;

    public static final String NO_PERMISSIONS = "No Permissions allowed for this object";
    public static final String EQUIPMENT_PROVISIONING = "EquipmentProvisioning";
    public static final String RESOURCE_PROVISIONING = "ResourceProvisioning";
    public static final String USER_ADMIN = "UserAdmin";
    public static final String REGION_PROVISIONING = "RegionProvisioning";
    public static final String SUBSCRIBER_PROVISIONING = "SubscriberProvisioning";

    /**
     * Fractions of the screen size used to size the window for operators who are not super users.
     */
    private static final double REL_W = .55;
    private static final double REL_H = .6;

    private CZUserPreferences userPreferences = null;

    private boolean netVisionUser = false;

    private CZUser() {
        userPreferences = new CZUserPreferences();
    }

    public void setNetVisionUser(boolean NVUser) {
        this.netVisionUser = NVUser;
    }

    public boolean isNetVisionUser() {
        return this.netVisionUser;
    }

    public CZUserPreferences getUserPreferences() {
        return userPreferences;
    }

    /**
     * View-all permission lets any object through. Otherwise the object's group id goes to
     * validateGroupId, which also passes every object for a super user.
     */
    public boolean canBeSeen(BaseData data) {

        boolean valid = false;

        if (hasViewAllPermission()) {
            valid = true;
        } else {
            valid = validateGroupId(data.getHandle().getGroupId().getCurrentValue());
        }

        return valid;
    }

    public boolean italicize() {
        return italicize;
    }

    public void italicize(boolean italicize) {
        this.italicize = italicize;
    }

    /**
     * A super user gets the localized "UserAdministration" text as the suffix, while other
     * operators get their own name.
     */
    public String getApplicationTitle() {

        String suffix = "";
        if (isSuperUser()) {
            suffix = CZRResBundle.getString("properties.framework", "UserAdministration");
        } else {
            suffix = operData.getOperatorName().getCurrentValue();
        }

        return CZRResBundle.getProductName() + " " + " of  ZMS Server " + getZMSServerName() + " - " + suffix;

    }

// Find substring between // and :
    private String getZMSServerName() {
        String serverName = instance.getServiceLocation("ConfigSyncService");
        if (serverName.indexOf("/") > 0) {

            serverName = serverName.substring(serverName.lastIndexOf("/") + 1, serverName.lastIndexOf(":"));

        }

        // The name is resolved only to check it: if resolution throws, null is returned instead of
        // the host text.
        try {
            InetAddress.getByName(serverName);
        } catch (Exception ex) {
            serverName = null;
        }

        return serverName;
    }

    /**
     * A super user gets a fixed 550x570 window. Others get a share of the screen, so a 1920x1080
     * screen gives 1056x648.
     */
    public void sizeApplication(JFrame frame) {
        if (instance.isSuperUser()) {
            frame.setSize(550, 570);
        } else {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            frame.setSize((int) (REL_W * screen.width), (int) (REL_H * screen.height));
        }
    }

    /**
     * Getter for property hierarchy.
     *
     * @return Value of property hierarchy.
     */
    public CZFWModelHierarchy getHierarchy() {
        return hierarchy;
    }

    public double getSessionId() {
        return operData.getSessionId().getCurrentValue();
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public int getCurrentGroup() {
        return operData.getCurrentGroup().getCurrentValue();
    }

    public String getOperatorName() {
        return operData.getOperatorName().getCurrentValueAsString();
    }

    public ADSOperatorData getOperatorDataObject() {
        return operData;
    }

    public ADSPolicyData getPolicyDataObject() {
        return policyData;
    }

    public ADSPasswordBlacklistData getPasswordBlacklistDataObject() {
        return blacklistData;
    }

    /**
     * The hierarchy is chosen here, once per login. Super users get the user-administration tree
     * of groups and operators, and everyone else gets the default hierarchy.
     */
    public void setLoginData(ADSOperatorData operData) {

        this.operData = operData;

        if (!isSuperUser()) {
            hierarchy = new CZFWDefaultHierarchy();
        } else {
            hierarchy = new CZUserAdminHierarchy();
        }

    }

    public void setPolicyData(ADSPolicyData policyData) {
        this.policyData = policyData;
    }

    public void setPasswordBlacklistData(ADSPasswordBlacklistData blacklistData) {
        this.blacklistData = blacklistData;
    }

    public void setSessionData(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    public boolean isSuperUser() {

        return operData.isSuperUser();

    }

    public void setServiceLocation(String key, String urlLocation) {
        if (Services == null) {
            Services = new HashMap();
        }

        Services.put(key, urlLocation);

    }

    public String getServiceLocation(String key) {
        if (Services != null) {
            return (String) Services.get(key);
        }
        return null;
    }

    public Map getServices() {
        return Services;
    }

    /**
     * A level of 2 grants write, and the read checks below accept 1 or 2, so write access always
     * implies read access.
     */
    public boolean hasEquipmentWritePermission() {
        return (getOperatorDataObject().getEquipmentPermission().getCurrentValue() == 2);
    }

    public boolean hasEquipmentReadPermission() {
        return ((this.hasEquipmentWritePermission()) || (getOperatorDataObject().getEquipmentPermission().getCurrentValue() == 1));
    }

    public boolean hasAlarmWritePermission() {
        return (getOperatorDataObject().getAlarmPermission().getCurrentValue() == 2);
    }

    public boolean hasAlarmReadPermission() {
        return ((this.hasAlarmWritePermission()) || (getOperatorDataObject().getAlarmPermission().getCurrentValue() == 1));
    }

    public boolean hasRegionWritePermission() {
        return (getOperatorDataObject().getRegionPermission().getCurrentValue() == 2);
    }

    public boolean hasSubscriberWritePermission() {
        return (getOperatorDataObject().getSubscriberPermission().getCurrentValue() == 2);
    }

    public boolean hasSubscriberReadPermission() {
        return ((this.hasSubscriberWritePermission()) || (getOperatorDataObject().getSubscriberPermission().getCurrentValue() == 1));
    }

    public boolean hasUserAdminPermission() {
        return (getOperatorDataObject().getUserAdminPermission().getCurrentValue() == 2);
    }

    public boolean hasDiagnosticsPermission() {
        return (getOperatorDataObject().getDiagnosticsPermission().getCurrentValue() == 2);
    }

    /**
     * Alarm and diagnostics permissions do not count here. Only equipment, region, user-admin and
     * subscriber write levels make this true.
     */
    public boolean hasWritePermission() {
        return (
                instance.hasEquipmentWritePermission()
                || instance.hasRegionWritePermission()
                || instance.hasUserAdminPermission()
                || instance.hasSubscriberWritePermission()
                );
    }

    /**
     * The view-all-groups flag counts as set only when its value is exactly 1.
     */
    public boolean hasViewAllPermission() {
        return (getOperatorDataObject().getViewAllGroups().getCurrentValue() == 1);

    }

    /**
     * A super user passes for any group. Other operators pass only when the id equals their
     * current group.
     */
    public boolean validateGroupId(int groupId) {

        if (!isSuperUser() && (groupId != getCurrentGroup())) {
            return false;
        }

        return true;
    }

    /**
     * permissionKey is first turned into a permission-area name through the resource bundle, and a
     * name that matches none of the constants yields false. For example, a key that maps to
     * "ResourceProvisioning", with an equipment level of 1 and a subscriber level of 2, gives
     * true.
     */
    public boolean canUpdateObject(String permissionKey) {

        String permissionObject = "";
        permissionObject = CZRResBundle.getString("com.dorvovan.zms.cz.user.",
                "properties.object-permissions", permissionKey);

        boolean valid = false;

        if (permissionObject.equals(REGION_PROVISIONING)) {
            valid = hasRegionWritePermission();
        } else if (permissionObject.equals(EQUIPMENT_PROVISIONING)) {
            valid = hasEquipmentWritePermission();
        } else if (permissionObject.equals(RESOURCE_PROVISIONING)) {
            valid = hasEquipmentWritePermission() || hasSubscriberWritePermission();
        } else if (permissionObject.equals(SUBSCRIBER_PROVISIONING)) {
            valid = hasSubscriberWritePermission();
        } else if (permissionObject.equals(USER_ADMIN)) {
            valid = hasUserAdminPermission();
        }

        return valid;
    }

    /**
     * Unlike the other checks, this one returns false instead of failing when the operator data or
     * its alarm-panel field is null. The panel is enabled only when the value is 1.
     */
    public boolean isAlarmPanelEnabled() {
        ADSOperatorData opData = this.getOperatorDataObject();
        if (opData != null) {
            ZInteger enabled = opData.getAlarmPanelEnabled();
            if ((enabled != null) && (enabled.getCurrentValue() == 1)) {
                return true;
            }
        }
        return false;
    }

}
