/*
 * Feeds a RecyclerView with Notice items, one to_do_row card each. onCreateViewHolder and
 * onBindViewHolder delegate to inflateRow and bindRow, and bindRow picks the text, image and click
 * listener from notice.kind. Kind "0" rows show a member entry that opens CalendarEventActivity,
 * kind "1" rows are prompts whose key picks a fixed title and a listener class, and kind "2" rows
 * describe a payment due today that opens PaymentActivity. The list is kept by reference, not
 * copied, so the caller's later changes appear once the adapter is notified.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Notice;

import java.util.ArrayList;

public class TimelineAdapter extends RecyclerView.Adapter {
    private final ArrayList items;
    /**
     * Package-visible because every listener in this package reaches the host activity through
     * this field.
     */
    final Activity activity;

    public TimelineAdapter(Activity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView adds the row itself; viewType is
     * ignored because every row uses the same layout.
     */
    public TimelineViewHolder inflateRow(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.to_do_row, parent, false);
        return new TimelineViewHolder(view1);
    }

    /**
     * Holders are recycled, so a branch sets visibility and listener again rather than relying on
     * the fresh layout. A null entry is skipped and the holder is left as it was.
     */
    public void bindRow(TimelineViewHolder holder, int position) {
        Notice notice = (Notice) items.get(position);
        if (notice != null) {

            // Starting from empty strings means any kind other than "0", "1" or "2" ends with a
            // blank title and time line.
            String title = "";
            String time = "";
            String wedding = "";
            // Kind "0" takes its title and display date from notice.member and gets the wedding
            // name by looking up the member's weddingId in the data store.
            if (notice.kind.equals("0")) {
                holder.picView.setVisibility(View.VISIBLE);
                holder.weddingView.setVisibility(View.VISIBLE);
                title = notice.member.getName();
                time = notice.member.getDisplayDate();
                wedding = BridelyBuzzApplication.dataStore.getWedding(notice.member.getWeddingId()).getName();
                holder.cardView.setOnClickListener(new OpenEventListener(this, notice));
                holder.picView.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(14));
            } else if (notice.kind.equals("1")) {
                title = notice.title;
                holder.picView.setVisibility(View.VISIBLE);

                // Keys "0" to "10" each replace notice.title with a fixed label and attach their
                // own listener; for example key "6" shows "Wedding Budget" and uses
                // BudgetClickListener.
                if (notice.key.equals("0")) { // profile

                    title = "Profile Update";
                    holder.cardView.setOnClickListener(new ProfileUpdateListener(this));
                } else if (notice.key.equals("1")) {

                    // This key has no click action, so any listener from an earlier binding is
                    // cleared.
                    holder.cardView.setOnClickListener(null);
                    title = "Invite Friends";
                } else if (notice.key.equals("2")) {
                    holder.cardView.setOnClickListener(
                            new WhatsHotListener(this)
                    );
                    title = "What's Hot";
                } else if (notice.key.equals("3")) {
                    holder.cardView.setOnClickListener(new WeddingClickListener(this));
                    title = "My Wedding";

                } else if (notice.key.equals("4")) {
                    holder.cardView.setOnClickListener(
                            new PartnerClickListener(this)
                    );
                    title = "My Partner";
                } else if (notice.key.equals("5")) {
                    holder.cardView.setOnClickListener(
                            new WeddingDateListener(this)
                    );
                    title = "Wedding Date";
                } else if (notice.key.equals("6")) {
                    holder.cardView.setOnClickListener(
                            new BudgetClickListener(this)
                    );
                    title = "Wedding Budget";
                } else if (notice.key.equals("7")) {
                    holder.cardView.setOnClickListener(
                            new ThemeClickListener(this)
                    );
                    title = "Wedding Theme";
                } else if (notice.key.equals("8")) {
                    holder.cardView.setOnClickListener(
                            new ColorClickListener(this)
                    );
                    title = "Wedding color";
                } else if (notice.key.equals("9")) {
                    holder.cardView.setOnClickListener(
                            new SupportClickListener(this)
                    );
                    title = "Support from Friends";
                } else if (notice.key.equals("10")) {
                    holder.cardView.setOnClickListener(
                            new ExpectedGuestsListener(this)
                    );
                    title = "Expected Guests";
                }

                // Subtitles "0" to "3" each pick a picture; any other subtitle sets no image here.
                switch (notice.subtitle) {
                    case "0":
                        holder.picView.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(10));
                        break;
                    case "1":
                        holder.picView.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(11));
                        break;
                    case "2":
                        holder.picView.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(12));
                        break;
                    case "3":
                        holder.picView.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(13));
                        break;
                }


                // The title text is reused as the second line, and the wedding line is hidden on
                // this branch; the kind "0" and "2" branches set it back to VISIBLE.
                time = notice.title;
                wedding = "";
                holder.weddingView.setVisibility(View.GONE);
            } else if (notice.kind.equals("2")) {
                // Kind "2" reads everything from notice.response: its category as the title and
                // its weddingId for the wedding name lookup.
                holder.picView.setVisibility(View.VISIBLE);
                holder.weddingView.setVisibility(View.VISIBLE);
                title = notice.response.getCategory();
                // For example, a description "Venue deposit" gives the line: Payment for 'Venue
                // deposit' due today.
                time = "Payment for '" + notice.response.getDescription() + "' due today";
                wedding = BridelyBuzzApplication.dataStore.getWedding(notice.response.weddingId).getName();
                holder.cardView.setOnClickListener(new OpenPaymentListener(this, notice));
                holder.picView.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(15));
            }
            holder.titleView.setText(title);
            holder.timeView.setText(time);
            // A null wedding name skips the update of the wedding line.
            if (wedding != null)
                holder.weddingView.setText(wedding);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TimelineViewHolder instances.
        bindRow((TimelineViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRow(parent, viewType);
    }
}
