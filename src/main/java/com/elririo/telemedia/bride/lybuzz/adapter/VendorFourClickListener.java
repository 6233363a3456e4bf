/*
 * Click handler that opens SearchResultsViewActivity for the fourth invite of the wedding, passing
 * type 0 and that member's user id.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;

class VendorFourClickListener implements View.OnClickListener {
    final EventDetailView holder;
    final Wedding item;

    VendorFourClickListener(EventDetailView holder, Wedding item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activity, SearchResultsViewActivity.class);
        intent.putExtra("type", 0);
        // Index 3 is the fourth entry; with fewer than four invites the click throws
        // IndexOutOfBoundsException, and an entry that is not a PartyMember fails the cast.
        intent.putExtra("id", ((PartyMember) item.getInvites().get(3)).userId);
        holder.activity.startActivity(intent);
    }
}
