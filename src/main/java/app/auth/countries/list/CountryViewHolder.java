/*
 * Holds a country row's flag, name and phone-code views. They are looked up once when the holder
 * is created, so binding does not search the view tree again.
 */
package app.auth.countries.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CountryViewHolder extends RecyclerView.ViewHolder {

    ImageView flagView;
    TextView nameView;
    TextView codeView;


    CountryViewHolder(View itemView) {
        super(itemView);
        flagView = itemView.findViewById(ViewIds.flag);
        nameView = itemView.findViewById(ViewIds.name);
        codeView = itemView.findViewById(ViewIds.code);
    }
}
