/*
 * Carries a filter change as two string resource ids, the old filter and the new one, behind the
 * two-int event interface. The static helpers let a listener cast a generic event and read each id
 * without knowing the concrete class.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

import android.support.annotation.StringRes;

import com.jalnovik.androidstudioeditor.data.notification.codes.FilterEventType;

public class FilterEvent implements IIntProjectEvent, ITwoIntProjectEvent {
	/**
	 * Null until setFilterChange runs. getEventType dereferences it, so an event must be filled
	 * before it is dispatched.
	 */
	protected FilterEventType filterEventType;
	@StringRes
	protected int filterA;
	@StringRes
	protected int filterB;

	/**
	 * Returns null for any event that does not carry two int values.
	 */
	public static ITwoIntProjectEvent toFilterChangeEventType(IProjectEvent event) {
		if (event instanceof ITwoIntProjectEvent) {
			return (ITwoIntProjectEvent) event;
		}
		return null;
	}

	@StringRes
	public static int getOldFilter(ITwoIntProjectEvent event) {
		return event.getIntValueA();
	}

	@StringRes
	public static int getNewFilter(ITwoIntProjectEvent event) {
		return event.getIntValueB();
	}

	/**
	 * Sets the type to CHANGE. SET is never assigned here.
	 */
	public void setFilterChange(@StringRes int oldFilter, @StringRes int newFilter) {
		this.filterEventType = FilterEventType.CHANGE;
		this.filterA = oldFilter;
		this.filterB = newFilter;
	}

	@Override
	public int getEventType() {
		return filterEventType.getEventType();
	}

	@Override
	public int getIntValue() {
		return filterA;
	}

	@Override
	public int getIntValueA() {
		return filterA;
	}

	@Override
	public int getIntValueB() {
		return filterB;
	}
}
