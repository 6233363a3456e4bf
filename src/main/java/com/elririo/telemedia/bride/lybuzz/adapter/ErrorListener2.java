package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Error callback shared by notification requests.
 */
class ErrorListener2 implements com.a.a.x {

    final NotificationAdapter owner;

    ErrorListener2(NotificationAdapter a) {
        owner = a;
    }

    @Override
    public void a(com.a.a.ad error) {

        error.printStackTrace();
    }
}
