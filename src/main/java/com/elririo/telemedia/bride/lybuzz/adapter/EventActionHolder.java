/*
 * Bundled so that EventMenuListener, and then EventDeleteConfirmListener, can reach both the
 * adapter's activity and the target event through one object.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.model.Wedding;

/**
 * Holds the event row a popup menu was opened for, with the adapter that shows it.
 */
class EventActionHolder {
	final EventDetailView detailView;
	final Wedding model;

	EventActionHolder(EventDetailView detailView, Wedding model) {
		this.detailView = detailView;
		this.model = model;
	}
}
