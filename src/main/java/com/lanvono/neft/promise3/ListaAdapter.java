/*
 * Adapter that binds an array of Plegarias into list rows, each showing a title and review.
 * Recycled rows keep a view holder in their tag, so the two text views are looked up only once per
 * inflated row.
 */
package com.lanvono.neft.promise3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ListaAdapter extends ArrayAdapter<Plegarias> {
    Context mycontext;
    int mylayoutResourceID;
    Plegarias mydata[];

    public ListaAdapter(Context context,  int layoutResourceID, Plegarias[] data) {
        super(context, layoutResourceID, data);
        this.mycontext = context;
        this.mylayoutResourceID = layoutResourceID;
        this.mydata = data;

    }

    /**
     * A new row is inflated only when there is no row to recycle, using the context cast to
     * Activity, so the adapter must be built with an Activity. A recycled row gets its holder back
     * from the tag, and the text views are refilled from mydata at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PlegariasHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) mycontext).getLayoutInflater();
            row = inflater.inflate(mylayoutResourceID, parent, false);
            holder = new PlegariasHolder();
            holder.titulo = row.findViewById(R.id.titulo);
            holder.review = row.findViewById(R.id.texto);
            row.setTag(holder);
        } else {
            holder = (PlegariasHolder) row.getTag();
        }
        Plegarias plegaria = mydata[position];
        holder.titulo.setText(plegaria.title);
        holder.review.setText(plegaria.review);
        return row;

    }

    /**
     * Caches the row's two text views so rebinding skips findViewById.
     */
    static class PlegariasHolder {
        TextView titulo;
        TextView review;

    }
}
