package com.elririo.telemedia.bride.lybuzz;

class CommentsErrorListener implements com.a.a.x
{
    final BuzzActivity activity;

    CommentsErrorListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void a(com.a.a.ad error)
    {
        activity.liking = false;
        activity.hideWaitLayout();
        error.printStackTrace();
    }
}
