/*
 * Gathers static, argument-free fire methods, one for each event kind (profile details, image or
 * name, unread count, contextual menu shown or hidden), so callers need no instance to raise them.
 */
package com.hh.rnhealthhub.common.broadcasts;

/**
 * Static class that provides methods to centralise broadcast management.
 */
public class BroadcastManager
{
    public static void fireProfileDetailsChangedEvent()
    {
    }

    public static void fireProfileImageChangedEvent()
    {
    }

    public static void fireProfileNameChangedEvent()
    {
    }

    public static void fireUnreadCountChangedEvent()
    {
    }

    public static void fireContextualMenuShownEvent()
    {
    }

    public static void fireContextualMenuHiddenEvent()
    {
    }

}
