/*
 * Binds an EmployeeCommunicationsType to a row holding a call button and an email button. Each
 * button is visible only when its channel is enabled, and the whole row is hidden when neither
 * channel is. The owner supplies both click listeners at construction, and they are attached on
 * every bind.
 */
package app.employee.detail.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeCommunicationsType;

public class ContactButtonsBinder extends SingleTypeAdapter<EmployeeCommunicationsType, ContactButtonsViewHolder> {

    private View.OnClickListener callClickListener;
    private View.OnClickListener emailClickListener;

    public ContactButtonsBinder(Context context, View.OnClickListener callClickListener, View.OnClickListener emailClickListener) {
        super(EmployeeCommunicationsType.class, context);
        this.callClickListener = callClickListener;
        this.emailClickListener = emailClickListener;
    }

    @Override
    public void onBindView(EmployeeCommunicationsType item, ContactButtonsViewHolder holder) {
        // For example, with call enabled and email disabled, the row and the call button are shown
        // and the email button is gone.
        holder.itemView.setVisibility(item.isCallEnabled() || item.isEmailEnabled() ? View.VISIBLE : View.GONE);
        holder.callButton.setVisibility(item.isCallEnabled() ? View.VISIBLE : View.GONE);
        holder.emailButton.setVisibility(item.isEmailEnabled() ? View.VISIBLE : View.GONE);

        // A null listener leaves in place whatever listener the recycled holder already had.
        if (callClickListener != null) {
            holder.callButton.setOnClickListener(callClickListener);
        }

        if (emailClickListener != null) {
            holder.emailButton.setOnClickListener(emailClickListener);
        }
    }

    @Override
    public ContactButtonsViewHolder createViewHolder(ViewGroup parent) {
        return new ContactButtonsViewHolder(parent);
    }
}
