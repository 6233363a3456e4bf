package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;

/**
 * Yes on "Delete Group": takes each member of the group off the team on the server, then empties
 * the group; its header stays, as every role's does, so later groups keep their roles' positions.
 */
class SecondDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final TeamMembersFragment owner;
    final int position;

    SecondDialogClickListener(TeamMembersFragment teammembersfragment, int position) {
        owner = teammembersfragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        for (Object member : (ArrayList) owner.teamRoleGroups.get(position)) {
            owner.removeFromTeam(((PartyMember) member).userId, ((PartyMember) member).role);
        }
        ((ArrayList) owner.teamRoleGroups.get(position)).clear();
        owner.adapter.notifyDataSetChanged();
    }
}
