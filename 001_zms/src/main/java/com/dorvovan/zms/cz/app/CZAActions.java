/*
 * Holds the shared string names of application actions and events. Interface fields are implicitly
 * public, static and final, so any class can read these constants without an instance.
 * CZAAppController.handleAction compares incoming names with NEW, CASCADE and TILE using equals,
 * so changing a value here changes which incoming string is matched.
 */
package com.dorvovan.zms.cz.app;

public interface CZAActions {
	
	public static final String NEW = "New";
	public static final String SAVE = "Save";
	public static final String REPOSITION = "Reposition";
	public static final String ZOOM_IN = "Zoom-In";
	public static final String ZOOM_OUT = "Zoom-Out";
	public static final String ZOOM_REGION = "Zoom-Region";
	public static final String ZOOM_NORMAL = "Zoom-Normal";
	public static final String CASCADE = "Cascade";
	public static final String TILE = "Tile";
        public static final String CONSOLE= "Console";
        public static final String WINDOWS= "Windows";
        
        
	public static final String ADD_LINK = "AddLink";
        
        /**
         * The constants from here on name states and outcomes, such as a delete starting or a full
         * update ending, rather than menu commands. Each has its own distinct value, so equals
         * checks can tell them apart.
         */
        public static final String REVERT_CONTEXT = "Revert-Context";
        public static final String NOT_REVERT_CONTEXT = "Not-Revert-Context";
        public static final String DELETE_COMPLETE = "Delete-Complete";
        public static final String DELETE_CANCELLED = "Delete-Cancelled";
        public static final String DELETE_STARTED = "Delete-Started";
        public static final String STOP_LED_POLLING = "StopLEDPolling";
        public static final String START_LED_POLLING = "StartLEDPolling";
        public static final String DEVICE_UNREACHABLE = "Device-Unreachable";
        public static final String DEVICE_REACHABLE = "Device-Reachable";
        public static final String FULL_UPDATE_STARTED = "Full-Update-Started";
        public static final String FULL_UPDATE_ENDED = "Full-Update-Ended";
        public static final String REBOOT_DEVICE_STARTED = "Reboot-Device-Started";
        public static final String REBOOT_DEVICE_ENDED = "Reboot-Device-Ended";
        public static final String MOVE_COMPLETED = "Move-Completed";
}
