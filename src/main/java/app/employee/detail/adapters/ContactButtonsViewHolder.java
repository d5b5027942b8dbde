/*
 * Inflates the contact buttons layout into the parent without attaching it, and exposes the call
 * and email views.
 */
package app.employee.detail.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;

public class ContactButtonsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after the super constructor, so itemView is already inflated when
     * these lookups happen.
     */
    public CustomTextView callButton = (CustomTextView) itemView.findViewById(ViewIds.btn_call);
    public CustomTextView emailButton = (CustomTextView) itemView.findViewById(ViewIds.btn_email);

    public ContactButtonsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_masterinfo_buttons, parent, false));
    }
}
