/*
 * Holds the four text views of a router_password_item row, found once in the constructor, so
 * RouterPasswordAdapter can fill brand, type, username and password on each bind without searching
 * the row again.
 */
package app.tools;

import android.view.View;
import android.widget.TextView;

import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RouterViewHolder extends RecyclerView.ViewHolder {

    public final TextView typeText;

    public final TextView brandText;

    public final TextView usernameText;

    public final TextView passwordText;

    public final View itemView;

    public RouterViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.brandText = (TextView) view.findViewById(R.id.txtBrand);
        this.typeText = (TextView) view.findViewById(R.id.txtType);
        this.usernameText = (TextView) view.findViewById(R.id.txtUsername);
        this.passwordText = (TextView) view.findViewById(R.id.txtPassword);
    }
}
