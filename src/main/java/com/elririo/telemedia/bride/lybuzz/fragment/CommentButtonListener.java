package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class CommentButtonListener implements View.OnClickListener {
    final TodoListFragment owner;

    CommentButtonListener(TodoListFragment todolistfragment) {
        owner = todolistfragment;
    }

    @Override
    public void onClick(View view) {
        owner.pickWedding();
    }
}
