/*
 * Reports every touch as handled, so the view it is set on never passes touches on to its own
 * click handling or to its parent.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener
    implements android.view.View.OnTouchListener
{

    final NewsItemFragment owner;

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }

    ConsumeTouchListener(NewsItemFragment newsitempagefragment)
    {
        owner = newsitempagefragment;
    }
}
