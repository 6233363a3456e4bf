/*
 * Refreshes the planner's summary header when the ViewPager selects a page. Pages 0 to 5 each put
 * one figure in percentageText and a label in statusText: days until the wedding, budget spent,
 * checklist done, team, vendors and guests. The budget and checklist figures get a trailing
 * percent sign drawn small and raised. On page 1, an empty weddingTitle hides the figures and
 * editing controls and leaves only budgetButton shown. Every other case shows editPlannerButton
 * with the figures, and the scroll callbacks do nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

class ProgressPageChangeListener implements ViewPager.OnPageChangeListener {
	final WeddingPlannerFragment owner;
	ProgressPageChangeListener(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		

	}

	@Override
	public void onPageSelected(int arg0) {
		// An index outside 0 to 5 matches no case and leaves the header unchanged.
		switch (arg0) {
		case 0:
			// The "" + turns the value into text, so the CharSequence form of setText is used.
			owner.percentageText.setText(owner.daysUntilWedding + "");
			owner.statusText.setText(owner.daysLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 1:
			// Only the "%" is styled. A budgetSpent of 45 gives "45%", and both spans cover index
			// 2 to 3, the last character.
			Spannable word = new SpannableString(owner.budgetSpent + "%");
			// SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at either
			// edge.
			word.setSpan(new SuperscriptSpan(), (owner.budgetSpent+"").length(),
					(owner.budgetSpent+"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Draws the percent sign at 30% of the surrounding text size.
			word.setSpan(new RelativeSizeSpan(0.3f),
					(owner.budgetSpent+"").length(), (owner.budgetSpent+"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			owner.percentageText.setText(word);
			owner.statusText.setText(owner.budgetSpentLabel);
			// With an empty title, budgetButton is the only header control left visible here.
			// startWeddingText and createButton are hidden as well.
			if (owner.weddingTitle.equals("")) {
				owner.budgetButton.setVisibility(View.VISIBLE);
				owner.editPlannerButton.setVisibility(View.GONE);
				owner.startWeddingText.setVisibility(View.GONE);
				owner.createButton.setVisibility(View.GONE);
				owner.percentageText.setVisibility(View.GONE);
				owner.statusText.setVisibility(View.GONE);
			} else {
				// Once a title exists, page 1 shows the same controls as the other pages.
				owner.budgetButton.setVisibility(View.GONE);
				owner.editPlannerButton.setVisibility(View.VISIBLE);
				owner.percentageText.setVisibility(View.VISIBLE);
				owner.statusText.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			// Styled like page 1: a checklistDone of 100 gives "100%", with the sign at index 3.
			Spannable word2 = new SpannableString(owner.checklistDone + "%");
			word2.setSpan(new SuperscriptSpan(), (owner.checklistDone +"").length(),
					(owner.checklistDone +"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			word2.setSpan(new RelativeSizeSpan(0.3f),
					(owner.checklistDone +"").length(), (owner.checklistDone +"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			owner.percentageText.setText(word2);
			owner.statusText.setText(owner.checklistLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 3:
			// Counts are plain numbers, with no percent sign or spans.
			owner.percentageText.setText(owner.teamCount + "");
			owner.statusText.setText(owner.teamLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 4:
			owner.percentageText.setText(owner.vendorCount + "");
			owner.statusText.setText(owner.vendorsLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 5:
			owner.percentageText.setText(owner.guestCount + "");
			owner.statusText.setText(owner.guestsLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		}

	}

}
