package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Prints the request error and otherwise leaves the screen unchanged.
 */
class ErrorCallback implements com.a.a.x {
    final FriendsListFragment2 owner;
    ErrorCallback(FriendsListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ad error) {
        error.printStackTrace();
    }
}
