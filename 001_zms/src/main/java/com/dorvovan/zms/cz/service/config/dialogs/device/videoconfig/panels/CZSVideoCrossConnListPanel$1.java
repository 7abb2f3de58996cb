/*
 * Declares an empty package-private class with no members.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

class CZSVideoCrossConnListPanel$1 {}
