/*
 * Builds the feedback screen: it inflates the layout and gives each of five buttons a
 * FeedbackClickListener with this activity and an action number from 0 to 4. What a button does
 * follows from the number it gets here, so any renumbering must stay in step with
 * FeedbackClickListener.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.os.Bundle;
import android.view.View;

import app.listeners.FeedbackClickListener;
import app.multi.h_2;

import us.zentetro.vpnmaster.vpnforpubg.R;

/**
 * Feedback screen: close, privacy page, store listing, share and terms page, each button handled by
 * FeedbackClickListener under its action number.
 */
public final class FeedbackActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then set as the content view; the buttons below are
        // looked up in this view tree.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        setContentView(view);

        Views.require(view, R.id.btnClose).setOnClickListener(new FeedbackClickListener(this, 0));
        Views.require(view, R.id.btnPrivacy).setOnClickListener(new FeedbackClickListener(this, 1));
        Views.require(view, R.id.btnRate).setOnClickListener(new FeedbackClickListener(this, 2));
        Views.require(view, R.id.btnShare).setOnClickListener(new FeedbackClickListener(this, 3));
        Views.require(view, R.id.btnTerms).setOnClickListener(new FeedbackClickListener(this, 4));
    }
}
