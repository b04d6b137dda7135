/*
 * Fills the report screen from the launch intent. The region code is matched against
 * AdManager.holder's regions to get a flag and a name. The IP address and traffic texts are copied
 * as given. The back and location buttons share ReportClickListener and are told apart by kinds 0
 * and 1.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AdManager;
import app.listeners.ReportClickListener;
import app.multi.h_2;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

/**
 * Report of the session that just ended: region, IP address and traffic, as TrafficActivity put
 * them in the extras "code", "ipaddress" and "data". Back lands on MainActivity below.
 */
public final class ReportActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_report, null, false);
        ImageView imgFlag = Views.require(view, R.id.imgFlag);
        TextView txtRegion = Views.require(view, R.id.txtRegion);
        TextView txtIpAddress = Views.require(view, R.id.txtIpAddress);
        TextView txtData = Views.require(view, R.id.txtData);
        setContentView(view);

        Views.require(view, R.id.btnBack).setOnClickListener(new ReportClickListener(this, 0));
        Views.require(view, R.id.btnLocation).setOnClickListener(new ReportClickListener(this, 1));

        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        // The raw code is the fallback label. It stays when no region matches, including a null
        // extra, and the flag then keeps the layout's own image.
        txtRegion.setText(code);
        // The loop has no break, so when two regions share a code the last one wins.
        for (Region region : AdManager.holder.getRegions()) {
            if (region.getCode().equals(code)) {
                imgFlag.setImageResource(region.getFlag());
                txtRegion.setText(region.getName());
            }
        }
        // Put as the CharSequence text of TrafficActivity's views.
        txtIpAddress.setText(intent.getCharSequenceExtra("ipaddress"));
        txtData.setText(intent.getCharSequenceExtra("data"));
    }
}
