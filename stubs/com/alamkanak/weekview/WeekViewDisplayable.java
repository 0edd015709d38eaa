/*
 * Stand-in for WeekView 4.x's WeekViewDisplayable (not served): an item that WeekView shows as
 * an event.
 */
package com.alamkanak.weekview;

public interface WeekViewDisplayable<T> {

    WeekViewEvent<T> toWeekViewEvent();
}
