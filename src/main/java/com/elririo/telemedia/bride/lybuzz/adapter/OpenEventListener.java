/*
 * Opens CalendarEventActivity when a kind "0" timeline row is tapped, passing that notice's member
 * under the "event" extra. The Notice is captured when the row is bound, so the tap opens
 * whichever entry the row showed at that time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;
import com.elririo.telemedia.bride.lybuzz.model.Notice;

class OpenEventListener implements View.OnClickListener {
    final TimelineAdapter adapter;
    final Notice event;

    OpenEventListener(TimelineAdapter adapter, Notice event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CalendarEventActivity.class);
        intent.putExtra("event", event.member);
        adapter.activity.startActivity(intent);

    }
}
