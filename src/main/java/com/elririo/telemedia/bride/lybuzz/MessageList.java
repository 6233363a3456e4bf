/*
 * Shows the stored conversation with one contact. The contact's id arrives as the "fromID" extra
 * and is used both to load messages from the data store and by the send button's listener. The
 * empty layout and progress bar start hidden. The list layout stays hidden unless stored messages
 * exist; in that case a RecyclerView is filled and scrolled to the newest entry.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.adapter.MessageAdapter;

import java.util.ArrayList;

public class MessageList extends AppCompatActivity {
	private Button postButton;
	ArrayList messages = new ArrayList();
	MessageAdapter adapter;
	EditText messageInput;
	ProgressBar progressBar;
    MessageList activity;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		activity = this;
		Intent intent = getIntent();
		String messageToId = intent.getStringExtra("fromID");
		messages = new ArrayList();
		RelativeLayout emptyLayout = (RelativeLayout)findViewById(R.id.empty_layout);
		emptyLayout.setVisibility(View.INVISIBLE);
		messageInput = (EditText)findViewById(R.id.text);
        postButton = (Button)findViewById(R.id.post);
        postButton.setOnClickListener(new SendMessageClickListener(this, messageToId));
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		progressBar.setVisibility(View.INVISIBLE);
		RelativeLayout mListLayout = (RelativeLayout)findViewById(R.id.message_list_layout);
		mListLayout.setVisibility(View.INVISIBLE);
		// Replaces the empty list made above with the stored messages. Only when there is at least
		// one message is the list shown and an adapter created, so adapter stays null for an empty
		// conversation.
		messages = BridelyBuzzApplication.dataStore.getMessages(messageToId);
		if (messages.size()!=0) {
			mListLayout.setVisibility(View.VISIBLE);
			adapter = new MessageAdapter(activity, messages);
			RecyclerView messageList = (RecyclerView)findViewById(R.id.message_list);
			messageList.setHasFixedSize(true);
			messageList.setLayoutManager(new LinearLayoutManager(this));
			messageList.setAdapter(adapter);

			try {
				// Scrolls to the last position, for example 4 when there are five messages; the
				// count check keeps the position from being -1.
				if (adapter.getItemCount()!=0) {
					messageList.scrollToPosition(adapter.getItemCount()-1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu stays empty.
        return true;
    }

    @Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
			super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();	
	}
}
