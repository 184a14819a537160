/*
 * Supplies the pages of a ViewPager, one per entry in the title array. Each page inflates the
 * oraciones layout and fills its title and text views from the two arrays at the same index. The
 * inflated root is added to the container and returned as the page key, which isViewFromObject
 * compares against and destroyItem removes.
 */
package com.lanvono.neft.promise3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

public class SlideAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    public  String[] lst_title_or;
    public  String[] lst_oraciones;


    public SlideAdapter(Context context,String[] lst_title_or,  String[] lst_oraciones) {
        this.context = context;
        this.lst_title_or = lst_title_or;
        this.lst_oraciones = lst_oraciones;
    }

    @Override
    public int getCount() {
        return lst_title_or.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This works because instantiateItem returns the inflated root as the page key.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched again on each call and kept in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.oraciones,container,false);

        TextView Titulo_or = view.findViewById(R.id.TituloOracion);
        TextView Oracion = view.findViewById(R.id.Oracion);


        Titulo_or.setText(lst_title_or[position]);
        Oracion.setText(lst_oraciones[position]);

        container.addView(view);

        return view;
    }
}
