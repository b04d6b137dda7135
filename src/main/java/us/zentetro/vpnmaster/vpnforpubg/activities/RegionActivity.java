/*
 * Lets the user choose one region from AdManager.holder's list and returns it as the activity
 * result. The adapter reads that shared list directly, so the rows show what it holds when the
 * screen is built. A tap looks up the row's Region by position, and onRegionPicked puts its code,
 * name and flag resource into the result intent before finishing.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AdManager;
import app.listeners.BackClickListener;
import app.multi.h_2;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

/**
 * Region picker: lists the regions MyApplication filled in, and returns the picked one to
 * MainActivity as the extras "code", "name" and "flag". Back returns nothing (RESULT_CANCELED).
 */
public final class RegionActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_region, null, false);
        setContentView(view);

        Views.require(view, R.id.btnBack).setOnClickListener(new BackClickListener(this));
        ListView listRegions = Views.require(view, R.id.listRegions);
        listRegions.setAdapter(new RegionAdapter());
        listRegions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // getItemAtPosition goes through the adapter, so the position indexes the same
                // list the rows were drawn from.
                onRegionPicked((Region) parent.getItemAtPosition(position));
            }
        });
    }

    /**
     * finish comes right after setResult. MainActivity receives the result once this activity
     * closes.
     */
    public final void onRegionPicked(Region region) {
        Intent data = new Intent();
        data.putExtra("code", region.getCode());
        data.putExtra("name", region.getName());
        data.putExtra("flag", region.getFlag());
        // -1 is Activity.RESULT_OK; MainResultListener only reads a result that carries it.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * One row per region: its flag and its name.
     */
    private final class RegionAdapter extends ArrayAdapter<Region> {
        RegionAdapter() {
            // ArrayAdapter works on the List it is given, so adding or clearing through this
            // adapter would also change the shared region list.
            super(RegionActivity.this, R.layout.item_region, AdManager.holder.getRegions());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A non-null convertView is a recycled row and is reused to save an inflate. Both
            // views are still set, because a recycled row shows another region's data.
            View row = convertView;
            if (row == null) {
                // Passing the parent with false gives the row its layout params without attaching
                // it; the ListView adds the row itself.
                row = getLayoutInflater().inflate(R.layout.item_region, parent, false);
            }
            Region region = getItem(position);
            ImageView imgFlag = row.findViewById(R.id.imgFlag);
            TextView txtName = row.findViewById(R.id.txtName);
            imgFlag.setImageResource(region.getFlag());
            txtName.setText(region.getName());
            return row;
        }
    }
}
