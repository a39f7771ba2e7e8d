package com.dravitia.designforce.common;

/**
 * Shared constants. A broadcast action string must match exactly between sender and receivers.
 */
public class Constants {

    /**
     * Broadcast to notify about changes in user "auto branding settings"
     */
    public static final String BROADCAST_AUTO_BRANDING_CHANGE = "kAutoBrandingSettingsChanged";
}
