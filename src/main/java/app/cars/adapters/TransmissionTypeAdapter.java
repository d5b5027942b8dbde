/*
 * Shows each TransmissionType of a list as one row with its name, reusing recycled rows when the
 * list hands one back.
 */
package app.cars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import app.ui.adapter.ItemAdapter;

import com.ralvadex.dm.lib.features.profile.model.TransmissionType;

import java.util.List;

public class TransmissionTypeAdapter extends ItemAdapter<TransmissionType> {

    public TransmissionTypeAdapter(Context context, List<TransmissionType> items) {
        super(context, items);
    }

    /**
     * Reuses convertView when one is given, otherwise inflates resource without attaching it to
     * parent. The name text is set on every call, so a recycled row never shows the previous
     * item's name.
     */
    public View createView(int position, View convertView, ViewGroup parent, int resource) {
        TransmissionType obj = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.CarAttr_Name)).setText(obj.getName());

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All rows share the item_car_attrs_list layout, which must hold a CarAttr_Name TextView.
        return createView(position, convertView, parent, R.layout.item_car_attrs_list);
    }
}
