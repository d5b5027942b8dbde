/*
 * Shows each Integer of a list as text in the shared car attribute row layout, reusing recycled
 * rows.
 */
package app.cars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import app.ui.adapter.ItemAdapter;

import java.util.List;

public class IntegerAdapter extends ItemAdapter<Integer> {

    public IntegerAdapter(Context context, List<Integer> items) {
        super(context, items);
    }

    /**
     * String.valueOf turns 42 into "42". A null item becomes the text "null" because the Object
     * overload is chosen.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, since its text is overwritten just below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_attrs_list, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.CarAttr_Name)).setText(String.valueOf(getItem(position)));

        return convertView;
    }
}
