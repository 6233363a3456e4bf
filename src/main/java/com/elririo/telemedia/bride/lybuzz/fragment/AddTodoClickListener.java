package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class AddTodoClickListener implements View.OnClickListener {
    final TodoListFragment owner;

    AddTodoClickListener(TodoListFragment todolistfragment) {
        owner = todolistfragment;
    }

    @Override
    public void onClick(View view) {
        owner.pickWedding();
    }
}
