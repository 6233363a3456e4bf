/*
 * Parses the people list for SelectPeopleFragment by plain text search for tags rather than an XML
 * parser: each <profile> yields a PartyMember that is appended to the fragment's people list and
 * flagged when it is in the preselected list, and the adapter is then told to redraw.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class ProfilesResponseListener implements Response.Listener {

    ProfilesResponseListener(SelectPeopleFragment selectPeopleFragment) {
        super();
        fragment = selectPeopleFragment;
    }

    @Override
    public void onResponse(Object response) {
        parseProfiles((String) response);
    }

    public void parseProfiles(String xml) {
        int index = 0;
        try {
            // index moves past each "<profile>" found, e.g. from 0 to 9 for a string that starts
            // with "<profile>", so the loop ends once no further tag exists.
            while (xml.indexOf("<profile>", index) != -1) {
                index = xml.indexOf("<profile>", index) + "<profile>".length();
                String tagName = "user_id";
                // Each field is the text between the first open and close tag at or after index; a
                // missing close tag gives -1, substring throws, and parsing stops with earlier
                // profiles kept but the adapter not notified.
                String id = xml.substring(xml.indexOf("<" + tagName + ">", index) + ("<" + tagName + ">").length(), xml.indexOf("</" + tagName + ">", index));
                tagName = "fName";
                String firstName = xml.substring(xml.indexOf("<" + tagName + ">", index) + ("<" + tagName + ">").length(), xml.indexOf("</" + tagName + ">", index));
                tagName = "lName";
                String lastName = xml.substring(xml.indexOf("<" + tagName + ">", index) + ("<" + tagName + ">").length(), xml.indexOf("</" + tagName + ">", index));
                tagName = "picture";
                String picture = xml.substring(xml.indexOf("<" + tagName + ">", index) + ("<" + tagName + ">").length(), xml.indexOf("</" + tagName + ">", index));
                tagName = "role";
                String role = xml.substring(xml.indexOf("<" + tagName + ">", index) + ("<" + tagName + ">").length(), xml.indexOf("</" + tagName + ">", index));
                tagName = "phone";
                String phone = xml.substring(xml.indexOf("<" + tagName + ">", index) + ("<" + tagName + ">").length(), xml.indexOf("</" + tagName + ">", index));
                PartyMember buzzer = new PartyMember(id, firstName, lastName, "",
                        "email", phone, role, picture, "status");
                buzzer.userId = id;
                // Matching uses PartyMember equality against the list passed in the arguments or
                // restored from saved state.
                if (fragment.selectedList != null && fragment.selectedList.contains(buzzer)) {
                    buzzer.flagged = true;
                }
                fragment.people.add(buzzer);
            }
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final SelectPeopleFragment fragment;
}
